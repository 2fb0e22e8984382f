/*
 * A container with a header text whose content and style come from the layout attributes. The
 * header is removed when no title is given, and its appearance is applied only when one is
 * supplied.
 */
package ir.sellera.devtools.Views;

import ir.sellera.shahrinja.R;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import unnamed.StyleableAttrs;

public class PanelView extends RelativeLayout {

    public TextView textHeader;
    public int headerAppearance;

    public String title;

    public PanelView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        if (attrs != null) {
            TypedArray styles = context.getTheme().obtainStyledAttributes(attrs, StyleableAttrs.panelAttrs, 0, 0);
            // A missing title becomes "", which the check below treats as no header.
            title = styles.hasValue(1) ?
                    styles.getString(1) : "";
            headerAppearance = styles.getResourceId(0, R.drawable.ic_transparent);
            styles.recycle();


            LayoutInflater.from(context).inflate(R.layout.view_panel_view, this, true);
            textHeader = findViewById(R.id.headerView);
            // GONE, so the missing header takes up no space in the panel.
            if (title.isEmpty())
                textHeader.setVisibility(GONE);
            else
                textHeader.setText(title);

            // ic_transparent is the default marker: the header keeps the layout's style unless an
            // appearance attribute was given.
            if (headerAppearance != R.drawable.ic_transparent) {
                textHeader.setTextAppearance(headerAppearance);
            }
        }
    }

    public TextView getTextHeaderControl() {
        return textHeader;
    }
}
