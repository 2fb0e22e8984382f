/*
 * Wraps one ProgressBar from an inflated layout so screens can show it or take it out of the
 * layout. Its styled attributes are obtained and released at once without reading any values. The
 * constructor therefore only inflates the layout and finds the bar, and only when attributes are
 * present.
 */
package ir.sellera.devtools.Views;

import ir.sellera.shahrinja.R;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import unnamed.StyleableAttrs;

public class Loading extends RelativeLayout {

    public ProgressBar progressBar;

    public Loading(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        if (attrs != null) {
            context.getTheme().obtainStyledAttributes(attrs, StyleableAttrs.loadingAttrs, 0, 0).recycle();
            LayoutInflater.from(context).inflate(R.layout.view_loading, this, true);
            progressBar = findViewById(R.id.progressBar);
        }
    }

    public final void show() {
        progressBar.setVisibility(VISIBLE);
    }

    public final void hide() {
        // Uses GONE rather than INVISIBLE, so the bar gives up its space while hidden.
        progressBar.setVisibility(GONE);
    }
}
