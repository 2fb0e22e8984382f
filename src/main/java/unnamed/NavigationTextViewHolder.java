/*
 * Navigation menu view holder whose inflating constructor uses the subheader layout when viewType
 * is 2 and the separator layout for any other viewType, without attaching it to the parent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.karumi.dexter.R;

public final class NavigationTextViewHolder extends NavigationMenuViewHolder {
    public NavigationTextViewHolder(View itemView) {
        super(itemView);
    }
    
    public NavigationTextViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        super(inflater.inflate((viewType != 2
                ? R.layout.design_navigation_item_separator
                : R.layout.design_navigation_item_subheader), parent, false));
    }
}
