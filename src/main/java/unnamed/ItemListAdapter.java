/*
 * Shows one kind of row per adapter, fixed by the viewType given to the constructor: 0 ads, 1
 * advertisements, 2 experts, 3 works, and any other value shipping entries. The items list is raw,
 * and onCreateViewHolder and onBindViewHolder both switch on the same field, so the holder and
 * item casts in binding only hold when the list content matches that type. Binding fills text and
 * images from the item, then attaches click listeners tagged 0, 1 or 2 with the row position.
 * addItems and clearItems change the list and notify the adapter's observers in the same call.
 */
package unnamed;

import ir.sellera.shahrinja.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.material.imageview.ShapeableImageView;

import ir.sellera.devtools.Views.TextView;
import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.Ads;
import ir.sellera.shahrinja.Models.Advertise;
import ir.sellera.shahrinja.Models.Expert;
import ir.sellera.shahrinja.Models.File;
import ir.sellera.shahrinja.Models.Shipping;
import ir.sellera.shahrinja.Models.Work;

import java.util.ArrayList;
import java.util.List;

public final class ItemListAdapter extends BaseAdapter<BaseViewHolder> {
    /**
     * Elements must be of the class that viewType implies; nothing checks this on insert, so a
     * mismatched object fails only when its row is bound or read through a typed getter.
     */
    public List items;
    /**
     * Fixed for the adapter's life; it selects the layout, the holder class and the item cast in
     * every switch below.
     */
    public final int viewType;
    public final Context context;
    public ItemActionListener callback;
    public ItemPresenter presenter;

    /**
     * All branches set the same four fields, so any viewType value is accepted, and the list
     * always starts empty.
     */
    public ItemListAdapter(Context context, ItemActionListener callback, ItemPresenter presenter, int viewType) {
        this.items = new ArrayList();
        this.viewType = viewType;
        switch (viewType) {
            case 1:
                this.items = new ArrayList();
                this.context = context;
                this.callback = callback;
                this.presenter = presenter;
                return;
            case 2:
                this.items = new ArrayList();
                this.context = context;
                this.callback = callback;
                this.presenter = presenter;
                return;
            case 3:
                this.items = new ArrayList();
                this.context = context;
                this.callback = callback;
                this.presenter = presenter;
                return;
            case 4:
                this.items = new ArrayList();
                this.context = context;
                this.callback = callback;
                this.presenter = presenter;
                return;
            default:
                this.items = new ArrayList();
                this.context = context;
                this.callback = callback;
                this.presenter = presenter;
                return;
        }
    }

    /**
     * Row count is the list size for every viewType; an empty list gives 0 rows, so no bind
     * happens.
     */
    @Override
    public final int getItemCount() {
        switch (viewType) {
            case 1:
                return items.size();
            case 2:
                return items.size();
            case 3:
                return items.size();
            case 4:
                return items.size();
            default:
                return items.size();
        }
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder holder, int position) {
        String statusString;
        // Each branch casts holder to the class that onCreateViewHolder builds for the same
        // viewType, so the two switches must stay in step or binding throws ClassCastException.
        switch (viewType) {
            case 0:
                AdsViewHolder adsViewHolder = (AdsViewHolder) holder;
                Ads ads = (Ads) items.get(position);
                MyApp.getMessageHelper().loadImage(context, ads.getImage(), ads.getImageLastModified(), (ShapeableImageView) adsViewHolder.binding.imageView);
                ((TextView) adsViewHolder.binding.titleText).setValue(ads.getTitle());
                ((TextView) adsViewHolder.binding.idText).setValueNumber(ads.getId());
                ((TextView) adsViewHolder.binding.viewsText).setValueNumber(ads.getViews());
                // Without an available price, a fixed label replaces the formatted price.
                if (ads.isPriceAvailable()) {
                    MyApp.getMessageHelper().showPrice((TextView) adsViewHolder.binding.priceText, ads.getPrice());
                } else {
                    ((TextView) adsViewHolder.binding.priceText).setValue("\u062a\u0648\u0627\u0641\u0642\u06cc");
                }
                ((TextView) adsViewHolder.binding.registerDateText).setValue(ads.getRegisterDate());
                ((TextView) adsViewHolder.binding.cityText).setValue(ads.getCity().getCity());
                ((TextView) adsViewHolder.binding.remainingTimeText).setValue(ads.getSubscription().getRemainingTimeString());
                // Published items (status 2) show one of two fixed labels: the first while time
                // remains, the second once getRemainingTime() is 0 or below. Any other status
                // takes its text from AdStatusFormatter.
                statusString = "\u0645\u0646\u062a\u0634\u0631 \u0634\u062f\u0647";
                if (ads.getSubscription().getRemainingTime() <= 0) {
                    statusString = "\u0645\u0646\u0642\u0636\u06cc \u0634\u062f\u0647";
                }
                if (ads.getStatus() == 2) {
                    ((TextView) adsViewHolder.binding.statusText).setValue(statusString);
                } else {
                    ((TextView) adsViewHolder.binding.statusText).setValue(AdStatusFormatter.adsStatusText(ads.getStatus()));
                }
                ((TextView) adsViewHolder.binding.statusText).setValueAppearance(AdStatusFormatter.adsStatusAppearance(ads.getStatus()));
                // Appearance is set twice. First it follows the real status; then status 2 with no
                // time left is restyled with the appearance of status 1. Example: status 2 and
                // remaining time 0 give the second label, styled like status 1.
                if (ads.getStatus() == 2) {
                    if (ads.getSubscription().getRemainingTime() <= 0) {
                        ((TextView) adsViewHolder.binding.statusText).setValueAppearance(AdStatusFormatter.adsStatusAppearance(1));
                    }
                }
                // Status 3 shows the action row with tag 0. Status 2 with a plan type other than 2
                // and remaining time of 0 or less shows it with tag 1. Anything else hides it.
                // Both visibilities are set on every bind because holders are reused, and a
                // recycled row would otherwise keep its old buttons. Example: status 2, plan type
                // 2, expired leaves the row hidden.
                if (ads.getStatus() == 3) {
                    ((LinearLayout) adsViewHolder.binding.actionsLayout).setVisibility(View.VISIBLE);
                    ((TextView) adsViewHolder.binding.actionButton).setValue("\u067e\u0631\u062f\u0627\u062e\u062a");
                    ((TextView) adsViewHolder.binding.actionButton).setOnClickListener(new AdsClickListener(adsViewHolder, position, 0));
                } else if (ads.getStatus() == 2 && ads.getPackageModel().getPlanType() != 2 && ads.getSubscription().getRemainingTime() <= 0) {
                    ((LinearLayout) adsViewHolder.binding.actionsLayout).setVisibility(View.VISIBLE);
                    ((TextView) adsViewHolder.binding.actionButton).setValue("\u062f\u0631\u062e\u0648\u0627\u0633\u062a \u062a\u0645\u062f\u06cc\u062f");
                    ((TextView) adsViewHolder.binding.actionButton).setOnClickListener(new AdsClickListener(adsViewHolder, position, 1));
                } else {
                    ((LinearLayout) adsViewHolder.binding.actionsLayout).setVisibility(View.GONE);
                }
                // The whole row uses tag 2. Each listener captures position at bind time; addItems
                // only appends, so earlier positions stay valid.
                adsViewHolder.itemView.setOnClickListener(new AdsClickListener(adsViewHolder, position, 2));
                return;
            case 1:
                MyAdvertiseViewHolder itemViewHolder = (MyAdvertiseViewHolder) holder;
                Advertise advertise = (Advertise) items.get(position);
                // The image comes from the advertisement's file list, not a single image field.
                MyApp.getMessageHelper().loadFilesImage(context, advertise.getFiles(), (ShapeableImageView) itemViewHolder.binding.imageView);
                ((TextView) itemViewHolder.binding.titleText).setValue(advertise.getTitle());
                ((TextView) itemViewHolder.binding.idText).setValueNumber(advertise.getId());
                ((TextView) itemViewHolder.binding.viewsText).setValueNumber(advertise.getViews());
                ((TextView) itemViewHolder.binding.registerDateText).setValue(advertise.getRegisterDate());
                ((TextView) itemViewHolder.binding.cityText).setValue(advertise.getCity().getCity());
                ((TextView) itemViewHolder.binding.remainingTimeText).setValue(advertise.getSubscription().getRemainingTimeString());
                // The video icon is shown only when the file list holds a video item; otherwise it
                // is set to GONE so a reused row drops an old icon.
                ImageView ivVideo = (ImageView) itemViewHolder.binding.videoIcon;
                if (File.isAvailableItem(advertise.getFiles(), MediaType.video)) {
                    ivVideo.setVisibility(View.VISIBLE);
                } else {
                    ivVideo.setVisibility(View.GONE);
                }
                // The same status label and restyling rules as the ads branch, using the
                // advertisement formatter.
                statusString = "\u0645\u0646\u062a\u0634\u0631 \u0634\u062f\u0647";
                if (advertise.getSubscription().getRemainingTime() <= 0) {
                    statusString = "\u0645\u0646\u0642\u0636\u06cc \u0634\u062f\u0647";
                }
                if (advertise.getStatus() == 2) {
                    ((TextView) itemViewHolder.binding.statusText).setValue(statusString);
                } else {
                    ((TextView) itemViewHolder.binding.statusText).setValue(AdStatusFormatter.advertiseStatusText(advertise.getStatus()));
                }
                ((TextView) itemViewHolder.binding.statusText).setValueAppearance(AdStatusFormatter.advertiseStatusAppearance(advertise.getStatus()));
                if (advertise.getStatus() == 2) {
                    if (advertise.getSubscription().getRemainingTime() <= 0) {
                        ((TextView) itemViewHolder.binding.statusText).setValueAppearance(AdStatusFormatter.advertiseStatusAppearance(1));
                    }
                }
                // The same action-row rules as the ads branch, with MyAdvertiseRowClickListener
                // carrying tags 0, 1 and 2.
                if (advertise.getStatus() == 3) {
                    ((LinearLayout) itemViewHolder.binding.actionsLayout).setVisibility(View.VISIBLE);
                    ((TextView) itemViewHolder.binding.actionButton).setValue("\u067e\u0631\u062f\u0627\u062e\u062a");
                    ((TextView) itemViewHolder.binding.actionButton).setOnClickListener(new MyAdvertiseRowClickListener(itemViewHolder, position, 0));
                } else if (advertise.getStatus() == 2 && advertise.getPackageModel().getPlanType() != 2 && advertise.getSubscription().getRemainingTime() <= 0) {
                    ((LinearLayout) itemViewHolder.binding.actionsLayout).setVisibility(View.VISIBLE);
                    ((TextView) itemViewHolder.binding.actionButton).setValue("\u062f\u0631\u062e\u0648\u0627\u0633\u062a \u062a\u0645\u062f\u06cc\u062f");
                    ((TextView) itemViewHolder.binding.actionButton).setOnClickListener(new MyAdvertiseRowClickListener(itemViewHolder, position, 1));
                } else {
                    ((LinearLayout) itemViewHolder.binding.actionsLayout).setVisibility(View.GONE);
                }
                itemViewHolder.itemView.setOnClickListener(new MyAdvertiseRowClickListener(itemViewHolder, position, 2));
                return;
            case 2:
                // Expert rows show the owner's avatar and take status text and appearance straight
                // from their formatter, with no remaining-time override as in the ads and
                // advertisement branches.
                ExpertViewHolder expertViewHolder = (ExpertViewHolder) holder;
                Expert expert = (Expert) items.get(position);
                MyApp.getMessageHelper().loadImage(context, expert.getUser().getAvatar(), expert.getUser().getAvatarLastModified(), expertViewHolder.binding.avatarImage);
                expertViewHolder.binding.titleText.setValue(expert.getTitle());
                expertViewHolder.binding.idText.setValueNumber(expert.getId());
                expertViewHolder.binding.viewsText.setValueNumber(expert.getViews());
                expertViewHolder.binding.registerDateText.setValue(expert.getRegisterDate());
                expertViewHolder.binding.cityText.setValue(expert.getCity().getCity());
                expertViewHolder.binding.statusText.setValue(ExpertStatusFormatter.statusText(expert.getStatus()));
                expertViewHolder.binding.statusText.setValueAppearance(ExpertStatusFormatter.statusAppearance(expert.getStatus()));
                expertViewHolder.binding.remainingTimeText.setValue(expert.getSubscription().getRemainingTimeString());
                // The same action-row rule as above, with ItemClickListener taking the tags.
                if (expert.getStatus() == 3) {
                    expertViewHolder.binding.actionsLayout.setVisibility(View.VISIBLE);
                    expertViewHolder.binding.actionButton.setValue("\u067e\u0631\u062f\u0627\u062e\u062a");
                    expertViewHolder.binding.actionButton.setOnClickListener(new ItemClickListener(expertViewHolder, position, 0));
                } else if (expert.getStatus() == 2 && expert.getPackageModel().getPlanType() != 2 && expert.getSubscription().getRemainingTime() <= 0) {
                    expertViewHolder.binding.actionsLayout.setVisibility(View.VISIBLE);
                    expertViewHolder.binding.actionButton.setValue("\u062f\u0631\u062e\u0648\u0627\u0633\u062a \u062a\u0645\u062f\u06cc\u062f");
                    expertViewHolder.binding.actionButton.setOnClickListener(new ItemClickListener(expertViewHolder, position, 1));
                } else {
                    expertViewHolder.binding.actionsLayout.setVisibility(View.GONE);
                }
                expertViewHolder.itemView.setOnClickListener(new ItemClickListener(expertViewHolder, position, 2));
                return;
            case 3:
                // Mirrors the expert branch, with WorkStatusFormatter and MyWorkRowClickListener;
                // status is again not adjusted for remaining time.
                WorkViewHolder workViewHolder = (WorkViewHolder) holder;
                Work work = (Work) items.get(position);
                MyApp.getMessageHelper().loadImage(context, work.getUser().getAvatar(), work.getUser().getAvatarLastModified(), workViewHolder.binding.avatarImage);
                workViewHolder.binding.titleText.setValue(work.getTitle());
                workViewHolder.binding.idText.setValueNumber(work.getId());
                workViewHolder.binding.viewsText.setValueNumber(work.getViews());
                workViewHolder.binding.registerDateText.setValue(work.getRegisterDate());
                workViewHolder.binding.cityText.setValue(work.getCity().getCity());
                workViewHolder.binding.statusText.setValue(WorkStatusFormatter.statusText(work.getStatus()));
                workViewHolder.binding.statusText.setValueAppearance(WorkStatusFormatter.statusAppearance(work.getStatus()));
                workViewHolder.binding.remainingTimeText.setValue(work.getSubscription().getRemainingTimeString());
                // Status 3 gives tag 0, and status 2 expired on a plan type other than 2 gives tag
                // 1; otherwise the action row is hidden.
                if (work.getStatus() == 3) {
                    workViewHolder.binding.actionsLayout.setVisibility(View.VISIBLE);
                    workViewHolder.binding.actionButton.setValue("\u067e\u0631\u062f\u0627\u062e\u062a");
                    workViewHolder.binding.actionButton.setOnClickListener(new MyWorkRowClickListener(workViewHolder, position, 0));
                } else if (work.getStatus() == 2 && work.getPackageModel().getPlanType() != 2 && work.getSubscription().getRemainingTime() <= 0) {
                    workViewHolder.binding.actionsLayout.setVisibility(View.VISIBLE);
                    workViewHolder.binding.actionButton.setValue("\u062f\u0631\u062e\u0648\u0627\u0633\u062a \u062a\u0645\u062f\u06cc\u062f");
                    workViewHolder.binding.actionButton.setOnClickListener(new MyWorkRowClickListener(workViewHolder, position, 1));
                } else {
                    workViewHolder.binding.actionsLayout.setVisibility(View.GONE);
                }
                workViewHolder.itemView.setOnClickListener(new MyWorkRowClickListener(workViewHolder, position, 2));
                return;
            default:
                // Every viewType outside 0 to 3 lands here, so the list must hold Shipping
                // objects.
                ShippingViewHolder shippingViewHolder = (ShippingViewHolder) holder;
                Shipping shipping = (Shipping) items.get(position);
                ((TextView) shippingViewHolder.binding.titleText).setValue(shipping.getString());
                ((android.widget.TextView) shippingViewHolder.binding.subtitleText).setText("");
                ((ImageView) shippingViewHolder.binding.secondaryActionIcon).setVisibility(View.VISIBLE);
                ((ImageView) shippingViewHolder.binding.primaryActionIcon).setVisibility(View.VISIBLE);
                ((ImageView) shippingViewHolder.binding.primaryActionIcon).setOnClickListener(new ShippingClickListener(shippingViewHolder, position, 0));
                ((ImageView) shippingViewHolder.binding.secondaryActionIcon).setOnClickListener(new ShippingClickListener(shippingViewHolder, position, 1));
                shippingViewHolder.itemView.setOnClickListener(new ShippingClickListener(shippingViewHolder, position, 2));
                return;
        }
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row layout follows the adapter's own type, not the requested view type.
        switch (this.viewType) {
            // Each layout is inflated without attaching to parent, since the list adds the row
            // itself; every holder also receives this adapter.
            case 0:
                return new AdsViewHolder(this, LayoutInflater.from(this.context).inflate(R.layout.item_my_ads, parent, false));
            case 1:
                return new MyAdvertiseViewHolder(this, LayoutInflater.from(this.context).inflate(R.layout.item_my_advertise, parent, false));
            case 2:
                return new ExpertViewHolder(this, LayoutInflater.from(this.context).inflate(R.layout.item_my_expert, parent, false));
            case 3:
                return new WorkViewHolder(this, LayoutInflater.from(this.context).inflate(R.layout.item_my_work, parent, false));
            default:
                // Pairs with the default bind branch, so viewType 4 and above get shipping rows.
                return new ShippingViewHolder(this, LayoutInflater.from(this.context).inflate(R.layout.item_shipping, parent, false));
        }
    }

    /**
     * Appends the list and reports the inserted range as (old size, added count). For example,
     * 10 items plus a list of 5 reports (10, 5). A null list is ignored, but an empty one still
     * reports a count of 0.
     */
    public final void addItems(List list) {
        // The branches are identical, so viewType has no effect here. Reporting only the new range
        // lets rows already bound stay as they are.
        switch (viewType) {
            case 1:
                if (list == null) {
                    return;
                }
                // Read before addAll so it is the first new index. Example: with 10 items and 3
                // added, the new rows are 10, 11 and 12.
                int oldCount = items.size();
                items.addAll(list);
                notifyItemRangeInserted(oldCount, list.size());
                return;
            case 2:
                if (list == null) {
                    return;
                }
                int oldCount2 = items.size();
                items.addAll(list);
                notifyItemRangeInserted(oldCount2, list.size());
                return;
            case 3:
                if (list == null) {
                    return;
                }
                int oldCount3 = items.size();
                items.addAll(list);
                notifyItemRangeInserted(oldCount3, list.size());
                return;
            default:
                if (list == null) {
                    return;
                }
                int oldCount4 = items.size();
                items.addAll(list);
                notifyItemRangeInserted(oldCount4, list.size());
                return;
        }
    }

    /**
     * Empties the list, then reports a full change with no range, unlike addItems.
     */
    public final void clearItems() {
        // The branches do the same work. A full change makes the list drop every bound row, since
        // none remain.
        switch (viewType) {
            case 1:
                items.clear();
                notifyDataSetChanged();
                return;
            case 2:
                items.clear();
                notifyDataSetChanged();
                return;
            case 3:
                items.clear();
                notifyDataSetChanged();
                return;
            default:
                items.clear();
                notifyDataSetChanged();
                return;
        }
    }

    /**
     * True when items has no elements, whatever the viewType.
     */
    public final boolean isEmpty() {
        switch (viewType) {
            case 1:
                return items.isEmpty();
            case 2:
                return items.isEmpty();
            case 3:
                return items.isEmpty();
            default:
                return items.isEmpty();
        }
    }

    /**
     * The typed getters cast without looking at viewType: one that doesn't match the list's
     * element class throws ClassCastException, and a position outside the list throws
     * IndexOutOfBoundsException.
     */
    public final Advertise getAdvertise(int position) {
        return (Advertise) items.get(position);
    }

    public final Expert getExpert(int position) {
        return (Expert) items.get(position);
    }

    public final Work getWork(int position) {
        return (Work) items.get(position);
    }

    public final Ads getAd(int position) {
        return (Ads) items.get(position);
    }

    // clearItems and addItems under the names the screens use.

    public final void clear() {
        clearItems();
    }

    public final void addAll(List list) {
        addItems(list);
    }

    /**
     * The item at position, as the type the caller assigns it to; a wrong type throws
     * ClassCastException.
     */
    @SuppressWarnings("unchecked")
    public final <T> T getItem(int position) {
        // The cast is unchecked here, so a mismatch throws where the caller assigns the result,
        // not on this line.
        return (T) items.get(position);
    }
}
