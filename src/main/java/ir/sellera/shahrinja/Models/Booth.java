/*
 * Holds one booth's profile and turns it into request payloads. The profile covers title, owner,
 * city, contacts, social links, images, shipping options, categories, stories and recent products.
 * toMapString gives the text form fields, toMapDataPart gives the image files to upload, and
 * toJSONObject gives only the id. getInfoForShare builds a readable summary of the booth. The
 * constructors create every nested model and list up front, so chained reads such as
 * getUser().getName() or getCityModel().getId() work on a fresh instance. Those chained reads only
 * fail if a setter later replaces a nested model with null.
 */
package ir.sellera.shahrinja.Models;

import ir.sellera.shahrinja.Library.MyApp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiModel;

public class Booth  implements  ApiModel {
    /**
     * Key used by findItem, toMapKeyValue, the "id" form field and toJSONObject. It is 0 on a new
     * Booth() until setId or the id constructor sets it.
     */
    private long id;
    private City cityModel;
    private int type;
    private Package packageModel;
    /**
     * Sent unchanged as "active" by toMapString, unlike activeSale and activeChat, which are
     * squeezed to 0 or 1 first.
     */
    private int active;
    private String title;
    private User user;
    private String subTitle;
    private String region;
    private String address;
    private String phone;
    private LatLong location;
    private String activityTime;
    private String paymentMethod;
    private String senderTime;
    /**
     * Stored as an int but read as a flag by comparing with 1. So 2 or -1 reads as off and is sent
     * as "0".
     */
    private int activeSale;
    private int activeChat;
    private String message;

    //grouping
    private Grouping grouping ;
    /**
     * Searched by Shipping id in getShippingItem and editShippingItem, and sent whole as one JSON
     * string under "shipping".
     */
    private ArrayList<Shipping> shipping;

    private int tax;
    private int extraProfit;

    private String instagram;
    private String telegram;
    private String website;
    private String whatsapp;

    private String registerDate;

    //source
    private String logo;
    private long logoLastModified;
    /**
     * Upload part for a new logo, separate from the logo URL above. toMapDataPart sends it only
     * while it is non-null.
     */
    private DataPart logoFile;
    private String headerImage;
    private long headerLastModified;
    /**
     * Upload part for a new header image, sent as "headerImageFile" only while non-null.
     */
    private DataPart headerFile;
    private String description;
    private ArrayList<Categories> categories;
    private ArrayList<Story> stories;

    /**
     * Only the image URL and last-modified value of each product are read here, by
     * getProductsImagesUrl.
     */
    private ArrayList<GeneralProduct> recentProducts;

    /**
     * Any value above 0 makes both isAuthDocuments and isSetAuthLevel return true. For example, 1
     * and 3 give the same result.
     */
    private int authLevel;
    private int productCount;
    private int status;
    private int followersCount;
    private float score;
    private String authMessage;
    private boolean specialBooth;


    /**
     * Filled by the constructor, but setSubscription may store null. getSubscription covers that
     * case.
     */
    private Subscription subscription;
    private Payment payment;

    private boolean isFavorite;

    /**
     * Nested models and lists are built here so that serialising or sharing a new booth does not
     * dereference null. The plain strings stay null, and toMapString sends each of them as "".
     */
    public Booth(){
        user = new User();
        grouping = new Grouping() ;
        cityModel = new City() ;
        packageModel =new Package() ;
        subscription =new Subscription() ;
        payment =new Payment() ;
        shipping=new ArrayList<>() ;
        categories=new ArrayList<>() ;
        stories=new ArrayList<>() ;
        recentProducts=new ArrayList<>();
        location=new LatLong();
    }
    /**
     * Runs this() first so the nested objects exist before the id is set.
     */
    public Booth(long id){
        this();
        this.id=id;
    }
    /**
     * Builds five labelled lines joined by "\n": title, owner name, state and city, owner mobile,
     * address. StringBuilder writes a null field as the text "null". The user and city models must
     * be non-null, because their getters are called directly.
     */
    public String getInfoForShare(){
        return  new StringBuilder()
                .append("غرفه:").append(this.getTitle())
                .append("\n").append("به مدیریت:").append(this.getUser().getName())
                .append("\n").append("شهر:").append(this.getCityModel().getStateAndCity())
                .append("\n").append("شماره تماس:").append(this.getUser().getMobile())
                .append("\n").append("آدرس:").append(this.getAddress())
                .toString();
    }

    /**
     * Linear scan that returns the first booth whose id equals id. It returns null when none
     * matches or the list is empty.
     */
    public static Booth findItem(List<Booth> itemList, long id){
        for (int j = 0; j < itemList.size(); j++) {
            if(itemList.get(j).getId() == id){
                return itemList.get(j);
            }
        }
        return null;
    }

    /**
     * Maps each booth id, as a string, to its title for use as key/value choices. If two booths
     * share an id, the later one's title wins; an empty list gives an empty map.
     */
    public static Map<String, String> toMapKeyValue(List<Booth> boothList ) {
        Map<String, String> mapString = new HashMap<>();
        for (int i = 0; i < boothList.size(); i++) {
            mapString.put(String.valueOf(boothList.get(i).getId()),boothList.get(i).getTitle());
        }
        return mapString;
    }

    /**
     * Replaces only the first entry whose id equals oldId, in place in the same list, and stops.
     * If no entry matches, nothing changes. newData is stored as given even if its own id differs
     * from oldId.
     */
    public void editShippingItem ( long oldId,Shipping newData ) {
        for (int i = 0; i < shipping.size(); i++) {
            if (shipping.get(i).getId() == oldId) {
                shipping.set(i, newData);
                return;
            }
        }
    }

    public int getActive() {
        return active;
    }

    public String getActivityTime() {
        return activityTime;
    }

    public String getAddress() {
        return address;
    }

    public int getAuthLevel() {
        return authLevel;
    }

    public String getAuthMessage() {
        return authMessage;
    }

    public ArrayList<Categories> getCategories() {
        return categories;
    }

    public City getCityModel() {
        return cityModel;
    }

    public String getDescription() {
        return description;
    }

    public int getExtraProfit() {
        return extraProfit;
    }

    public int getFollowersCount() {
        return followersCount;
    }

    public Grouping getGrouping() {
        return grouping;
    }

    public DataPart getHeaderFile() {
        return headerFile;
    }

    public String getHeaderImage() {
        return headerImage;
    }

    public long getHeaderLastModified() {
        return headerLastModified;
    }

    /**
     * Builds a new ProductImage on each call from the header URL and its last-modified value,
     * passing null and 0 for the last two arguments. The same pattern is used for the logo and for
     * recent products.
     */
    public ProductImage getHeaderProductImage() {
        return new ProductImage(getHeaderImage(), getHeaderLastModified(),null,0);
    }

    public long getId() {
        return id;
    }

    public String getInstagram() {
        return instagram;
    }

    public LatLong getLocation() {
        return location;
    }

    public String getLogo() {
        return logo;
    }

    public DataPart getLogoFile() {
        return logoFile;
    }

    public long getLogoLastModified() {
        return logoLastModified;
    }

    public ProductImage getLogoProductImage() {
        return new ProductImage(getLogo(), getLogoLastModified(),null,0);
    }

    public String getMessage() {
        return message;
    }

    public Package getPackageModel() {
        return packageModel;
    }

    public Payment getPayment() {
        return payment;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public String getPhone() {
        return phone;
    }

    public int getProductCount() {
        return productCount;
    }

    /**
     * Produces one ProductImage per recent product, in list order. For example, three recent
     * products give a three-element list, and an empty list gives an empty result.
     */
    public List<ProductImage> getProductsImagesUrl() {
        List<ProductImage> list=new ArrayList<>() ;
        for (int i = 0; i < recentProducts.size(); i++) {
            list.add(new ProductImage(recentProducts.get(i).getImage(),recentProducts.get(i).getImageLastModified(),null,0)) ;
        }
        return list;
    }

    public ArrayList<GeneralProduct> getRecentProducts() {
        return recentProducts;
    }

    public String getRegion() {
        return region;
    }

    public String getRegisterDate() {
        return registerDate;
    }

    public float getScore() {
        return score;
    }

    public String getSenderTime() {
        return senderTime;
    }

    public ArrayList<Shipping> getShipping() {
        return shipping;
    }

    /**
     * Returns the first option with a matching id. When none matches, it returns a new empty
     * Shipping that is not added to the list, so edits to it do not reach the booth.
     */
    public Shipping getShippingItem ( long id ) {
        for (int i = 0; i < shipping.size(); i++) {
            if (shipping.get(i).getId() == id) {
                return shipping.get(i);
            }
        }
        return new Shipping();
    }
    /**
     - name1: price1  \n
     - name2: price2  \n
     - name3: price3  \n
     */
    public String getShippingItems () {
        // Appends one formatted line per shipping option. Each line is the title plus ": " as
        // prefix, then the price, then the configured price unit plus "\n\r". For example, two
        // options give two such lines, and no options give "".
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < shipping.size(); i++) {
            text.append(MyApp.getMessageHelper().formatPrice(shipping.get(i).getPrice(), shipping.get(i).getTitle() + ": ", MyApp.getSetting().getPriceUnit() + "\n\r"));
        }
        return text.toString();
    }

    public int getStatus() {
        return status;
    }

    public ArrayList<Story> getStories() {
        return stories;
    }

    public String getSubTitle() {
        return subTitle;
    }

    /**
     * Returns a fresh empty Subscription when the field was set to null, so callers never get null
     * here. That substitute is not stored.
     */
    public Subscription getSubscription() {
        if (subscription == null) {
            return new Subscription();
        }
        return subscription;
    }

    public int getTax() {
        return tax;
    }

    public String getTelegram() {
        return telegram;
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

    public String getWebsite() {
        return website;
    }

    public String getWhatsapp() {
        return whatsapp;
    }

    public boolean isActiveChat() {
        return activeChat == 1;
    }

    public boolean isActiveSale() {
        return activeSale == 1;
    }

    public boolean isAuthDocuments() {
        return authLevel > 0;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    public boolean isSetAuthLevel () {
        return authLevel>0;
    }

    public boolean isSpecialBooth() {
        return specialBooth;
    }

    /**
     * Requires stories to be non-null; a null list set through setStories makes isEmpty throw
     * NullPointerException.
     */
    public boolean isStories() {
        return !stories.isEmpty();
    }

    public void setActive(int active) {
        this.active = active;
    }

    public void setActiveChat(int activeChat) {
        this.activeChat = activeChat;
    }

    public void setActiveSale(int activeSale) {
        this.activeSale = activeSale;
    }

    public void setActivityTime ( String activityTime ) {
        this.activityTime = activityTime;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAuthLevel(int authLevel) {
        this.authLevel = authLevel;
    }

    public void setAuthMessage(String authMessage) {
        this.authMessage = authMessage;
    }

    public void setCategories(ArrayList<Categories> categories) {
        this.categories = categories;
    }

    /**
     * The city must stay non-null, because getInfoForShare and toMapString read from it without a
     * check.
     */
    public void setCityModel(City cityModel) {
        this.cityModel = cityModel;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setExtraProfit(int extraProfit) {
        this.extraProfit = extraProfit;
    }

    public void setFavorite(boolean favorite) {
        isFavorite = favorite;
    }

    public void setFollowersCount(int followersCount) {
        this.followersCount = followersCount;
    }

    public void setGrouping(Grouping grouping) {
        this.grouping = grouping;
    }

    public void setHeaderFile(DataPart headerFile) {
        this.headerFile = headerFile;
    }

    public void setHeaderImage(String headerImage) {
        this.headerImage = headerImage;
    }

    public void setHeaderLastModified(long headerLastModified) {
        this.headerLastModified = headerLastModified;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setInstagram(String instagram) {
        this.instagram = instagram;
    }

    public void setLocation(LatLong location) {
        this.location = location;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setLogoFile(DataPart logoFile) {
        this.logoFile = logoFile;
    }

    public void setLogoLastModified ( long logoLastModified ) {
        this.logoLastModified = logoLastModified;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPackageModel(Package packageModel) {
        this.packageModel = packageModel;
    }

    public void setPayment(Payment payment) {
        this.payment = payment;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setProductCount(int productCount) {
        this.productCount = productCount;
    }

    public void setRecentProducts(ArrayList<GeneralProduct> recentProducts) {
        this.recentProducts = recentProducts;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setRegisterDate(String registerDate) {
        this.registerDate = registerDate;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public void setSenderTime(String senderTime) {
        this.senderTime = senderTime;
    }

    /**
     * Stores the caller's list itself, so editShippingItem and later caller changes act on the
     * same list.
     */
    public void setShipping(ArrayList<Shipping> shipping) {
        this.shipping = shipping;
    }

    public void setSpecialBooth(boolean specialBooth) {
        this.specialBooth = specialBooth;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStories(ArrayList<Story> stories) {
        this.stories = stories;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setSubscription(Subscription subscription) {
        this.subscription = subscription;
    }

    public void setTax(int tax) {
        this.tax = tax;
    }

    public void setTelegram(String telegram) {
        this.telegram = telegram;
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

    public void setWebsite(String website) {
        this.website = website;
    }

    public void setWhatsapp(String whatsapp) {
        this.whatsapp = whatsapp;
    }

    /**
     * Every text field here is mapped to a non-null string: null strings become "" and numbers go
     * through String.valueOf. The server therefore receives every key even when the booth is
     * partly filled.
     */
    @Override
    public Map<String, String> toMapString() {
        Map<String, String> mapString = new HashMap<>() ;
        mapString.put("id", String.valueOf(getId()));
        // The city and package ids come from the nested models. On an untouched booth, these are
        // whatever the freshly constructed City and Package report.
        mapString.put("city_id", String.valueOf(getCityModel().getId()));
        mapString.put("package_id", String.valueOf(getPackageModel().getId()));
        mapString.put("type", String.valueOf(getType()));
        mapString.put("active", String.valueOf(getActive()));
        mapString.put("title", getTitle() == null ? "" : getTitle());
        mapString.put("userName", getUser().getName() == null ? "" : getUser().getName());
        mapString.put("nationalCode", getUser().getNationalCode() == null ? "" : getUser().getNationalCode());
        mapString.put("subTitle", getSubTitle() == null ? "" : getSubTitle());
        mapString.put("region", getRegion() == null ? "" : getRegion());
        mapString.put("address", getAddress() == null ? "" : getAddress());
        mapString.put("phone", getPhone() == null ? "" : getPhone());
        // Location must be non-null, since its coordinate strings are read without a check.
        mapString.put("latitude", location.getLatitudeString());
        mapString.put("longitude", location.getLongitudeString());
        mapString.put("activityTime", getActivityTime() == null ? "" : getActivityTime());
        mapString.put("paymentMethod", getPaymentMethod() == null ? "" : getPaymentMethod());
        mapString.put("senderTime", getSenderTime() == null ? "" : getSenderTime());
        // Re-derived from the 0/1 flags rather than the raw ints. For example, activeSale = 5 is
        // sent as "0".
        mapString.put("activeSale", String.valueOf(isActiveSale() ? 1 : 0));
        mapString.put("activeChat", String.valueOf(isActiveChat() ? 1 : 0));
        mapString.put("message", getMessage() == null ? "" : getMessage());
        mapString.put("description", getDescription() == null ? "" : getDescription());
        mapString.put("tax", String.valueOf(getTax()));
        mapString.put("extraProfit", String.valueOf(getExtraProfit()));
        // The whole shipping list goes into a single field as the string from Shipping.toJsonList.
        mapString.put("shipping", Shipping.toJsonList(getShipping()));
        mapString.put("instagram", getInstagram() == null ? "" : getInstagram());
        mapString.put("telegram", getTelegram() == null ? "" : getTelegram());
        mapString.put("website", getWebsite() == null ? "" : getWebsite());
        mapString.put("whatsapp", getWhatsapp() == null ? "" : getWhatsapp());

        return mapString;
    }

    /**
     * Holds only the files actually set. With neither file set the map is empty, so a request
     * built from it sends no file parts.
     */
    public Map<String, DataPart> toMapDataPart() {
        Map<String, DataPart> mapDataPart=new HashMap<>();
        if (getLogoFile() != null) {
            mapDataPart.put("logoFile",getLogoFile());
        }
        if (getHeaderFile() != null) {
            mapDataPart.put("headerImageFile",getHeaderFile());
        }
        return mapDataPart;
    }

    /**
     * Request body of the requests that name one booth: its id.
     */
    @Override
    public JSONObject toJSONObject() {
        JSONObject object = new JSONObject();
        try {
            object.put("id", getId());
        } catch (JSONException e) {
            // a failed put leaves the remaining fields out
        }
        return object;
    }
}
