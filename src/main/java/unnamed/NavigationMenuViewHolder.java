/*
 * Base for view holders of navigation menu rows; adds nothing to BaseViewHolder.
 */
package unnamed;

import android.view.View;

public abstract class NavigationMenuViewHolder extends BaseViewHolder {


    public NavigationMenuViewHolder(View itemView) {
        super(itemView);
    }
}
