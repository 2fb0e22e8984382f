/*
 * RecyclerView adapter whose single viewType, fixed at construction, chooses both the row layout
 * built in onCreateViewHolder and how onBindViewHolder fills it from the untyped items list. Every
 * row in one adapter is the same kind: 0 ads, 1 product images, 2 booths, 3 clinics, 4 documents,
 * 5 experts, 6 products, 7 search results, 8 tickets, 9 works, and any other value categories.
 * Callers fill the list through addItems or addAll and empty it through clearItems or clear, each
 * of which notifies the view. Booth rows build a nested adapter of kind 1 for their images, and
 * taps go to click listeners given the holder, position and a code.
 */
package unnamed;

import ir.sellera.shahrinja.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

import ir.sellera.devtools.Views.TextView;
import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.Ads;
import ir.sellera.shahrinja.Models.Booth;
import ir.sellera.shahrinja.Models.Categories;
import ir.sellera.shahrinja.Models.Clinic;
import ir.sellera.shahrinja.Models.Document;
import ir.sellera.shahrinja.Models.Expert;
import ir.sellera.shahrinja.Models.ProductImage;
import ir.sellera.shahrinja.Models.SearchItem;
import ir.sellera.shahrinja.Models.Ticket;
import ir.sellera.shahrinja.Models.Work;

import java.util.ArrayList;
import java.util.List;

/**
 * Holders are created by this adapter and keep a reference back to it, which the product-image
 * rows use to reach the context.
 */
public final class ItemAdapter extends BaseAdapter {
    public final Context context;
    /**
     * Never changes after construction, so the items list must hold only the model type this kind
     * casts to, or binding throws ClassCastException.
     */
    public final int viewType;

    /**
     * Rows in display order; it is public and a booth row fills a nested adapter's list through it
     * directly before notifying.
     */
    public ArrayList items;

    /**
     * Left null by the one-argument constructor used for nested image adapters.
     */
    public ItemPresenter listener;

    /**
     * Every branch does the same work, so viewType only matters later in binding and layout
     * choice; any value without its own case later binds as a category row.
     */
    public ItemAdapter(Context context, ItemPresenter listener, int viewType) {
        super();
        this.viewType = viewType;
        switch (viewType) {
            case 3: {
                items = new ArrayList();
                this.context = context;
                this.listener = listener;
                return;
            }
            case 2: {
                items = new ArrayList();
                this.context = context;
                this.listener = listener;
                return;
            }
            case 5: {
                items = new ArrayList();
                this.context = context;
                this.listener = listener;
                return;
            }
            case 4: {
                items = new ArrayList();
                this.context = context;
                this.listener = listener;
                return;
            }
            case 6: {
                items = new ArrayList();
                this.context = context;
                this.listener = listener;
                return;
            }
            case 7: {
                items = new ArrayList();
                this.context = context;
                this.listener = listener;
                return;
            }
            case 9: {
                items = new ArrayList();
                this.context = context;
                this.listener = listener;
                return;
            }
            case 8: {
                items = new ArrayList();
                this.context = context;
                this.listener = listener;
                return;
            }
            case 10: {
                items = new ArrayList();
                this.context = context;
                this.listener = listener;
                return;
            }
            default: {
                items = new ArrayList();
                this.context = context;
                this.listener = listener;
                return;
            }
        }
    }

    // Adapter for the product images shown inside a booth row
    public ItemAdapter(Context context) {
        super();
        // Fixed at 1 so each row is a product image; no listener is set.
        this.viewType = 1;
        items = new ArrayList();
        this.context = context;
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder holder, int position) {
        switch (viewType) {
            case 3: {
                ClinicViewHolder viewHolder = (ClinicViewHolder)holder;
                Clinic item = (Clinic)this.items.get(position);
                // The image loader receives the avatar URL together with its last-modified value
                // and the target view.
                MyApp.getMessageHelper().loadImage(this.context, item.getUser().getAvatar(), item.getUser().getAvatarLastModified(), viewHolder.binding.avatarView);
                viewHolder.binding.nameView.setValue(item.getUser().getName());
                viewHolder.binding.titleView.setValue(item.getTitle());
                // Each row kind passes its own integer code to ClickDispatcher, here 12, alongside
                // the holder and position.
                viewHolder.itemView.setOnClickListener(new ClickDispatcher(viewHolder, position, 12));
                return;
            }
            case 2: {
                BoothViewHolder viewHolder = (BoothViewHolder)holder;
                Booth item = (Booth)this.items.get(position);
                MyApp.getMessageHelper().loadImage(this.context, item.getLogo(), item.getLogoLastModified(), (ShapeableImageView)viewHolder.binding.logoView);
                ((TextView)viewHolder.binding.titleView).setValue(item.getTitle());

                List<ProductImage> productsImages = item.getProductsImagesUrl();
                // A new nested adapter is made on every bind and replaces whatever adapter the
                // holder kept, so a recycled booth row starts from an empty image list.
                ItemAdapter productItemAdapter = new ItemAdapter(this.context);
                viewHolder.imagesAdapter = productItemAdapter;
                // A null image list leaves the nested adapter empty instead of failing.
                if (productsImages != null) {
                    productItemAdapter.items.addAll(productsImages);
                    productItemAdapter.notifyDataSetChanged();
                }

                ((RecyclerView)viewHolder.binding.recyclerView).setAdapter(viewHolder.imagesAdapter);

                // The last argument tells a tap on the whole row (0) apart from a tap on the image
                // strip (1).
                viewHolder.itemView.setOnClickListener(new BoothItemClickListener(viewHolder, position, 0));
                ((RecyclerView)viewHolder.binding.recyclerView).setOnClickListener(new BoothItemClickListener(viewHolder, position, 1));
                return;
            }
            case 5: {
                ExpertViewHolder viewHolder = (ExpertViewHolder)holder;
                Expert item = (Expert)this.items.get(position);
                MyApp.getMessageHelper().loadImage(this.context, item.getUser().getAvatar(), item.getUser().getAvatarLastModified(), viewHolder.binding.avatarView);
                viewHolder.binding.nameView.setValue(item.getUser().getName());
                viewHolder.binding.titleView.setValue(item.getTitle());
                viewHolder.itemView.setOnClickListener(new ClickDispatcher(viewHolder, position, 15));
                return;
            }
            case 4: {
                ListItemViewHolder viewHolder = (ListItemViewHolder)holder;
                Document item = (Document)this.items.get(position);
                ProductImage mainImage = item.getFirstImage();
                // Documents with no first image skip the image load entirely.
                if (mainImage != null) {
                    MyApp.getMessageHelper().loadImage(this.context, mainImage.getUrl(), mainImage.getLastModified(), (ShapeableImageView)viewHolder.binding.imageView);
                }

                ((TextView)viewHolder.binding.titleView).setValue(item.getRegisterDate());
                ((TextView)viewHolder.binding.descriptionView).setValue(item.getDescription());
                ((TextView)viewHolder.binding.subCategoryView).setValue(item.getGeneralSubCategory().getTitle());
                TextView statusView = (TextView)viewHolder.binding.statusView;
                // getStatus indexes three parallel arrays for label, text style and background, so
                // it must be 0, 1 or 2; other values throw ArrayIndexOutOfBoundsException and a
                // null status throws NullPointerException on unboxing. For example status 1 picks
                // the second label, StatusText_Danger and status_bg_danger.
                String[] statusLabels = new String[]{"درحال بررسی", "رد شده", "تائید شده"};
                Integer index = item.getStatus();

                statusView.setValue(statusLabels[index]);
                TextView statusView1 = (TextView)viewHolder.binding.statusView;
                Integer[] statusColors = new Integer[]{R.style.StatusText_Warning, R.style.StatusText_Danger, R.style.StatusText_Success};
                index = item.getStatus();

                statusView1.setValueAppearance(statusColors[index]);
                TextView statusView2 = (TextView)viewHolder.binding.statusView;
                Integer[] statusBg = new Integer[]{R.drawable.status_bg_warning, R.drawable.status_bg_danger, R.drawable.status_bg_success};
                index = item.getStatus();

                statusView2.setBackgroundRes(statusBg[index]);
                viewHolder.itemView.setOnClickListener(new ClickDispatcher(viewHolder, position, 13));
                return;
            }
            case 6: {
                ProductViewHolder viewHolder = (ProductViewHolder)holder;
                Product item = (Product)this.items.get(position);
                MyApp.getMessageHelper().loadImage(this.context, item.getImage(), item.getImageLastModified(), viewHolder.binding.imageView);
                viewHolder.binding.titleView.setValue(item.getTitle());
                // The discount badge is shown (VISIBLE, 0) only for discounted products and
                // otherwise removed from the layout (GONE, 8).
                if (item.isSetDiscount()) {
                    viewHolder.binding.discountView.setVisibility(0);
                    viewHolder.binding.discountView.setValue(MyApp.getMessageHelper().formatDiscount(item.getDiscount(), "%", ""));
                } else {
                    viewHolder.binding.discountView.setVisibility(8);
                }

                // The price shown is always the after-discount price, written by PriceFormatter
                // into priceView.
                PriceFormatter.format(MyApp.getMessageHelper(), item.getPriceAfterDiscount(), "", viewHolder.binding.priceView);
                viewHolder.itemView.setOnClickListener(new ClickDispatcher(viewHolder, position, 22));
                return;
            }
            case 7: {
                SearchViewHolder viewHolder = (SearchViewHolder)holder;
                SearchItem item = (SearchItem)this.items.get(position);
                MyApp.getMessageHelper().loadImage(this.context, item.getImage(), item.getImageLastModified(), viewHolder.binding.imageView);
                viewHolder.binding.titleView.setValue(item.getTitle());
                // The description passes through truncate with 40 here, while ticket rows use 70.
                viewHolder.binding.descriptionView.setValue(MyApp.getMessageHelper().truncate(item.getDescription(), 40));
                viewHolder.binding.typeView.setValue(ListUtils.typeLabel(item.getType()));
                viewHolder.itemView.setOnClickListener(new ClickDispatcher(viewHolder, position, 23));
                return;
            }
            case 9: {
                WorkViewHolder viewHolder = (WorkViewHolder)holder;
                Work item = (Work)this.items.get(position);
                MyApp.getMessageHelper().loadImage(this.context, item.getUser().getAvatar(), item.getUser().getAvatarLastModified(), viewHolder.binding.avatarView);
                viewHolder.binding.nameView.setValue(item.getUser().getName());
                viewHolder.binding.titleView.setValue(item.getTitle());
                viewHolder.itemView.setOnClickListener(new ClickDispatcher(viewHolder, position, 27));
                return;
            }
            case 8: {
                TicketViewHolder viewHolder = (TicketViewHolder)holder;
                Ticket item = (Ticket)this.items.get(position);
                ((TextView)viewHolder.binding.titleView).setValue(item.getTitle());
                ((TextView)viewHolder.binding.dateView).setValue(item.getRegisterDate());
                ((TextView)viewHolder.binding.descriptionView).setValue(MyApp.getMessageHelper().truncate(item.getDescription(), 70));
                TextView typeView = (TextView)viewHolder.binding.typeView;
                // Ticket type must be 0 or 1 and status 0 to 3 to index these label arrays; the
                // status style and background come from ListUtils rather than local arrays.
                String[] typeLabels = new String[]{"تیکت ارسالی", "تیکت دریافتی"};
                Integer index = item.getType();
                typeView.setValue(typeLabels[index]);
                TextView statusView = (TextView)viewHolder.binding.statusView;
                String[] statusLabels = new String[]{"خوانده نشده", "خوانده شده", "درحال بررسی", "پاسخ داده شده"};
                index = item.getStatus();
                statusView.setValue(statusLabels[index]);
                ((TextView)viewHolder.binding.statusView).setValueAppearance(ListUtils.statusLabel(item.getStatus()));
                ((TextView)viewHolder.binding.statusView).setBackgroundRes(ListUtils.backgroundFor(item.getStatus()));
                viewHolder.itemView.setOnClickListener(new ClickDispatcher(viewHolder, position, 24));
                return;
            }
            case 1: {
                ProductImageViewHolder viewHolder = (ProductImageViewHolder)holder;
                ProductImage item = (ProductImage)this.items.get(position);
                // Images that already carry data are decoded from that content; the others load
                // from their URL using the context of the adapter held by the view holder.
                if (!item.isDataNull()) {
                    ((ShapeableImageView)viewHolder.binding.imageView).setImageBitmap(MyApp.getMessageHelper().decodeBitmap(item.getData().getContent()));
                } else {
                    MyApp.getMessageHelper().loadImage(viewHolder.adapter.context, item.getUrl(), item.getLastModified(), (ShapeableImageView)viewHolder.binding.imageView);
                }

                viewHolder.itemView.setOnClickListener(new ClickDispatcher(viewHolder, position, 9));
                return;
            }
            case 0: {
                AdViewHolder viewHolder = (AdViewHolder)holder;
                Ads item = (Ads)this.items.get(position);
                MyApp.getMessageHelper().loadImage(this.context, item.getImage(), item.getImageLastModified(), (ShapeableImageView)viewHolder.binding.imageView);
                ((TextView)viewHolder.binding.titleView).setValue(item.getTitle());
                viewHolder.itemView.setOnClickListener(new ClickDispatcher(viewHolder, position, 2));
                return;
            }
            default: {
                // Every viewType without its own case, including 10, binds a category; the title
                // appends the subcategory count, so a category titled Food with 3 subcategories
                // reads "Food (3)".
                CategoryViewHolder viewHolder = (CategoryViewHolder)holder;
                Categories item = (Categories)this.items.get(position);
                viewHolder.binding.titleView.setValue(item.getTitle() + " (" + item.getSubCategories().size() + ")");
                // The row (0) and its inner clickable view (1) get separate listeners.
                viewHolder.itemView.setOnClickListener(new CategoryItemClickListener(viewHolder, position, 0));
                viewHolder.binding.clickableView.setOnClickListener(new CategoryItemClickListener(viewHolder, position, 1));
                return;
            }
        }
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(this.context);

        switch (this.viewType) {
            case 3: {
                return (new ClinicViewHolder(this, inflater.inflate(R.layout.item_clinic_home, parent, false)));
            }
            case 2: {
                return (new BoothViewHolder(this, inflater.inflate(R.layout.item_booth_home, parent, false)));
            }

            case 5: {
                return (new ExpertViewHolder(this, inflater.inflate(R.layout.item_expert_home, parent, false)));
            }
            case 4: {
                return (new ListItemViewHolder(this, inflater.inflate(R.layout.item_list, parent, false)));
            }
            case 6: {
                return (new ProductViewHolder(this, inflater.inflate(R.layout.item_product_home, parent, false)));
            }
            case 7: {
                return (new SearchViewHolder(this, inflater.inflate(R.layout.item_search_result, parent, false)));
            }
            case 9: {
                return (new WorkViewHolder(this, inflater.inflate(R.layout.item_work_home, parent, false)));
            }
            case 8: {
                return (new TicketViewHolder(this, inflater.inflate(R.layout.item_ticket, parent, false)));
            }

            case 1: {
                return (new ProductImageViewHolder(this, inflater.inflate(R.layout.item_product_image, parent, false)));
            }
            case 0: {
                return (new AdViewHolder(this, inflater.inflate(R.layout.item_ads_home, parent, false)));
            }
            default: {
                return (new CategoryViewHolder(this, inflater.inflate(R.layout.item_category, parent, false)));
            }
        }
    }

    /**
     * A null list is ignored. Kinds 4, 7, 8 and any kind without its own case, such as 1 and 10,
     * report only the inserted range, while the other kinds redraw the whole list.
     */
    public final void addItems(List items) {
        switch (viewType) {
            case 3: {
                if (items != null) {
                    this.items.addAll(items);
                    this.notifyDataSetChanged();
                }

                return;
            }
            case 2: {
                if (items != null) {
                    this.items.addAll(items);
                    this.notifyDataSetChanged();
                }

                return;
            }
            case 5: {
                if (items != null) {
                    this.items.addAll(items);
                    this.notifyDataSetChanged();
                }

                return;
            }
            case 4: {
                if (items != null) {
                    // Size is read before addAll so it is the first new position; adding 5 rows to
                    // 10 reports positions 10 to 14.
                    int posStart = this.items.size();
                    this.items.addAll(items);
                    this.notifyItemRangeInserted(posStart, items.size());
                }

                return;
            }
            case 6: {
                if (items != null) {
                    this.items.addAll(items);
                    this.notifyDataSetChanged();
                }
                return;
            }
            case 7: {
                if (items != null) {
                    int posStart = this.items.size();
                    this.items.addAll(items);
                    this.notifyItemRangeInserted(posStart, items.size());
                }

                return;
            }
            case 9: {
                if (items != null) {
                    this.items.addAll(items);
                    this.notifyDataSetChanged();
                }

                return;
            }
            case 8: {
                if (items != null) {
                    int posStart = this.items.size();
                    this.items.addAll(items);
                    this.notifyItemRangeInserted(posStart, items.size());
                }

                return;
            }
            case 0: {
                if (items != null) {
                    this.items.addAll(items);
                    this.notifyDataSetChanged();
                }

                return;
            }
            default: {
                if (items != null) {
                    int posStart = this.items.size();
                    this.items.addAll(items);
                    this.notifyItemRangeInserted(posStart, items.size());
                }

                return;
            }
        }
    }

    // isItemsEmpty under the name the list screens use.
    public final boolean isEmpty() {
        return isItemsEmpty();
    }

    /**
     * Every branch gives the same answer, whether the list has no rows.
     */
    public final boolean isItemsEmpty() {
        switch (viewType) {
            case 3: {
                return this.items.isEmpty();
            }
            case 2: {
                return this.items.isEmpty();
            }
            case 5: {
                return this.items.isEmpty();
            }
            case 4: {
                return this.items.isEmpty();
            }
            case 6: {
                return this.items.isEmpty();
            }
            case 7: {
                return this.items.isEmpty();
            }
            case 9: {
                return this.items.isEmpty();
            }
            case 8: {
                return this.items.isEmpty();
            }
            case 0: {
                return this.items.isEmpty();
            }
            default: {
                return this.items.isEmpty();
            }
        }
    }

    /**
     * Whatever the kind, all rows are dropped and the whole list is redrawn.
     */
    public final void clearItems() {
        switch (viewType) {
            case 4: {
                this.items.clear();
                this.notifyDataSetChanged();
                return;
            }
            case 7: {
                this.items.clear();
                this.notifyDataSetChanged();
                return;
            }
            case 8: {
                this.items.clear();
                this.notifyDataSetChanged();
                return;
            }
            default: {
                this.items.clear();
                this.notifyDataSetChanged();
                return;
            }
        }
    }

    @Override
    public final int getItemCount() {
        switch (viewType) {
            case 3: {
                return this.items.size();
            }
            case 2: {
                return this.items.size();
            }
            case 5: {
                return this.items.size();
            }
            case 4: {
                return this.items.size();
            }
            case 6: {
                return this.items.size();
            }
            case 7: {
                return this.items.size();
            }
            case 9: {
                return this.items.size();
            }
            case 8: {
                return this.items.size();
            }
            case 1: {
                return this.items.size();
            }
            case 0: {
                return this.items.size();
            }
            default: {
                return this.items.size();
            }
        }
    }

    // clearItems and addItems under the names the screens use.

    public final void clear() {
        clearItems();
    }

    public final void addAll(List list) {
        addItems(list);
    }
}
