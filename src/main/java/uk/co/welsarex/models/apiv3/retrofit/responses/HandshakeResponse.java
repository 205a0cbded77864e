package uk.co.welsarex.models.apiv3.retrofit.responses;

import com.google.gson.annotations.SerializedName;

/**
 * Handshake response, contains the service ip and the handshake number.
 */
@SuppressWarnings("unused")
public class HandshakeResponse extends Response {
    /**
     * Nested element. Contains handshake related fields.
     */
    @SerializedName("handshake")
    private NestedInfo handshake;

    /**
     * Returns null when the handshake element is absent.
     */
    public String getIp() {
        if(handshake == null)
            return null;
        return handshake.ip;
    }

    /**
     * Returns null when the handshake element is absent. Otherwise the value is derived from both
     * the ip and the number fields.
     */
    public Integer getComputedNumber() {
        if(handshake == null)
            return null;
        return handshake.getComputedNumber();
    }

    /**
     * Inner class that Gson fills from the "handshake" object.
     */
    private class NestedInfo {
        /**
         * String ip of API service. Json mapping field name 'ip'.
         */
        @SuppressWarnings("unused")
        @SerializedName("ip")
        private String ip;

        /**
         * String first number of API v3 handshake sequence. Json mapping field name 'no'.
         */
        @SuppressWarnings("unused")
        @SerializedName("no")
        private String number;

        /**
         * Computed number of API v3 handshake sequence.
         */
        private Integer computedNumber;

        public String getNumber() {
            return number;
        }

        public String getIp() {
            return ip;
        }

        /**
         * Recomputed on every call. The computedNumber field is never assigned.
         */
        Integer getComputedNumber() {
            return getNumbersFirstNo(ip, number);
        }

        /**
         * Requires the ip to have at least four dot-separated integer parts and the number to
         * parse as an int. Otherwise split or parse throws.
         */
        private Integer getNumbersFirstNo(String incommingIp, String no) {
            Integer[] noWithTenPow = new Integer[4];
            Integer[] splittedIp = new Integer[4];
            String[] splitIP = incommingIp.split("\\.");
            int thisNo = Integer.parseInt(no);
            int sumToRet = 0;
            for(int i = 0; i < 4; i++) {
                // A zero part becomes 1, which keeps the next division from dividing by zero. The
                // replaced 1 is also what gets summed.
                if(splitIP[i].equals("0"))
                    splitIP[i] = "1";
                splittedIp[i] = Integer.parseInt(splitIP[i]);
                // Each part divides the previous quotient, not the original number. Math.round
                // rounds halves up, so 7/2 gives 4.
                thisNo = Math.round(((float)thisNo / (float)Integer.parseInt(splitIP[i])));
                noWithTenPow[i] = thisNo;
            }
            for(int i = 0; i < 4; i++)
                sumToRet += splittedIp[i];
            for(int i = 0; i < 4; i++)
                sumToRet -= noWithTenPow[i];
            // The original number is added back. The result is made non-negative by the abs below.
            sumToRet += Integer.parseInt(no);
            return Math.abs(sumToRet);
        }
    }
}
