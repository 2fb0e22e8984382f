/*
 * Holds one job ad: its owner, city, package, subscription and subcategory as nested objects, plus
 * text fields, integer codes, flags and a view count. It converts the ad three ways:
 * getInfoForShare builds a labelled multi-line text from the ad and its owner's name, mobile and
 * address; toMapString flattens the editable fields into string pairs; toJSONObject carries only
 * the id. The constructors create the nested objects first, and both converters dereference them.
 * Setting user, city, package or subcategory to null therefore makes these methods throw
 * NullPointerException.
 */
package ir.sellera.shahrinja.Models;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.MapConvertible;
import unnamed.UiMappings;

public class Work implements MapConvertible {
    private String title;
    private User user;
    private City city;
    private Package packageModel;
    private Subscription subscription;
    private GeneralSubCategory generalSubCategory;
    private long id;
    private String description;
    private String experience;
    private String businessName;
    private String educationDegree;
    private String skills;
    private String hoursWork;
    private String salary;
    private int militaryStatus;
    private int gender;
    private int cooperationType;
    private String registerDate;
    private String count;
    private int status;
    private int type;
    private boolean isSpecial;
    private boolean isFavorite;
    private int views;
    /**
     * Not created by the constructors, so getPayment returns null until setPayment is called.
     */
    private Payment payment;

    /**
     * Every nested object except payment is created here, so the getters used by toMapString and
     * getInfoForShare return objects whose ids and fields can be read.
     */
    public Work() {
        user = new User();
        city = new City();
        packageModel = new Package();
        subscription = new Subscription();
        generalSubCategory = new GeneralSubCategory();
    }

    /**
     * Calls this() first so the nested objects exist before the id is set, which lets a Work built
     * from only an id still convert without a null dereference.
     */
    public Work(long id) {
        this();
        this.id = id;
    }

    /**
     * Reads owner fields through getUser, so the owner must be non-null; salary and count are
     * strings and are appended as stored.
     */
    public String getInfoForShare() {
        return UiMappings.startBuilder("عنوان شغل:")
                .append(getTitle())
                .append("\nمحل کار:")
                .append(getBusinessName())
                .append("\nحقوق:")
                .append(getSalary())
                .append("\nساعت کاری:")
                .append(getHoursWork())
                .append("\nتعداد:")
                .append(getCount())
                .append("\nنام:")
                .append(getUser().getName())
                .append("\nشماره تماس:")
                .append(getUser().getMobile())
                .append("\nآدرس:")
                .append(getUser().getAddress())
                .toString();
    }

    public String getBusinessName() {
        return businessName;
    }

    public City getCity() {
        return city;
    }

    public int getCooperationType() {
        return cooperationType;
    }

    public String getCount() {
        return count;
    }

    public String getDescription() {
        return description;
    }

    public String getEducationDegree() {
        return educationDegree;
    }

    public String getExperience() {
        return experience;
    }

    public int getGender() {
        return gender;
    }

    public GeneralSubCategory getGeneralSubCategory() {
        return generalSubCategory;
    }

    public String getHoursWork() {
        return hoursWork;
    }

    public long getId() {
        return id;
    }

    public int getMilitaryStatus() {
        return militaryStatus;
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

    public String getSalary() {
        return salary;
    }

    public String getSkills() {
        return skills;
    }

    public int getStatus() {
        return status;
    }

    public Subscription getSubscription() {
        // A null subscription yields a new empty Subscription on each call that is not stored in
        // the field, so changes made to the returned object are lost.
        if (subscription == null) {
            return new Subscription();
        }
        return subscription;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public User getUser() {
        return user;
    }

    public int getViews() {
        return views;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    public boolean isSpecial() {
        return isSpecial;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public void setCity(City city) {
        this.city = city;
    }

    public void setCooperationType(int cooperationType) {
        this.cooperationType = cooperationType;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEducationDegree(String educationDegree) {
        this.educationDegree = educationDegree;
    }

    public void setExperience(String experience) {
        this.experience = experience;
    }

    public void setFavorite(boolean favorite) {
        isFavorite = favorite;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setGeneralSubCategory(GeneralSubCategory generalSubCategory) {
        this.generalSubCategory = generalSubCategory;
    }

    public void setHoursWork(String hoursWork) {
        this.hoursWork = hoursWork;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setMilitaryStatus(int militaryStatus) {
        this.militaryStatus = militaryStatus;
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

    public void setSalary(String salary) {
        this.salary = salary;
    }

    public void setSkills(String skills) {
        this.skills = skills;
    }

    public void setSpecial(boolean special) {
        isSpecial = special;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSubscription(Subscription subscription) {
        this.subscription = subscription;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public void setViews(int views) {
        this.views = views;
    }

    public Map toMapDataPart() {
        return null;
    }

    @Override
    public Map<String, String> toMapString() {
        Map<String, String> map = new HashMap<>();
        // The ad's own id is always sent; an ad built with the no-argument constructor sends "0",
        // the long default.
        map.put("id", String.valueOf(getId()));
        // Nested objects contribute only their ids, under snake_case keys, while the fields below
        // use camelCase keys; renaming a key changes the field name in the request.
        map.put("city_id", String.valueOf(getCity().getId()));
        map.put("package_id", String.valueOf(getPackageModel().getId()));
        map.put("general_sub_category_id", String.valueOf(getGeneralSubCategory().getId()));
        // text fields are sent as empty strings when unset
        String title = getTitle();
        // With title null the entry is "title" -> "", not the text "null" that String.valueOf
        // would give for a null reference.
        map.put("title", title == null ? "" : title);
        String description = getDescription();
        map.put("description", description == null ? "" : description);
        String experience = getExperience();
        map.put("experience", experience == null ? "" : experience);
        String businessName = getBusinessName();
        map.put("businessName", businessName == null ? "" : businessName);
        String educationDegree = getEducationDegree();
        map.put("educationDegree", educationDegree == null ? "" : educationDegree);
        String skills = getSkills();
        map.put("skills", skills == null ? "" : skills);
        String hoursWork = getHoursWork();
        map.put("hoursWork", hoursWork == null ? "" : hoursWork);
        String salary = getSalary();
        map.put("salary", salary == null ? "" : salary);
        // Integer codes can never be null, so they go straight through String.valueOf; a
        // militaryStatus of 2 becomes "2".
        map.put("militaryStatus", String.valueOf(getMilitaryStatus()));
        map.put("cooperationType", String.valueOf(getCooperationType()));
        map.put("gender", String.valueOf(getGender()));
        // count is stored as text, so it gets the same null-to-empty rule as the text fields
        // instead of String.valueOf.
        String count = getCount();
        map.put("count", count == null ? "" : count);
        // Status, type, register date, flags, views and the owner, subscription and payment
        // objects are not put in the map.
        return map;
    }

    /**
     * Request body of the requests that name one work ad: its id.
     */
    @Override
    public JSONObject toJSONObject() {
        JSONObject object = new JSONObject();
        try {
            // put with a long stores a number, so an ad with id 15 gives {"id": 15}, whereas
            // toMapString sends the string "15".
            object.put("id", getId());
        } catch (JSONException e) {
            // a failed put leaves the remaining fields out
        }
        return object;
    }
}
