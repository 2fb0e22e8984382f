package unnamed;

import android.view.View;

import ir.sellera.devtools.Views.TextView;

/**
 * Views of the tabs of the booth sheet (BoothDetailFragment): the details tab (address, phone,
 * city, score, register date, product count) and the about tab (subtitle and description). A view
 * the tab lacks stays null.
 */
public final class BoothTabBinding {
    public final View root;

    // details tab
    public TextView addressText;
    public TextView phoneText;
    public TextView cityText;
    public TextView scoreText;
    public TextView dateText;
    public TextView countText;

    // about tab
    public TextView subtitleText;
    public TextView descriptionText;

    public BoothTabBinding(View root, TextView addressText, TextView phoneText, TextView cityText, TextView scoreText,
            TextView dateText, TextView countText) {
        this.root = root;
        this.addressText = addressText;
        this.phoneText = phoneText;
        this.cityText = cityText;
        this.scoreText = scoreText;
        this.dateText = dateText;
        this.countText = countText;
    }

    public BoothTabBinding(View root, TextView subtitleText, TextView descriptionText) {
        this.root = root;
        this.subtitleText = subtitleText;
        this.descriptionText = descriptionText;
    }

    public View getRoot() {
        return root;
    }
}
