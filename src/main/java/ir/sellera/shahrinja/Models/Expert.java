/*
 * Holds an expert record with its city, package, sub-category, user, subscription and image list,
 * and turns it into the forms a request needs. toMapString flattens the ids and text fields into
 * string parameters and sends the images as JSON. toMapDataPart collects only the images that
 * carry upload data. Both maps read the same image list, which can be added to, replaced or
 * trimmed beforehand. Several nested objects start as fresh empty instances, so their getters
 * return non-null until a setter passes null.
 */
package ir.sellera.shahrinja.Models;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ListUtils;
import unnamed.Model;

public class Expert implements Model {
    private City city = new City();
    private String description;
    private int experience;
    /**
     * Starts empty; getExpertImages returns this live list, so edits made by a caller change what
     * toMapDataPart, toMapString and getImages see.
     */
    private ArrayList<Images> images = new ArrayList<>();
    private boolean isFavorite;
    private boolean isSpecial;
    private Package packageModel = new Package();
    private long id;
    private Payment payment;
    private String registerDate;
    private int status;
    private Subscription subscription = new Subscription();
    private String title;
    private User user = new User();
    private int views;
    private GeneralSubCategory generalSubCategory = new GeneralSubCategory();


    public Expert() {
    }

    public Expert(long id) {
        this.id = id;
    }

    /**
     * Lines are joined with "\n". A null title or user field shows up as the text "null" through
     * string concatenation, and getUser() must not return null.
     */
    public String getInfoForShare() {
        return "\u0639\u0646\u0648\u0627\u0646 \u062a\u062e\u0635\u0635:" + getTitle()
                + "\n\u0646\u0627\u0645:" + getUser().getName()
                + "\n\u0633\u0627\u0628\u0642\u0647 \u0641\u0639\u0627\u0644\u06cc\u062a:" + getExperience()
                + "\n\u0634\u0645\u0627\u0631\u0647 \u062a\u0645\u0627\u0633:" + getUser().getMobile()
                + "\n\u0622\u062f\u0631\u0633:" + getUser().getAddress();
    }

    public Map<String, DataPart> toMapDataPart() {
        Map<String, DataPart> params = new HashMap<>();
        // The counter advances only for images whose data is non-null, so the keys are numbered
        // without gaps. Example: images [A with data, B without, C with] give A counter 0 and C
        // counter 1, and B is skipped.
        int counter = 0;
        for (int i = 0; i < images.size(); i++) {
            if (images.get(i).getData() != null) {
                params.put(ListUtils.format("imagesData_", counter, "_data"), images.get(i).getData());
                counter += 1;
            }
        }
        return params;
    }

    public void addFile(Images data) {
        images.add(data);
    }

    public void addFiles(ArrayList<Images> data) {
        // Appends in the given order after any existing images; data must not be null.
        this.images.addAll(data);
    }

    public City getCity() {
        return city;
    }

    public String getDescription() {
        return description;
    }

    public int getExperience() {
        return experience;
    }

    public ArrayList<Images> getExpertImages() {
        return images;
    }

    public GeneralSubCategory getGeneralSubCategory() {
        return generalSubCategory;
    }

    public long getId() {
        return id;
    }

    /**
     * Builds one ProductImage per entry in the image list, in order, from its path, last-modified
     * value and data, with a constant 0 as the fourth argument.
     */
    public List<ProductImage> getImages(boolean isDataNull) {
        List<ProductImage> productImages = new ArrayList<ProductImage>();
        for (int i = 0; i < getExpertImages().size(); i++) {
            productImages.add(new ProductImage(getExpertImages().get(i).getPath(),
                    getExpertImages().get(i).getLastModified(),
                    getExpertImages().get(i).getData(), 0));
        }
        return productImages;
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

    public Subscription getSubscription() {
        // A null subscription yields a new empty Subscription on each call without storing it, so
        // changes made to the returned object are not kept.
        if (subscription == null) {
            return new Subscription();
        } else {
            return subscription;
        }
    }

    public String getTitle() {
        return title;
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


    /**
     * position must be a valid index or ArrayList.remove throws IndexOutOfBoundsException; later
     * images shift down by one.
     */
    public void removeImage(int position) {
        this.images.remove(position);
    }

    @Override
    public Map<String, String> toMapString() {
        Map<String, String> params = new HashMap<>();
        // Numeric ids are always sent as decimal text; the nested city, package and sub-category
        // defaults keep these calls from failing unless a setter stored null.
        params.put("id", String.valueOf(getId()));
        params.put("city_id", String.valueOf(getCity().getId()));
        params.put("package_id", String.valueOf(getPackageModel().getId()));
        params.put("general_sub_category_id", String.valueOf(getGeneralSubCategory().getId()));
        String title = getTitle();
        // A null title or description becomes "", so these two keys never map to null.
        params.put("title", title == null ? "" : title);
        String description = getDescription();
        params.put("description", description == null ? "" : description);
        params.put("experience", String.valueOf(getExperience()));
        // Serializes the same list whose upload bytes toMapDataPart sends separately.
        params.put("images", Images.toJsonString(images));
        return params;
    }


    public void setCity(City city) {
        this.city = city;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setExperience(int experience) {
        this.experience = experience;
    }

    public void setExpertImages(ArrayList<Images> images) {
        // An empty list leaves the current images untouched. Otherwise the field gets a new list
        // holding the given elements, so later adds or removes on the caller's list do not reach
        // this object, though the elements themselves are shared.
        if (images.size() > 0) {
            this.images = new ArrayList<>();
            this.images.addAll(images.subList(0, images.size()));
        }
    }

    public void setFavorite(boolean favorite) {
        isFavorite = favorite;
    }

    public void setGeneralSubCategory(GeneralSubCategory generalSubCategory) {
        this.generalSubCategory = generalSubCategory;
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

    public void setUser(User user) {
        this.user = user;
    }

    public void setViews(int views) {
        this.views = views;
    }
}
