/*
 * Reads an encrypted EPUB package so its spine, manifest and ordered page files can be used. The
 * constructor decrypts META-INF/container.xml to find the OPF path, and getOpfAttributes decrypts
 * and parses that OPF into an OpfAttributes. Every read goes through loadResourceStream, which
 * decrypts with BookDecryption and returns a stream only when the text is well-formed XML. Mission
 * and assignment modes keep only the spine entries whose manifest items carry a matching
 * activityId. The matching ids are collected while reading the manifest, so the filter works only
 * when the manifest precedes the spine in the document. Failures are logged through FirebaseUtils,
 * and null is returned.
 */
package uk.co.welsarex.utilities;

import android.util.Xml;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.NoSuchPaddingException;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import uk.co.welsarex.models.OpfAttributes;
import uk.co.welsarex.models.OpfManifestEntry;
import uk.co.welsarex.models.dao.Book;
import uk.co.welsarex.server.BookDecryption;

public class XmlParser {

    // constants
    private static final String TAG = "XmlParser";

    // private variables
    private String opfPath;
    /**
     * This is the book's root folder, under which the container file and the OPF's relative path
     * are resolved.
     */
    private String epubFolder;
    private OpfAttributes attributes;
    /**
     * Built once from the book's IV and the supplied key, and used for every file this parser
     * reads.
     */
    private BookDecryption mBookDecryption;
    /**
     * Both mode flags are set only by the secondary constructors after this(...), so the container
     * lookup always runs in plain mode. The flags affect only spine and manifest reading.
     */
    private boolean isMissionMode = false;
    private boolean isAssignmentMode = false;
    private List<Integer> missionParameters;

    /**
     * Filled during manifest reading with the item ids whose activityId is in missionParameters,
     * then checked against spine idrefs. It is never cleared, so repeated calls to
     * getOpfAttributes append to it again.
     */
    private List<String> missionParametersIdRefs = new ArrayList<>();

    private int assignmentActivityId;
    /**
     * When several manifest items share the assignment's activityId, the last one read wins.
     */
    private String assignmentIdRef;

    /**
     * The book folder is the book path repeated twice under the EPUBs folder. The OPF location is
     * read from META-INF/container.xml. If that read fails, the error is logged and opfPath stays
     * null, so getOpfAttributes returns null.
     */
    public XmlParser(final Book book, final String key) {
        // With a book path "abc", this gives the EPUBs folder followed by "abc/abc".
        epubFolder = ConstantStrings.EPUBS_FOLDER_PATH + File.separator + book.getPath() + File.separator + book.getPath();
        mBookDecryption = new BookDecryption(book.getIV(), key);

        try {
            // If the container has no rootfile, getPathOPF returns null, and the concatenation
            // yields a path ending in "null". The later read then throws FileNotFoundException,
            // which getOpfAttributes catches, so it returns null.
            opfPath = epubFolder + File.separator + getPathOPF();
        } catch (NoSuchPaddingException | InvalidAlgorithmParameterException | IOException | NoSuchAlgorithmException
                | OutOfMemoryError | InvalidKeyException | XmlPullParserException e) {
            FirebaseUtils.logNonFatalError(e);
            e.printStackTrace();
        }
    }

    public XmlParser(final Book book, final String key, final List<Integer> missionParameters) {
        this(book, key);
        this.isMissionMode = true;
        this.missionParameters = missionParameters;
    }

    public XmlParser(final Book book, final String key, final int assignmentActivityId) {
        this(book, key);
        this.isAssignmentMode = true;
        this.assignmentActivityId = assignmentActivityId;
    }

    /**
     * Closes the stream in finally even when parsing throws. With namespaces off, tag names are
     * compared exactly as written, prefix included. The result is also stored in attributes.
     */
    private OpfAttributes parse(final InputStream in) throws XmlPullParserException, IOException {
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
            parser.setInput(in, null);
            // nextTag positions the parser on the root start tag, so readOpf walks only that
            // root's descendants.
            parser.nextTag();
            return attributes = readOpf(parser);
        } finally {
            if (in != null) in.close();
        }
    }

    /**
     * Returns null when the OPF path was not found, the file is missing, decryption fails, the XML
     * is not well-formed, or the OPF lacks a spine or manifest.
     */
    public OpfAttributes getOpfAttributes() {
        try {
            if (opfPath != null) {
                InputStream stream = loadResourceStream(opfPath);
                if(stream != null) return parse(stream);
            }
        } catch (XmlPullParserException | IOException | NoSuchAlgorithmException | InvalidAlgorithmParameterException
                | InvalidKeyException | OutOfMemoryError | NoSuchPaddingException e) {
            FirebaseUtils.logNonFatalError(e);
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Other elements such as metadata are skipped whole. If spine or manifest appears more than
     * once, the last occurrence replaces the earlier ones.
     */
    private OpfAttributes readOpf(final XmlPullParser parser) throws XmlPullParserException, IOException {
        List<String> spine = null;
        List<OpfManifestEntry> manifest = null;

        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
            String name = parser.getName();
            switch (name) {
                case "spine":
                    // updating spine
                    spine = readSpine(parser);
                    break;
                case "manifest":
                    // updating manifest
                    manifest = readManifest(parser);
                    break;
                default:
                    skip(parser);
            }
        }

        if (spine != null && manifest != null) {
            List<String> pageFilenames = getPageFilenames(manifest, spine);
            return new OpfAttributes(spine, pageFilenames, manifest);
        }

        return null;
    }

    /**
     * Loops until </spine>. For a self-closing itemref, the extra next() at the end of each pass
     * consumes its end tag.
     */
    private List<String> readSpine(final XmlPullParser parser) throws IOException, XmlPullParserException {
        List<String> spine = new ArrayList<>();
        while (!(parser.next() == XmlPullParser.END_TAG && parser.getName().equals("spine"))) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
            if (parser.getName() == null) {
                continue;
            }
            switch (parser.getName()) {
                case "itemref":
                    String idRef = parser.getAttributeValue(null, "idref");
                    // In plain mode every idref is kept. In mission mode with collected ids
                    // ["p3"], the spine [p1,p3] becomes [p3]. In assignment mode, at most the
                    // idrefs equal to assignmentIdRef remain.
                    if (!isMissionMode && !isAssignmentMode) {
                        spine.add(idRef);
                    } else if (isMissionMode && missionParametersIdRefs.contains(idRef)) {
                        spine.add(idRef);
                    } else if (isAssignmentMode && assignmentIdRef != null && assignmentIdRef.equals(idRef)) {
                        spine.add(idRef);
                    }
                    break;
                default:
                    skip(parser);
                    break;
            }
            parser.next();
        }
        return spine;
    }

    /**
     * Each item becomes an OpfManifestEntry, whatever the mode; only the id bookkeeping for
     * mission and assignment filtering depends on the mode.
     */
    private List<OpfManifestEntry> readManifest(final XmlPullParser parser) throws IOException, XmlPullParserException {
        List<OpfManifestEntry> manifest = new ArrayList<>();

        while (!(parser.next() == XmlPullParser.END_TAG && parser.getName().equals("manifest"))) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }

            if (parser.getName() == null) {
                continue;
            }

            switch (parser.getName()) {
                case "item":
                    // parse manifest parameters and add them to the object

                    String id = parser.getAttributeValue(null, "id");
                    String properties = parser.getAttributeValue(null, "properties");
                    String href = parser.getAttributeValue(null, "href");
                    String mediaType = parser.getAttributeValue(null, "media-type");

                    String activityId = parser.getAttributeValue(null, "activityId");
                    String activityName = parser.getAttributeValue(null, "activityName");
                    String moduleId = parser.getAttributeValue(null, "moduleId");
                    String moduleName = parser.getAttributeValue(null, "moduleName");
                    String skillType = parser.getAttributeValue(null, "skillType");

                    // create the manifest item
                    OpfManifestEntry manifestEntry = new OpfManifestEntry(
                            id, properties, href, mediaType, activityId, activityName,
                            moduleId, moduleName, skillType
                    );
                    // add the item to the manifest
                    manifest.add(manifestEntry);

                    // activityId must be a decimal integer for parseInt. Items without one are
                    // never matched by either mode.
                    if (isMissionMode && activityId != null && missionParameters.contains(Integer.parseInt(activityId))) {
                        missionParametersIdRefs.add(id);
                    } else if (isAssignmentMode && activityId != null && assignmentActivityId == Integer.parseInt(activityId)) {
                        assignmentIdRef = id;
                    }

                    break;

                default:
                    skip(parser);
                    break;
            }

            parser.next();
        }

        return manifest;
    }

    /**
     * Spine idrefs keep their order, and the first manifest item with the same id supplies the
     * href. For a spine [c1,c2] with a manifest c2→b.xhtml, c1→a.xhtml, the result is [a.xhtml,
     * b.xhtml]. Idrefs with no match are dropped, so the result can be shorter than the spine.
     */
    private List<String> getPageFilenames(final List<OpfManifestEntry> manifest,
                                          final List<String> spine) {
        List<String> pageFilenames = new ArrayList<>();
        for (String idRef : spine) {
            for (int i = 0; i < manifest.size(); ++i) {
                if (idRef.equals(manifest.get(i).id)) {
                    pageFilenames.add(manifest.get(i).href);
                    break;
                }
            }
        }
        return pageFilenames;
    }

    /**
     * Requires the parser to be on a start tag, and leaves it on the matching end tag. For
     * <a><b/></a>, depth goes 1, 2, 1, 0.
     */
    private void skip(final XmlPullParser parser) throws XmlPullParserException, IOException {
        if (parser.getEventType() != XmlPullParser.START_TAG) {
            throw new IllegalStateException();
        }
        int depth = 1;
        while (depth != 0) {
            switch (parser.next()) {
                case XmlPullParser.END_TAG:
                    depth--;
                    break;
                case XmlPullParser.START_TAG:
                    depth++;
                    break;
            }
        }
    }

    private String getPathOPF() throws NoSuchPaddingException, InvalidAlgorithmParameterException, IOException,
            NoSuchAlgorithmException, InvalidKeyException, XmlPullParserException, OutOfMemoryError {
        InputStream stream = loadResourceStream(epubFolder + "/META-INF/container.xml");
        if (stream != null) return readContainer(stream);
        return null;
    }

    /**
     * Runs a full DOM parse only to test well-formedness. This consumes the stream, which is why
     * loadResourceStream builds a second one.
     */
    private boolean validateXmlSyntax(final InputStream stream) {
        try {
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            DocumentBuilder db = dbf.newDocumentBuilder();
            db.parse(stream);
        } catch (ParserConfigurationException | SAXException | IOException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Stops at the first end tag inside the root. In a standard container, <rootfiles><rootfile
     * .../>, that is the rootfile's own end tag, so only the first rootfile's full-path is read.
     */
    private String readContainer(final InputStream in) throws XmlPullParserException, IOException {
        String path = null;
        XmlPullParser parser = Xml.newPullParser();
        parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
        parser.setInput(in, null);
        parser.nextTag();
        // reads until the first closing tag after the root element
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
            switch (parser.getName()) {
                case "rootfile":
                    path = parser.getAttributeValue(null, "full-path");
                    break;
                default:
                    break;
            }
        }
        return path;
    }

    private InputStream loadResourceStream(final String path) throws NoSuchPaddingException, InvalidKeyException,
            NoSuchAlgorithmException, InvalidAlgorithmParameterException, IOException, OutOfMemoryError {

        // Existence is checked before decrypting, so a missing file is reported as
        // FileNotFoundException carrying its path.
        if (!new File(path).exists()) throw new FileNotFoundException(path);

        byte[] bytes = mBookDecryption.decrypt(path);
        // The bytes are decoded with the platform charset and re-encoded as UTF-8. One copy goes
        // to validation and a fresh copy is returned, and malformed XML yields null instead of a
        // stream.
        String text = new String(bytes);

        if (validateXmlSyntax(new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8)))) {
            return new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8));
        } else return null;
    }
}
