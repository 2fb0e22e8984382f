/*
 * A dialog fragment that edits one record, with kind choosing layout, binding and model: kind 1
 * edits a CategoryItem title, while 0, 2, 3 and any other value edit an AutoExpoProduct,
 * JewelryProduct, RealEstateProduct or ShopProduct. onCreateView inflates the layout, checks that
 * each required child view exists and builds the binding, which later methods cast back by kind.
 * Product kinds then open the dialog and start a fetch by the host product's id; kind 1 fills its
 * views at once. populateViews and setClickListeners read the model from item, and collectInput
 * writes edited values back into it.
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

import ir.sellera.devtools.Views.Loading;
import ir.sellera.devtools.Views.ProgressButton;
import ir.sellera.devtools.Views.SwitchView;
import ir.sellera.devtools.Views.TextInput;
import ir.sellera.devtools.Views.TextView;
import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.AutoExpoProduct;
import ir.sellera.shahrinja.Models.JewelryProduct;
import ir.sellera.shahrinja.Models.ProductsFilter;
import ir.sellera.shahrinja.Models.RealEstateProduct;
import ir.sellera.shahrinja.Models.ShopProduct;

/**
 * Each instance serves one kind for its whole life, since kind is final and every switch reads it.
 */
public final class ProductEditFragment extends BaseDialogFragment {

    /**
     * The kind value whose branches use the AutoExpoProduct model and the auto expo layout.
     */
    public static final int DEFAULT_KIND = 0;
    // Selects which layout and product type this dialog handles
    public final int kind;

    /**
     * Set in onCreateView to an AdvertisesBinding for kinds 0 and 3, a ContainerBinding for kind 1
     * and a ProductItemBinding otherwise. The other methods cast it by kind without a null check,
     * so they must not run before onCreateView has built it.
     */
    public Object binding;
    /**
     * host is a Product for the product kinds and a CategoryItem for kind 1. arg holds a
     * ProductChangeListener or an ActionType, depending on the constructor used.
     */
    public final Object host, arg;

    /**
     * Set from either constructor; unlike kind it is not final, so it can change after
     * construction.
     */
    public int position;
    /**
     * For product kinds this is the model of the kind's type and stays null until it is assigned.
     * While it is null, populateViews and setClickListeners do nothing. For kind 1 it holds the
     * CategoryItemCallback instead.
     */
    public Object item;

    /**
     * Used for the product kinds: id becomes kind, so the caller picks which layout, binding and
     * model the dialog uses. Within this class the product is read only for its id when fetching,
     * and item is not set here.
     */
    public ProductEditFragment(Product product, int position, ProductChangeListener argument, int id) {
        this.kind = id;
        this.host = product;
        this.position = position;
        this.arg = argument;
    }

    /**
     * Fixes kind at 1 and keeps the CategoryItem as host, whose title fills the input in
     * populateViews. Because the callback is stored in item, this kind has nothing to fetch, and
     * its branches never check item for null.
     */
    public ProductEditFragment(CategoryItem categoryItem, ActionType actionType, int index, CategoryItemCallback callback) {
        this.kind = 1;
        this.host = categoryItem;
        this.arg = actionType;
        this.position = index;
        this.item = callback;
    }

    /**
     * Every case falls through to the default, so all kinds run the same call: a bottom-sheet
     * dialog opens fully expanded.
     */
    public final void attachDialog() {
        switch (this.kind) {
            case 0:

            case 2:

            case 3:
            default:
                // onCreateView calls this for the product kinds only, after the binding is built
                // and just before fetchProduct; the kind 1 branch does not call it.
                MyApp.getMessageHelper().setupDialog(getDialog());
                break;
        }
    }

    /**
     * Every branch builds a ProductsFilter with product type 0 and the host product's id, shows
     * the binding's loading view and calls fetchProducts with the context and two listeners of one
     * class, built with 0 and 1. Only the binding type and the listener class change by kind. host
     * must be a Product and binding must already be set, which is why onCreateView assigns the
     * binding first.
     */
    public final void fetchProduct() {
        switch (this.kind) {
            case 0:
                // Kind 0 reads the loading view from AdvertisesBinding and passes two
                // AutoExpoProductListener instances.
                ProductsFilter productsFilter = new ProductsFilter();
                productsFilter.setProductType(0);
                productsFilter.setId(((Product)this.host).getId());
                ((Loading) ((AdvertisesBinding) this.binding).loading).show();
                ((ApiClient) ((AppComponent) MyApp.getInstance().component).apiClient).fetchProducts(this.getContext(), productsFilter, new AutoExpoProductListener(this, 0), new AutoExpoProductListener(this, 1));
                return;
            // Kind 2 reads loading from ProductItemBinding directly and passes
            // JewelryProductListener instances.
            case 2:
                ProductsFilter filter = new ProductsFilter();
                filter.setProductType(0);
                filter.setId(((Product)((Object) this.host)).getId());
                ((ProductItemBinding) this.binding).loading.show();
                ((ApiClient) ((AppComponent) MyApp.getInstance().component).apiClient).fetchProducts(this.getContext(), filter, new JewelryProductListener(this, 0), new JewelryProductListener(this, 1));
                return;
            // Kind 3 shares AdvertisesBinding with kind 0 but passes RealEstateProductListener
            // instances.
            case 3:
                ProductsFilter request3 = new ProductsFilter();
                request3.setProductType(0);
                request3.setId((((Product)((Object) this.host)).getId()));
                ((Loading) ((AdvertisesBinding) this.binding).loading).show();
                ((ApiClient) ((AppComponent) MyApp.getInstance().component).apiClient).fetchProducts(this.getContext(), request3, new RealEstateProductListener(this, 0), new RealEstateProductListener(this, 1));
                return;
            // Every kind other than 0, 2 and 3 takes the shop path with ShopProductListener.
            default:
                ProductsFilter localfilter = new ProductsFilter();
                localfilter.setProductType(0);
                localfilter.setId(((Product) ((Object) this.host)).getId());
                ((ProductItemBinding) this.binding).loading.show();
                ((ApiClient) ((AppComponent) MyApp.getInstance().component).apiClient).fetchProducts(this.getContext(), localfilter, new ShopProductListener(this, 0), new ShopProductListener(this, 1));
                return;
        }
    }

    /**
     * Copies the model into the views for product kinds, and the CategoryItem into the title input
     * for kind 1. A status of 1 turns the switch on and any other value turns it off; prices,
     * counts and discounts go through setFormattedNumber.
     */
    public final void populateViews() {
        switch (this.kind) {
            case 0:
                if (((AutoExpoProduct) this.item) != null) {
                    // AutoExpoProduct has no count or discount, so only image, title, status and
                    // price are shown, with the price going into valueView.
                    MyApp.getMessageHelper().loadImage(this.getContext(), ((AutoExpoProduct) this.item).getImage(), ((AutoExpoProduct) this.item).getImageLastModified(), (ShapeableImageView) ((AdvertisesBinding) this.binding).image);
                    ((TextInput) ((AdvertisesBinding) this.binding).titleInput).setTextAndNotify(((AutoExpoProduct) this.item).getTitle());
                    ((SwitchView) ((AdvertisesBinding) this.binding).statusSwitch).setValue(((AutoExpoProduct) this.item).getStatus() == 1);
                    ((TextInput) ((AdvertisesBinding) this.binding).valueView).setFormattedNumber(((AutoExpoProduct) this.item).getPrice());
                }
                return;
            // Kind 1 shows the fragment's tag as the heading, so the tag given when the dialog is
            // shown doubles as its title. The input gets the category's current title and takes
            // focus for typing.
            case 1:
                ((TextView) ((ContainerBinding) this.binding).titleView).setValue(this.getTag());
                ((TextInput) ((ContainerBinding) this.binding).input).setTextAndNotify(((CategoryItem) this.host).title);
                ((TextInput) ((ContainerBinding) this.binding).input).requestFocus();
                return;
            case 2:
                // Jewelry and shop show the same six values through ProductItemBinding: image,
                // title, status, price, count and discount.
                if (((JewelryProduct) this.item) != null) {
                    MyApp.getMessageHelper().loadImage(this.getContext(), ((JewelryProduct) this.item).getImage(), ((JewelryProduct) this.item).getImageLastModified(), ((ProductItemBinding) this.binding).image);
                    ((ProductItemBinding) this.binding).titleInput.setTextAndNotify(((JewelryProduct) this.item).getTitle());
                    ((ProductItemBinding) this.binding).statusSwitch.setValue(((JewelryProduct) this.item).getStatus() == 1);
                    ((ProductItemBinding) this.binding).priceInput.setFormattedNumber(((JewelryProduct) this.item).getPrice());
                    ((ProductItemBinding) this.binding).countInput.setFormattedNumber(((JewelryProduct) this.item).getCount());
                    ((ProductItemBinding) this.binding).discountInput.setFormattedNumber(((JewelryProduct) this.item).getDiscount());
                }
                return;
            case 3:
                // Real estate has no price, count or discount. Its status switch is read through
                // valueView, the field that holds the price input in kind 0, and its address goes
                // to addressView, so which view an AdvertisesBinding field holds depends on the
                // layout it was built from.
                if (((RealEstateProduct) this.item) != null) {
                    MyApp.getMessageHelper().loadImage(this.getContext(), ((RealEstateProduct) this.item).getImage(), ((RealEstateProduct) this.item).getImageLastModified(), (ShapeableImageView) ((AdvertisesBinding) this.binding).image);
                    ((TextInput) ((AdvertisesBinding) this.binding).titleInput).setTextAndNotify(((RealEstateProduct) this.item).getTitle());
                    ((TextView) ((AdvertisesBinding) this.binding).addressView).setValue(((RealEstateProduct) this.item).getAddress());
                    ((SwitchView) ((AdvertisesBinding) this.binding).valueView).setValue(((RealEstateProduct) this.item).getStatus() == 1);
                }
                return;
            default:
                // Example: a ShopProduct with status 2 shows the switch off, the same as status 0.
                if (((ShopProduct) this.item) != null) {
                    MyApp.getMessageHelper().loadImage(this.getContext(), ((ShopProduct) this.item).getImage(), ((ShopProduct) this.item).getImageLastModified(), ((ProductItemBinding) this.binding).image);
                    ((ProductItemBinding) this.binding).titleInput.setTextAndNotify(((ShopProduct) this.item).getTitle());
                    ((ProductItemBinding) this.binding).statusSwitch.setValue(((ShopProduct) this.item).getStatus() == 1);
                    ((ProductItemBinding) this.binding).priceInput.setFormattedNumber(((ShopProduct) this.item).getPrice());
                    ((ProductItemBinding) this.binding).countInput.setFormattedNumber(((ShopProduct) this.item).getCount());
                    ((ProductItemBinding) this.binding).discountInput.setFormattedNumber(((ShopProduct) this.item).getDiscount());
                }
                return;
        }
    }

    /**
     * Writes the views back into item, the reverse of populateViews. The switch maps to status 1
     * when on and 0 when off, so a model loaded with status 2 is saved as 0 unless the user turns
     * the switch on. Nothing here checks item for null, so it must already hold the kind's model,
     * or the first setter throws NullPointerException.
     */
    public final void collectInput() {
        switch (this.kind) {
            // Auto expo reads the price back from valueView, the same view populateViews filled it
            // into.
            case 0:
                ((AutoExpoProduct) this.item).setTitle(((TextInput) ((AdvertisesBinding) this.binding).titleInput).getString());
                ((AutoExpoProduct) this.item).setStatus(((SwitchView) ((AdvertisesBinding) this.binding).statusSwitch).getValue() ? 1 : 0);
                ((AutoExpoProduct) this.item).setPrice(((TextInput) ((AdvertisesBinding) this.binding).valueView).getNumber());
                return;
            // Count and discount are narrowed to int with intValue(), while price is passed as the
            // input's number; a count input holding 3 sets count 3.
            case 2:
                ((JewelryProduct) this.item).setTitle(((ProductItemBinding) this.binding).titleInput.getString());
                ((JewelryProduct) this.item).setStatus(((ProductItemBinding) this.binding).statusSwitch.getValue() ? 1 : 0);
                ((JewelryProduct) this.item).setPrice(((ProductItemBinding) this.binding).priceInput.getNumber());
                ((JewelryProduct) this.item).setCount(((ProductItemBinding) this.binding).countInput.getNumber().intValue());
                ((JewelryProduct) this.item).setDiscount(((ProductItemBinding) this.binding).discountInput.getNumber().intValue());
                return;
            // Real estate saves only title and status; the address shown in addressView is never
            // written back.
            case 3:
                ((RealEstateProduct) this.item).setTitle(((TextInput) ((AdvertisesBinding) this.binding).titleInput).getString());
                ((RealEstateProduct) this.item).setStatus(((SwitchView) ((AdvertisesBinding) this.binding).valueView).getValue() ? 1 : 0);
                return;
            // The shop branch mirrors jewelry field for field, including the int narrowing of
            // count and discount.
            default:
                ((ShopProduct) this.item).setTitle(((ProductItemBinding) this.binding).titleInput.getString());
                ((ShopProduct) this.item).setStatus(((ProductItemBinding) this.binding).statusSwitch.getValue() ? 1 : 0);
                ((ShopProduct) this.item).setPrice(((ProductItemBinding) this.binding).priceInput.getNumber());
                ((ShopProduct) this.item).setCount(((ProductItemBinding) this.binding).countInput.getNumber().intValue());
                ((ShopProduct) this.item).setDiscount(((ProductItemBinding) this.binding).discountInput.getNumber().intValue());
                return;
        }
    }

    /**
     * Attaches click listeners to the close button and the secondary and primary buttons, using
     * one listener class per kind built with 0, 1 and 2 to tell the three buttons apart. A later
     * call replaces any listener set earlier, since a View keeps a single click listener.
     */
    public final void setClickListeners() {
        switch (this.kind) {
            case 0:
                // Kind 0 casts closeButton to ImageView and the two action buttons to
                // ProgressButton, the types onCreateView found them as.
                if (((AutoExpoProduct) this.item) != null) {
                    ((ImageView) ((AdvertisesBinding) this.binding).closeButton).setOnClickListener(new AutoExpoClickListener(this, 0));
                    ((ProgressButton) ((AdvertisesBinding) this.binding).secondaryButton).setOnClickListener(new AutoExpoClickListener(this, 1));
                    ((ProgressButton) ((AdvertisesBinding) this.binding).primaryButton).setOnClickListener(new AutoExpoClickListener(this, 2));
                }
                return;
            // Kind 1 has no secondary button, so only close and primary get
            // CategoryTitleClickListener instances, built with 0 and 1; no item check is made
            // because item holds the callback from the constructor.
            case 1:
                ((ImageView) ((ContainerBinding) this.binding).closeButton).setOnClickListener(new CategoryTitleClickListener(this, 0));
                ((ProgressButton) ((ContainerBinding) this.binding).primaryButton).setOnClickListener(new CategoryTitleClickListener(this, 1));
                return;
            case 2:
                if (((JewelryProduct) this.item) != null) {
                    ((ProductItemBinding) this.binding).closeButton.setOnClickListener(new JewelryClickListener(this, 0));
                    ((ProductItemBinding) this.binding).secondaryButton.setOnClickListener(new JewelryClickListener(this, 1));
                    ((ProductItemBinding) this.binding).primaryButton.setOnClickListener(new JewelryClickListener(this, 2));
                }
                return;
            case 3:
                // Kind 3 uses RealEstateDeleteListener for all three buttons, with the same 0, 1,
                // 2 numbering as the other product kinds.
                if (((RealEstateProduct) this.item) != null) {
                    ((ImageView) ((AdvertisesBinding) this.binding).closeButton).setOnClickListener(new RealEstateDeleteListener(this, 0));
                    ((ProgressButton) ((AdvertisesBinding) this.binding).secondaryButton).setOnClickListener(new RealEstateDeleteListener(this, 1));
                    ((ProgressButton) ((AdvertisesBinding) this.binding).primaryButton).setOnClickListener(new RealEstateDeleteListener(this, 2));
                }
                return;
            default:
                // Shop listeners go on the same three ProductItemBinding buttons as jewelry.
                if (((ShopProduct) this.item) != null) {
                    ((ProductItemBinding) this.binding).closeButton.setOnClickListener(new ShopClickListener(this, 0));
                    ((ProductItemBinding) this.binding).secondaryButton.setOnClickListener(new ShopClickListener(this, 1));
                    ((ProductItemBinding) this.binding).primaryButton.setOnClickListener(new ShopClickListener(this, 2));
                }
                return;
        }
    }

    /**
     * Every branch makes the same two calls, so kind does not change the result: views are filled
     * first, then listeners attached. onCreateView calls it directly only for kind 1, whose data
     * is ready from the constructor.
     */
    public final void refreshUi() {
        switch (this.kind) {
            case 0:
                populateViews();
                setClickListeners();
                return;
            case 1:
                populateViews();
                setClickListeners();
                return;
            case 2:
                populateViews();
                setClickListeners();
                return;
            case 3:
                populateViews();
                setClickListeners();
                return;
            default:
                populateViews();
                setClickListeners();
                return;
        }
    }

    /**
     * Every branch inflates its layout without attaching it to container, then looks up the
     * required child views one at a time, each lookup nested inside the previous success. The
     * first view that is missing puts its id in missingId and breaks out of the switch to the
     * throw at the end. Only a branch that finds every view builds the binding and returns its
     * root, so every normal return leaves binding set.
     */
    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Holds the inflated layout; the final throw also reads its resources to name the missing
        // view.
        View app;
        // Id of the first required child view that is missing from the inflated layout
        int missingId;
        switch (this.kind) {
            case 0:
                // Kind 0 needs nine child views; titleView, statusSwitch, priceInput and
                // titleInput all go into the AdvertisesBinding.
                app = inflater.inflate(R.layout.dialog_product_edit_auto_expo, container, false);
                final ProgressButton progressButton = (ProgressButton) ViewUtils.findChildView(app, R.id.secondActionButton);
                if (progressButton != null) {
                    final ProgressButton progressButton3 = (ProgressButton) ViewUtils.findChildView(app, R.id.saveButton);
                    if (progressButton3 != null) {
                        final Loading loading = (Loading) ViewUtils.findChildView(app, R.id.loading);
                        if (loading != null) {
                            final ImageView imageView2 = (ImageView) ViewUtils.findChildView(app, R.id.closeImage);
                            if (imageView2 != null) {
                                final ShapeableImageView binding2 = (ShapeableImageView) ViewUtils.findChildView(app, R.id.image);
                                if (binding2 != null) {
                                    final TextView textView3 = (TextView) ViewUtils.findChildView(app, R.id.titleView);
                                    if (textView3 != null) {
                                        final SwitchView switchView = (SwitchView) ViewUtils.findChildView(app, R.id.statusSwitch);
                                        if (switchView != null) {
                                            final TextInput textInput2 = (TextInput) ViewUtils.findChildView(app, R.id.priceInput);
                                            if (textInput2 != null) {
                                                final TextInput textInput3 = (TextInput) ViewUtils.findChildView(app, R.id.titleInput);
                                                if (textInput3 != null) {
                                                    // The binding is built with 4 as its last argument,
                                                    // while kind 3 builds the same class with a
                                                    // different set of views and 7; populateViews and
                                                    // collectInput read its fields with casts that match
                                                    // the views passed here.
                                                    this.binding = new AdvertisesBinding((LinearLayout) app, progressButton, progressButton3, loading, imageView2, binding2, textView3, switchView, textInput2, textInput3, 4);
                                                    // The binding is assigned before these calls because
                                                    // fetchProduct shows the loading view from it; the
                                                    // dialog is set up before the fetch starts.
                                                    attachDialog();
                                                    fetchProduct();
                                                    return ((AdvertisesBinding) this.binding).getRoot();
                                                }
                                                // Each else below is reached when the lookup it
                                                // pairs with returns null and records that view's
                                                // id, so the first missing view in the chain is the
                                                // one reported.
                                                missingId = R.id.titleInput;
                                            } else {
                                                missingId = R.id.priceInput;
                                            }
                                        } else {
                                            missingId = R.id.statusSwitch;
                                        }
                                    } else {
                                        missingId = R.id.titleView;
                                    }
                                } else {
                                    missingId = R.id.image;
                                }
                            } else {
                                missingId = R.id.closeImage;
                            }
                        } else {
                            missingId = R.id.loading;
                        }
                    } else {
                        missingId = R.id.saveButton;
                    }
                } else {
                    missingId = R.id.secondActionButton;
                }
                break;
            case 1:
                // Kind 1 needs only payButton, closeImage, titleView and titleInput. It neither
                // fetches nor calls attachDialog: its data came through the constructor, so
                // refreshUi fills the views and attaches listeners straight away.
                app = inflater.inflate(R.layout.dialog_product_edit_category, container, false);
                final ProgressButton progressButton2 = (ProgressButton) ViewUtils.findChildView(app, R.id.payButton);
                if(progressButton2 != null) {
                    final ImageView imageView = (ImageView) ViewUtils.findChildView(app, R.id.closeImage);
                    if(imageView != null) {
                        final TextView textView2 = (TextView) ViewUtils.findChildView(app, R.id.titleView);
                        if(textView2 != null) {
                            final TextInput textInput = (TextInput) ViewUtils.findChildView(app, R.id.titleInput);
                            if(textInput != null) {
                                this.binding = new ContainerBinding((LinearLayout) app, progressButton2, imageView, textView2, textInput, 11);
                                // refreshUi runs before the root is returned, so the category
                                // title is already in the input when the view is handed back.
                                refreshUi();
                                return (LinearLayout) ((ContainerBinding) this.binding).root;
                            }

                            missingId = R.id.titleInput;
                        }
                        else {
                            missingId = R.id.titleView;
                        }
                    }
                    else {
                        missingId = R.id.closeImage;
                    }
                }
                else {
                    missingId = R.id.payButton;
                }

                break;
            case 2:
                app = inflater.inflate(R.layout.dialog_product_edit_jewelry, container, false);
                final ProgressButton progressButton4 = (ProgressButton) ViewUtils.findChildView(app, R.id.secondActionButton);
                if (progressButton4 != null) {
                    final ProgressButton progressButton5 = (ProgressButton) ViewUtils.findChildView(app, R.id.saveButton);
                    if (progressButton5 != null) {
                        final Loading loading2 = (Loading) ViewUtils.findChildView(app, R.id.loading);
                        if (loading2 != null) {
                            final ImageView imageView3 = (ImageView) ViewUtils.findChildView(app, R.id.closeImage);
                            if (imageView3 != null) {
                                final ShapeableImageView binding4 = (ShapeableImageView) ViewUtils.findChildView(app, R.id.image);
                                if (binding4 != null) {
                                    // In kind 2 and the default, titleView is only checked for
                                    // presence and is not put into the binding, yet a layout
                                    // without it still fails here.
                                    if ((TextView) ViewUtils.findChildView(app, R.id.titleView) != null) {
                                        final SwitchView switchView2 = (SwitchView) ViewUtils.findChildView(app, R.id.statusSwitch);
                                        if (switchView2 != null) {
                                            final TextInput textInput4 = (TextInput) ViewUtils.findChildView(app, R.id.countInput);
                                            if (textInput4 != null) {
                                                final TextInput textInput5 = (TextInput) ViewUtils.findChildView(app, R.id.discountInput);
                                                if (textInput5 != null) {
                                                    final TextInput textInput6 = (TextInput) ViewUtils.findChildView(app, R.id.priceInput);
                                                    if (textInput6 != null) {
                                                        final TextInput textInput7 = (TextInput) ViewUtils.findChildView(app, R.id.titleInput);
                                                        if (textInput7 != null) {
                                                            // Jewelry and shop build ProductItemBinding from the
                                                            // same ten views in the same order; the last
                                                            // argument, 0 here and 1 for shop, is the only
                                                            // difference.
                                                            this.binding = new ProductItemBinding((LinearLayout) app, progressButton4, progressButton5, loading2, imageView3, binding4, switchView2, textInput4, textInput5, textInput6, textInput7, 0);
                                                            this.attachDialog();
                                                            this.fetchProduct();
                                                            ProductItemBinding jewelryBinding = (ProductItemBinding) this.binding;
                                                            LinearLayout jewelryRoot;
                                                            // Both branches of this switch take root, so the
                                                            // variant does not change what is returned.
                                                            switch (jewelryBinding.variant) {
                                                                case 0:
                                                                    jewelryRoot = jewelryBinding.root;
                                                                    break;
                                                                default:
                                                                    jewelryRoot = jewelryBinding.root;
                                                                    break;
                                                            }
                                                            return jewelryRoot;
                                                        }
                                                        missingId = R.id.titleInput;
                                                    } else {
                                                        missingId = R.id.priceInput;
                                                    }
                                                } else {
                                                    missingId = R.id.discountInput;
                                                }
                                            } else {
                                                missingId = R.id.countInput;
                                            }
                                        } else {
                                            missingId = R.id.statusSwitch;
                                        }
                                    } else {
                                        missingId = R.id.titleView;
                                    }
                                } else {
                                    missingId = R.id.image;
                                }
                            } else {
                                missingId = R.id.closeImage;
                            }
                        } else {
                            missingId = R.id.loading;
                        }
                    } else {
                        missingId = R.id.saveButton;
                    }
                } else {
                    missingId = R.id.secondActionButton;
                }
                break;
            case 3:
                // Kind 3 requires addressText in place of priceInput and also passes titleView to
                // the binding, nine views in all.
                app = inflater.inflate(R.layout.dialog_product_edit_real_estate, container, false);
                final ProgressButton progressButton6 = (ProgressButton) ViewUtils.findChildView(app, R.id.secondActionButton);
                if (progressButton6 != null) {
                    final ProgressButton progressButton7 = (ProgressButton) ViewUtils.findChildView(app, R.id.saveButton);
                    if (progressButton7 != null) {
                        final Loading loading3 = (Loading) ViewUtils.findChildView(app, R.id.loading);
                        if (loading3 != null) {
                            final ImageView imageView4 = (ImageView) ViewUtils.findChildView(app, R.id.closeImage);
                            if (imageView4 != null) {
                                final ShapeableImageView binding6 = (ShapeableImageView) ViewUtils.findChildView(app, R.id.image);
                                if (binding6 != null) {
                                    final TextView textView5 = (TextView) ViewUtils.findChildView(app, R.id.addressText);
                                    if (textView5 != null) {
                                        final TextView textView6 = (TextView) ViewUtils.findChildView(app, R.id.titleView);
                                        if (textView6 != null) {
                                            final SwitchView switchView3 = (SwitchView) ViewUtils.findChildView(app, R.id.statusSwitch);
                                            if (switchView3 != null) {
                                                final TextInput textInput8 = (TextInput) ViewUtils.findChildView(app, R.id.titleInput);
                                                if (textInput8 != null) {
                                                    this.binding = new AdvertisesBinding((LinearLayout) app, progressButton6, progressButton7, loading3, imageView4, binding6, textView5, textView6, switchView3, textInput8, 7);
                                                    // Same order as kind 0: binding first, then dialog
                                                    // setup, then the fetch.
                                                    attachDialog();
                                                    fetchProduct();
                                                    return ((AdvertisesBinding) this.binding).getRoot();
                                                }
                                                missingId = R.id.titleInput;
                                            } else {
                                                missingId = R.id.statusSwitch;
                                            }
                                        } else {
                                            missingId = R.id.titleView;
                                        }
                                    } else {
                                        missingId = R.id.addressText;
                                    }
                                } else {
                                    missingId = R.id.image;
                                }
                            } else {
                                missingId = R.id.closeImage;
                            }
                        } else {
                            missingId = R.id.loading;
                        }
                    } else {
                        missingId = R.id.saveButton;
                    }
                } else {
                    missingId = R.id.secondActionButton;
                }
                break;
            default:
                // Any kind value other than 0 to 3 lands here and gets the shop layout, matching
                // the default branches of populateViews and setClickListeners.
                app = inflater.inflate(R.layout.dialog_product_edit_shop, container, false);
                final ProgressButton progressButton8 = (ProgressButton) ViewUtils.findChildView(app, R.id.secondActionButton);
                if (progressButton8 != null) {
                    final ProgressButton progressButton9 = (ProgressButton) ViewUtils.findChildView(app, R.id.saveButton);
                    if (progressButton9 != null) {
                        final Loading loading4 = (Loading) ViewUtils.findChildView(app, R.id.loading);
                        if (loading4 != null) {
                            final ImageView imageView5 = (ImageView) ViewUtils.findChildView(app, R.id.closeImage);
                            if (imageView5 != null) {
                                final ShapeableImageView binding7 = (ShapeableImageView) ViewUtils.findChildView(app, R.id.image);
                                if (binding7 != null) {
                                    if ((TextView) ViewUtils.findChildView(app, R.id.titleView) != null) {
                                        final SwitchView switchView4 = (SwitchView) ViewUtils.findChildView(app, R.id.statusSwitch);
                                        if (switchView4 != null) {
                                            final TextInput textInput9 = (TextInput) ViewUtils.findChildView(app, R.id.countInput);
                                            if (textInput9 != null) {
                                                final TextInput textInput10 = (TextInput) ViewUtils.findChildView(app, R.id.discountInput);
                                                if (textInput10 != null) {
                                                    final TextInput textInput11 = (TextInput) ViewUtils.findChildView(app, R.id.priceInput);
                                                    if (textInput11 != null) {
                                                        final TextInput textInput12 = (TextInput) ViewUtils.findChildView(app, R.id.titleInput);
                                                        if (textInput12 != null) {
                                                            // After building it, the shop branch runs
                                                            // attachDialog and fetchProduct in the same order as
                                                            // the other product kinds.
                                                            this.binding = new ProductItemBinding((LinearLayout) app, progressButton8, progressButton9, loading4, imageView5, binding7, switchView4, textInput9, textInput10, textInput11, textInput12, 1);
                                                            this.attachDialog();
                                                            this.fetchProduct();
                                                            ProductItemBinding shopBinding = (ProductItemBinding) this.binding;
                                                            LinearLayout shopRoot;
                                                            switch (shopBinding.variant) {
                                                                case 0:
                                                                    shopRoot = shopBinding.root;
                                                                    break;
                                                                default:
                                                                    shopRoot = shopBinding.root;
                                                                    break;
                                                            }
                                                            return shopRoot;
                                                        }
                                                        missingId = R.id.titleInput;
                                                    } else {
                                                        missingId = R.id.priceInput;
                                                    }
                                                } else {
                                                    missingId = R.id.discountInput;
                                                }
                                            } else {
                                                missingId = R.id.countInput;
                                            }
                                        } else {
                                            missingId = R.id.statusSwitch;
                                        }
                                    } else {
                                        missingId = R.id.titleView;
                                    }
                                } else {
                                    missingId = R.id.image;
                                }
                            } else {
                                missingId = R.id.closeImage;
                            }
                        } else {
                            missingId = R.id.loading;
                        }
                    } else {
                        missingId = R.id.saveButton;
                    }
                } else {
                    missingId = R.id.secondActionButton;
                }
                break;
        }

        // Reached only by a break, after missingId was set. getResourceName turns the id into its
        // full resource name for the message; for example, a shop layout lacking discountInput
        // passes the checks through countInput, and the message names discountInput.
        throw  new NullPointerException("Missing required view with ID: ".concat(app.getResources().getResourceName(missingId)));
    }

    /**
     * All five branches call super.onStart first and then set the same soft input mode on the
     * dialog's window, so kind has no effect here; getDialog() must return a dialog, or the window
     * call throws NullPointerException.
     */
    @Override
    public final void onStart() {
        switch (this.kind) {
            case 0:
                super.onStart();
                this.getDialog().getWindow().setSoftInputMode(16);
                return;
            case 1:
                super.onStart();
                this.getDialog().getWindow().setSoftInputMode(16);
                return;
            case 2:
                super.onStart();
                this.getDialog().getWindow().setSoftInputMode(16);
                return;
            case 3:
                super.onStart();
                this.getDialog().getWindow().setSoftInputMode(16);
                return;
            default:
                super.onStart();
                this.getDialog().getWindow().setSoftInputMode(16);
                return;
        }
    }

    /**
     * DialogFragment reads this theme when building its dialog, so every kind shares
     * AppDialogTheme.
     */
    @Override
    public final int getTheme() {
        return R.style.AppDialogTheme;
    }
}
