/*
 * Stand-in for the expansionpanel library's ExpansionHeader: the clickable header of an
 * ExpansionLayout.
 */
package com.github.florent37.expansionpanel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A tap expands its layout when collapsed and collapses it when expanded. Its layout is the first
 * ExpansionLayout that follows the header in the same parent.
 */
public class ExpansionHeader extends FrameLayout {

    public ExpansionHeader(Context context) {
        this(context, null);
    }

    public ExpansionHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        setOnClickListener(view -> {
            ExpansionLayout layout = findLayout();
            if (layout != null)
                layout.toggle(true);
        });
    }

    private ExpansionLayout findLayout() {
        if (!(getParent() instanceof ViewGroup))
            return null;
        ViewGroup parent = (ViewGroup) getParent();
        for (int i = parent.indexOfChild(this) + 1; i < parent.getChildCount(); i++) {
            View sibling = parent.getChildAt(i);
            if (sibling instanceof ExpansionLayout)
                return (ExpansionLayout) sibling;
        }
        return null;
    }
}
