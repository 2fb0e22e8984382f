package unnamed;

import android.view.View;

/**
 * Adds nothing to BaseViewHolder; subclasses bind their own views.
 */
public abstract class ItemViewHolder3 extends BaseViewHolder {


    public ItemViewHolder3(View itemView) {
        super(itemView);
    }
}
