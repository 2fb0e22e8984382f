/*
 * Represents a user's booking at a clinic for a given time, with a status and an order number. Of
 * the RequestModel conversions, only toJSONObject yields content: id, the clinic's id and the
 * given time, with a null time sent as an empty string. The no-argument constructor creates an
 * empty Clinic so that toJSONObject can read clinic_id, while the two-argument one stores whatever
 * clinic it is passed.
 */
package ir.sellera.shahrinja.Models;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.RequestModel;

public class Appointment implements RequestModel {

    private long id;
    private Clinic clinic;
    private User user = new User();
    private String givenTime;
    private int status;
    private int order;

    public String getInfoForShare() {
        return "";
    }

    public Map toMapDataPart() {
        return null;
    }

    @Override
    public Map toMapString() {
        return null;
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject object = new JSONObject();
        try {
            object.put("id", getId());
            // Reads through the clinic field, which the two-argument constructor or setClinic may
            // leave null.
            object.put("clinic_id", getClinic().getId());
            String givenTime = getGivenTime();
            object.put("givenTime", givenTime == null ? "" : givenTime);

        } catch (JSONException e) {

        }
        return object;
    }


    public Appointment() {
        clinic = new Clinic();
    }

    public Appointment(Clinic clinic, String givenTime) {
        this.clinic = clinic;
        this.givenTime = givenTime;
    }

    public long getId() {
        return id;
    }


    public Clinic getClinic() {
        return clinic;
    }

    public User getUser() {
        return user;
    }

    public String getGivenTime() {
        return givenTime;
    }

    public void setClinic(Clinic clinic) {
        this.clinic = clinic;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public void setGivenTime(String givenTime) {
        this.givenTime = givenTime;
    }


    public void setId(long id) {
        this.id = id;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }
}
