/*
 * Holds an advertisement model and converts it to the forms other code needs: share text, string
 * fields and file parts for a multipart request, and ProductImage entries for display. The main
 * image is kept apart from the extra images. Here image and imageLastModified describe the stored
 * main image, imageFile carries new upload bytes, and the images list holds the rest. Both
 * constructors fill nested models with empty objects, so city, location, package, subscription and
 * user start non-null while payment starts null.
 */
package ir.sellera.shahrinja.Models;

import ir.sellera.shahrinja.Library.Helpers.AppHelper;
import ir.sellera.shahrinja.Library.MyApp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import unnamed.StringMapConvertible;
import unnamed.UiMappings;

public class Ads implements StringMapConvertible {
   private String description;
   private DataPart imageFile;
   private boolean isFavorite;
   private boolean isSpecial;
   private long imageLastModified;
   private long price;
   private String image;
   private String registerDate;
   private String title;
   private ArrayList<Images> images;
   private GeneralSubCategory generalSubCategory;
   private City city;
   private LatLong location;
   private long id;
   private Package packageModel;
   private Payment payment;
   private Subscription subscription;
   private User user;
   private int views;
   private int status;

   public Ads() {
      this.images = new ArrayList();
      this.generalSubCategory = new GeneralSubCategory();
      this.city = new City();
      this.location = new LatLong();
      this.packageModel = new Package();
      this.subscription = new Subscription();
      this.user = new User();
   }

   public Ads(long id) {
      this.images = new ArrayList();
      this.generalSubCategory = new GeneralSubCategory();
      this.city = new City();
      this.location = new LatLong();
      this.packageModel = new Package();
      this.subscription = new Subscription();
      this.user = new User();
      this.id = id;
   }

   public void addFile(Images image) {
      this.images.add(image);
   }

   public void addFiles(ArrayList<Images> list) {
      this.images.addAll(list);
   }

   /**
    * Builds the share text from the title, state and city, price and the user's mobile, each after
    * a fixed label. A positive price is formatted with the app setting's price unit. Zero or a
    * negative price is written as a fixed text instead of an amount.
    */
   public String getInfoForShare() {
      StringBuilder builder = UiMappings.startBuilder("\u0639\u0646\u0648\u0627\u0646 \u0622\u06af\u0647\u06cc:");
      builder.append(this.getTitle());
      builder.append("\n\u0634\u0647\u0631:");
      builder.append(this.getCity().getStateAndCity());
      builder.append("\n\u0642\u06cc\u0645\u062a:");
      String priceText;
      if (this.isPriceAvailable()) {
         AppHelper helper = MyApp.getMessageHelper();
         priceText = helper.formatPrice(Long.valueOf(this.getPrice()), "", MyApp.getSetting().getPriceUnit());
      } else {
         priceText = "\u062a\u0648\u0627\u0641\u0642\u06cc";
      }

      builder.append(priceText);
      builder.append("\n\u0634\u0645\u0627\u0631\u0647 \u062a\u0645\u0627\u0633:");
      builder.append(this.getUser().getMobile());
      return builder.toString();
   }

   /**
    * Collects the file parts to upload: imageFile under imageFile if set, then each extra image
    * with data under imagesData_<n>_data. Here n counts only images with data, so data [a, null,
    * b] gives keys imagesData_0_data and imagesData_1_data.
    */
   public Map<String, DataPart> toMapDataPart() {
      HashMap<String, DataPart> map = new HashMap<>();
      if (this.getImageFile() != null) {
         map.put("imageFile", this.getImageFile());
      }

      int index = 0;

      for(int i = 0; i < this.images.size(); ++i) {
         if (((Images)this.images.get(i)).getData() != null) {
            map.put("imagesData_" + index + "_data", ((Images)this.images.get(i)).getData());
            ++index;
         }
      }

      return map;
   }

   public ArrayList<Images> getAdsImages() {
      return this.images;
   }

   public City getCity() {
      return this.city;
   }

   public String getDescription() {
      return this.description;
   }

   public GeneralSubCategory getGeneralSubCategory() {
      return this.generalSubCategory;
   }

   public long getId() {
      return this.id;
   }

   public String getImage() {
      return this.image;
   }

   public DataPart getImageFile() {
      return this.imageFile;
   }

   public long getImageLastModified() {
      return this.imageLastModified;
   }

   /**
    * Builds display entries, optionally starting with the main image from image, imageLastModified
    * and imageFile. Each extra image's path, last-modified time and data follow in list order, and
    * every entry gets 0 as its last argument.
    */
   public List<ProductImage> getImages(boolean includeMainImage) {
      ArrayList<ProductImage> list = new ArrayList<>();
      if (includeMainImage) {
         list.add(new ProductImage(this.getImage(), this.getImageLastModified(), this.imageFile, 0));
      }

      for(int i = 0; i < this.getAdsImages().size(); ++i) {
         list.add(new ProductImage(((Images)this.getAdsImages().get(i)).getPath(), ((Images)this.getAdsImages().get(i)).getLastModified(), ((Images)this.getAdsImages().get(i)).getData(), 0));
      }

      return list;
   }

   public LatLong getLocation() {
      return this.location;
   }

   public Package getPackageModel() {
      return this.packageModel;
   }

   public Payment getPayment() {
      return this.payment;
   }

   public long getPrice() {
      return this.price;
   }

   public String getRegisterDate() {
      return this.registerDate;
   }

   public int getStatus() {
      return this.status;
   }

   /**
    * A null subscription, possible after setSubscription(null), yields a fresh empty Subscription
    * on each call and is not stored back.
    */
   public Subscription getSubscription() {
      Subscription subscription = this.subscription;
      if (subscription == null) {
         subscription = new Subscription();
      }

      return subscription;
   }

   public String getTitle() {
      return this.title;
   }

   public User getUser() {
      return this.user;
   }

   public int getViews() {
      return this.views;
   }

   public boolean isFavorite() {
      return this.isFavorite;
   }

   /**
    * Only a strictly positive price counts as available; zero and negative prices do not.
    */
   public boolean isPriceAvailable() {
      boolean available;
      if (this.getPrice() > 0L) {
         available = true;
      } else {
         available = false;
      }

      return available;
   }

   public boolean isSpecial() {
      return this.isSpecial;
   }

   /**
    * Removes by position from the extra images only; the main image is not part of this list.
    */
   public void removeImage(int index) {
      this.images.remove(index);
   }

   // The first image becomes the main image file, the rest are kept as extra images
   public void setAdsImages(ArrayList<Images> list) {
      // An empty list changes nothing. With exactly one image, only imageFile is set and images
      // keeps its previous contents. With more, for example [a, b, c], imageFile gets a's data and
      // images becomes [b, c].
      if (list.size() > 0) {
         this.setImageFile(((Images)list.get(0)).getData());
         if (list.size() > 1) {
            ArrayList<Images> rest = new ArrayList<>();
            // A new list receives copies of the references, so neither the caller's list nor the
            // previous images list is modified.
            this.images = rest;
            rest.addAll(list.subList(1, list.size()));
         }
      }

   }

   public void setCity(City city) {
      this.city = city;
   }

   public void setDescription(String description) {
      this.description = description;
   }

   public void setFavorite(boolean isFavorite) {
      this.isFavorite = isFavorite;
   }

   public void setGeneralSubCategory(GeneralSubCategory generalSubCategory) {
      this.generalSubCategory = generalSubCategory;
   }

   public void setId(long id) {
      this.id = id;
   }

   public void setImage(String image) {
      this.image = image;
   }

   public void setImageFile(DataPart imageFile) {
      this.imageFile = imageFile;
   }

   public void setImageLastModified(long imageLastModified) {
      this.imageLastModified = imageLastModified;
   }

   public void setLocation(LatLong location) {
      this.location = location;
   }

   public void setPackageModel(Package packageModel) {
      this.packageModel = packageModel;
   }

   public void setPayment(Payment payment) {
      this.payment = payment;
   }

   public void setPrice(long price) {
      this.price = price;
   }

   public void setRegisterDate(String registerDate) {
      this.registerDate = registerDate;
   }

   public void setSpecial(boolean isSpecial) {
      this.isSpecial = isSpecial;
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

   @Override
   public Map<String, String> toMapString() {
      HashMap<String, String> map = new HashMap<>();
      map.put("id", String.valueOf(this.getId()));
      map.put("city_id", String.valueOf(this.getCity().getId()));
      map.put("package_id", String.valueOf(this.getPackageModel().getId()));
      map.put("general_sub_category_id", String.valueOf(this.getGeneralSubCategory().getId()));
      AppHelper helper = MyApp.getMessageHelper();
      String value = this.getTitle();
      Objects.requireNonNull(helper);
      // A null title is sent as an empty string so the map never holds a null value for it;
      // description gets the same treatment below.
      if (value == null) {
         value = "";
      }

      map.put("title", value);
      map.put("price", String.valueOf(this.getPrice()));
      map.put("latitude", this.location.getLatitudeString());
      map.put("longitude", this.location.getLongitudeString());
      helper = MyApp.getMessageHelper();
      value = this.getDescription();
      Objects.requireNonNull(helper);
      if (value == null) {
         value = "";
      }

      map.put("description", value);
      map.put("images", Images.toJsonString(this.images));
      return map;
   }
}
