package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import ir.sellera.shahrinja.Models.Feature;

import java.util.List;

/**
 * Shows the features of a real-estate listing inside a container of its details screen: one row
 * per feature, its title and value ("key: value").
 */
public final class FeatureItemsView {
    public final ViewGroup container;

    public FeatureItemsView(ViewGroup container) {
        this.container = container;
    }

    /**
     * Replaces the rows shown before with one row per feature, in the list's order.
     */
    public void setItems(List<Feature> items) {
        container.removeAllViews();
        Context context = container.getContext();
        LinearLayout rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        for (Feature feature : items) {
            TextView row = new TextView(context);
            row.setText(feature.getValue() == null || feature.getValue().isEmpty()
                    ? feature.getKey() : feature.getKey() + ": " + feature.getValue());
            rows.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        container.addView(rows, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
