/*
 * Holds everything shown for a clinic: owner, city, category, tariffs, weekly appointment times,
 * reservation and chat switches, subscription and payment. Both constructors fill the nested
 * objects and lists with empty instances, so chained calls such as getUser().getName() or loops
 * over tariffs work on a new clinic. Payment gets no default and stays null until set. The list
 * getters hand back the stored lists themselves, so edits made through them change the clinic.
 * getInfoForShare and getClinicTariffItems turn the data into text, the latter through the
 * app-wide helper and settings in MyApp.
 */
package ir.sellera.shahrinja.Models;

import ir.sellera.shahrinja.Library.MyApp;

import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;

import unnamed.UiMappings;
import unnamed.RequestModel;

public class Clinic implements RequestModel {

    private ArrayList<AppointmentTime> appointmentTimes;
    private String callNumber;
    private ArrayList<ClinicTariff> clinicTariff;
    private City city;
    /**
     * Kept as an int. isActiveChat counts only the value 1 as on, so 0, 2 or -1 all read as off;
     * onlineReservation and phoneReservation follow the same rule.
     */
    private int activeChat;
    private String activityTime;
    private String address;
    private String availableAppointment;
    private String medicalSystemNumber;
    private String description;
    private int durationVisit;
    private int experience;
    private boolean isFavorite;
    private GeneralSubCategory generalSubCategory;
    private long id;
    private boolean isSpecial;
    private LatLong location;
    private int onlineReservation;
    private Package packageModel;
    private int phoneReservation;
    private String registerDate;
    private int status;
    private Subscription subscription;
    private String title;
    private int type;
    private User user;
    private long views;
    private Payment payment;

    public Clinic() {
        this.user = new User();
        this.city = new City();
        this.packageModel = new Package();
        this.subscription = new Subscription();
        this.generalSubCategory = new GeneralSubCategory();
        this.clinicTariff = new ArrayList<>();
        this.location = new LatLong();
        this.appointmentTimes = new ArrayList<>();
    }

    /**
     * Creates the same empty nested objects as the no-argument constructor and sets the id; all
     * other fields keep their Java defaults.
     */
    public Clinic(long id) {
        this.user = new User();
        this.city = new City();
        this.packageModel = new Package();
        this.subscription = new Subscription();
        this.generalSubCategory = new GeneralSubCategory();
        this.clinicTariff = new ArrayList<>();
        this.location = new LatLong();
        this.appointmentTimes = new ArrayList<>();
        this.id = id;
    }

    /**
     * Builds a multi-line text of labelled lines in this order: title, owner name, years of
     * experience, call number and address. The user must not be null, because its name is read.
     */
    public String getInfoForShare() {
        return UiMappings.startBuilder("عنوان:")
                .append(getTitle())
                .append("\nنام:")
                .append(getUser().getName())
                .append("\nسابقه فعالیت:").append(getExperience())
                .append("\nشماره تماس:").append(getCallNumber())
                .append("\nآدرس:").append(getAddress()).toString();
    }

    public String getActivityTime() {
        return this.activityTime;
    }

    public String getAddress() {
        return this.address;
    }

    public ArrayList<AppointmentTime> getAppointmentTimes() {
        return this.appointmentTimes;
    }

    /**
     * Throws IndexOutOfBoundsException for an index outside 0 to size minus one, as ArrayList.get
     * does.
     */
    public AppointmentTime getAppointmentTimesWithIndex(int index) {
        return this.appointmentTimes.get(index);
    }

    public String getAvailableAppointment() {
        return this.availableAppointment;
    }

    public String getCallNumber() {
        return this.callNumber;
    }

    public City getCity() {
        return this.city;
    }

    public ArrayList<ClinicTariff> getClinicTariff() {
        return this.clinicTariff;
    }

    /**
     * Returns the first tariff whose id matches. With no match it returns a new empty ClinicTariff
     * rather than null, so a caller can only spot a miss by checking the returned object's id.
     */
    public ClinicTariff getClinicTariffItem(long clinicTariffId) {
        for (int i = 0; i < this.clinicTariff.size(); i++) {
            if (this.clinicTariff.get(i).getId() == clinicTariffId) {
                return this.clinicTariff.get(i);
            }
        }
        return new ClinicTariff();
    }

    /**
     * Appends one formatted price per tariff, in list order. Each price is preceded by the tariff
     * title plus ": " and followed by the price unit from the settings and two line breaks. An
     * empty tariff list gives an empty string.
     */
    public String getClinicTariffItems() {
        StringBuilder items = new StringBuilder();
        for (int i = 0; i < this.clinicTariff.size(); i++) {
            items.append(MyApp.getMessageHelper().formatPrice(Integer.valueOf(this.clinicTariff.get(i).getTotalPrice()), this.clinicTariff.get(i).getTitle() + ": ", MyApp.getSetting().getPriceUnit() + "\n\r\n\r"));
        }
        return items.toString();
    }

    public String getDescription() {
        return this.description;
    }

    public int getDurationVisit() {
        return this.durationVisit;
    }

    public int getExperience() {
        return this.experience;
    }

    public GeneralSubCategory getGeneralSubCategory() {
        return this.generalSubCategory;
    }

    public long getId() {
        return this.id;
    }

    public LatLong getLocation() {
        return this.location;
    }

    public String getMedicalSystemNumber() {
        return medicalSystemNumber;
    }

    public Package getPackageModel() {
        return this.packageModel;
    }

    public Payment getPayment() {
        return this.payment;
    }

    public String getRegisterDate() {
        return this.registerDate;
    }

    public int getStatus() {
        return this.status;
    }

    /**
     * A null subscription is replaced by a fresh empty one on each call, but that object is not
     * stored, so changes made to it are lost.
     */
    public Subscription getSubscription() {
        return this.subscription == null ? new Subscription() : this.subscription;
    }

    public String getTitle() {
        return this.title;
    }

    public int getType() {
        return this.type;
    }

    public User getUser() {
        return this.user;
    }

    public long getViews() {
        return this.views;
    }

    public boolean isActiveChat() {
        return this.activeChat == 1;
    }

    public boolean isFavorite() {
        return this.isFavorite;
    }

    public boolean isOnlineReservation() {
        return this.onlineReservation == 1;
    }

    public boolean isPhoneReservation() {
        return this.phoneReservation == 1;
    }

    public boolean isSpecial() {
        return this.isSpecial;
    }

    /**
     * Calls removeTime on every appointment entry whose day equals the given day, so if several
     * entries share a day, each one loses that time. When no entry matches, the list is left
     * unchanged.
     */
    public void removeAppointmentTimes(String day, int time) {
        for (int i = 0; i < this.appointmentTimes.size(); i++) {
            if (Objects.equals(this.appointmentTimes.get(i).getDay(), day)) {
                this.appointmentTimes.get(i).removeTime(time);
            }
        }
    }

    public void setActiveChat(int activeChat) {
        this.activeChat = activeChat;
    }

    public void setActivityTime(String activityTime) {
        this.activityTime = activityTime;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Stores the given list itself, so later changes the caller makes to it show up in the clinic.
     * Passing null makes getAppointmentTimesWithIndex and removeAppointmentTimes throw
     * NullPointerException.
     */
    public void setAppointmentTimes(ArrayList<AppointmentTime> appointmentTimes) {
        this.appointmentTimes = appointmentTimes;
    }

    public void setAvailableAppointment(String availableAppointment) {
        this.availableAppointment = availableAppointment;
    }

    public void setCallNumber(String callNumber) {
        this.callNumber = callNumber;
    }

    public void setCity(City city) {
        this.city = city;
    }

    /**
     * Stores the given list itself; getClinicTariffItem and getClinicTariffItems read it directly,
     * so null here makes them throw NullPointerException.
     */
    public void setClinicTariff(ArrayList<ClinicTariff> clinicTariff) {
        this.clinicTariff = clinicTariff;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDurationVisit(int durationVisit) {
        this.durationVisit = durationVisit;
    }

    public void setExperience(int experience) {
        this.experience = experience;
    }

    public void setFavorite(boolean favorite) {
        this.isFavorite = favorite;
    }

    public void setGeneralSubCategory(GeneralSubCategory generalSubCategory) {
        this.generalSubCategory = generalSubCategory;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLocation(LatLong location) {
        this.location = location;
    }

    public void setMedicalSystemNumber(String medicalSystemNumber) {
        this.medicalSystemNumber = medicalSystemNumber;
    }

    public void setOnlineReservation(int onlineReservation) {
        this.onlineReservation = onlineReservation;
    }

    public void setPackageModel(Package packageModel) {
        this.packageModel = packageModel;
    }

    public void setPayment(Payment payment) {
        this.payment = payment;
    }

    public void setPhoneReservation(int phoneReservation) {
        this.phoneReservation = phoneReservation;
    }

    public void setRegisterDate(String registerDate) {
        this.registerDate = registerDate;
    }

    public void setSpecial(boolean special) {
        this.isSpecial = special;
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

    public void setViews(long views) {
        this.views = views;
    }

    /**
     * Both map conversions return null, so a clinic adds no request fields or file parts of its
     * own.
     */
    @Override
    public Map<String, String> toMapString() {
        return null;
    }

    public Map<String, DataPart> toMapDataPart() {
        return null;
    }
}
