/*
 * Handles the keyboard's search action for the search boxes of several client screens by switching
 * on type. The list-screen cases (0, 2, 4, 6, 8, 9, 10) cast activity and call its own search
 * method, which takes no argument. The home-screen cases (1, 3, 5, 7, 11) pass the typed text to
 * MyApp's message helper to open the list screen. Cases 8 and 9 have no home-screen partner.
 */
package unnamed;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Views.Client.Activities.AdsActivity;
import ir.sellera.shahrinja.Views.Client.Activities.AdsHomeActivity;
import ir.sellera.shahrinja.Views.Client.Activities.BoothsActivity;
import ir.sellera.shahrinja.Views.Client.Activities.BoothsHomeActivity;
import ir.sellera.shahrinja.Views.Client.Activities.ClinicsActivity;
import ir.sellera.shahrinja.Views.Client.Activities.ClinicsHomeActivity;
import ir.sellera.shahrinja.Views.Client.Activities.ExpertsActivity;
import ir.sellera.shahrinja.Views.Client.Activities.ExpertsHomeActivity;
import ir.sellera.shahrinja.Views.Client.Activities.MapItemsActivity;
import ir.sellera.shahrinja.Views.Client.Activities.SearchActivity;
import ir.sellera.shahrinja.Views.Client.Activities.WorksActivity;
import ir.sellera.shahrinja.Views.Client.Activities.WorksHomeActivity;

/**
 * The search key of a screen's search box. On a list screen it runs that screen's search; on a
 * home screen it opens the matching list screen with the typed text under "searchText". type
 * picks the screen.
 */
public final class EditorActionListener implements TextView.OnEditorActionListener {
    /**
     * Must match the class of activity. A list-screen type given another activity throws
     * ClassCastException on the first search key press, not when the listener is built.
     */
    public final int type;
    public final Activity activity;

    public EditorActionListener(Activity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // Only the keyboard's search key starts a search; other actions keep their default.
        if (actionId != EditorInfo.IME_ACTION_SEARCH) {
            return false;
        }
        // Read for every case but used only by the odd home-screen cases. For example, type 3 with
        // "shoes" typed opens BoothsActivity with "shoes" under "searchText".
        String text = view.getText().toString();
        switch (type) {
            case 0:
                ((AdsActivity) activity).searchAds();
                break;
            case 1:
                MyApp.getMessageHelper().openActivity(activity, AdsActivity.class, "searchText", text, false);
                break;
            case 2:
                ((BoothsActivity) activity).applySearch();
                break;
            case 3:
                MyApp.getMessageHelper().openActivity(activity, BoothsActivity.class, "searchText", text, false);
                break;
            case 4:
                ((ClinicsActivity) activity).onSearchSubmit();
                break;
            case 5:
                MyApp.getMessageHelper().openActivity(activity, ClinicsActivity.class, "searchText", text, false);
                break;
            case 6:
                ((ExpertsActivity) activity).submitSearch();
                break;
            case 7:
                MyApp.getMessageHelper().openActivity(activity, ExpertsActivity.class, "searchText", text, false);
                break;
            case 8:
                ((MapItemsActivity) activity).resetSearch();
                break;
            case 9:
                ((SearchActivity) activity).refreshSearch();
                break;
            case 10:
                ((WorksActivity) activity).searchWorks();
                break;
            case 11:
                MyApp.getMessageHelper().openActivity(activity, WorksActivity.class, "searchText", text, false);
                break;
            // An unmapped type returns false, so the action is not consumed and the text view's
            // default handling still runs.
            default:
                return false;
        }
        // Returning true consumes the search action, so the keyboard does not apply its own
        // default for it.
        return true;
    }
}
