package uk.co.welsarex.models.apiv3.responses;

import org.json.JSONException;
import org.json.JSONObject;

import uk.co.welsarex.utilities.FirebaseUtils;
import uk.co.welsarex.utilities.Log;

/**
 * ip and number come from the nested "handshake" object's "ip" and "no" fields.
 */
public class HandshakeResponse extends Response {
    public Integer code;
    public String ip;
    public Integer number;


    public HandshakeResponse(JSONObject jsonObject) {
        try {
            Log.d("HandshakeResponse GSON", jsonObject.toString());
            this.code = jsonObject.getInt("code");
            JSONObject jsonObject1 = jsonObject.getJSONObject("handshake");
            this.ip = jsonObject1.getString("ip");
            JSONObject jsonObject2 = jsonObject.getJSONObject("handshake");
            this.number = jsonObject2.getInt("no");

        } catch (JSONException e) {
            FirebaseUtils.logNonFatalError(e, jsonObject.toString());
            Log.e("HandshakeResponse", "Trying to get JSON entries ", e);
        }
    }

    /**
     * Computes the handshake answer from the "ip" and "no" values.
     * "no" is divided successively by each of the four ip parts (a part of 0 counts as 1),
     * rounding after every step. The result is the sum of the ip parts minus the sum of
     * the step results plus "no", taken as an absolute value.
     */
    public int getNumbersFirstNo(String ip, String number){
        Integer[] dividendeNumbers = new Integer[4];
        Integer[] ipNumbers = new Integer[4];
        // Expects exactly four dot separated numeric parts; fewer throws
        // ArrayIndexOutOfBoundsException, non-numeric parts throw NumberFormatException.
        String[] ipSplit = ip.split("\\.");
        int divisorForNextStep = Integer.parseInt(number);

        for (int i = 0; i < 4; i++) {
            // Only a literal "0" is replaced, so "00" would still divide by zero in float and
            // round to Integer.MAX_VALUE.
            if(ipSplit[i].equals("0")){ipSplit[i] = "1";}
            ipNumbers[i] = Integer.parseInt(ipSplit[i]);
            divisorForNextStep = (Math.round(((float)divisorForNextStep / (float)Integer.parseInt(ipSplit[i]))));
            dividendeNumbers[i] = divisorForNextStep;
        }
        int firstResult = 0;
        for (int i = 0; i < 4; i++) {
            firstResult = firstResult + ipNumbers[i];
        }
        for (int i = 0; i < 4; i++) {
            firstResult = firstResult - dividendeNumbers[i];
        }

        return Math.abs(firstResult + Integer.parseInt(number));
    }
}
