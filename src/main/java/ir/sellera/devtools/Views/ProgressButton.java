/*
 * A card button that switches between an idle state and a loading state. The constructor reads the
 * two texts, three colours and a flag, each with a resource default. It then inflates the layout
 * and shows the idle text on the enabled colour. showLoading switches to the loading text with a
 * fade-in, tints the button with the disabled colour and disables the card. hideLoading restores
 * the idle text and colour and enables the card again. The enabled state also marks "not loading",
 * so showLoading has no effect while the button is already loading.
 */
package ir.sellera.devtools.Views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import ir.sellera.devtools.R;

import unnamed.BaseActivityCompat;
import unnamed.StyleableAttrs;

public class ProgressButton extends CardView {

    public ConstraintLayout container;
    public TextView textView;
    public ProgressBar progressBar;
    public Animation animation;

    public int enabledColor;
    public int disabledColor;
    public int textColor;
    public boolean showProgressBar;
    public String idleText;
    public String loadingText;


    public ProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        if (attrs != null) {
            TypedArray styles = context.getTheme().obtainStyledAttributes(attrs, StyleableAttrs.progressButtonAttrs, 0, 0);
            idleText = styles.hasValue(4) ? styles.getString(4) :
                    getContext().getString(R.string.progress_button_text);
            loadingText = styles.hasValue(3) ? styles.getString(3) :
                getContext().getString(R.string.progress_button_loading);
            // showLoading reveals the progress bar only when this flag is false, which is also its
            // default.
            showProgressBar = styles.getBoolean(2, false);
            enabledColor = styles.getColor(0, BaseActivityCompat.getColor(context, R.color.progress_button_enabled));
            disabledColor = styles.getColor(1, BaseActivityCompat.getColor(context, R.color.progress_button_disabled));
            textColor = styles.getColor(5, BaseActivityCompat.getColor(context, R.color.progress_button_text));
            styles.recycle();



            LayoutInflater.from(context).inflate(R.layout.view_progress_button, this, true);
            container = findViewById(R.id.buttonContainer);
            textView = findViewById(R.id.buttonText);
            progressBar = findViewById(R.id.progressBar);
            animation = AnimationUtils.loadAnimation(context, R.anim.progress_button_fade_in);

            textView.setTextColor(textColor);
            setText(idleText);
            setBackgroundLayout(enabledColor);
        }
    }

    private void setBackgroundLayout(int enabledColor) {
        // The tint goes on the inner container rather than on the card, so it is the container's
        // background that changes colour.
        container.setBackgroundTintList(ColorStateList.valueOf(enabledColor));
    }

    private void setClickableProgressButton(boolean condition) {
        int color;
        // One helper keeps the colour and the enabled state in step, so a disabled look always
        // comes with a disabled card.
        color = condition ? enabledColor : disabledColor;

        setBackgroundLayout(color);
        setEnabled(condition);
    }
    public final void showLoading() {
        // A disabled button ignores the call, whether it is already loading or was disabled by
        // other code, so repeated taps do not restart the animation.
        if (!isEnabled())
            return;
        if (!showProgressBar) {

            progressBar.setAnimation(animation);
            progressBar.setVisibility(VISIBLE);
        }
        // The same Animation instance is set on both views, so they fade in together.
        textView.setAnimation(animation);
        textView.setText(loadingText);
        setClickableProgressButton(false);
    }
    public final void hideLoading() {
        // Hides the bar regardless of the flag, and has no guard, so calling it while idle also
        // enables a button that other code had disabled.
        progressBar.setVisibility(GONE);
        setText(idleText);
        setClickableProgressButton(true);
    }


    public void setText(String value) {
        textView.setText(value);
    }

    // The forms name the same calls startLoading and stopProgress.

    public final void startLoading() {
        showLoading();
    }

    public final void stopProgress() {
        hideLoading();
    }
}
