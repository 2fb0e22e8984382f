/*
 * Layout parameters for a toolbar child that add an extraGravity field to GravityLayoutParams.
 * Each constructor starts extraGravity at 0, and only the copy constructor from another
 * ToolbarLayoutParams carries the value over. The MarginLayoutParams constructor also copies the
 * four margins itself after calling the superclass constructor.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class ToolbarLayoutParams extends GravityLayoutParams {
    public int extraGravity;

    public ToolbarLayoutParams() {
        this.extraGravity = 0;
        // Only this no-argument constructor sets gravity to a fixed value; the other constructors
        // leave gravity to the superclass.
        this.gravity = 8388627;
    }

    public ToolbarLayoutParams(final Context context, final AttributeSet set) {
        super(context, set);
        this.extraGravity = 0;
    }

    public ToolbarLayoutParams(final ToolbarLayoutParams toolbarLayoutParams) {
        super((GravityLayoutParams)toolbarLayoutParams);
        this.extraGravity = 0;
        this.extraGravity = toolbarLayoutParams.extraGravity;
    }

    public ToolbarLayoutParams(final GravityLayoutParams layoutParams) {
        super(layoutParams);
        this.extraGravity = 0;
    }

    public ToolbarLayoutParams(final ViewGroup.LayoutParams layoutParams) {
        super(layoutParams);
        this.extraGravity = 0;
    }

    public ToolbarLayoutParams(final ViewGroup.MarginLayoutParams marginLayoutParams) {
        super(marginLayoutParams);
        this.extraGravity = 0;
        final ViewGroup.MarginLayoutParams marginLayoutParams2 = (ViewGroup.MarginLayoutParams)this;
        marginLayoutParams2.leftMargin = marginLayoutParams.leftMargin;
        marginLayoutParams2.topMargin = marginLayoutParams.topMargin;
        marginLayoutParams2.rightMargin = marginLayoutParams.rightMargin;
        marginLayoutParams2.bottomMargin = marginLayoutParams.bottomMargin;
    }
}
