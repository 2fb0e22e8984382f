/*
 * Feeds a RecyclerView in which every row is of one kind, chosen once by the int given to the
 * first constructor or fixed to the app-feature kind by the list constructor. The shared items
 * list holds model objects of that kind. The typed getters, updateItem and onBindViewHolder all
 * cast its elements, so callers must add only objects that match the adapter's kind.
 * onCreateViewHolder inflates one layout per kind, and onBindViewHolder fills the matching holder
 * from items.get(position), loading images and formatting prices through MyApp's helper and
 * settings. Adding, clearing and updating go through methods that change items and then send the
 * matching RecyclerView change notice.
 */
package unnamed;

import ir.sellera.shahrinja.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

import ir.sellera.devtools.Views.TextView;
import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.Ads;
import ir.sellera.shahrinja.Models.Advertise;
import ir.sellera.shahrinja.Models.AppFeatureItem;
import ir.sellera.shahrinja.Models.Appointment;
import ir.sellera.shahrinja.Models.Booth;
import ir.sellera.shahrinja.Models.Clinic;
import ir.sellera.shahrinja.Models.Expert;
import ir.sellera.shahrinja.Models.File;
import ir.sellera.shahrinja.Models.Follower;
import ir.sellera.shahrinja.Models.Order;
import ir.sellera.shahrinja.Models.ProductImage;
import ir.sellera.shahrinja.Models.RealEstateProduct;
import ir.sellera.shahrinja.Models.SiteMessage;
import ir.sellera.shahrinja.Models.Story;
import ir.sellera.shahrinja.Models.SubCategory;
import ir.sellera.shahrinja.Models.Work;

import java.util.ArrayList;
import java.util.List;

/**
 * Holders are typed as BaseViewHolder, so onBindViewHolder must downcast each one to the concrete
 * class that onCreateViewHolder built for the current kind.
 */
public final class MultiTypeAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    // Kind of item shown; selects the layout, holder and binding
    private static final int VIEW_TYPE_ADS = 0;
    /**
     * Kinds 0 to 16 are the only ones with their own layout. A new kind needs a constant here plus
     * a case in both switch statements, and each case must cast to the holder its partner case
     * creates.
     */
    private static final int VIEW_TYPE_ADS_COMPACT = 1;
    private static final int VIEW_TYPE_ADVERTISE = 2;
    private static final int VIEW_TYPE_SITE_MESSAGE = 3;
    private static final int VIEW_TYPE_APP_FEATURE = 4;
    private static final int VIEW_TYPE_BOOTH = 5;
    private static final int VIEW_TYPE_BOOTH_DETAIL = 6;
    private static final int VIEW_TYPE_CLINIC = 7;
    private static final int VIEW_TYPE_EXPERT = 8;
    private static final int VIEW_TYPE_FOLLOWERS = 9;
    private static final int VIEW_TYPE_APPOINTMENT = 10;
    private static final int VIEW_TYPE_REAL_ESTATE = 11;
    private static final int VIEW_TYPE_ORDERS = 12;
    private static final int VIEW_TYPE_WORK = 13;
    private static final int VIEW_TYPE_ADS_REWARD = 14;
    private static final int VIEW_TYPE_ORDER = 15;
    private static final int VIEW_TYPE_STORY = 16;

    /**
     * Used for every layout inflation, drawable lookup and image load in this adapter.
     */
    public final Context context;
    /**
     * Fixed for the adapter's lifetime. Both onCreateViewHolder and onBindViewHolder switch on
     * this field, not on the per-row type RecyclerView passes in, so one adapter never mixes row
     * kinds.
     */
    public final int viewType;
    /**
     * A raw, public list that every method here reads or changes. Code that edits it directly must
     * send its own notify call, or RecyclerView's picture of the data no longer matches the list.
     */
    public ArrayList items;
    /**
     * Only the constructors set it in this class. It is public and not final, so other code can
     * replace it after construction.
     */
    public ItemActionListener listener;


    /**
     * Starts with an empty list. Rows arrive later through addItems or addAll, and on this path
     * (any kind except app-feature) those send an insert range rather than a full refresh.
     */
    public MultiTypeAdapter(Context context, ItemActionListener listener, int viewType) {
        this.viewType = viewType;
        items = new ArrayList();
        this.context = context;
        this.listener = listener;
    }

    //Ads
    public final Ads getAd(int position) {
        // The switch has only a default branch, so every kind returns the element cast to Ads. On
        // an adapter holding another model type the cast throws ClassCastException, and a position
        // outside 0..size-1 throws from the list.
        switch (viewType) {
            default:
                return (Ads) items.get(position);
        }
    }

    //AppFeatureItem
    public MultiTypeAdapter(Context context, List items, ItemActionListener listener) {
        // viewType has to be set before addItems runs below, because addItems switches on it to
        // choose the full refresh used for this kind.
        this.viewType = VIEW_TYPE_APP_FEATURE;
        // The list must exist before addItems, which calls addAll on it.
        this.items = new ArrayList();
        this.context = context;
        this.listener = listener;
        // A null list leaves the adapter empty, since addItems skips null input without any
        // notice.
        addItems(items);

    }

    //RealEstateProduct
    public final RealEstateProduct getRealEstateProduct(int position) {
        // Casts with no kind check, like the other typed getters. It is only meaningful on an
        // adapter built with the real-estate kind.
        return (RealEstateProduct) (items.get(position));
    }

    public final void updateItem(RealEstateProduct model, int position) {
        // A null model means the row is deleted rather than replaced.
        if (model == null) {
            items.remove(position);
            // Example: with 5 items and position 2, the element at 2 is removed and
            // notifyItemRemoved(2) is sent. Then notifyItemRangeChanged(2, 4) follows, 4 being the
            // new size. Rows from 2 onward are rebound, so their click listeners pick up their
            // shifted positions.
            notifyItemRemoved(position);
            notifyItemRangeChanged(position, items.size());
        } else {
            // A non-null model replaces the element in place, and only that one row is rebound.
            items.set(position, model);
            notifyItemChanged(position);
        }
    }

    //Booth
    public final Booth getBooth(int position) {
        switch (viewType) {
            default:
                // Same single-branch pattern as getAd. The element is cast to Booth whatever the
                // adapter's kind.
                return (Booth) items.get(position);

        }
    }

    //Order
    public final Order getOrder(int position) {
        switch (viewType) {
            default:
                // Returns the element cast to Order, for both the orders and order kinds, which
                // both hold Order models.
                return (Order) items.get(position);
        }
    }

    //Advertise
    public final Advertise getAdvertise(int position) {
        switch (viewType) {
            default:
                // Returns the element cast to Advertise, which serves both the advertise and
                // reward kinds.
                return (Advertise) items.get(position);
        }
    }

    @Override
    public final int getItemCount() {
        switch (viewType) {
            default:
                // Every kind reports the list size as is, so an empty list shows no rows.
                return items.size();
        }
    }


    /**
     * Null models change nothing and send no notice. An empty list is appended and announced as an
     * insert of 0 rows.
     */
    public final void addItems(List models) {
        switch (viewType) {
            // The app-feature kind redraws the whole list after appending, instead of announcing
            // only the new range.
            case VIEW_TYPE_APP_FEATURE:
                if (models != null) {
                    items.addAll(models);
                    notifyDataSetChanged();
                }
                break;
            default:
                if (models != null) {
                    // The old size is the index of the first new element, so it must be read
                    // before addAll. Example: with 3 items and 2 added, notifyItemRangeInserted(3,
                    // 2) covers positions 3 and 4.
                    int s = items.size();
                    items.addAll(models);
                    notifyItemRangeInserted(s, models.size());
                }
                break;
        }
    }

    /**
     * Drops every element whatever the adapter's kind.
     */
    public final void clearItems() {
        switch (viewType) {
            default:
                // The list is emptied before notifyDataSetChanged() is called, so the call sees zero items.
                items.clear();
                notifyDataSetChanged();
                break;
        }
    }

    /**
     * True exactly when items has no elements. isEmptyList and hasNoItems return this same value.
     */
    public final boolean isEmpty() {
        switch (viewType) {
            default:
                return items.isEmpty();

        }
    }

    // isEmpty under the name the list screens use.
    public final boolean isEmptyList() {
        return isEmpty();
    }


    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The viewType parameter is not used. The adapter-wide this.viewType decides the layout,
        // so every row gets the same holder class. Each case here must match the cast in the same
        // case of onBindViewHolder, default included.
        switch (this.viewType) {
            case VIEW_TYPE_ADS:
                // Each inflate passes parent with attachToRoot false, so the row gets the parent's
                // layout params while RecyclerView itself attaches the view.
                return new AdsHolder(this, LayoutInflater.from(context).inflate(R.layout.item_ads, parent, false));

            case VIEW_TYPE_ADS_COMPACT:
                return new AdsCompactHolder(this, LayoutInflater.from(context).inflate(R.layout.item_ads_compact, parent, false));

            case VIEW_TYPE_ADVERTISE:
                return new AdvertiseHolder(this, LayoutInflater.from(context).inflate(R.layout.item_advertise, parent, false));

            case VIEW_TYPE_SITE_MESSAGE:
                return new SiteMessageHolder(this, LayoutInflater.from(context).inflate(R.layout.item_site_message, parent, false));

            case VIEW_TYPE_APP_FEATURE:
                return new AppFeatureHolder(this, LayoutInflater.from(context).inflate(R.layout.item_app_feature, parent, false));

            case VIEW_TYPE_BOOTH:
                // The booth kind builds a LayoutViewHolder, and its bind case casts to that same
                // class.
                return new LayoutViewHolder(this, LayoutInflater.from(context).inflate(R.layout.item_booth, parent, false));

            case VIEW_TYPE_BOOTH_DETAIL:
                return new BoothDetailHolder(this, LayoutInflater.from(context).inflate(R.layout.item_booth_detail, parent, false));

            case VIEW_TYPE_CLINIC:
                return new ClinicHolder(this, LayoutInflater.from(context).inflate(R.layout.item_clinic, parent, false));
            case VIEW_TYPE_EXPERT:
                return new ExpertHolder(this, LayoutInflater.from(context).inflate(R.layout.item_expert, parent, false));

            case VIEW_TYPE_FOLLOWERS:
                return new FollowerHolder(this, LayoutInflater.from(context).inflate(R.layout.item_follower, parent, false));

            case VIEW_TYPE_APPOINTMENT:
                return new AppointmentHolder(this, LayoutInflater.from(context).inflate(R.layout.item_appointment, parent, false));

            case VIEW_TYPE_REAL_ESTATE:
                return new RealEstateHolder(this, LayoutInflater.from(context).inflate(R.layout.item_real_estate, parent, false));

            case VIEW_TYPE_ORDERS:
                return new OrderHolder(this, LayoutInflater.from(context).inflate(R.layout.item_order, parent, false));

            case VIEW_TYPE_WORK:
                return new WorkHolder(this, LayoutInflater.from(context).inflate(R.layout.item_work, parent, false));
            case VIEW_TYPE_ADS_REWARD:
                return new AdvertiseRewardHolder(this, LayoutInflater.from(context).inflate(R.layout.item_advertise_reward, parent, false));

            case VIEW_TYPE_ORDER:
                return new OrderDetailHolder(this, LayoutInflater.from(context).inflate(R.layout.item_booth_order, parent, false));

            case VIEW_TYPE_STORY:
                // The story kind builds a CardViewHolder. Its bind case uses HolderClickListener
                // rather than ClickDispatcher.
                return new CardViewHolder(this, LayoutInflater.from(context).inflate(R.layout.item_story, parent, false));

            // Any viewType outside 0..16 lands here, and onBindViewHolder's default then casts the
            // elements to SubCategory.
            default:
                return new SubCategoryHolder(this, LayoutInflater.from(context).inflate(R.layout.item_sub_category, parent, false));

        }

    }


    @Override
    public final void onBindViewHolder(BaseViewHolder holder, final int position) {
        // Read once per bind and used only by the advertise and reward kinds to decide whether the
        // video icon shows.
        MediaType video = MediaType.video;
        switch (viewType) {

            case VIEW_TYPE_ADS:
                AdsHolder adsHolder = (AdsHolder) holder;
                Ads ad = (Ads) items.get(position);
                // Each image load hands the helper the image along with the model's last-modified
                // value.
                MyApp.getMessageHelper().loadImage(context, ad.getImage(), ad.getImageLastModified(), adsHolder.binding.image);
                adsHolder.binding.title.setValue(ad.getTitle());
                adsHolder.binding.specialBadge.setVisibility(ad.isSpecial() ? View.VISIBLE : View.GONE);
                // When no price is available, a fixed label is written instead. Both branches
                // write the price view, so a recycled row never keeps an earlier ad's price.
                if (ad.isPriceAvailable()) {
                    MyApp.getMessageHelper().setPrice(adsHolder.binding.price, ad.getPrice());
                }else {
                    adsHolder.binding.price.setValue("توافقی");
                }

                adsHolder.binding.date.setValue(ad.getRegisterDate());
                adsHolder.binding.city.setValue(ad.getCity().getCity());

                // The position is fixed into the listener at bind time. Each case passes its own
                // int as the third argument, and a row gets a new position only when it is
                // rebound.
                adsHolder.itemView.setOnClickListener(new ClickDispatcher(adsHolder, position, 0));

                break;

            case VIEW_TYPE_ADS_COMPACT:
                AdsCompactHolder adsCompactHolder = (AdsCompactHolder) holder;
                Ads adsCompact = (Ads) items.get(position);
                // The compact kind binds only the image and price, leaving out title, badge, date
                // and city. It passes 1 where the full ad kind passes 0.
                MyApp.getMessageHelper().loadImage(context, adsCompact.getImage(), adsCompact.getImageLastModified(), adsCompactHolder.binding.image);
                if (adsCompact.isPriceAvailable()) {
                    MyApp.getMessageHelper().setPrice(adsCompactHolder.binding.price, adsCompact.getPrice());
                }else {
                    adsCompactHolder.binding.price.setValue("توافقی");
                }

                adsCompactHolder.itemView.setOnClickListener(new ClickDispatcher(adsCompactHolder, position, 1));

                break;

            case VIEW_TYPE_ADVERTISE:
                AdvertiseHolder advertiseHolder = (AdvertiseHolder) holder;
                Advertise advertise = (Advertise) items.get(position);
                // The image is picked by the helper from the advertise's file list. The same list
                // decides, through File.isAvailableItem with the video type, whether the video
                // icon shows. The reward text uses the price unit from settings and is visible
                // only while rewarding is active.
                MyApp.getMessageHelper().loadFileImage(context, advertise.getFiles(), (ImageView) advertiseHolder.binding.image);
                ((TextView) advertiseHolder.binding.views).setValueNumber(advertise.getViews());
                ((ImageView) advertiseHolder.binding.videoIcon).setVisibility(File.isAvailableItem(advertise.getFiles(), video) ? View.VISIBLE : View.GONE);
                ((TextView) advertiseHolder.binding.reward).setValue(MyApp.getMessageHelper().formatPrice(advertise.getReward(), "", MyApp.getSetting().getPriceUnit()));
                ((TextView) advertiseHolder.binding.reward).setVisibility(advertise.isActiveRewarding() ? View.VISIBLE : View.GONE);

                advertiseHolder.itemView.setOnClickListener(new ClickDispatcher(advertiseHolder, position, 3));

                break;

            case VIEW_TYPE_SITE_MESSAGE:
                SiteMessageHolder siteMessageHolder = (SiteMessageHolder) holder;
                // The description is passed through the helper's truncate with a limit of 70
                // before display.
                SiteMessage message = (SiteMessage) items.get(position);
                ((TextView) siteMessageHolder.binding.title).setValue(message.getTitle());
                ((TextView) siteMessageHolder.binding.date).setValue(message.getRegisterDate());
                ((TextView) siteMessageHolder.binding.description).setValue(MyApp.getMessageHelper().truncate(message.getDescription(), 70));

                siteMessageHolder.itemView.setOnClickListener(new ClickDispatcher(siteMessageHolder, position, 4));

                break;
            case VIEW_TYPE_APP_FEATURE:
                AppFeatureHolder appFeatureHolder = (AppFeatureHolder) holder;
                AppFeatureItem item = (AppFeatureItem) items.get(position);
                // getIcon() must be a drawable resource id, since it goes straight to
                // ContextCompat.getDrawable.
                appFeatureHolder.icon.setImageDrawable(ContextCompat.getDrawable(context, item.getIcon()));
                appFeatureHolder.title.setValue(item.getTitle());
                appFeatureHolder.itemView.setOnClickListener(new ClickDispatcher(appFeatureHolder, position, 5));

                break;

            case VIEW_TYPE_BOOTH:
                LayoutViewHolder boothHolder = (LayoutViewHolder) holder;
                Booth booth = (Booth) items.get(position);
                // The title below goes through truncate with a limit of 15. The logo container's
                // background switches between the story frame and the plain frame on isStories().
                MyApp.getMessageHelper().loadImage(context, booth.getLogo(), booth.getLogoLastModified(), ((ShapeableImageView) boothHolder.binding.logo));
                ((TextView) boothHolder.binding.title).setValue(MyApp.getMessageHelper().truncate(booth.getTitle(), 15));
                ((RelativeLayout) boothHolder.binding.container).setBackground(booth.isStories() ? ContextCompat.getDrawable(context, R.drawable.logo_frame_story) : ContextCompat.getDrawable(context, R.drawable.logo_frame_plain));

                boothHolder.itemView.setOnClickListener(new ClickDispatcher(boothHolder, position, 7));

                break;

            case VIEW_TYPE_BOOTH_DETAIL:
                BoothDetailHolder boothDetailHolder = (BoothDetailHolder) holder;
                Booth booth1 = (Booth) items.get(position);
                // Below, a product count above 0 shows the count plus a suffix in success style,
                // and 0 or less shows a fixed text in danger style. getActive() indexes a
                // two-entry array, so it must be 0 or 1. The style check treats anything at or
                // below 0 as closed, matching the first entry.
                MyApp.getMessageHelper().loadImage(context, booth1.getLogo(), booth1.getLogoLastModified(), ((ShapeableImageView) boothDetailHolder.binding.logo));
                ((TextView) boothDetailHolder.binding.title).setValue(booth1.getTitle());
                ((TextView) boothDetailHolder.binding.ownerName).setValue(booth1.getUser().getName());
                ((TextView) boothDetailHolder.binding.productCount).setValue(booth1.getProductCount() > 0 ? booth1.getProductCount() + "+ محصول" : "محصولی ندارد");
                ((TextView) boothDetailHolder.binding.productCount).setValueAppearance(booth1.getProductCount() > 0 ? R.style.StatusText_Success : R.style.StatusText_Danger);

                ((TextView) boothDetailHolder.binding.openStatus).setValue(new String[]{"بسته است", "باز است"}[(booth1.getActive())]);
                ((TextView) boothDetailHolder.binding.openStatus).setValueAppearance(booth1.getActive() <= 0 ? R.style.StatusText_Danger : R.style.StatusText_Success);
                ((ShapeableImageView) boothDetailHolder.binding.specialBadge).setVisibility(booth1.isSpecialBooth() ? View.VISIBLE : View.GONE);
                ((TextView) boothDetailHolder.binding.onlineRegister).setVisibility(View.GONE);
                // onlineRegister is hidden just above and is shown again only here, so a recycled
                // row cannot keep it visible. All three conditions must hold: a special booth, a
                // type that PriceFormatter.toTypeCode maps to 3, and real-estate registration
                // turned on in settings.
                if (booth1.isSpecialBooth() && PriceFormatter.toTypeCode(booth1.getType()) == 3 && MyApp.getSetting().isActiveMyRealEstateRegister()) {
                    ((TextView) boothDetailHolder.binding.onlineRegister).setValue("قابلیت ثبت آنلاین");
                    ((TextView) boothDetailHolder.binding.onlineRegister).setVisibility(View.VISIBLE);
                }

                boothDetailHolder.itemView.setOnClickListener(new ClickDispatcher(boothDetailHolder, position, 8));

                break;

            case VIEW_TYPE_CLINIC:
                ClinicHolder clinicHolder = (ClinicHolder) holder;
                Clinic clinic = (Clinic) items.get(position);
                // The avatar and name come from the clinic's user. The special badge and the phone
                // and online reservation badges each toggle on their own flag.
                MyApp.getMessageHelper().loadImage(context, clinic.getUser().getAvatar(), clinic.getUser().getAvatarLastModified(), ((ShapeableImageView) clinicHolder.binding.avatar));
                ((TextView) clinicHolder.binding.title).setValue(clinic.getTitle());
                ((TextView) clinicHolder.binding.userName).setValue(clinic.getUser().getName());
                ((TextView) clinicHolder.binding.city).setValue(clinic.getCity().getCity());
                ((ShapeableImageView) clinicHolder.binding.specialBadge).setVisibility(clinic.isSpecial() ? View.VISIBLE : View.GONE);
                ((TextView) clinicHolder.binding.phoneReservation).setVisibility(clinic.isPhoneReservation() ? View.VISIBLE : View.GONE);
                ((TextView) clinicHolder.binding.onlineReservation).setVisibility(clinic.isOnlineReservation() ? View.VISIBLE : View.GONE);

                // A null or empty appointment text hides the field. Otherwise the text is set and
                // shown. Both branches set visibility because holders are reused across rows.
                if (MyApp.getMessageHelper().isNullOrEmpty(clinic.getAvailableAppointment())) {
                    ((TextView) clinicHolder.binding.availableAppointment).setVisibility(View.GONE);
                }else {
                    ((TextView) clinicHolder.binding.availableAppointment).setValue(clinic.getAvailableAppointment());
                    ((TextView) clinicHolder.binding.availableAppointment).setVisibility(View.VISIBLE);
                }

                clinicHolder.itemView.setOnClickListener(new ClickDispatcher(clinicHolder, position, 11));

                break;

            case VIEW_TYPE_EXPERT:
                ExpertHolder expertHolder = (ExpertHolder) holder;
                Expert expert = (Expert) items.get(position);
                // Binds from the expert's user and city, in the same pattern as the clinic kind
                // but without reservation badges.
                MyApp.getMessageHelper().loadImage(context, expert.getUser().getAvatar(), expert.getUser().getAvatarLastModified(), ((ShapeableImageView) expertHolder.binding.avatar));
                ((TextView) expertHolder.binding.title).setValue(expert.getTitle());
                ((TextView) expertHolder.binding.userName).setValue(expert.getUser().getName());
                ((TextView) expertHolder.binding.city).setValue(expert.getCity().getCity());
                ((ShapeableImageView) expertHolder.binding.specialBadge).setVisibility(expert.isSpecial() ? View.VISIBLE : View.GONE);

                expertHolder.itemView.setOnClickListener(new ClickDispatcher(expertHolder, position, 14));

                break;

            case VIEW_TYPE_FOLLOWERS:
                FollowerHolder followerHolder = (FollowerHolder) holder;
                Follower follower = (Follower) items.get(position);
                // The row shows the followed booth's logo, title and owner name, all reached
                // through getBooth(), and no field of the Follower itself.
                MyApp.getMessageHelper().loadImage(context, follower.getBooth().getLogo(), follower.getBooth().getLogoLastModified(), ((ImageView) followerHolder.binding.logo));
                ((TextView) followerHolder.binding.title).setValue(follower.getBooth().getTitle());
                ((TextView) followerHolder.binding.ownerName).setValue(follower.getBooth().getUser().getName());

                followerHolder.itemView.setOnClickListener(new ClickDispatcher(followerHolder, position, 16));

                break;

            case VIEW_TYPE_APPOINTMENT:
                AppointmentHolder appointmentHolder = (AppointmentHolder) holder;
                Appointment appointment = (Appointment) items.get(position);
                // Below, an order number of 0 or less shows a dash. getStatus() indexes a
                // four-entry array, so it must be 0 to 3. The same value picks the text style
                // through PriceFormatter.getAppointmentStatusStyle.
                MyApp.getMessageHelper().loadImage(context, appointment.getClinic().getUser().getAvatar(), appointment.getClinic().getUser().getAvatarLastModified(), ((ShapeableImageView) appointmentHolder.binding.avatar));
                ((TextView) appointmentHolder.binding.orderNumber).setValue(appointment.getOrder() > 0 ? String.valueOf(appointment.getOrder()) : "-");
                ((TextView) appointmentHolder.binding.clinicTitle).setValue(appointment.getClinic().getTitle());
                ((TextView) appointmentHolder.binding.userName).setValue(appointment.getClinic().getUser().getName());
                ((TextView) appointmentHolder.binding.givenTime).setValue(appointment.getGivenTime());
                ((TextView) appointmentHolder.binding.city).setValue(appointment.getClinic().getCity().getCity());
                ((TextView) appointmentHolder.binding.status).setValue(new String[]{"درحال بررسی", "تائید شد", "رد شد", "ویزیت شد"}[(appointment.getStatus())]);
                ((TextView) appointmentHolder.binding.status).setValueAppearance(PriceFormatter.getAppointmentStatusStyle(appointment.getStatus()));

                appointmentHolder.itemView.setOnClickListener(new ClickDispatcher(appointmentHolder, position, 17));

                break;

            case VIEW_TYPE_REAL_ESTATE:
                RealEstateHolder realEstateHolder = (RealEstateHolder) holder;
                RealEstateProduct realEstateProduct = (RealEstateProduct) items.get(position);
                MyApp.getMessageHelper().loadImage(context, realEstateProduct.getImage(), realEstateProduct.getImageLastModified(), realEstateHolder.binding.image);
                realEstateHolder.binding.title.setValue(realEstateProduct.getTitle());
                // The booth block inside the row takes the listing booth's logo, title and city,
                // separately from the property's own image.
                MyApp.getMessageHelper().loadImage(context, realEstateProduct.getBooth().getLogo(), realEstateProduct.getBooth().getLogoLastModified(), ((ImageView) realEstateHolder.binding.booth.logoView));
                ((TextView) realEstateHolder.binding.booth.titleView).setValue(realEstateProduct.getBooth().getTitle());
                ((TextView) realEstateHolder.binding.booth.cityView).setValue(realEstateProduct.getBooth().getCityModel().getCity());
                // The type and status titles and the status style all come from ListUtils lookups
                // on the raw ints.
                realEstateHolder.binding.type.setValue(ListUtils.getRealEstateTypeTitle(realEstateProduct.getType()));
                realEstateHolder.binding.status.setValue(ListUtils.getRealEstateStatusTitle(realEstateProduct.getStatus()));
                realEstateHolder.binding.status.setValueAppearance(ListUtils.getRealEstateStatusStyle(realEstateProduct.getStatus()));

                // Only types 0 and 2 set the price label. Any other type leaves whatever label the
                // holder already has.
                if (realEstateProduct.getType() == 0) {
                    realEstateHolder.binding.price.setLabel("قیمت:");
                }else if (realEstateProduct.getType() == 2) {
                    realEstateHolder.binding.price.setLabel("پیش:");
                }

                // Each of the three prices shows only when above 0 and is hidden otherwise, so a
                // reused row cannot keep an earlier price. Example: price 0, mortgage 500 and rent
                // 20 hide the main price and show the mortgage and rent views.
                if (realEstateProduct.getPrice() > 0) {
                    realEstateHolder.binding.price.setVisibility(View.VISIBLE);
                    MyApp.getMessageHelper().setPrice(realEstateHolder.binding.price, realEstateProduct.getPrice());
                }else {
                    realEstateHolder.binding.price.setVisibility(View.GONE);
                }

                if (realEstateProduct.getMortgagePrice() > 0) {
                    realEstateHolder.binding.mortgagePrice.setVisibility(View.VISIBLE);
                    MyApp.getMessageHelper().setPrice(realEstateHolder.binding.mortgagePrice, realEstateProduct.getMortgagePrice());
                }else {
                    realEstateHolder.binding.mortgagePrice.setVisibility(View.GONE);
                }

                if (realEstateProduct.getRentPrice() > 0) {
                    realEstateHolder.binding.rentPrice.setVisibility(View.VISIBLE);
                    MyApp.getMessageHelper().setPrice(realEstateHolder.binding.rentPrice, realEstateProduct.getRentPrice());
                }else {
                    realEstateHolder.binding.rentPrice.setVisibility(View.GONE);
                }

                // The rent and mortgage labels follow the same above-0 test as their price views,
                // so each label appears exactly when its price does.
                realEstateHolder.binding.rentLabel.setVisibility(realEstateProduct.getRentPrice() > 0 ? View.VISIBLE : View.GONE);
                realEstateHolder.binding.mortgageLabel.setVisibility(realEstateProduct.getMortgagePrice() > 0 ? View.VISIBLE : View.GONE);

                realEstateHolder.itemView.setOnClickListener(new ClickDispatcher(realEstateHolder, position, 18));

                break;

            case VIEW_TYPE_ORDERS:
                OrderHolder orderHolder = (OrderHolder) holder;
                Order order = (Order) items.get(position);
                MyApp.getMessageHelper().loadImage(context, order.getBooth().getLogo(), order.getBooth().getLogoLastModified(), ((ImageView) orderHolder.binding.logo));
                ((TextView) orderHolder.binding.boothTitle).setValue(order.getBooth().getTitle());
                ((TextView) orderHolder.binding.date).setValue(order.getRegisterDate());
                ((TextView) orderHolder.binding.status).setValue(ListUtils.getOrderStatusTitle(order.getStatus()));
                ((TextView) orderHolder.binding.status).setValueAppearance(ListUtils.getOrderStatusStyle(order.getStatus()));
                ((TextView) orderHolder.binding.status).setBackgroundRes(ListUtils.getOrderStatusBackground(order.getStatus()));
                // Status text, style and background all key on the same status int through
                // ListUtils. The total price is written through PriceFormatter with MyApp's
                // helper.
                PriceFormatter.setFormattedPrice(MyApp.getMessageHelper(), order.getTotalPrice(), "", (TextView) orderHolder.binding.totalPrice);
                ((TextView) orderHolder.binding.orderId).setValueNumber(order.getId());
                ((TextView) orderHolder.binding.paymentStatus).setValue(ListUtils.getPaymentStatusTitle(order.getPaymentStatus()));
                ((TextView) orderHolder.binding.paymentStatus).setValueAppearance(ListUtils.getPaymentStatusStyle(order.getPaymentStatus()));
                List<ProductImage> productsImageUrl2 = order.getProductsImagesUrl();
                // A new ImageAdapter is made on every bind and stored on the holder, so the nested
                // list never shows an earlier order's images. A null image list leaves the new
                // adapter empty.
                ImageAdapter adapter = new ImageAdapter(context);
                orderHolder.imagesAdapter = adapter;
                if (productsImageUrl2 != null) {
                    orderHolder.imagesAdapter.images.addAll(productsImageUrl2);
                    orderHolder.imagesAdapter.notifyDataSetChanged();
                }
                ((RecyclerView) orderHolder.binding.productImages).setAdapter(orderHolder.imagesAdapter);

                orderHolder.itemView.setOnClickListener(new ClickDispatcher(orderHolder, position, 19));

                break;

            case VIEW_TYPE_WORK:
                WorkHolder workHolder = (WorkHolder) holder;
                Work work = (Work) items.get(position);
                // Binds from the work's user avatar, business name and city. The special badge is
                // shown or hidden on isSpecial().
                MyApp.getMessageHelper().loadImage(context, work.getUser().getAvatar(), work.getUser().getAvatarLastModified(), workHolder.binding.avatar);
                workHolder.binding.title.setValue(work.getTitle());
                workHolder.binding.date.setValue(work.getRegisterDate());
                workHolder.binding.businessName.setValue(work.getBusinessName());
                workHolder.binding.city.setValue(work.getCity().getCity());
                workHolder.binding.specialBadge.setVisibility(work.isSpecial() ? View.VISIBLE : View.GONE);

                workHolder.itemView.setOnClickListener(new ClickDispatcher(workHolder, position, 26));

                break;

            case VIEW_TYPE_ADS_REWARD:
                AdvertiseRewardHolder advertiseRewardHolder = (AdvertiseRewardHolder) holder;
                Advertise advertise1 = (Advertise) items.get(position);
                // The status style and background both key on isActiveRewarding(): active gives
                // success style and background, inactive gives warning. Unlike the advertise kind,
                // the reward text here is always visible.
                MyApp.getMessageHelper().loadFileImage(context, advertise1.getFiles(), (ShapeableImageView) advertiseRewardHolder.binding.image);
                ((TextView) advertiseRewardHolder.binding.title).setValue(advertise1.getTitle());
                ((TextView) advertiseRewardHolder.binding.status).setValue(advertise1.getStatusText());
                ((TextView) advertiseRewardHolder.binding.status).setValueAppearance(!advertise1.isActiveRewarding() ? R.style.StatusText_Warning : R.style.StatusText_Success);
                ((TextView) advertiseRewardHolder.binding.status).setBackgroundRes(advertise1.isActiveRewarding() ? R.drawable.status_bg_success : R.drawable.status_bg_warning);
                ((ImageView) advertiseRewardHolder.binding.videoIcon).setVisibility(File.isAvailableItem(advertise1.getFiles(), video) ? View.VISIBLE : View.GONE);
                ((TextView) advertiseRewardHolder.binding.reward).setValue(MyApp.getMessageHelper().formatPrice(advertise1.getReward(), "", MyApp.getSetting().getPriceUnit()));

                advertiseRewardHolder.itemView.setOnClickListener(new ClickDispatcher(advertiseRewardHolder, position, 28));
                break;

            case VIEW_TYPE_ORDER:
                OrderDetailHolder orderDetailHolder = (OrderDetailHolder) holder;
                // Binds like the orders kind plus the customer's name from getUser(). It builds
                // its nested ImageAdapter the same way on every bind.
                Order order3 = (Order) items.get(position);
                MyApp.getMessageHelper().loadImage(context, order3.getBooth().getLogo(), order3.getBooth().getLogoLastModified(), ((ImageView) orderDetailHolder.binding.logo));
                ((TextView) orderDetailHolder.binding.boothTitle).setValue(order3.getBooth().getTitle());
                ((TextView) orderDetailHolder.binding.date).setValue(order3.getRegisterDate());
                ((TextView) orderDetailHolder.binding.status).setValue(ListUtils.getOrderStatusTitle(order3.getStatus()));
                ((TextView) orderDetailHolder.binding.status).setValueAppearance(ListUtils.getOrderStatusStyle(order3.getStatus()));
                ((TextView) orderDetailHolder.binding.status).setBackgroundRes(ListUtils.getOrderStatusBackground(order3.getStatus()));
                PriceFormatter.setFormattedPrice(MyApp.getMessageHelper(), order3.getTotalPrice(), "", (TextView) orderDetailHolder.binding.totalPrice);
                ((TextView) orderDetailHolder.binding.orderId).setValueNumber(order3.getId());
                ((TextView) orderDetailHolder.binding.customerName).setValue(order3.getUser().getName());
                ((TextView) orderDetailHolder.binding.paymentStatus).setValue(ListUtils.getPaymentStatusTitle(order3.getPaymentStatus()));
                ((TextView) orderDetailHolder.binding.paymentStatus).setValueAppearance(ListUtils.getPaymentStatusStyle(order3.getPaymentStatus()));
                List<ProductImage> productsImageUrl = order3.getProductsImagesUrl();
                ImageAdapter adapter3 = new ImageAdapter(context);
                orderDetailHolder.imagesAdapter = adapter3;
                if (productsImageUrl != null) {
                    orderDetailHolder.imagesAdapter.images.addAll(productsImageUrl);
                    orderDetailHolder.imagesAdapter.notifyDataSetChanged();
                }
                ((RecyclerView) orderDetailHolder.binding.productImages).setAdapter(orderDetailHolder.imagesAdapter);

                orderDetailHolder.itemView.setOnClickListener(new ClickDispatcher(orderDetailHolder, position, 29));

                break;

            case VIEW_TYPE_STORY:
                CardViewHolder imageRecyclerItem = (CardViewHolder) holder;
                Story story = (Story) items.get(position);
                // The image is picked by the helper from the story's file list, and the view count
                // is written as a number.
                MyApp.getMessageHelper().loadFileImage(context, story.getFiles(), ((ImageView) imageRecyclerItem.binding.image));
                ((TextView) imageRecyclerItem.binding.title).setValue(story.getTitle());
                ((TextView) imageRecyclerItem.binding.views).setValueNumber(story.getViews());

                // Story rows and the fallback rows use HolderClickListener instead of
                // ClickDispatcher, with 0 here and 1 for the fallback.
                imageRecyclerItem.itemView.setOnClickListener(new HolderClickListener(imageRecyclerItem, position, 0));
                break;

            default:
                // The fallback for any unlisted viewType. It pairs with the SubCategoryHolder
                // built in onCreateViewHolder and shows only the title.
                SubCategoryHolder subCategoryHolder = (SubCategoryHolder) holder;
                SubCategory subCategory = (SubCategory) items.get(position);
                subCategoryHolder.binding.title.setValue(subCategory.getTitle());

                subCategoryHolder.itemView.setOnClickListener(new HolderClickListener(subCategoryHolder, position, 1));
                break;

        }

    }

    // clearItems and addItems under the names the screens use.

    public final void clear() {
        clearItems();
    }

    public final void addAll(List list) {
        addItems(list);
    }

    /**
     * Gives the same result as isEmpty and isEmptyList.
     */
    public final boolean hasNoItems() {
        return isEmpty();
    }
}
