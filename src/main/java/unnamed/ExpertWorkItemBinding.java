package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import ir.sellera.devtools.Views.ProgressButton;
import ir.sellera.devtools.Views.TextView;

/**
 * Views of the expert (variant 0) and job post (variant 1) details dialogs of ListingDetailFragment.
 * Both layouts have the same views; the four texts after dateText come in layout order, so the same
 * field holds a different text in each variant (e.g. the title is fourthText for an expert and
 * seventhText for a job post).
 */
public final class ExpertWorkItemBinding {
    public final LinearLayout root;
    public final ProgressButton secondActionButton;
    public final ProgressButton thirdActionButton;
    public final ProgressButton firstActionButton;
    public final ProgressButton fourthActionButton;
    public final ImageView closeImage;
    public final TextView cityText;
    public final TextView idText;
    public final TextView dateText;
    public final TextView fourthText;
    public final TextView fifthText;
    public final TextView sixthText;
    public final TextView seventhText;
    public final int variant;

    public ExpertWorkItemBinding(LinearLayout root, ProgressButton secondActionButton, ProgressButton thirdActionButton, ProgressButton firstActionButton, ProgressButton fourthActionButton, ImageView closeImage, TextView cityText, TextView idText, TextView dateText, TextView fourthText, TextView fifthText, TextView sixthText, TextView seventhText, int variant) {
        this.root = root;
        this.secondActionButton = secondActionButton;
        this.thirdActionButton = thirdActionButton;
        this.firstActionButton = firstActionButton;
        this.fourthActionButton = fourthActionButton;
        this.closeImage = closeImage;
        this.cityText = cityText;
        this.idText = idText;
        this.dateText = dateText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
        this.seventhText = seventhText;
        this.variant = variant;
    }

    /**
     * The root view of the bound layout.
     */
    public LinearLayout getRoot() {
        return root;
    }
}
