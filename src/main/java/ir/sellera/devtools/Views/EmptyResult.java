/*
 * Placeholder that shows a message and an icon. Screens toggle it through several method names,
 * and each of them leads to setContainerVisible. The constructor reads the message, falling back
 * to a string resource, and the icon id, falling back to a drawable. It then inflates the layout
 * and fills both views.
 */
package ir.sellera.devtools.Views;

import ir.sellera.shahrinja.R;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import unnamed.StyleableAttrs;

public class EmptyResult extends RelativeLayout {

    public TextView messageView;
    public ImageView iconView;
    public RelativeLayout container;

    public String message;
    public int iconResource;

    public EmptyResult(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        if (attrs != null) {
            TypedArray styles = context.getTheme().obtainStyledAttributes(attrs, StyleableAttrs.emptyResultAttrs, 0, 0);
            // Falls back to R.string.empty_result_message, so the message is not left blank just
            // because the attribute is missing.
            message = styles.hasValue(1) ?
                    styles.getString(1) : context.getString(R.string.empty_result_message);
            iconResource = styles.getResourceId(0, R.drawable.ic_empty_result);
            styles.recycle();


            LayoutInflater.from(context).inflate(R.layout.view_empty_result, this, true);
            messageView = findViewById(R.id.messageInput);
            iconView = findViewById(R.id.emptyIcon);
            container = findViewById(R.id.emptyContainer);

            messageView.setText(message);
            // Resources.getDrawable(int) loads the drawable without a theme.
            iconView.setImageDrawable(getResources().getDrawable(iconResource));
        }
    }

    public final void setContainerVisible(boolean condition) {
        // Uses INVISIBLE rather than GONE, so the hidden container keeps its space and the
        // surrounding layout does not shift when it is toggled.
        container.setVisibility(condition ? VISIBLE : INVISIBLE);
    }

    public final void show(boolean visible) {
        setContainerVisible(visible);
    }

    // The screens name the same call setShown, update, setEmpty and showError.

    public final void setShown(boolean visible) {
        setContainerVisible(visible);
    }

    public final void update(boolean visible) {
        setContainerVisible(visible);
    }

    public final void setEmpty(boolean visible) {
        setContainerVisible(visible);
    }

    public final void showError(boolean visible) {
        setContainerVisible(visible);
    }
}
