/*
 * Text span that draws and measures text with a given typeface and a fixed text size taken from
 * resources. updateDrawState and updateMeasureState both go through applyTypeface, so measured
 * text and drawn text agree.
 */
package ir.sellera.shahrinja.Library;

import ir.sellera.shahrinja.R;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

/**
 * Style a {@link android.text.Spannable} with a custom {@link Typeface}.
 */
public class CustomTypefaceSpan extends TypefaceSpan {
    public final Typeface typeface;
    public Context context;
    public CustomTypefaceSpan(Context context, Typeface typeface) {
        super("");
        this.typeface = typeface;
        this.context = context;
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        applyTypeface(context, ds, typeface);
    }

    @Override
    public final void updateMeasureState(TextPaint paint) {
        applyTypeface(context, paint, typeface);
    }

    /**
     * Styles the paint already had but the new typeface lacks are faked: fake = oldStyle &
     * ~newStyle. For a bold-italic paint (3) and a bold typeface (1), fake is 2, so only italic is
     * faked, by a skew of -0.25. A null old typeface counts as style 0, so nothing is faked. The
     * text size is always replaced.
     */
    public static void applyTypeface(Context context, Paint paint, Typeface tf) {
        int oldStyle;
        Typeface old = paint.getTypeface();
        if (old == null) {
            oldStyle = 0;
        } else {
            oldStyle = old.getStyle();
        }

        int fake = oldStyle & ~tf.getStyle();
        if ((fake & Typeface.BOLD) != 0) {
            paint.setFakeBoldText(true);
        }

        if ((fake & Typeface.ITALIC) != 0) {
            paint.setTextSkewX(-0.25f);
        }
        paint.setTextSize(context.getResources().getDimension(R.dimen.custom_typeface_span_text_size));
        paint.setTypeface(tf);
    }
}
