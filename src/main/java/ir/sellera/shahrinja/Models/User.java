/*
 * Holds a user account: profile, contact and bank fields, city and location, session tokens, owned
 * and followed booths, and an optional avatar upload. It becomes a request in three ways:
 * toMapString builds the profile form fields, toMapDataPart builds the avatar file part, and
 * toJSONObject builds the id and sign-in body. Several int fields are read as flags, and the share
 * helpers assemble labelled text lines from the profile. Whether a session is active is read from
 * mobile and token through isLogin.
 */
package ir.sellera.shahrinja.Models;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiModel;

public class User implements ApiModel {

    private long id;
    private String mobile;
    private String smsCode;
    private String name;
    private String email;
    private String address;
    private String nationalCode;
    private String cardNumber;
    private String shabaNumber;
    private String economicCode;
    private String telegramId;
    private String instagramId;
    private String whatsAppNumber;
    private int authLevel;
    private String authMessage;
    /**
     * cityModel and location start as empty objects because toMapString reads through them without
     * null checks. Setting either to null makes that call throw.
     */
    private City cityModel = new City();
    private LatLong location = new LatLong();
    private String avatar;
    private long avatarLastModified;
    private long referralId;
    private int type;
    private int activeChat;
    private int displayMobile;
    private String description;
    private String registerDate;
    private String lastVisit;
    private int device;
    private int status;
    private int gender;
    private long walletBalance;
    private String password;
    private String firebaseToken;
    private String token;
    private String payToken;
    /**
     * Both lists start empty. The setters replace them, and isFollowed scans follows.
     */
    private ArrayList<Booth> booths = new ArrayList<>();
    private ArrayList<Follower> follows = new ArrayList<>();
    private DataPart imageFile;

    /**
     * The no-arg constructor sets type 2 and device 1, but User(long id) leaves both at 0. Neither
     * default gives type 3, so isAgent is false until setType changes it.
     */
    public User() {
        this.type = 2;
        this.device = 1;
    }

    public User(long id) {
        this.id = id;
    }

    /**
     * Joins three labelled lines, each ending in a newline. A null field prints as the text null
     * through string concatenation.
     */
    public String getCustomerForShare() {
        return "نام:" + getName()
                + "\n" + "موبایل:" + getMobile()
                + "\n" + "آدرس:" + getAddress()
                + "\n";
    }

    /**
     * Shares only the labelled name line.
     */
    public String getInfoForShare() {
        return "نام:" + getName() + "\n";
    }

    /**
     * Gives the name line and then a line with the numeric id, with no trailing newline.
     */
    public String getReferralIdForShare() {
        return "نام:" + getName() + "\n"
                + "مشخصه من برای ثبت در کد معرف:" + getId();
    }

    /**
     * Always returns false, so getCallNumbers returns an empty string whatever mobile holds.
     */
    private boolean isAllowCall() {
        return false;
    }

    public int getActiveChat() {
        return activeChat;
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

    public String getAvatar() {
        return avatar;
    }

    public long getAvatarLastModified() {
        return avatarLastModified;
    }

    /**
     * Wraps the avatar path and its last-modified value in a ProductImage with null data and 0,
     * for code that displays images.
     */
    public ProductImage getAvatarProductImage() {
        return new ProductImage(getAvatar(), getAvatarLastModified(), null, 0);
    }

    public ArrayList<Booth> getBooths() {
        return booths;
    }

    public String getCallNumbers() {
        return isAllowCall() ? getMobile() : "";
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public City getCityModel() {
        return cityModel;
    }

    public String getDescription() {
        return description;
    }

    public int getDevice() {
        return device;
    }

    public int getDisplayMobile() {
        return displayMobile;
    }

    public String getEconomicCode() {
        return economicCode;
    }

    public String getEmail() {
        return email;
    }

    public String getFirebaseToken() {
        return firebaseToken;
    }

    public ArrayList<Follower> getFollows() {
        return follows;
    }

    public int getGender() {
        return gender;
    }

    public long getId() {
        return id;
    }

    public DataPart getImageFile() {
        return imageFile;
    }

    public String getInstagramId() {
        return instagramId;
    }

    public String getLastVisit() {
        return lastVisit;
    }

    public LatLong getLocation() {
        return location;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public String getNationalCode() {
        return nationalCode;
    }

    public String getPassword() {
        return password;
    }

    public String getPayToken() {
        return payToken;
    }

    public long getReferralId() {
        return referralId;
    }

    public String getRegisterDate() {
        return registerDate;
    }

    public String getShabaNumber() {
        return shabaNumber;
    }

    public String getSmsCode() {
        return smsCode;
    }

    public int getStatus() {
        return status;
    }

    public String getTelegramId() {
        return telegramId;
    }

    public String getToken() {
        return token;
    }

    public int getType() {
        return type;
    }

    public long getWalletBalance() {
        return walletBalance;
    }

    public String getWhatsAppNumber() {
        return whatsAppNumber;
    }

    /**
     * Only 1 counts as on, so a value of 2 reads as off.
     */
    public boolean isActiveChat() {
        return activeChat == 1;
    }

    /**
     * A user is an agent only when type equals 3.
     */
    public boolean isAgent() {
        return getType() == 3;
    }

    public boolean isDisplayMobile() {
        return displayMobile == 1;
    }

    /**
     * Compares each follower's booth id with boothId and returns on the first match. An empty
     * follows list gives false, and each follower must have a non-null booth.
     */
    public boolean isFollowed(long boothId) {
        for (Follower follow : follows) {
            if (follow.getBooth().getId() == boothId) {
                return true;
            }
        }
        return false;
    }

    /**
     * A null or empty mobile or token reads as logged out. Both start null in every constructor.
     */
    public boolean isLogin() {
        return mobile != null && !mobile.isEmpty() && token != null && !token.isEmpty();
    }

    /**
     * Only positive levels count as set, so 0 and negatives read as unset.
     */
    public boolean isSetAuthLevel() {
        return authLevel > 0;
    }

    public void setActiveChat(int activeChat) {
        this.activeChat = activeChat;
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

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setAvatarLastModified(long avatarLastModified) {
        this.avatarLastModified = avatarLastModified;
    }

    public void setBooths(ArrayList<Booth> booths) {
        this.booths = booths;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setCityModel(City cityModel) {
        this.cityModel = cityModel;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDevice(int device) {
        this.device = device;
    }

    public void setDisplayMobile(int displayMobile) {
        this.displayMobile = displayMobile;
    }

    public void setEconomicCode(String economicCode) {
        this.economicCode = economicCode;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFirebaseToken(String firebaseToken) {
        this.firebaseToken = firebaseToken;
    }

    public void setFollows(ArrayList<Follower> follows) {
        this.follows = follows;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setImageFile(DataPart imageFile) {
        this.imageFile = imageFile;
    }

    public void setInstagramId(String instagramId) {
        this.instagramId = instagramId;
    }

    public void setLastVisit(String lastVisit) {
        this.lastVisit = lastVisit;
    }

    public void setLocation(LatLong location) {
        this.location = location;
    }

    /**
     * Returns this so that calls can chain, for example new User().setMobile(m).setSmsCode(c)
     * before toJSONObject builds the sign-in body.
     */
    public User setMobile(String mobile) {
        this.mobile = mobile;
        return this;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNationalCode(String nationalCode) {
        this.nationalCode = nationalCode;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPayToken(String payToken) {
        this.payToken = payToken;
    }

    public void setReferralId(long referralId) {
        this.referralId = referralId;
    }

    public void setRegisterDate(String registerDate) {
        this.registerDate = registerDate;
    }

    public void setShabaNumber(String shabaNumber) {
        this.shabaNumber = shabaNumber;
    }

    public User setSmsCode(String smsCode) {
        this.smsCode = smsCode;
        return this;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTelegramId(String telegramId) {
        this.telegramId = telegramId;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setWalletBalance(long walletBalance) {
        this.walletBalance = walletBalance;
    }

    public void setWhatsAppNumber(String whatsAppNumber) {
        this.whatsAppNumber = whatsAppNumber;
    }

    /**
     * Returns null when no avatar file is set. Otherwise it returns a one-entry map under the
     * imageFile key.
     */
    public Map<String, DataPart> toMapDataPart() {
        if (getImageFile() != null) {
            Map<String, DataPart> nParams = new HashMap<>();
            nParams.put("imageFile", getImageFile());
            return nParams;
        }
        return null;
    }

    @Override
    public Map<String, String> toMapString() {
        // Every String field that is null is sent as an empty string, and numbers go through
        // String.valueOf. The two flags are re-encoded through isActiveChat and isDisplayMobile,
        // so any stored value other than 1 is sent as 0; an activeChat of 2 sends 0. Mobile,
        // password, tokens, type and wallet balance are not part of this map.
        Map<String, String> params = new HashMap<>();
        String name = getName();
        params.put("name", name == null ? "" : name);
        params.put("city_id", String.valueOf(getCityModel().getId()));
        String email = getEmail();
        params.put("email", email == null ? "" : email);
        String nationalCode = getNationalCode();
        params.put("nationalCode", nationalCode == null ? "" : nationalCode);
        String cardNumber = getCardNumber();
        params.put("cardNumber", cardNumber == null ? "" : cardNumber);
        String shabaNumber = getShabaNumber();
        params.put("shabaNumber", shabaNumber == null ? "" : shabaNumber);
        String economicCode = getEconomicCode();
        params.put("economicCode", economicCode == null ? "" : economicCode);
        String telegramId = getTelegramId();
        params.put("telegramId", telegramId == null ? "" : telegramId);
        String instagramId = getInstagramId();
        params.put("instagramId", instagramId == null ? "" : instagramId);
        String whatsAppNumber = getWhatsAppNumber();
        params.put("whatsAppNumber", whatsAppNumber == null ? "" : whatsAppNumber);
        params.put("gender", String.valueOf(getGender()));
        params.put("latitude", location.getLatitudeString());
        params.put("longitude", location.getLongitudeString());
        params.put("activeChat", String.valueOf(isActiveChat() ? 1 : 0));
        params.put("displayMobile", String.valueOf(isDisplayMobile() ? 1 : 0));
        String address = getAddress();
        params.put("address", address == null ? "" : address);
        String description = getDescription();
        params.put("description", description == null ? "" : description);
        params.put("referralId", String.valueOf(getReferralId()));
        return params;
    }

    /**
     * Request body of the requests that name one user: its id, and for sign-in its mobile, the SMS
     * code and the messaging token (a null one is left out).
     */
    @Override
    public JSONObject toJSONObject() {
        JSONObject object = new JSONObject();
        try {
            object.put("id", getId());
            object.put("mobile", getMobile());
            object.put("smsCode", getSmsCode());
            object.put("firebaseToken", getFirebaseToken());
        } catch (JSONException e) {
            // a failed put leaves the remaining fields out
        }
        return object;
    }
}
