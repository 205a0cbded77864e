/*
 * Holds an ip string, a number and a uuid for a validation request.
 */
package uk.co.welsarex.models.apiv3.jsonDetails;

public class ValidationDetails {

    public String ip;
    /**
     * A primitive int, so it defaults to 0 and is never null.
     */
    public int number;
    public String uuid;

    /**
     * Assigns all three values directly, with no checks, so the ip and uuid strings may be null.
     */
    public ValidationDetails(String ip, int number, String uuid) {
        this.ip = ip;
        this.number = number;
        this.uuid = uuid;
    }

    public String getIp() {
        return this.ip;
    }

    public int getNumber() {
        return this.number;
    }

    public String getUuid() {
        return this.uuid;
    }
}
