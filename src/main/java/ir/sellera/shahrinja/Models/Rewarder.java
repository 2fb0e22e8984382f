/*
 * Records a user's purchase of a package, with a status, register date, payment and subscription.
 * User, package and subscription start as empty objects while payment starts null, so callers
 * reading getPayment must handle null. toJSONObject sends only the id and the package id.
 */
package ir.sellera.shahrinja.Models;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ModelConvertible;

public class Rewarder implements ModelConvertible {

    private long id;
    private User user = new User();
    private Package packageModel = new Package();
    private int status;
    private String registerDate;
    private Payment payment;
    private Subscription subscription = new Subscription();


    public Rewarder() {
    }

    public Rewarder(long id) {
        // Other fields keep their initial values: empty user, package and subscription.
        this.id = id;
    }

    public long getId() {
        return id;
    }

    public Package getPackageModel() {
        return packageModel;
    }

    public Payment getPayment() {
        return payment;
    }

    public String getRegisterDate() {
        return registerDate;
    }

    public int getStatus() {
        return status;
    }

    /**
     * A null subscription yields a fresh empty object that is not stored, so changes made to it
     * never reach this Rewarder and each call returns a different instance.
     */
    public Subscription getSubscription() {
        if (subscription == null)
            return new Subscription();
        return subscription;
    }

    public User getUser() {
        return user;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setPackageModel(Package packageModel) {
        this.packageModel = packageModel;
    }

    public void setPayment(Payment payment) {
        this.payment = payment;
    }

    public void setRegisterDate(String registerDate) {
        this.registerDate = registerDate;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSubscription(Subscription subscription) {
        this.subscription = subscription;
    }

    public void setUser(User user) {
        this.user = user;
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject object = new JSONObject();
        try {
            object.put("id", getId());
            // Throws NullPointerException if setPackageModel stored null; a JSONException drops
            // only what follows, so the id is still present.
            object.put("package_id", getPackageModel().getId());
        } catch (JSONException e) {
        }
        return object;
    }

    public String getInfoForShare() {
        return "";
    }

    @Override
    public Map toMapString() {
        return null;
    }

    public Map toMapDataPart() {
        return null;
    }
}
