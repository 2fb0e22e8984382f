/*
 * Holds one advertisement, with its contact fields, linked city, package, sub-category, user and
 * subscription, plus a list of media files, and turns it into request payloads. toMapString sends
 * the scalar fields and the files as JSON, and toMapDataPart sends each file's binary data under
 * keys numbered in list order. The files list is the shared state: setImages and mergeFiles
 * replace it, updateFileImagesLastModified and cleanDataForFileImages change its image entries in
 * place, and getImages reads it back as Images. Calling cleanDataForFileImages before
 * toMapDataPart changes which image files still carry data to send.
 */
package ir.sellera.shahrinja.Models;

import ir.sellera.shahrinja.Library.MyApp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import unnamed.MediaType;
import unnamed.UiMappings;
import unnamed.ListUtils;
import unnamed.RequestModel;

public class Advertise implements RequestModel {

    private long id;
    /**
     * Linked models start as empty instances so that toMapString can read their ids without a null
     * check, unless a setter later stores null.
     */
    private City city = new City();
    private int views;
    private String title;
    private String description;
    private String phone;
    private String whatsapp;
    private String website;
    private String telegram;
    private String instagram;
    private User user = new User();
    private Package packageModel = new Package();
    /**
     * Unlike the other linked models, this starts as null.
     */
    private Payment payment;
    private GeneralSubCategory generalSubCategory = new GeneralSubCategory();
    private String registerDate;
    private int numberReward;
    private int reward;
    private boolean isFavorite;
    private boolean isSpecial;
    private boolean isRewarding;
    private boolean isActiveRewarding;
    private boolean isRewardedWithUser;
    private int status;
    /**
     * Starts empty; it is replaced wholesale by setImages, mergeFiles or setFiles.
     */
    private ArrayList<File> files = new ArrayList<>();
    private Subscription subscription = new Subscription();


    public Advertise(long id) {
        this.id = id;
    }


    public Advertise() {
    }

    /**
     * Checked in this order: active and not yet rewarded gives the first label, rewarded gives the
     * second whatever the active flag is, and all else gives the third. For example, active=false
     * and rewarded=false falls through to the third.
     */
    public String getStatusText() {
        if (isActiveRewarding() && !isRewardedWithUser()) {
            return "آماده دریافت";
        } else if (isRewardedWithUser()) {
            return "مشاهده شده";
        } else {
            return "تمام شده";
        }
    }

    /**
     * An empty list leaves the current files untouched. A non-empty one replaces them with files
     * built only from each image's data, using the one-argument File constructor.
     */
    public void setImages(ArrayList<Images> images) {
        if (images.size() > 0) {
            this.files = new ArrayList<File>();
            for (Images image : images.subList(0, images.size())) {
                files.add(new File(image.getData()));
            }
        }
    }


    /**
     * Only entries whose type code maps to MediaType.image get the current time from the message
     * helper; videos keep their old value.
     */
    public void updateFileImagesLastModified() {
        for (File file : getFiles()) {
            if (MediaType.fromCode(file.getFileType()) == MediaType.image) {
                file.setLastModified(MyApp.getMessageHelper().getCurrentTime());
            }
        }
    }

    /**
     * Clears the data part of image entries only, so video data stays in place for toMapDataPart.
     */
    public void cleanDataForFileImages() {
        for (File file : getFiles()) {
            if (MediaType.fromCode(file.getFileType()) == MediaType.image) {
                file.cleanDataPartForImage();
            }
        }
    }


    /**
     * Always starts a new list, even when both inputs are empty. Images are added first and then
     * videos, each rebuilt from its data with an explicit media type, so two images and one video
     * give positions 0, 1 and 2 in that order. A null argument throws on size().
     */
    public void mergeFiles(ArrayList<Images> images, ArrayList<File> videos) {
        this.files = new ArrayList<>();
        if (images.size() > 0) {
            for (Images image : images.subList(0, images.size())) {
                files.add(new File(image.getData(), MediaType.image));
            }
        }
        if (videos.size() > 0) {
            for (File video : videos) {
                files.add(new File(video.getData(), MediaType.video));
            }
        }
    }

    @Override
    public Map<String, String> toMapString() {
        // Every key is always present: ids are sent as decimal strings, and null text fields
        // become empty strings.
        Map<String, String> map = new HashMap<>();
        map.put("id", String.valueOf(getId()));
        map.put("city_id", String.valueOf(getCity().getId()));
        map.put("package_id", String.valueOf(getPackageModel().getId()));
        map.put("general_sub_category_id", String.valueOf(getGeneralSubCategory().getId()));
        String title = getTitle();
        map.put("title", title == null ? "" : title);
        String description = getDescription();
        map.put("description", description == null ? "" : description);
        String instagram = getInstagram();
        map.put("instagram", instagram == null ? "" : instagram);
        String telegram = getTelegram();
        map.put("telegram", telegram == null ? "" : telegram);
        String website = getWebsite();
        map.put("website", website == null ? "" : website);
        String phone = getPhone();
        map.put("phone", phone == null ? "" : phone);
        String whatsapp = getWhatsapp();
        map.put("whatsapp", whatsapp == null ? "" : whatsapp);
        // Serializes the live files list, including entries whose data has been cleaned.
        map.put("files", File.toJsonString(files));
        return map;
    }

    /**
     * The counter advances only for files whose data is non-null, so the key numbers stay dense.
     * For files [A with data, B without, C with], A gets index 0 and C gets index 1. Keys come
     * from ListUtils.joinKey with the fixed prefix, the counter and the fixed suffix.
     */
    public Map<String, DataPart> toMapDataPart() {
        Map<String, DataPart> map = new HashMap<>();
        int imageCount = 0;
        for (int i = 0; i < files.size(); i++) {
            if (files.get(i).getData() != null) {
                map.put(ListUtils.joinKey("filesData_", imageCount, "_data"), files.get(i).getData());
                imageCount++;
            }
        }
        return map;
    }

    public String getInfoForShare() {
        // Three labelled lines: the title, the city's state-and-city text, and the user's mobile.
        // A null title is appended as the text "null" by StringBuilder.
        StringBuilder str = UiMappings.startBuilder("عنوان تبلیغ:")
                .append(getTitle())
                .append("\n")
                .append("شهر:")
                .append(getCity().getStateAndCity())
                .append("\n")
                .append("شماره تماس:")
                .append(getUser().getMobile());

        return str.toString();
    }

    /**
     * Derived from reward being positive, not from the flag that setRewarding stores.
     */
    public boolean isRewarding() {
        return reward > 0;
    }

    public long getId() {
        return id;
    }

    public City getCity() {
        return city;
    }

    public int getViews() {
        return views;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getPhone() {
        return phone;
    }

    public String getWhatsapp() {
        return whatsapp;
    }

    public String getWebsite() {
        return website;
    }

    public String getTelegram() {
        return telegram;
    }

    public String getInstagram() {
        return instagram;
    }

    public User getUser() {
        return user;
    }

    public Package getPackageModel() {
        return packageModel;
    }

    //مدل تخصیص یافته به تبلیغ
    public GeneralSubCategory getGeneralSubCategory() {
        return generalSubCategory;
    }

    public String getRegisterDate() {
        return registerDate;
    }

    public boolean isSpecial() {
        return isSpecial;
    }

    /**
     * Builds a new list on each call from the image-type entries, using path and last-modified
     * time with a null third argument; video entries are skipped.
     */
    public ArrayList<Images> getImages() {
        ArrayList<Images> images = new ArrayList<>();
        for (File f : getFiles()) {
            if (MediaType.fromCode(f.getFileType()) == MediaType.image) {
                images.add(new Images(f.getPath(), f.getLastModified(), null));

            }
        }
        return images;
    }

    /**
     * Returns the live list, so changes made by callers alter this advertisement's files.
     */
    public ArrayList<File> getFiles() {
        return files;
    }

    public int getReward() {
        return reward;
    }

    public boolean isActiveRewarding() {
        return isActiveRewarding;
    }

    public void setFavorite(boolean isFav) {
        this.isFavorite = isFav;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setCity(City city) {
        this.city = city;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setViews(int views) {
        this.views = views;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setWhatsapp(String whatsapp) {
        this.whatsapp = whatsapp;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public void setTelegram(String telegram) {
        this.telegram = telegram;
    }

    public void setInstagram(String instagram) {
        this.instagram = instagram;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public void setPackageModel(Package packageModel) {
        this.packageModel = packageModel;
    }

    public Payment getPayment() {
        return payment;
    }

    public void setPayment(Payment payment) {
        this.payment = payment;
    }

    public void setGeneralSubCategory(GeneralSubCategory generalSubCategory) {
        this.generalSubCategory = generalSubCategory;
    }

    public void setRegisterDate(String registerDate) {
        this.registerDate = registerDate;
    }

    public void setSpecial(boolean special) {
        isSpecial = special;
    }

    public void setFiles(ArrayList<File> files) {
        this.files = files;
    }

    public void setActiveRewarding(boolean activeRewarding) {
        isActiveRewarding = activeRewarding;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    public boolean isRewardedWithUser() {
        return isRewardedWithUser;
    }

    public void setRewardedWithUser(boolean isRewarded) {
        this.isRewardedWithUser = isRewarded;
    }

    public int getNumberReward() {
        return numberReward;
    }

    public void setNumberReward(int numberReward) {
        this.numberReward = numberReward;
    }

    public void setRewarding(boolean rewarding) {
        isRewarding = rewarding;
    }

    public void setReward(int reward) {
        this.reward = reward;
    }

    public Subscription getSubscription() {
        // A null field yields a fresh empty Subscription that is not stored back, so changes made
        // to it are not kept.
        return subscription == null ? new Subscription() : subscription;
    }

    public void setSubscription(Subscription subscription) {
        this.subscription = subscription;
    }


}
