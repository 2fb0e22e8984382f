/*
 * View holder that inflates the navigation item layout without attaching it to the parent and
 * sends clicks on the whole item to the given listener.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.karumi.dexter.R;

public final class NavigationHeaderViewHolder extends NavigationMenuViewHolder {

  public NavigationHeaderViewHolder(LayoutInflater inflater, ViewGroup parent, View.OnClickListener listener) {
    super(inflater.inflate(R.layout.design_navigation_item, parent, false));
    itemView.setOnClickListener(listener);
  }
}
