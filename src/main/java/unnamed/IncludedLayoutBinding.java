package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.material.imageview.ShapeableImageView;

import ir.sellera.devtools.Views.SelectDialogBox;
import ir.sellera.devtools.Views.TextView;
import ir.sellera.shahrinja.R;

/**
 * Views of the small included layouts: the booth info (logo, title, city) that bind() looks up,
 * the auto-expo product header, and the rows of the booth, story, image and reward lists. The
 * last constructor argument tells the rows apart.
 */
public final class IncludedLayoutBinding {
    /**
     * The booth info layout looked up by bind().
     */
    public static final int BOOTH_INFO = 0;

    /**
     * Which layout this holder was made for (the number its caller passes).
     */
    public final int type;
    private final View layoutRoot;

    // booth info
    public ImageView logoView;
    public TextView titleView;
    public TextView cityView;

    // auto-expo product header (7)
    public IncludedLayoutBinding boothLayout;
    public TextView stateText;
    public TextView modelYearText;
    public TextView priceText;
    public TextView titleText;
    public TextView bodyConditionText;

    // booth row (16) and story card (18)
    public ShapeableImageView logo;
    public RelativeLayout container;
    public TextView title;
    public ImageView image;
    public TextView views;

    // plan panel of the reward screen (19)
    public SelectDialogBox selectBox;

    // image row (20)
    public ImageView removeView;
    public ShapeableImageView imageView;
    public TextView countView;

    private IncludedLayoutBinding(View root, ImageView logoView, TextView titleView, TextView cityView) {
        this.layoutRoot = root;
        this.type = BOOTH_INFO;
        this.logoView = logoView;
        this.titleView = titleView;
        this.cityView = cityView;
    }

    /**
     * The auto-expo product header: the booth info and five texts.
     */
    public IncludedLayoutBinding(RelativeLayout root, IncludedLayoutBinding boothLayout, TextView view2, TextView view3,
                                 TextView view4, TextView view5, TextView view6, int type) {
        this.layoutRoot = root;
        this.type = type;
        this.boothLayout = boothLayout;
        this.stateText = view2;
        this.modelYearText = view3;
        this.priceText = view4;
        this.titleText = view5;
        this.bodyConditionText = view6;
    }

    public IncludedLayoutBinding(View root, View view1, View view2, View view3, int type) {
        this.layoutRoot = root;
        this.type = type;
        switch (type) {
            case 16:
                // booth row: logo, its frame and the title
                logo = (ShapeableImageView) view1;
                container = (RelativeLayout) view2;
                title = (TextView) view3;
                break;
            case 18:
                // story card: image, title and view count
                image = (ImageView) view1;
                title = (TextView) view2;
                views = (TextView) view3;
                break;
            case 19:
                // plan panel: button, notice and the plan box
                selectBox = (SelectDialogBox) view3;
                break;
            case 20:
                // image row: remove icon, preview and count
                removeView = (ImageView) view1;
                imageView = (ShapeableImageView) view2;
                countView = (TextView) view3;
                break;
            default:
                break;
        }
    }

    public View getRoot() {
        return layoutRoot;
    }

    /**
     * Binds the booth info layout: its logo, title and city. The first missing view is named in the
     * exception.
     */
    public static IncludedLayoutBinding bind(View view) {
        int id = R.id.cityView;
        TextView cityView = ViewFinder.findChildViewById(view, id);
        if (cityView != null) {
            id = R.id.logoView;
            ImageView logoView = ViewFinder.findChildViewById(view, id);
            if (logoView != null) {
                id = R.id.titleView;
                TextView titleView = ViewFinder.findChildViewById(view, id);
                if (titleView != null) {
                    return new IncludedLayoutBinding(view, logoView, titleView, cityView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
