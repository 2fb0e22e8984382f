/*
 * Runnable that holds a text view, a typeface and a style and applies them with setTypeface when
 * it runs, so the change can be deferred.
 */
package unnamed;

import android.graphics.Typeface;
import android.widget.TextView;

public final class TypefaceRunnable implements Runnable {
    public final TextView textView;
    public final Typeface typeface;
    public final int style;

    public TypefaceRunnable(TextView textView, Typeface typeface, int style) {
        this.textView = textView;
        this.typeface = typeface;
        this.style = style;
    }

    @Override
    public final void run() {
        this.textView.setTypeface(this.typeface, this.style);
    }
}
