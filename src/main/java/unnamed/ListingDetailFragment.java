/*
 * Shows one listing record as a dialog. It handles six record kinds, and the same kind code picks
 * the layout, the binding type, the casts and the click handlers. onCreateView inflates the layout
 * for the kind, looks up each required child view, and builds a binding object. It then calls
 * setupViews, which runs bindData to fill the views from the record and bindListeners to attach
 * click handlers. The binding is the state all of these methods share, so it has to exist before
 * either bind method runs. onStart then makes the dialog window resize when the soft keyboard is
 * shown.
 */
package unnamed;

import ir.sellera.shahrinja.R;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.material.imageview.ShapeableImageView;

import ir.sellera.devtools.Views.ProgressButton;
import ir.sellera.devtools.Views.TextView;
import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.Ads;
import ir.sellera.shahrinja.Models.Advertise;
import ir.sellera.shahrinja.Models.Appointment;
import ir.sellera.shahrinja.Models.Expert;
import ir.sellera.shahrinja.Models.RealEstateProduct;
import ir.sellera.shahrinja.Models.Work;

/**
 * Dialog fragment whose fields are all set by the constructor except binding. Every method
 * switches on kind, so a new kind needs a matching branch in onCreateView, bindData, bindListeners
 * and the casts on item, or it falls into the Work branches.
 */
public final class ListingDetailFragment extends BaseDialogFragment {
   /**
    * Kind value 0, which the switches map to the Ads branch: the ads layout, AdvertiseItemBinding,
    * the price field and MenuClickListener handlers.
    */
   public static final int DEFAULT_KIND = 0;
   /**
    * Null until onCreateView assigns it, so bindData and bindListeners fail if they are called
    * earlier. Its runtime class follows kind: AdvertiseItemBinding for 0 and 1,
    * AppointmentItemBinding for 2, RealEstateItemBinding for 4, and ExpertWorkItemBinding for 3
    * and every other value.
    */
   public Object binding;
   // Item type: 0 Ads, 1 Advertise, 2 Appointment, 3 Expert, 4 RealEstateProduct, otherwise Work
   public final int kind;
   /**
    * The record being shown, held as Object and cast in bindData to the type its kind requires. If
    * the runtime class does not match kind, the first cast throws ClassCastException while the
    * view is being built.
    */
   public final Object item;
   /**
    * Set once by the constructor and never changed here. It is public and final, so the listeners
    * created in bindListeners can read it through the fragment they are given.
    */
   public final int position;
   /**
    * Public and final like position, so click handlers holding this fragment can reach it. Nothing
    * in this class calls it directly.
    */
   public final ItemPresenter callback;

   /**
    * Copies the record's fields into the views held by binding, choosing casts by kind. It must
    * run after onCreateView has assigned binding. Each branch also sets button visibility from the
    * record's status, so rebinding after a status change shows the matching actions. Visibility
    * values are the platform constants 0 for View.VISIBLE and 8 for View.GONE.
    */
   public final void bindData() {
      switch(this.kind) {
      case 0:
         // The image is loaded using the record's image reference and its last-modified value,
         // through the shared helper that MyApp exposes. The Advertise branch instead passes the
         // whole file list to a different loader.
         MyApp.getMessageHelper().loadImage(this.getContext(), ((Ads)this.item).getImage(), ((Ads)this.item).getImageLastModified(), (ShapeableImageView)((AdvertiseItemBinding)this.binding).coverImage);
         ((TextView)((AdvertiseItemBinding)this.binding).titleText).setValue(((Ads)this.item).getTitle());
         ((TextView)((AdvertiseItemBinding)this.binding).idText).setValueNumber(((Ads)this.item).getId());
         ((TextView)((AdvertiseItemBinding)this.binding).viewsText).setValueNumber(((Ads)this.item).getViews());
         // If the ad has no price, a fixed text label is shown instead of a formatted number.
         // Otherwise setPrice formats the value into priceText. Only kind 0 has this view, because
         // the kind 1 layout lookup does not include priceText.
         if (((Ads)this.item).isPriceAvailable()) {
            MyApp.getMessageHelper().setPrice((TextView)((AdvertiseItemBinding)this.binding).priceText, ((Ads)this.item).getPrice());
         } else {
            ((TextView)((AdvertiseItemBinding)this.binding).priceText).setValue("توافقی");
         }

         ((TextView)((AdvertiseItemBinding)this.binding).dateText).setValue(((Ads)this.item).getRegisterDate());
         ((TextView)((AdvertiseItemBinding)this.binding).cityText).setValue(((Ads)this.item).getCity().getStateAndCity());
         ((TextView)((AdvertiseItemBinding)this.binding).dateText).setValue(((Ads)this.item).getRegisterDate());
         ((TextView)((AdvertiseItemBinding)this.binding).cityText).setValue(((Ads)this.item).getCity().getStateAndCity());
         ((TextView)((AdvertiseItemBinding)this.binding).remainingText).setValue(((Ads)this.item).getSubscription().getRemainingTime() > 0 ? ((Ads)this.item).getSubscription().getRemainingTime() + " روز" : "اتمام");
         // One of two fixed labels, chosen by whether any days remain. For example, remaining time
         // 5 picks the first label, and 0 or a negative value picks the second. The remainingText
         // line above uses the same test and shows the count followed by a day suffix.
         String publishState = ((Ads)this.item).getSubscription().getRemainingTime() > 0 ? "منتشر شده" : "منقضی شده";
         String statusLabel = publishState;
         // Only status 2 uses the remaining-time label. Every other status takes its text from
         // PriceFormatter.adsStatusText, so an expired subscription changes the label only for
         // status 2.
         if (((Ads)this.item).getStatus() == 2) {
            statusLabel = publishState;
         } else {
            statusLabel = PriceFormatter.adsStatusText(((Ads)this.item).getStatus());
         }

         ((TextView)((AdvertiseItemBinding)this.binding).statusText).setValue(statusLabel);
         ((TextView)((AdvertiseItemBinding)this.binding).statusText).setValueAppearance(PriceFormatter.adsStatusAppearance(((Ads)this.item).getStatus()));
         // For status 2 with no time left, the style set just before is replaced by the one for
         // status 1. For example, status 2 with remaining time 0 gets the second fixed label and
         // the status-1 appearance.
         if (((Ads)this.item).getStatus() == 2 && ((Ads)this.item).getSubscription().getRemainingTime() <= 0) {
            ((TextView)((AdvertiseItemBinding)this.binding).statusText).setValueAppearance(PriceFormatter.adsStatusAppearance(1));
         }

         // Holds View.GONE so the third button can start hidden and be shown only for status 2.
         // byte is enough because both 0 and 8 fit in it.
         byte goneVisibility = 8;
         byte visibility;
         // Each button has its own status test. Status 3 shows the fourth button, status 0 shows
         // the first and second, and status 2 shows the third. Any other status, such as 1, hides
         // all four. For example, status 0 gives first and second visible and third and fourth
         // gone.
         if (((Ads)this.item).getStatus() == 3) {
            visibility = 0;
         } else {
            visibility = 8;
         }

         ((ProgressButton)((AdvertiseItemBinding)this.binding).fourthActionButton).setVisibility(visibility);
         // The first and second buttons use the same test, so they are always shown or hidden
         // together.
         if (((Ads)this.item).getStatus() == 0) {
            visibility = 0;
         } else {
            visibility = 8;
         }

         ((ProgressButton)((AdvertiseItemBinding)this.binding).firstActionButton).setVisibility(visibility);
         if (((Ads)this.item).getStatus() == 0) {
            visibility = 0;
         } else {
            visibility = 8;
         }

         ((ProgressButton)((AdvertiseItemBinding)this.binding).secondActionButton).setVisibility(visibility);
         // Starts from GONE instead of using an if/else, which has the same effect as the other
         // three tests.
         visibility = goneVisibility;
         if (((Ads)this.item).getStatus() == 2) {
            visibility = 0;
         }

         ((ProgressButton)((AdvertiseItemBinding)this.binding).thirdActionButton).setVisibility(visibility);
         break;
      // Mirrors kind 0 on AdvertiseItemBinding with Advertise casts. It has no price field, the
      // image comes from the record's file list, and the status text and style come from the
      // advertise variants in PriceFormatter. The status-2 override and the button rules are the
      // same as for kind 0.
      case 1:
         // loadFilesImage receives the whole file collection instead of a single image reference
         // with a timestamp, as used for kind 0.
         MyApp.getMessageHelper().loadFilesImage(this.getContext(), ((Advertise)this.item).getFiles(), (ShapeableImageView)((AdvertiseItemBinding)this.binding).coverImage);
         ((TextView)((AdvertiseItemBinding)this.binding).titleText).setValue(((Advertise)this.item).getTitle());
         ((TextView)((AdvertiseItemBinding)this.binding).idText).setValueNumber(((Advertise)this.item).getId());
         ((TextView)((AdvertiseItemBinding)this.binding).viewsText).setValueNumber(((Advertise)this.item).getViews());
         ((TextView)((AdvertiseItemBinding)this.binding).dateText).setValue(((Advertise)this.item).getRegisterDate());
         ((TextView)((AdvertiseItemBinding)this.binding).cityText).setValue(((Advertise)this.item).getCity().getStateAndCity());
         ((TextView)((AdvertiseItemBinding)this.binding).dateText).setValue(((Advertise)this.item).getRegisterDate());
         ((TextView)((AdvertiseItemBinding)this.binding).cityText).setValue(((Advertise)this.item).getCity().getStateAndCity());
         ((TextView)((AdvertiseItemBinding)this.binding).remainingText).setValue(((Advertise)this.item).getSubscription().getRemainingTime() > 0 ? ((Advertise)this.item).getSubscription().getRemainingTime() + " روز" : "اتمام");
         publishState = ((Advertise)this.item).getSubscription().getRemainingTime() > 0 ? "منتشر شده" : "منقضی شده";
         statusLabel = publishState;
         if (((Advertise)this.item).getStatus() == 2) {
            statusLabel = publishState;
         } else {
            statusLabel = PriceFormatter.advertiseStatusText(((Advertise)this.item).getStatus());
         }

         ((TextView)((AdvertiseItemBinding)this.binding).statusText).setValue(statusLabel);
         ((TextView)((AdvertiseItemBinding)this.binding).statusText).setValueAppearance(PriceFormatter.advertiseStatusAppearance(((Advertise)this.item).getStatus()));
         // Same override as kind 0: status 2 with no remaining time gets the style for status 1.
         if (((Advertise)this.item).getStatus() == 2 && ((Advertise)this.item).getSubscription().getRemainingTime() <= 0) {
            ((TextView)((AdvertiseItemBinding)this.binding).statusText).setValueAppearance(PriceFormatter.advertiseStatusAppearance(1));
         }

         goneVisibility = 8;
         if (((Advertise)this.item).getStatus() == 3) {
            visibility = 0;
         } else {
            visibility = 8;
         }

         ((ProgressButton)((AdvertiseItemBinding)this.binding).fourthActionButton).setVisibility(visibility);
         if (((Advertise)this.item).getStatus() == 0) {
            visibility = 0;
         } else {
            visibility = 8;
         }

         ((ProgressButton)((AdvertiseItemBinding)this.binding).firstActionButton).setVisibility(visibility);
         if (((Advertise)this.item).getStatus() == 0) {
            visibility = 0;
         } else {
            visibility = 8;
         }

         ((ProgressButton)((AdvertiseItemBinding)this.binding).secondActionButton).setVisibility(visibility);
         visibility = goneVisibility;
         if (((Advertise)this.item).getStatus() == 2) {
            visibility = 0;
         }

         ((ProgressButton)((AdvertiseItemBinding)this.binding).thirdActionButton).setVisibility(visibility);
         break;
      // Appointment view, with clinic title, user name, given time and city read through the
      // clinic. The status indexes a four-entry label array, so it must be 0 to 3, or the lookup
      // throws ArrayIndexOutOfBoundsException. Only one button exists, and it is visible only
      // while the status is 0.
      case 2:
         ((TextView)((AppointmentItemBinding)this.binding).titleText).setValue(((Appointment)this.item).getClinic().getTitle());
         ((TextView)((AppointmentItemBinding)this.binding).nameText).setValue(((Appointment)this.item).getClinic().getUser().getName());
         ((TextView)((AppointmentItemBinding)this.binding).timeText).setValue(((Appointment)this.item).getGivenTime());
         ((TextView)((AppointmentItemBinding)this.binding).cityText).setValue(((Appointment)this.item).getClinic().getCity().getStateAndCity());
         ((TextView)((AppointmentItemBinding)this.binding).statusText).setValue(new String[]{"درحال بررسی", "تائید شد", "رد شد", "ویزیت شد"}[((Appointment)this.item).getStatus()]);
         ((TextView)((AppointmentItemBinding)this.binding).statusText).setValueAppearance(PriceFormatter.appointmentStatusAppearance(((Appointment)this.item).getStatus()));
         if (((Appointment)this.item).getStatus() == 0) {
            visibility = 0;
         } else {
            visibility = 8;
         }

         ((ProgressButton)((AppointmentItemBinding)this.binding).firstActionButton).setVisibility(visibility);
         break;
      // Expert view on ExpertWorkItemBinding. The title goes into fourthText, the views count into
      // seventhText and the status into fifthText, matching the argument order used when this
      // binding is built for kind 3 in onCreateView.
      case 3:
         ((ExpertWorkItemBinding)this.binding).fourthText.setValue(((Expert)this.item).getTitle());
         ((ExpertWorkItemBinding)this.binding).idText.setValueNumber(((Expert)this.item).getId());
         ((ExpertWorkItemBinding)this.binding).seventhText.setValueNumber(((Expert)this.item).getViews());
         ((ExpertWorkItemBinding)this.binding).dateText.setValue(((Expert)this.item).getRegisterDate());
         ((ExpertWorkItemBinding)this.binding).cityText.setValue(((Expert)this.item).getCity().getStateAndCity());
         ((ExpertWorkItemBinding)this.binding).fifthText.setValue(ListUtils.expertStatusText(((Expert)this.item).getStatus()));
         ((ExpertWorkItemBinding)this.binding).fifthText.setValueAppearance(ListUtils.expertStatusAppearance(((Expert)this.item).getStatus()));
         // Same button rules as the ad kinds: fourth for status 3, first and second for status 0,
         // third for status 2. Status and text now come from ListUtils.
         goneVisibility = 8;
         if (((Expert)this.item).getStatus() == 3) {
            visibility = 0;
         } else {
            visibility = 8;
         }

         ((ExpertWorkItemBinding)this.binding).fourthActionButton.setVisibility(visibility);
         if (((Expert)this.item).getStatus() == 0) {
            visibility = 0;
         } else {
            visibility = 8;
         }

         ((ExpertWorkItemBinding)this.binding).firstActionButton.setVisibility(visibility);
         if (((Expert)this.item).getStatus() == 0) {
            visibility = 0;
         } else {
            visibility = 8;
         }

         ((ExpertWorkItemBinding)this.binding).secondActionButton.setVisibility(visibility);
         visibility = goneVisibility;
         if (((Expert)this.item).getStatus() == 2) {
            visibility = 0;
         }

         ((ExpertWorkItemBinding)this.binding).thirdActionButton.setVisibility(visibility);
         break;
      // Real estate view, with no image, city or button visibility logic. The status indexes a
      // three-entry style array, so it must be 0, 1 or 2, or the lookup throws
      // ArrayIndexOutOfBoundsException. The status label comes from
      // ListUtils.realEstateStatusText.
      case 4:
         ((TextView)((RealEstateItemBinding)this.binding).titleText).setValue(((RealEstateProduct)this.item).getTitle());
         ((TextView)((RealEstateItemBinding)this.binding).idText).setValueNumber(((RealEstateProduct)this.item).getId());
         ((TextView)((RealEstateItemBinding)this.binding).viewsText).setValueNumber(((RealEstateProduct)this.item).getViews());
         ((TextView)((RealEstateItemBinding)this.binding).dateText).setValue(((RealEstateProduct)this.item).getRegisterDate());
         ((TextView)((RealEstateItemBinding)this.binding).statusText).setValue(ListUtils.realEstateStatusText(((RealEstateProduct)this.item).getStatus()));
         ((TextView)((RealEstateItemBinding)this.binding).statusText).setValueAppearance(new Integer[]{R.style.StatusText_Danger, R.style.StatusText_Success, R.style.StatusText_Warning}[((RealEstateProduct)this.item).getStatus()]);
         break;
      // Work view, used for kind 5 and any other unknown code, on the same binding type as Expert.
      // Here the title goes into seventhText, the views count into sixthText and the status into
      // fourthText, because the default branch of onCreateView passes the text views in a
      // different order. Reordering either place without the other puts values into the wrong
      // views.
      default:
         ((ExpertWorkItemBinding)this.binding).seventhText.setValue(((Work)this.item).getTitle());
         ((ExpertWorkItemBinding)this.binding).idText.setValueNumber(((Work)this.item).getId());
         ((ExpertWorkItemBinding)this.binding).sixthText.setValueNumber(((Work)this.item).getViews());
         ((ExpertWorkItemBinding)this.binding).dateText.setValue(((Work)this.item).getRegisterDate());
         ((ExpertWorkItemBinding)this.binding).cityText.setValue(((Work)this.item).getCity().getStateAndCity());
         ((ExpertWorkItemBinding)this.binding).fourthText.setValue(UiMappings.workStatusText(((Work)this.item).getStatus()));
         ((ExpertWorkItemBinding)this.binding).fourthText.setValueAppearance(UiMappings.workStatusAppearance(((Work)this.item).getStatus()));
         // Button rules match the Expert branch, with text and style from UiMappings.
         goneVisibility = 8;
         if (((Work)this.item).getStatus() == 3) {
            visibility = 0;
         } else {
            visibility = 8;
         }

         ((ExpertWorkItemBinding)this.binding).fourthActionButton.setVisibility(visibility);
         if (((Work)this.item).getStatus() == 0) {
            visibility = 0;
         } else {
            visibility = 8;
         }

         ((ExpertWorkItemBinding)this.binding).firstActionButton.setVisibility(visibility);
         if (((Work)this.item).getStatus() == 0) {
            visibility = 0;
         } else {
            visibility = 8;
         }

         ((ExpertWorkItemBinding)this.binding).secondActionButton.setVisibility(visibility);
         visibility = goneVisibility;
         if (((Work)this.item).getStatus() == 2) {
            visibility = 0;
         }

         ((ExpertWorkItemBinding)this.binding).thirdActionButton.setVisibility(visibility);
      }

   }

   /**
    * Attaches one click listener per control, with the listener class chosen by kind. Each
    * listener gets this fragment and an index: 0 for the close image, and 1 to 4 for the first to
    * fourth action buttons. Like bindData, it needs binding to be set already.
    */
   public final void bindListeners() {
      switch(this.kind) {
      // Ad and Advertise use separate listener classes on the same binding type, so the two kinds
      // can react to the same index in different ways.
      case 0:
         ((ImageView)((AdvertiseItemBinding)this.binding).closeImage).setOnClickListener(new MenuClickListener(this, 0));
         ((ProgressButton)((AdvertiseItemBinding)this.binding).firstActionButton).setOnClickListener(new MenuClickListener(this, 1));
         ((ProgressButton)((AdvertiseItemBinding)this.binding).secondActionButton).setOnClickListener(new MenuClickListener(this, 2));
         ((ProgressButton)((AdvertiseItemBinding)this.binding).thirdActionButton).setOnClickListener(new MenuClickListener(this, 3));
         ((ProgressButton)((AdvertiseItemBinding)this.binding).fourthActionButton).setOnClickListener(new MenuClickListener(this, 4));
         break;
      case 1:
         ((ImageView)((AdvertiseItemBinding)this.binding).closeImage).setOnClickListener(new ActionMenuClickListener(this, 0));
         ((ProgressButton)((AdvertiseItemBinding)this.binding).firstActionButton).setOnClickListener(new ActionMenuClickListener(this, 1));
         ((ProgressButton)((AdvertiseItemBinding)this.binding).secondActionButton).setOnClickListener(new ActionMenuClickListener(this, 2));
         ((ProgressButton)((AdvertiseItemBinding)this.binding).thirdActionButton).setOnClickListener(new ActionMenuClickListener(this, 3));
         ((ProgressButton)((AdvertiseItemBinding)this.binding).fourthActionButton).setOnClickListener(new ActionMenuClickListener(this, 4));
         break;
      // Appointment has only the close image and one action button, so only indexes 0 and 1 occur.
      case 2:
         ((ImageView)((AppointmentItemBinding)this.binding).closeImage).setOnClickListener(new AppointmentDetailClickListener(this, 0));
         ((ProgressButton)((AppointmentItemBinding)this.binding).firstActionButton).setOnClickListener(new AppointmentDetailClickListener(this, 1));
         break;
      case 3:
         ((ExpertWorkItemBinding)this.binding).closeImage.setOnClickListener(new ItemActionClickListener(this, 0));
         ((ExpertWorkItemBinding)this.binding).firstActionButton.setOnClickListener(new ItemActionClickListener(this, 1));
         ((ExpertWorkItemBinding)this.binding).secondActionButton.setOnClickListener(new ItemActionClickListener(this, 2));
         ((ExpertWorkItemBinding)this.binding).thirdActionButton.setOnClickListener(new ItemActionClickListener(this, 3));
         ((ExpertWorkItemBinding)this.binding).fourthActionButton.setOnClickListener(new ItemActionClickListener(this, 4));
         break;
      // Real estate has two action buttons, so indexes 0 to 2 are used.
      case 4:
         ((ImageView)((RealEstateItemBinding)this.binding).closeImage).setOnClickListener(new RealEstateClickListener(this, 0));
         ((ProgressButton)((RealEstateItemBinding)this.binding).firstActionButton).setOnClickListener(new RealEstateClickListener(this, 1));
         ((ProgressButton)((RealEstateItemBinding)this.binding).secondActionButton).setOnClickListener(new RealEstateClickListener(this, 2));
         break;
      default:
         ((ExpertWorkItemBinding)this.binding).closeImage.setOnClickListener(new WorkClickListener(this, 0));
         ((ExpertWorkItemBinding)this.binding).firstActionButton.setOnClickListener(new WorkClickListener(this, 1));
         ((ExpertWorkItemBinding)this.binding).secondActionButton.setOnClickListener(new WorkClickListener(this, 2));
         ((ExpertWorkItemBinding)this.binding).thirdActionButton.setOnClickListener(new WorkClickListener(this, 3));
         ((ExpertWorkItemBinding)this.binding).fourthActionButton.setOnClickListener(new WorkClickListener(this, 4));
      }

   }

   /**
    * Each branch calls bindData and then bindListeners, so every kind code, including unknown
    * ones, gets the same two steps in the same order. Both need binding, which onCreateView
    * assigns just before calling this.
    */
   public final void setupViews() {
      switch(this.kind) {
      case 0:
         this.bindData();
         this.bindListeners();
         break;
      case 1:
         this.bindData();
         this.bindListeners();
         break;
      case 2:
         this.bindData();
         this.bindListeners();
         break;
      case 3:
         this.bindData();
         this.bindListeners();
         break;
      case 4:
         this.bindData();
         this.bindListeners();
         break;
      default:
         this.bindData();
         this.bindListeners();
      }

   }

   /**
    * Inflates the layout for kind without attaching it to container, then looks up each required
    * child in a fixed order. The first lookup that returns null records its id in missingId and
    * skips all later lookups. The method then throws NullPointerException naming that resource, so
    * a layout missing any listed view fails at once instead of later in bindData. When everything
    * is found, binding is built, the views are filled and the root LinearLayout is returned.
    */
   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      switch(this.kind) {
      case 0: {
         // The root of each layout is cast to LinearLayout later, so the root element of these
         // layouts must be a LinearLayout.
         View view = inflater.inflate(R.layout.dialog_listing_ads, container, false);
         int missingId;
         // The nested checks run from the outermost lookup inward. For example, if both
         // secondActionButton and viewsText were missing, the error would name only
         // secondActionButton.
         ProgressButton secondActionButton = (ProgressButton)ViewFinder.findChildViewById(view, R.id.secondActionButton);
         if (secondActionButton != null) {
            ProgressButton thirdActionButton = (ProgressButton)ViewFinder.findChildViewById(view, R.id.thirdActionButton);
            if (thirdActionButton != null) {
               ProgressButton firstActionButton = (ProgressButton)ViewFinder.findChildViewById(view, R.id.firstActionButton);
               if (firstActionButton != null) {
                  ProgressButton fourthActionButton = (ProgressButton)ViewFinder.findChildViewById(view, R.id.fourthActionButton);
                  if (fourthActionButton != null) {
                     ImageView closeImage = (ImageView)ViewFinder.findChildViewById(view, R.id.closeImage);
                     if (closeImage != null) {
                        // The cover image is looked up under the generic image id, and the title
                        // under an id specific to ads.
                        ShapeableImageView coverImage = (ShapeableImageView)ViewFinder.findChildViewById(view, R.id.image);
                        if (coverImage != null) {
                           TextView titleText = (TextView)ViewFinder.findChildViewById(view, R.id.adsTitleText);
                           if (titleText != null) {
                              TextView cityText = (TextView)ViewFinder.findChildViewById(view, R.id.cityText);
                              if (cityText != null) {
                                 TextView idText = (TextView)ViewFinder.findChildViewById(view, R.id.idText);
                                 if (idText != null) {
                                    TextView dateText = (TextView)ViewFinder.findChildViewById(view, R.id.dateText);
                                    if (dateText != null) {
                                       TextView remainingText = (TextView)ViewFinder.findChildViewById(view, R.id.remainingText);
                                       if (remainingText != null) {
                                          TextView priceText = (TextView)ViewFinder.findChildViewById(view, R.id.priceText);
                                          if (priceText != null) {
                                             TextView statusText = (TextView)ViewFinder.findChildViewById(view, R.id.statusText);
                                             if (statusText != null) {
                                                // The titleView lookup is required and is passed
                                                // into the binding, even though bindData writes
                                                // nothing to it.
                                                TextView extraText = (TextView)ViewFinder.findChildViewById(view, R.id.titleView);
                                                if (extraText != null) {
                                                   TextView viewsText = (TextView)ViewFinder.findChildViewById(view, R.id.viewsText);
                                                   if (viewsText != null) {
                                                      // The argument order fixes which view each binding
                                                      // slot refers to. This call passes priceText between
                                                      // remainingText and statusText, and the kind 1 call
                                                      // has one fewer argument.
                                                      this.binding = new AdvertiseItemBinding((LinearLayout)view, secondActionButton, thirdActionButton, firstActionButton, fourthActionButton, closeImage, coverImage, titleText, cityText, idText, dateText, remainingText, priceText, statusText, extraText, viewsText);
                                                      // binding is now assigned, so bindData and
                                                      // bindListeners can safely read it.
                                                      this.setupViews();
                                                      return (LinearLayout)((AdvertiseItemBinding)this.binding).root;
                                                   }

                                                   // Reached only when every earlier lookup succeeded
                                                   // but viewsText returned null. The else branches
                                                   // below cover the earlier misses, from the innermost
                                                   // outward.
                                                   missingId = R.id.viewsText;
                                                } else {
                                                   missingId = R.id.titleView;
                                                }
                                             } else {
                                                missingId = R.id.statusText;
                                             }
                                          } else {
                                             missingId = R.id.priceText;
                                          }
                                       } else {
                                          missingId = R.id.remainingText;
                                       }
                                    } else {
                                       missingId = R.id.dateText;
                                    }
                                 } else {
                                    missingId = R.id.idText;
                                 }
                              } else {
                                 missingId = R.id.cityText;
                              }
                           } else {
                              missingId = R.id.adsTitleText;
                           }
                        } else {
                           missingId = R.id.image;
                        }
                     } else {
                        missingId = R.id.closeImage;
                     }
                  } else {
                     missingId = R.id.fourthActionButton;
                  }
               } else {
                  missingId = R.id.firstActionButton;
               }
            } else {
               missingId = R.id.thirdActionButton;
            }
         } else {
            missingId = R.id.secondActionButton;
         }

         // getResourceName returns the full package:type/entry name. For example, a missing
         // viewsText in kind 0 yields a message that ends with id/viewsText.
         String resourceName = view.getResources().getResourceName(missingId);
         // Every path that reaches here has set missingId, because each failed lookup assigns it
         // before control falls out of the nesting.
         throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }
      // Same structure as kind 0 with the advertise layout and title id, and without the priceText
      // lookup.
      case 1: {
         View view = inflater.inflate(R.layout.dialog_listing_advertise, container, false);
         int missingId;
         ProgressButton secondActionButton = (ProgressButton)ViewFinder.findChildViewById(view, R.id.secondActionButton);
         if (secondActionButton != null) {
            ProgressButton thirdActionButton = (ProgressButton)ViewFinder.findChildViewById(view, R.id.thirdActionButton);
            if (thirdActionButton != null) {
               ProgressButton firstActionButton = (ProgressButton)ViewFinder.findChildViewById(view, R.id.firstActionButton);
               if (firstActionButton != null) {
                  ProgressButton fourthActionButton = (ProgressButton)ViewFinder.findChildViewById(view, R.id.fourthActionButton);
                  if (fourthActionButton != null) {
                     ImageView closeImage = (ImageView)ViewFinder.findChildViewById(view, R.id.closeImage);
                     if (closeImage != null) {
                        ShapeableImageView coverImage = (ShapeableImageView)ViewFinder.findChildViewById(view, R.id.image);
                        if (coverImage != null) {
                           TextView titleText = (TextView)ViewFinder.findChildViewById(view, R.id.advertiseTitleText);
                           if (titleText != null) {
                              TextView cityText = (TextView)ViewFinder.findChildViewById(view, R.id.cityText);
                              if (cityText != null) {
                                 TextView idText = (TextView)ViewFinder.findChildViewById(view, R.id.idText);
                                 if (idText != null) {
                                    TextView dateText = (TextView)ViewFinder.findChildViewById(view, R.id.dateText);
                                    if (dateText != null) {
                                       TextView remainingText = (TextView)ViewFinder.findChildViewById(view, R.id.remainingText);
                                       if (remainingText != null) {
                                          TextView statusText = (TextView)ViewFinder.findChildViewById(view, R.id.statusText);
                                          if (statusText != null) {
                                             TextView extraText = (TextView)ViewFinder.findChildViewById(view, R.id.titleView);
                                             if (extraText != null) {
                                                TextView viewsText = (TextView)ViewFinder.findChildViewById(view, R.id.viewsText);
                                                if (viewsText != null) {
                                                   // Passes one view fewer than kind 0, with no
                                                   // priceText, so the binding has no price field for
                                                   // this kind.
                                                   this.binding = new AdvertiseItemBinding((LinearLayout)view, secondActionButton, thirdActionButton, firstActionButton, fourthActionButton, closeImage, coverImage, titleText, cityText, idText, dateText, remainingText, statusText, extraText, viewsText);
                                                   this.setupViews();
                                                   return (LinearLayout)((AdvertiseItemBinding)this.binding).root;
                                                }

                                                missingId = R.id.viewsText;
                                             } else {
                                                missingId = R.id.titleView;
                                             }
                                          } else {
                                             missingId = R.id.statusText;
                                          }
                                       } else {
                                          missingId = R.id.remainingText;
                                       }
                                    } else {
                                       missingId = R.id.dateText;
                                    }
                                 } else {
                                    missingId = R.id.idText;
                                 }
                              } else {
                                 missingId = R.id.cityText;
                              }
                           } else {
                              missingId = R.id.advertiseTitleText;
                           }
                        } else {
                           missingId = R.id.image;
                        }
                     } else {
                        missingId = R.id.closeImage;
                     }
                  } else {
                     missingId = R.id.fourthActionButton;
                  }
               } else {
                  missingId = R.id.firstActionButton;
               }
            } else {
               missingId = R.id.thirdActionButton;
            }
         } else {
            missingId = R.id.secondActionButton;
         }

         String resourceName = view.getResources().getResourceName(missingId);
         throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }
      // Appointment layout with a single action button. That button is looked up under the
      // secondActionButton id, although bindData and bindListeners use it through the binding's
      // firstActionButton.
      case 2: {
         View view = inflater.inflate(R.layout.dialog_listing_appointment, container, false);
         int missingId;
         // If this one button is missing, the error names secondActionButton, because that is the
         // id being looked up.
         ProgressButton actionButton = (ProgressButton)ViewFinder.findChildViewById(view, R.id.secondActionButton);
         if (actionButton != null) {
            ImageView closeImage = (ImageView)ViewFinder.findChildViewById(view, R.id.closeImage);
            if (closeImage != null) {
               TextView titleText = (TextView)ViewFinder.findChildViewById(view, R.id.clinicTitleText);
               if (titleText != null) {
                  TextView cityText = (TextView)ViewFinder.findChildViewById(view, R.id.cityText);
                  if (cityText != null) {
                     TextView nameText = (TextView)ViewFinder.findChildViewById(view, R.id.clinicUserNameText);
                     if (nameText != null) {
                        TextView timeText = (TextView)ViewFinder.findChildViewById(view, R.id.dateText);
                        if (timeText != null) {
                           TextView statusText = (TextView)ViewFinder.findChildViewById(view, R.id.statusText);
                           if (statusText != null) {
                              TextView extraText = (TextView)ViewFinder.findChildViewById(view, R.id.titleView);
                              if (extraText != null) {
                                 // The time view is found under the generic dateText id and passed
                                 // as the time slot. The trailing 10 is a fixed constructor
                                 // argument used only in this call.
                                 this.binding = new AppointmentItemBinding((LinearLayout)view, actionButton, closeImage, titleText, cityText, nameText, timeText, statusText, extraText, 10);
                                 this.setupViews();
                                 return ((AppointmentItemBinding)this.binding).getRoot();
                              }

                              missingId = R.id.titleView;
                           } else {
                              missingId = R.id.statusText;
                           }
                        } else {
                           missingId = R.id.dateText;
                        }
                     } else {
                        missingId = R.id.clinicUserNameText;
                     }
                  } else {
                     missingId = R.id.cityText;
                  }
               } else {
                  missingId = R.id.clinicTitleText;
               }
            } else {
               missingId = R.id.closeImage;
            }
         } else {
            missingId = R.id.secondActionButton;
         }

         String resourceName = view.getResources().getResourceName(missingId);
         throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }
      // Expert layout. The title is looked up after dateText, under an expert-specific id, and the
      // views text is checked last.
      case 3: {
         View view = inflater.inflate(R.layout.dialog_listing_expert, container, false);
         int missingId;
         ProgressButton secondActionButton = (ProgressButton)ViewFinder.findChildViewById(view, R.id.secondActionButton);
         if (secondActionButton != null) {
            ProgressButton thirdActionButton = (ProgressButton)ViewFinder.findChildViewById(view, R.id.thirdActionButton);
            if (thirdActionButton != null) {
               ProgressButton firstActionButton = (ProgressButton)ViewFinder.findChildViewById(view, R.id.firstActionButton);
               if (firstActionButton != null) {
                  ProgressButton fourthActionButton = (ProgressButton)ViewFinder.findChildViewById(view, R.id.fourthActionButton);
                  if (fourthActionButton != null) {
                     ImageView closeImage = (ImageView)ViewFinder.findChildViewById(view, R.id.closeImage);
                     if (closeImage != null) {
                        TextView cityText = (TextView)ViewFinder.findChildViewById(view, R.id.cityText);
                        if (cityText != null) {
                           TextView idText = (TextView)ViewFinder.findChildViewById(view, R.id.idText);
                           if (idText != null) {
                              TextView dateText = (TextView)ViewFinder.findChildViewById(view, R.id.dateText);
                              if (dateText != null) {
                                 TextView titleText = (TextView)ViewFinder.findChildViewById(view, R.id.expertTitleText);
                                 if (titleText != null) {
                                    TextView statusText = (TextView)ViewFinder.findChildViewById(view, R.id.statusText);
                                    if (statusText != null) {
                                       TextView extraText = (TextView)ViewFinder.findChildViewById(view, R.id.titleView);
                                       if (extraText != null) {
                                          TextView viewsText = (TextView)ViewFinder.findChildViewById(view, R.id.viewsText);
                                          if (viewsText != null) {
                                             // The text views are passed as city, id, date, title,
                                             // status, titleView, views, with variant 0.
                                             // bindData's kind 3 branch relies on this order.
                                             this.binding = new ExpertWorkItemBinding((LinearLayout)view, secondActionButton, thirdActionButton, firstActionButton, fourthActionButton, closeImage, cityText, idText, dateText, titleText, statusText, extraText, viewsText, 0);
                                             this.setupViews();
                                             ExpertWorkItemBinding itemBinding = (ExpertWorkItemBinding)this.binding;
                                             LinearLayout root;
                                             // Both branches return the same root field, so the
                                             // variant value does not change what is returned.
                                             switch (itemBinding.variant) {
                                             case 0:
                                                root = itemBinding.root;
                                                break;
                                             default:
                                                root = itemBinding.root;
                                                break;
                                             }
                                             return root;
                                          }

                                          missingId = R.id.viewsText;
                                       } else {
                                          missingId = R.id.titleView;
                                       }
                                    } else {
                                       missingId = R.id.statusText;
                                    }
                                 } else {
                                    missingId = R.id.expertTitleText;
                                 }
                              } else {
                                 missingId = R.id.dateText;
                              }
                           } else {
                              missingId = R.id.idText;
                           }
                        } else {
                           missingId = R.id.cityText;
                        }
                     } else {
                        missingId = R.id.closeImage;
                     }
                  } else {
                     missingId = R.id.fourthActionButton;
                  }
               } else {
                  missingId = R.id.firstActionButton;
               }
            } else {
               missingId = R.id.thirdActionButton;
            }
         } else {
            missingId = R.id.secondActionButton;
         }

         String resourceName = view.getResources().getResourceName(missingId);
         throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }
      // Real estate layout with two action buttons and no city or image lookup, which matches what
      // bindData and bindListeners use for kind 4.
      case 4: {
         View view = inflater.inflate(R.layout.dialog_listing_real_estate, container, false);
         int missingId;
         ProgressButton secondActionButton = (ProgressButton)ViewFinder.findChildViewById(view, R.id.secondActionButton);
         if (secondActionButton != null) {
            ProgressButton firstActionButton = (ProgressButton)ViewFinder.findChildViewById(view, R.id.firstActionButton);
            if (firstActionButton != null) {
               ImageView closeImage = (ImageView)ViewFinder.findChildViewById(view, R.id.closeImage);
               if (closeImage != null) {
                  TextView idText = (TextView)ViewFinder.findChildViewById(view, R.id.idText);
                  if (idText != null) {
                     TextView dateText = (TextView)ViewFinder.findChildViewById(view, R.id.dateText);
                     if (dateText != null) {
                        TextView titleText = (TextView)ViewFinder.findChildViewById(view, R.id.realEstateTitleText);
                        if (titleText != null) {
                           TextView statusText = (TextView)ViewFinder.findChildViewById(view, R.id.statusText);
                           if (statusText != null) {
                              TextView extraText = (TextView)ViewFinder.findChildViewById(view, R.id.titleView);
                              if (extraText != null) {
                                 TextView viewsText = (TextView)ViewFinder.findChildViewById(view, R.id.viewsText);
                                 if (viewsText != null) {
                                    // RealEstateItemBinding gets the buttons in second-then-first
                                    // order, followed by close, id, date, title, status, titleView
                                    // and views.
                                    this.binding = new RealEstateItemBinding((LinearLayout)view, secondActionButton, firstActionButton, closeImage, idText, dateText, titleText, statusText, extraText, viewsText);
                                    this.setupViews();
                                    return ((RealEstateItemBinding)this.binding).getRoot();
                                 }

                                 missingId = R.id.viewsText;
                              } else {
                                 missingId = R.id.titleView;
                              }
                           } else {
                              missingId = R.id.statusText;
                           }
                        } else {
                           missingId = R.id.realEstateTitleText;
                        }
                     } else {
                        missingId = R.id.dateText;
                     }
                  } else {
                     missingId = R.id.idText;
                  }
               } else {
                  missingId = R.id.closeImage;
               }
            } else {
               missingId = R.id.firstActionButton;
            }
         } else {
            missingId = R.id.secondActionButton;
         }

         String resourceName = view.getResources().getResourceName(missingId);
         throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }
      // Work layout, used for every kind not matched above. The title is looked up last, after
      // viewsText.
      default: {
         View view = inflater.inflate(R.layout.dialog_listing_work, container, false);
         int missingId;
         ProgressButton secondActionButton = (ProgressButton)ViewFinder.findChildViewById(view, R.id.secondActionButton);
         if (secondActionButton != null) {
            ProgressButton thirdActionButton = (ProgressButton)ViewFinder.findChildViewById(view, R.id.thirdActionButton);
            if (thirdActionButton != null) {
               ProgressButton firstActionButton = (ProgressButton)ViewFinder.findChildViewById(view, R.id.firstActionButton);
               if (firstActionButton != null) {
                  ProgressButton fourthActionButton = (ProgressButton)ViewFinder.findChildViewById(view, R.id.fourthActionButton);
                  if (fourthActionButton != null) {
                     ImageView closeImage = (ImageView)ViewFinder.findChildViewById(view, R.id.closeImage);
                     if (closeImage != null) {
                        TextView cityText = (TextView)ViewFinder.findChildViewById(view, R.id.cityText);
                        if (cityText != null) {
                           TextView idText = (TextView)ViewFinder.findChildViewById(view, R.id.idText);
                           if (idText != null) {
                              TextView dateText = (TextView)ViewFinder.findChildViewById(view, R.id.dateText);
                              if (dateText != null) {
                                 TextView statusText = (TextView)ViewFinder.findChildViewById(view, R.id.statusText);
                                 if (statusText != null) {
                                    TextView extraText = (TextView)ViewFinder.findChildViewById(view, R.id.titleView);
                                    if (extraText != null) {
                                       TextView viewsText = (TextView)ViewFinder.findChildViewById(view, R.id.viewsText);
                                       if (viewsText != null) {
                                          // Because this lookup comes last, a work layout missing
                                          // both viewsText and its title reports only viewsText.
                                          TextView titleText = (TextView)ViewFinder.findChildViewById(view, R.id.workTitleText);
                                          if (titleText != null) {
                                             // Text views are passed as city, id, date, status,
                                             // titleView, views, title, with variant 1. This is a
                                             // different order from the Expert call, and it is why
                                             // bindData writes the work title to seventhText.
                                             this.binding = new ExpertWorkItemBinding((LinearLayout)view, secondActionButton, thirdActionButton, firstActionButton, fourthActionButton, closeImage, cityText, idText, dateText, statusText, extraText, viewsText, titleText, 1);
                                             this.setupViews();
                                             ExpertWorkItemBinding itemBinding = (ExpertWorkItemBinding)this.binding;
                                             LinearLayout root;
                                             switch (itemBinding.variant) {
                                             case 0:
                                                root = itemBinding.root;
                                                break;
                                             default:
                                                root = itemBinding.root;
                                                break;
                                             }
                                             return root;
                                          }

                                          // The innermost miss belongs to the title, which is the
                                          // last lookup in this branch.
                                          missingId = R.id.workTitleText;
                                       } else {
                                          missingId = R.id.viewsText;
                                       }
                                    } else {
                                       missingId = R.id.titleView;
                                    }
                                 } else {
                                    missingId = R.id.statusText;
                                 }
                              } else {
                                 missingId = R.id.dateText;
                              }
                           } else {
                              missingId = R.id.idText;
                           }
                        } else {
                           missingId = R.id.cityText;
                        }
                     } else {
                        missingId = R.id.closeImage;
                     }
                  } else {
                     missingId = R.id.fourthActionButton;
                  }
               } else {
                  missingId = R.id.firstActionButton;
               }
            } else {
               missingId = R.id.thirdActionButton;
            }
         } else {
            missingId = R.id.secondActionButton;
         }

         String resourceName = view.getResources().getResourceName(missingId);
         throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }
      }
   }

   /**
    * Every kind does the same thing here, so the switch has no effect on behavior. super.onStart
    * runs first, and only then is the dialog window changed.
    */
   @Override
   public final void onStart() {
      switch(this.kind) {
      case 0:
         // DialogFragment.onStart shows the dialog, so the window is adjusted only after this
         // call.
         super.onStart();
         // 16 is WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE, so the window resizes when
         // the soft keyboard opens instead of being covered by it. This assumes getDialog returns
         // a dialog with a window at this point.
         this.getDialog().getWindow().setSoftInputMode(16);
         break;
      case 1:
         super.onStart();
         this.getDialog().getWindow().setSoftInputMode(16);
         break;
      case 2:
         super.onStart();
         this.getDialog().getWindow().setSoftInputMode(16);
         break;
      case 3:
         super.onStart();
         this.getDialog().getWindow().setSoftInputMode(16);
         break;
      case 4:
         super.onStart();
         this.getDialog().getWindow().setSoftInputMode(16);
         break;
      default:
         super.onStart();
         this.getDialog().getWindow().setSoftInputMode(16);
      }

   }

   /**
    * DialogFragment reads this style when it creates the dialog, so every kind uses the same
    * dialog theme.
    */
   @Override
   public final int getTheme() {
      return R.style.AppDialogTheme;
   }

   /**
    * Stores all four values. Kind selects the layout, binding and listeners, and item has to be an
    * instance of the type that kind expects. Binding stays null until the framework calls
    * onCreateView.
    */
   public ListingDetailFragment(Object item, int position, ItemPresenter callback, int kind) {
      super();
      this.kind = kind;
      this.item = item;
      this.position = position;
      this.callback = callback;
   }
}
