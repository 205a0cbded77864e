/*
 * Holds the uuid sent in a handshake.
 */
package uk.co.welsarex.models.apiv3.jsonDetails;

public class HandshakeDetails {
    public String uuid;

    public HandshakeDetails(String uuid) {
        this.uuid = uuid;
    }

    /**
     * Leaves uuid null until setUuid is called.
     */
    public HandshakeDetails(){

    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

}
