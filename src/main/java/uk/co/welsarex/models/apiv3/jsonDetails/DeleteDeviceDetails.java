/*
 * Holds only the uuid of the device to delete.
 */
package uk.co.welsarex.models.apiv3.jsonDetails;

public class DeleteDeviceDetails {
    /**
     * Package-private with no getter.
     */
    String uuid;

    public DeleteDeviceDetails(String uuid) {
        this.uuid = uuid;
    }
}
