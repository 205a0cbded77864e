package uk.co.welsarex.models.apiv3.jsonDetails;

import java.util.ArrayList;
import java.util.List;

import uk.co.welsarex.models.dao.Attempt;

/**
 * appid takes its value from the appId parameter. The list is initialised where it is declared,
 * so an empty attempts list produces an empty array in the JSON.
 */
public class ProgressDetails {
    String appid;
    List<ProgressAttemptDetails> attempts = new ArrayList<>();

    public ProgressDetails(String appId, List<Attempt> attempts){
        this.appid = appId;
        // Throws NullPointerException if attempts is null; each element is converted in order.
        for (Attempt single_attempt : attempts){
            ProgressAttemptDetails progressAttemptDetails = new ProgressAttemptDetails(single_attempt);
            this.attempts.add(progressAttemptDetails);
        }

    }
}
