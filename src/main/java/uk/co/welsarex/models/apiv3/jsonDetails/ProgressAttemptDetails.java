/*
 * Holds one attempt's score, activity id and creation time.
 */
package uk.co.welsarex.models.apiv3.jsonDetails;

import uk.co.welsarex.models.dao.Attempt;

public class ProgressAttemptDetails {
    int score;
    Long activity_id;
    Long created;

    /**
     * Copies the three values out of the Attempt at construction, so later changes to the Attempt
     * do not show here.
     */
    public ProgressAttemptDetails(Attempt attempt){
        this.score = attempt.getScore();
        this.activity_id = attempt.getActivityid();
        this.created = attempt.getCreated();
    }
}
