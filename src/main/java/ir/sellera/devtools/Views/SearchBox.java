/*
 * A search field with a search button, a clear button and an optional location row. The
 * constructor reads the initial text, hint, text style, location flag and input type. It then
 * inflates the layout, attaches a SearchTextWatcher and three SearchClickListeners with codes 0 to
 * 2, and applies the values. The static helpers take the box explicitly. onSearchClick reports the
 * stored text, clearSearch empties the field and hides the clear button, updateText stores a value
 * and notifies, and refreshSearchStop ties the clear button to the stored text. Listeners and
 * getText read the stored text field, which only updateText changes.
 */
package ir.sellera.devtools.Views;

import ir.sellera.shahrinja.R;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import unnamed.MessageListener;
import unnamed.SearchClickListener;
import unnamed.SearchTextWatcher;
import unnamed.StringListener;
import unnamed.StyleableAttrs;

public class SearchBox extends RelativeLayout {

    public static final int DEFAULT_VALUE = 0;

    public StringListener searchClickListener;
    public MessageListener textChangeListener;
    public EditText txtSearch;
    public TextView locationView;
    public ImageView searchButton;
    public ImageView searchStop;
    public LinearLayout locationLayout;

    public String text;
    public String hint;
    public int textAppearance;

    /**
     * A boxed Boolean that is unboxed in setVisibilitySearchStop. The constructor always assigns
     * it from getBoolean, so it is set on any instance built with attributes.
     */
    public Boolean layoutVisible;
    public  int inputType;


    public SearchBox(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        if (attrs != null) {
            TypedArray styles = context.getTheme().obtainStyledAttributes(attrs, StyleableAttrs.searchBoxAttrs, 0, 0);
            text = styles.hasValue(4) ?
                    styles.getString(4) : "";
            hint = styles.hasValue(3) ?
                    styles.getString(3) : "";
            textAppearance = styles.getResourceId(1, R.drawable.ic_transparent);
            layoutVisible = styles.getBoolean(2, false);
            // -1 marks a missing input type, and the check below then keeps the layout's own type.
            inputType = styles.getInt(0,-1);
            styles.recycle();


            LayoutInflater.from(context).inflate(R.layout.view_search_box, this, true);
            txtSearch = findViewById(R.id.searchInput);
            searchButton = findViewById(R.id.searchButton);
            searchStop = findViewById(R.id.searchStop);
            locationView = findViewById(R.id.locationText);
            locationLayout = findViewById(R.id.locationLayout);

            txtSearch.addTextChangedListener(new SearchTextWatcher(this, 2));
            txtSearch.setOnClickListener(new SearchClickListener(this, 0));
            searchButton.setOnClickListener(new SearchClickListener(this, 1));
            searchStop.setOnClickListener(new SearchClickListener(this, 2));

            // The initial text is also already stored in the text field, so getText returns it
            // before any typing.
            txtSearch.setText(text);
            txtSearch.setHint(hint);

            if (inputType != -1)
                txtSearch.setInputType(inputType);

            // The location row is shown only when the flag is true. Otherwise it is GONE and takes
            // no space.
            locationLayout.setVisibility(layoutVisible ? VISIBLE : GONE);

            if (textAppearance != R.drawable.ic_transparent)
                txtSearch.setTextAppearance(textAppearance);
        }
    }

    public static void onSearchClick(SearchBox box) {
        // callOnClick runs this box's own click listener first. The search listener then receives
        // the stored text.
        box.callOnClick();
        StringListener searchClickListener = box.searchClickListener;
        if (searchClickListener != null)
            searchClickListener.onMessage2(box.getTextValue());
    }

    public static void clearSearch(SearchBox box) {
        // Only the field is emptied here, and the stored text is left as it is.
        box.txtSearch.setText("");
        box.setVisibilitySearchStop(false);
    }

    public static void updateText(SearchBox box, String value) {
        box.setTextValue(value);
    }

    public static void notifyTextChange(SearchBox box) {
        MessageListener textChangeListener = box.textChangeListener;
        if (textChangeListener != null)
            textChangeListener.onMessage(box.getTextValue());
    }

    public static void refreshSearchStop(SearchBox box) {
        // Empty stored text hides the clear button and, when the location row is enabled, shows
        // that row again.
        box.setVisibilitySearchStop(!box.getTextValue().isEmpty());
    }

    private String getTextValue() {
        // Returns the stored field, not the current EditText content.
        return text;
    }

    private void setTextValue(String text) {
        // Notifies on every call, even when the value has not changed.
        this.text = text;
        if (textChangeListener != null)
            textChangeListener.onMessage(getTextValue());
    }

    private void setVisibilitySearchStop(boolean isEnable) {
        searchStop.setVisibility(isEnable ? VISIBLE : GONE);
        // When the location row is enabled, the clear button and the location row take turns being
        // visible. Without the flag the location row is not touched.
        if (layoutVisible) {
            locationLayout.setVisibility(isEnable ? GONE : VISIBLE);
        }
    }

    public LinearLayout getLayoutLocation() {
        return locationLayout;
    }

    public ImageView getSearchButton() {
        return searchButton;
    }

    public ImageView getSearchStop() {
        return searchStop;
    }

    public String getText() {
        return getTextValue();
    }

    public TextView getTextSearchControl() {
        return txtSearch;
    }

    public EditText getTxtSearch() {
        return txtSearch;
    }

    public void setHint(String value) {
        txtSearch.setHint(value);
    }

    public void setLocationText(String value) {
        locationView.setText(value);
    }

    public void setOnSearchClick(StringListener searchClickListener) {
        this.searchClickListener = searchClickListener;
    }

    public void setOnTextChange(MessageListener textChangeListener) {
        this.textChangeListener = textChangeListener;
    }

    public void setText(String value) {
        // Writes only to the EditText, and the stored text field is not changed here.
        txtSearch.setText(value);
    }

}
