/*
 * Pairs a uuid with a description of the current device.
 */
package uk.co.welsarex.models.apiv3.jsonDetails;

public class DeviceRegistrationDetails {
    public String uuid;
    public DeviceInformationDetails device;

    public DeviceRegistrationDetails(String uuid) {
        this.uuid = uuid;
        // A fresh DeviceInformationDetails is built here, so it reflects the device at
        // construction time.
        device = new DeviceInformationDetails();
    }
}
