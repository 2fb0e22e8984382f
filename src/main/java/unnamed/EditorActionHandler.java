package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/**
 * The keyboard's search key in the search dialog's box: the text goes to the dialog's callback and
 * the dialog closes, as with its search button.
 */
public final class EditorActionHandler implements TextView.OnEditorActionListener {
    public final SearchFragment fragment;
    public final int kind;

    public EditorActionHandler(SearchFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (actionId != EditorInfo.IME_ACTION_SEARCH) {
            return false;
        }
        if (fragment.callback != null) {
            fragment.callback.onSearch(fragment.binding.searchBox.getText());
        }
        fragment.dismiss();
        return true;
    }
}
