package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import ir.sellera.devtools.Views.SearchBox;

/**
 * Watches the field of a SearchBox: each change is stored as the box's text, which tells the
 * box's text listener, and the clear button follows whether there is text.
 */
public final class SearchTextWatcher implements TextWatcher {

    public final SearchBox box;
    public final int type;

    public SearchTextWatcher(SearchBox box, int type) {
        this.box = box;
        this.type = type;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        SearchBox.updateText(box, s.toString());
        SearchBox.refreshSearchStop(box);
    }
}
