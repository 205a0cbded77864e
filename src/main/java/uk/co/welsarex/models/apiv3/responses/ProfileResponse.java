/*
 * Turns a profile reply into a User, a device list and a nested map of each subschool's badges and
 * missions. The constructor reads the user fields from the "profile" object, then hands that same
 * object to two private parsers. Each parser catches its own JSON errors and returns whatever it
 * finished before the failure. The user and code are stored last, so a bad user field leaves both
 * null and skips the parsers. Errors at every level are reported as non-fatal with the JSON being
 * read.
 */
package uk.co.welsarex.models.apiv3.responses;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import uk.co.welsarex.models.dao.Badge;
import uk.co.welsarex.models.dao.Device;
import uk.co.welsarex.models.dao.Mission;
import uk.co.welsarex.models.dao.MissionParameters;
import uk.co.welsarex.models.dao.Semester;
import uk.co.welsarex.models.dao.Subject;
import uk.co.welsarex.models.dao.Subschool;
import uk.co.welsarex.models.dao.User;
import uk.co.welsarex.utilities.FirebaseUtils;
import uk.co.welsarex.utilities.Log;

public class ProfileResponse extends Response {
    public Integer code;
    /**
     * Only the two-argument constructor sets this; parsing from JSON leaves it null and fills user
     * instead.
     */
    public HashMap<String, Object> profile;
    public User user;
    /**
     * Keys are Subschool objects; each value list holds a HashMap<Badge, ArrayList<Object>> and a
     * HashMap<Mission, ArrayList<MissionParameters>>.
     */
    public HashMap<Subschool, ArrayList<Object>> subschoolToBadgeAndMissionsList;
    public List<Device> deviceList;

    public ProfileResponse(Integer code, HashMap<String, Object> profile) {
        this.code = code;
        this.profile = profile;
    }

    public ProfileResponse(JSONObject jsonObject) {
        // Unlike the other reply types here, this one hands the JSON to the Response constructor
        // before parsing.
        super(jsonObject);
        try {
            Log.d("ProfileResponse GSON", jsonObject.toString());
            JSONObject jsonObject1 = jsonObject.getJSONObject("profile");
            User user = new User();
            user.setUsername(jsonObject1.getString("username"));
            user.setFirstname(jsonObject1.getString("firstname"));
            user.setLastname(jsonObject1.getString("lastname"));
            user.setUsername(jsonObject1.getString("username"));
            user.setCountry(jsonObject1.getString("country"));
            user.setTimezone(jsonObject1.getString("timezone"));
            // user_id is read as a long here, whereas the authentication reply reads it as an int.
            user.setUserid(jsonObject1.getLong("user_id"));
            user.setDob(jsonObject1.getString("dob"));
            user.setGender(jsonObject1.getString("gender"));
            user.setEmail(jsonObject1.getString("email"));
            user.setProfile_image(jsonObject1.getString("profileimage"));
            user.setAvatar(jsonObject1.getString("avatar"));
            user.setRole(jsonObject1.getInt("role"));
            user.setElecs(jsonObject1.getInt("elecs"));
            user.setStars(jsonObject1.getString("stars"));
            // Neither parser throws JSONException, so code and user are still stored when a
            // subschool or device entry is malformed.
            this.subschoolToBadgeAndMissionsList = parseSubschools(jsonObject1);
            this.deviceList = parseDevices(jsonObject1);
            this.code = jsonObject.getInt("code");
            this.user = user;
        } catch (JSONException e) {
            FirebaseUtils.logNonFatalError(e, jsonObject.toString());
            e.printStackTrace();
        }
    }

    /**
     *
     * @param profileObject - the whole "profile" object inside of received JSON
     * @return all Devices of this User
     */
    private List<Device> parseDevices(JSONObject profileObject) {
        // Devices are read in array order until the first malformed entry; for three devices where
        // the second lacks "model", the list holds only the first. A missing "devices" array gives
        // an empty list.
        List<Device> deviceList = new ArrayList<>();
        try {
            JSONArray jsonDevicesArray = profileObject.getJSONArray("devices");
            int i = 0;
            while (i < jsonDevicesArray.length()) {
                JSONObject devicesJSONObject = jsonDevicesArray.getJSONObject(i);

                Device device = new Device();
                device.setDeviceId(devicesJSONObject.getString("device_id"));
                device.setManufacturer(devicesJSONObject.getString("manufacturer"));
                device.setName(devicesJSONObject.getString("name"));
                device.setOs(devicesJSONObject.getString("os"));
                device.setOs_version(devicesJSONObject.getString("osversion"));
                device.setModel(devicesJSONObject.getString("model"));

                deviceList.add(device);

                i++;
            }
        } catch (JSONException e) {
            FirebaseUtils.logNonFatalError(e, profileObject.toString());
            e.printStackTrace();
        }
        return deviceList;
    }

    /**
     *
     * @param profileObject - the whole "profile" object inside of received JSON
     * @return all Subschools of this User
     */
    private HashMap<Subschool, ArrayList<Object>> parseSubschools(JSONObject profileObject) {
        // Each subschool is added only after its missions and badges are fully parsed, so the
        // first error drops that subschool and all that follow it, while earlier ones remain. A
        // missing "subschools" array returns an empty map.
        HashMap<Subschool, ArrayList<Object>> subschoolToBadgeAndMissionsList = new HashMap<>();

        try {
            JSONArray jsonSubschoolsArray = profileObject.getJSONArray("subschools");
            int i = 0;
            while (i < jsonSubschoolsArray.length()) {
                // Missions of this subschool, each mapped to the numbers extracted from its
                // "parameters" string.
                HashMap<Mission, ArrayList<MissionParameters>> missionList = new HashMap<>();
                Subschool subschool = new Subschool();
                JSONObject subschoolJSONObject = jsonSubschoolsArray.getJSONObject(i);
                subschool.setSubchool_name(subschoolJSONObject.getString("sub_schoolname"));
                subschool.setBannerimage(subschoolJSONObject.getString("bannerimage"));
                subschool.setGamification(subschoolJSONObject.getBoolean("gamification"));
                subschool.setSubchool_id(subschoolJSONObject.getString("sub_school_id"));

                    JSONArray jsonMissionsArray = subschoolJSONObject.getJSONArray("missions");
                    int j = 0;
                    while (j < jsonMissionsArray.length()) {
                        Mission mission = new Mission();
                        JSONObject missionsJSONObject = jsonMissionsArray.getJSONObject(j);

                        mission.setTitle(missionsJSONObject.getString("title"));
                        mission.setType(missionsJSONObject.getString("type"));
                        mission.setCategory(missionsJSONObject.getString("category"));
                        mission.setStatus(missionsJSONObject.getString("status"));
                        mission.setStars(missionsJSONObject.getInt("stars"));
                        mission.setElecs(missionsJSONObject.getInt("elecs"));
                        mission.setAppid(missionsJSONObject.getString("appid"));
                        mission.setMissionid(missionsJSONObject.getLong("mission_id"));

                        // the parameters arrive as one string, every number in it is a parameter
                        String parameterString = missionsJSONObject.getString("parameters");
                        ArrayList<String> parameterNumbers = new ArrayList<>();

                        // Every run of digits is one parameter and all other characters separate
                        // them: "[3, 10, 25]" yields 3, 10 and 25, and "-5" yields 5 since the
                        // sign is not matched. A string with no digits gives an empty list.
                        Pattern pattern = Pattern.compile("\\d+");
                        Matcher matcher = pattern.matcher(parameterString);
                        while(matcher.find()) {
                            parameterNumbers.add(matcher.group());
                        }
                        ArrayList<MissionParameters> missionParametersList = new ArrayList<>();
                        for (int k = 0; k < parameterNumbers.size(); k++) {
                            MissionParameters missionParameters = new MissionParameters();
                            // A digit run beyond the int range makes parseInt throw
                            // NumberFormatException, which none of the catch blocks in this class
                            // handle, so it propagates out of the constructor.
                            missionParameters.setParameter(Integer.parseInt(parameterNumbers.get(k)));
                            missionParametersList.add(missionParameters);
                        }
                        missionList.put(mission, missionParametersList);
                    j++;
                }

                // Badges are parsed after missions, so a malformed badge discards this subschool
                // together with its already parsed missions. Each badge maps to a two-element
                // list: its subjects, then its semesters.
                HashMap<Badge, ArrayList<Object>> badgeList = new HashMap<>();
                JSONArray jsonBadgeArray = subschoolJSONObject.getJSONArray("badges");
                int p = 0;
                while (p < jsonBadgeArray.length()) {
                    ArrayList<Object> arrayList = new ArrayList<>();
                    Badge badge = new Badge();
                    JSONObject badgesJSONObject = jsonBadgeArray.getJSONObject(p);
                    badge.setDescription(badgesJSONObject.getString("description"));
                    badge.setImage(badgesJSONObject.getString("image"));
                    badge.setTitle(badgesJSONObject.getString("title"));
                    badge.setBadgeid(badgesJSONObject.getLong("badge_id"));

                    JSONArray jsonSubjectArray = badgesJSONObject.getJSONArray("subjects");
                    ArrayList<Object> subjectList = new ArrayList<>();
                    // Semesters of all subjects of one badge go into this single flat list, so
                    // which subject a semester came from is not kept: subject A with semesters a1
                    // and a2 plus subject B with b1 give subjects [A, B] and semesters [a1, a2,
                    // b1].
                    ArrayList<Object> semesterList = new ArrayList<>();

                    int s = 0;
                    while (s < jsonSubjectArray.length()) {
                        Subject subject = new Subject();
                        JSONObject subjectsJSONObject = jsonSubjectArray.getJSONObject(s);
                        subject.setSubjectId(subjectsJSONObject.getLong("subject_id"));
                        subject.setSubjectname(subjectsJSONObject.getString("subjectname"));
                        subjectList.add(subject);


                        JSONArray jsonSemesterArray = subjectsJSONObject.getJSONArray("semesters");

                        int t = 0;
                        while (t < jsonSemesterArray.length()) {
                            Semester semester = new Semester();
                            JSONObject semesterJSONObject = jsonSemesterArray.getJSONObject(t);
                            // count is read as an int and the id as a long; start and end stay
                            // strings as sent.
                            semester.setCount(semesterJSONObject.getInt("count"));
                            semester.setSemesterId(semesterJSONObject.getLong("semester_id"));
                            semester.setSemestername(semesterJSONObject.getString("semestername"));
                            semester.setSemesterstart(semesterJSONObject.getString("semesterstart"));
                            semester.setSemesterend(semesterJSONObject.getString("semesterend"));
                            semesterList.add(semester);
                            t++;
                        }

                        s++;
                    }
                    // Readers rely on this order: index 0 holds subjects and index 1 semesters,
                    // both as Object lists.
                    arrayList.add(subjectList);
                    arrayList.add(semesterList);
                    badgeList.put(badge, arrayList);
                    p++;
                }

                 // index 0: badges, index 1: missions
                 ArrayList<Object> arrayList = new ArrayList<>();
                 arrayList.add(badgeList);
                 arrayList.add(missionList);
                 // HashMap replaces the value when a new key equals an existing one, with equality
                 // decided by Subschool's equals and hashCode.
                 subschoolToBadgeAndMissionsList.put(subschool, arrayList);

                i++;
            }
        } catch (JSONException e) {
            // Caught once for the whole loop, so parsing does not resume with the next subschool.
            FirebaseUtils.logNonFatalError(e, profileObject.toString());
            e.printStackTrace();
        }
        return subschoolToBadgeAndMissionsList;
    }
}
