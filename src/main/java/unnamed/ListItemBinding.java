/*
 * Binds a list item view, a RelativeLayout holding an image and a title, into one holder object.
 * Two factories look up different pairs of child ids. Each checks the image before the title and
 * throws NullPointerException naming the first missing id. variant records which factory built the
 * holder, 0 or 3, and getRoot returns the same root in every case.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import ir.sellera.devtools.Views.TextView;
import ir.sellera.shahrinja.R;

public final class ListItemBinding {
    public final RelativeLayout root;
    public final ImageView image;
    public final TextView title;
    /**
     * Set to 0 by bindPrimary and to 3 by bindSecondary.
     */
    public final int variant;

    public ListItemBinding(RelativeLayout relativeLayout, ImageView imageView, TextView textView, int i) {
        this.variant = i;
        this.root = relativeLayout;
        this.image = imageView;
        this.title = textView;
    }

    public static ListItemBinding bindPrimary(View view) {
        // Holds the id of the missing child for the error message.
        int i;
        ImageView imageView = (ImageView) ViewFinder.findChildViewById(view, R.id.imageView2);
        if (imageView == null) {
            i = R.id.imageView2;
        } else {
            TextView textView = (TextView) ViewFinder.findChildViewById(view, R.id.tvItemTitle);
            if (textView == null) {
                i = R.id.tvItemTitle;
            } else {
                // The passed view itself is cast to RelativeLayout, so it must be the item's root
                // layout.
                return new ListItemBinding((RelativeLayout) view, imageView, textView, 0);
            }
        }
        // Reached only when a child is missing; getResourceName turns the id into its resource
        // name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * The usual binding of an included list item (an image and a title): the primary one.
     */
    public static ListItemBinding bind(View view) {
        return bindPrimary(view);
    }

    public static ListItemBinding bindSecondary(View view) {
        int i;
        ImageView imageView = (ImageView) ViewFinder.findChildViewById(view, R.id.ivItemImage_checkable);
        if (imageView == null) {
            i = R.id.ivItemImage_checkable;
        } else {
            TextView textView = (TextView) ViewFinder.findChildViewById(view, R.id.tvItemTitle_checkable);
            if (textView == null) {
                i = R.id.tvItemTitle_checkable;
            } else {
                // Variant 3 marks a holder built from the checkable ids.
                return new ListItemBinding((RelativeLayout) view, imageView, textView, 3);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Every branch returns the same root, whatever the variant.
     */
    public final RelativeLayout getRoot() {
        switch (this.variant) {
            case 0:
                return this.root;
            case 1:
                return this.root;
            case 2:
                return this.root;
            default:
                return this.root;
        }
    }
}
