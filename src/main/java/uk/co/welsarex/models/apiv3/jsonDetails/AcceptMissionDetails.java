/*
 * Holds the mission id for an accept-mission request.
 */
package uk.co.welsarex.models.apiv3.jsonDetails;

public class AcceptMissionDetails {
    /**
     * Boxed, so it may be null.
     */
    Long mission_id;

    public AcceptMissionDetails(Long mission_id) {
        this.mission_id = mission_id;
    }
}
