/*
 * Holds one MISSION_PARAMETERS row: an int parameter value and the missionId that ties it to a
 * Mission, which Mission.getMission_parameters uses to gather its list. id stays null until
 * MissionParametersDao inserts the row and sets it.
 */
package uk.co.welsarex.models.dao;

/**
 * Entity mapped to table "MISSION_PARAMETERS".
 */
public class MissionParameters {

    private Long id;
    private int parameter;
    private Long missionId;

    public MissionParameters() {
    }

    public MissionParameters(Long id, int parameter, Long missionId) {
        this.id = id;
        this.parameter = parameter;
        this.missionId = missionId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getParameter() {
        return parameter;
    }

    public void setParameter(int parameter) {
        this.parameter = parameter;
    }

    public Long getMissionId() {
        return missionId;
    }

    public void setMissionId(Long missionId) {
        this.missionId = missionId;
    }

}
