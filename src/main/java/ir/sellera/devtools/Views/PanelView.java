package ir.sellera.devtools.Views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import unnamed.StyleableAttrs;

/**
 * Container with an optional text header.
 */
public class PanelView extends RelativeLayout {

    public TextView textHeader;
    public int headerAppearance;

    public String title;

    public PanelView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        if (attrs != null) {
            TypedArray styles = context.getTheme().obtainStyledAttributes(attrs, StyleableAttrs.panelAttrs, 0, 0);
            title = styles.hasValue(1) ?
                    styles.getString(1) : "";
            headerAppearance = styles.getResourceId(0, 2131230899);
            styles.recycle();


            LayoutInflater.from(context).inflate(2131558670, this, true);
            textHeader = findViewById(2131362817);
            // An empty title hides the header with GONE, so it takes no space.
            if (title.isEmpty())
                textHeader.setVisibility(GONE);
            else
                textHeader.setText(title);

            if (headerAppearance != 2131230899) {
                textHeader.setTextAppearance(headerAppearance);
            }
        }
    }

    public TextView getTextHeaderControl() {
        return textHeader;
    }
}
