/*
 * Holds parsed contents as parallel lists: spine ids, page filenames and manifest entries fixed at
 * construction. Page ids can be set afterwards and stay null until then.
 */
package uk.co.welsarex.models;

import java.util.List;

public class OpfAttributes {
    public final List<String> spine;
    public final List<OpfManifestEntry> manifest;
    public final List<String> pageFilenames;
    public List<String> pageIds;

    public OpfAttributes(List<String> spine, List<String> pageFilenames,
                         List<OpfManifestEntry> manifest) {
        this.spine = spine;
        this.pageFilenames = pageFilenames;
        this.manifest = manifest;
    }

    public void setPageIds(List<String> pageIds) {
        this.pageIds = pageIds;
    }
}
