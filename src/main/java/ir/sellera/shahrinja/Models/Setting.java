/*
 * Holds the app-wide settings: a gold price and unit label, feature switches, update data for the
 * app and the panel, category, city, state, grouping, banner and service lists, three link
 * strings, and a selected city and booth id. Switches are stored as int codes and read as booleans
 * that are true only for exactly 1. Lists and strings start null until set. objectsStatistic and
 * selectedCity start as empty objects and selectedBoothId as -1, so those three can be read before
 * any setter runs.
 */
package ir.sellera.shahrinja.Models;

import java.util.List;
import java.util.Map;

import unnamed.ModelConvertible;

public class Setting implements ModelConvertible {

    private long priceGold18;
    private long restoreSettings;
    private String priceUnit;
    /**
     * Defaults to 0, so isActiveSale is false until the value 1 is set.
     */
    private int activeSale;
    /**
     * This and the next field default to 1, so isActiveReward and isActiveMyRealEstateRegister are
     * true until another value is set.
     */
    private int activeReward = 1;
    private int activeMyRealEstateRegister = 1;
    private List<GeneralCategory> generalCategory;
    private ObjectsStatistic objectsStatistic = new ObjectsStatistic();
    private User user;
    private String appVersionName;
    private int appVersionCode;
    private String appUrlUpdate;
    private String appUrlDownload;
    /**
     * Any value other than 1, 2 included, makes getAppForceUpdate false.
     */
    private int appForceUpdate;
    private String panelVersionName;
    private int panelVersionCode;
    private String panelUrlUpdate;
    private String panelUrlDownload;
    /**
     * Unlike appForceUpdate, returned raw by getPanelForceUpdate rather than as a boolean.
     */
    private int panelForceUpdate;
    private String appUpdateDescription;
    private List<City> cities;
    private List<State> states;
    private List<Grouping> groupings;
    private List<Banner> banners;
    private City selectedCity = new City();
    private long selectedBoothId = -1;
    private List<ServiceSetting> serviceSettings;
    private String urlTerms;
    private String urlAgent;
    private String urlPrivacy;

    public Setting() {
    }

    /**
     * Returns the raw code; isActiveMyRealEstateRegister gives the boolean form of the same field.
     */
    public int getActiveMyRealEstateRegister() {
        return activeMyRealEstateRegister;
    }

    /**
     * Raw code, while isActiveReward compares it with 1.
     */
    public int getActiveReward() {
        return activeReward;
    }

    /**
     * Named as a getter of the int field but returns a boolean: 1 gives true, 0 or any other code
     * false.
     */
    public boolean getAppForceUpdate() {
        return appForceUpdate == 1;
    }

    public String getAppUpdateDescription() {
        return appUpdateDescription;
    }

    public String getAppUrlDownload() {
        return appUrlDownload;
    }

    public String getAppUrlUpdate() {
        return appUrlUpdate;
    }

    public int getAppVersionCode() {
        return appVersionCode;
    }

    public String getAppVersionName() {
        return appVersionName;
    }

    /**
     * Lists are returned as stored, null until their setter runs, and the caller gets the same
     * list object, so changes to it show up here.
     */
    public List<Banner> getBanners() {
        return banners;
    }

    public List<City> getCities() {
        return cities;
    }

    public List<GeneralCategory> getGeneralCategory() {
        return generalCategory;
    }

    public List<Grouping> getGroupings() {
        return groupings;
    }

    /**
     * Never null unless setObjectsStatistic stores null, since the field starts as an empty
     * object.
     */
    public ObjectsStatistic getObjectsStatistic() {
        return objectsStatistic;
    }

    public int getPanelForceUpdate() {
        return panelForceUpdate;
    }

    public String getPanelUrlDownload() {
        return panelUrlDownload;
    }

    public String getPanelUrlUpdate() {
        return panelUrlUpdate;
    }

    public int getPanelVersionCode() {
        return panelVersionCode;
    }

    public String getPanelVersionName() {
        return panelVersionName;
    }

    public long getPriceGold18() {
        return priceGold18;
    }

    /**
     * Three cases: a null unit gives an empty string, an empty unit gives the fixed default label,
     * and any other text is returned unchanged. So a setting never given a unit shows no label,
     * while one set to an empty string shows the default.
     */
    public String getPriceUnit() {
        if (priceUnit == null)
            return "";
        else if (priceUnit.isEmpty())
            return "تومان";
        else
            return priceUnit;
    }

    public long getRestoreSettings() {
        return restoreSettings;
    }

    /**
     * -1 until a booth id is set through setSelectedBoothId.
     */
    public long getSelectedBoothId() {
        return selectedBoothId;
    }

    /**
     * Starts as an empty City, so callers can read it before any city is chosen.
     */
    public City getSelectedCity() {
        return selectedCity;
    }

    public List<ServiceSetting> getServiceSettings() {
        return serviceSettings;
    }

    public List<State> getStates() {
        return states;
    }

    public String getUrlAgent() {
        return urlAgent;
    }

    public String getUrlPrivacy() {
        return urlPrivacy;
    }

    public String getUrlTerms() {
        return urlTerms;
    }

    public User getUser() {
        return user;
    }

    public boolean isActiveMyRealEstateRegister() {
        return activeMyRealEstateRegister == 1;
    }

    public boolean isActiveReward() {
        return activeReward == 1;
    }

    /**
     * Only 1 counts as active; activeSale has no raw getter.
     */
    public boolean isActiveSale() {
        return activeSale == 1;
    }

    public void setActiveMyRealEstateRegister(int activeMyRealEstateRegister) {
        this.activeMyRealEstateRegister = activeMyRealEstateRegister;
    }

    public void setActiveReward(int activeReward) {
        this.activeReward = activeReward;
    }

    public void setActiveSale(int activeSale) {
        this.activeSale = activeSale;
    }

    /**
     * Takes the int code while the getter returns a boolean, so a value read back cannot be passed
     * here unchanged.
     */
    public void setAppForceUpdate(int appForceUpdate) {
        this.appForceUpdate = appForceUpdate;
    }

    public void setAppUpdateDescription(String appUpdateDescription) {
        this.appUpdateDescription = appUpdateDescription;
    }

    public void setAppUrlDownload(String appUrlDownload) {
        this.appUrlDownload = appUrlDownload;
    }

    public void setAppUrlUpdate(String appUrlUpdate) {
        this.appUrlUpdate = appUrlUpdate;
    }

    public void setAppVersionCode(int appVersionCode) {
        this.appVersionCode = appVersionCode;
    }

    public void setAppVersionName(String appVersionName) {
        this.appVersionName = appVersionName;
    }

    public void setBanners(List<Banner> banners) {
        this.banners = banners;
    }

    public void setCities(List<City> cities) {
        this.cities = cities;
    }

    public void setGeneralCategory(List<GeneralCategory> generalCategory) {
        this.generalCategory = generalCategory;
    }

    public void setGroupings(List<Grouping> groupings) {
        this.groupings = groupings;
    }

    public void setObjectsStatistic(ObjectsStatistic objectsStatistic) {
        this.objectsStatistic = objectsStatistic;
    }

    public void setPanelForceUpdate(int panelForceUpdate) {
        this.panelForceUpdate = panelForceUpdate;
    }

    public void setPanelUrlDownload(String panelUrlDownload) {
        this.panelUrlDownload = panelUrlDownload;
    }

    public void setPanelUrlUpdate(String panelUrlUpdate) {
        this.panelUrlUpdate = panelUrlUpdate;
    }

    public void setPanelVersionCode(int panelVersionCode) {
        this.panelVersionCode = panelVersionCode;
    }

    public void setPanelVersionName(String panelVersionName) {
        this.panelVersionName = panelVersionName;
    }

    public void setPriceGold18(long priceGold18) {
        this.priceGold18 = priceGold18;
    }

    /**
     * Stored as given; null and empty are told apart only when read through getPriceUnit.
     */
    public void setPriceUnit(String priceUnit) {
        this.priceUnit = priceUnit;
    }

    public void setRestoreSettings(long restoreSettings) {
        this.restoreSettings = restoreSettings;
    }

    public void setSelectedBoothId(long selectedBoothId) {
        this.selectedBoothId = selectedBoothId;
    }

    public void setSelectedCity(City selectedCity) {
        this.selectedCity = selectedCity;
    }

    public void setServiceSettings(List<ServiceSetting> serviceSettings) {
        this.serviceSettings = serviceSettings;
    }

    public void setStates(List<State> states) {
        this.states = states;
    }

    public void setUrlAgent(String urlAgent) {
        this.urlAgent = urlAgent;
    }

    public void setUrlPrivacy(String urlPrivacy) {
        this.urlPrivacy = urlPrivacy;
    }

    public void setUrlTerms(String urlTerms) {
        this.urlTerms = urlTerms;
    }

    public void setUser(User user) {
        this.user = user;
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
