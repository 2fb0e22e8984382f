/*
 * A rating summary made of a header, a "rate of maximum" text, a count line, a star bar and five
 * progress bars labelled 1 to 5. The constructor reads the values from the attributes, inflates
 * the layout and fills every view. updateRating later replaces the rate and the user total and
 * redraws. Every bar's maximum is totalUser, so each bar shows one level's count against all
 * raters. The "display all" text gets a ScreenClickDispatcher with code 4. setOnDisplayAllClick
 * stores onDisplayAllClickListener.
 */
package ir.sellera.devtools.Views;

import ir.sellera.shahrinja.R;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import unnamed.ClickCallback;
import unnamed.ScreenClickDispatcher;
import unnamed.StyleableAttrs;

public class RatingBox extends RelativeLayout {

    public String header;
    public String displayAllText;
    public String belowText;
    public float rate;
    public int maxRate;
    public int totalUser;
    public ClickCallback onDisplayAllClickListener;
    public int headerAppearance;

    public TextView headerView;
    public TextView displayAllView;
    public TextView rateTextView;
    public TextView belowTextView;
    public TextView ratingLabel1;
    public TextView ratingLabel2;
    public TextView ratingLabel3;
    public TextView ratingLabel4;
    public TextView ratingLabel5;
    public ProgressBar progress1;
    public ProgressBar progress2;
    public ProgressBar progress3;
    public ProgressBar progress4;
    public ProgressBar progress5;
    public RatingBar ratingBar;

    public RatingBox(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        if (attrs != null) {
            TypedArray styles = context.getTheme().obtainStyledAttributes(attrs, StyleableAttrs.ratingBoxAttrs, 0, 0);
            header = styles.hasValue(5) ?
                    styles.getString(5) : "";
            belowText = styles.hasValue(3) ?
                    styles.getString(3) : "";
            displayAllText = styles.hasValue(4) ?
                    styles.getString(4) : "";
            // The float rate comes from index 2, and maxRate and totalUser from indices 1 and 6,
            // each defaulting to 0.
            rate = styles.getFloat(2, 0);
            maxRate = styles.getInt(1, 0);
            totalUser = styles.getInt(6, 0);
            headerAppearance = styles.getResourceId(0, R.drawable.ic_transparent);
            styles.recycle();

            LayoutInflater.from(context).inflate(R.layout.view_rating_box, this, true);
            headerView = findViewById(R.id.headerView);
            belowTextView = findViewById(R.id.belowTextView);
            rateTextView = findViewById(R.id.rateTextView);
            displayAllView = findViewById(R.id.displayAllView);
            ratingLabel1 = findViewById(R.id.ratingLabel1);
            ratingLabel2 = findViewById(R.id.ratingLabel2);
            ratingLabel3 = findViewById(R.id.ratingLabel3);
            ratingLabel4 = findViewById(R.id.ratingLabel4);
            ratingLabel5 = findViewById(R.id.ratingLabel5);
            progress1 = findViewById(R.id.progress1);
            progress2 = findViewById(R.id.progress2);
            progress3 = findViewById(R.id.progress3);
            progress4 = findViewById(R.id.progress4);
            progress5 = findViewById(R.id.progress5);
            ratingBar = findViewById(R.id.ratingBar);

            displayAllView.setOnClickListener(new ScreenClickDispatcher(this, 4));
            setHeaderText(header);
            // Joins the two numbers with " از ". Rate 4.5 and maxRate 5 give "4.5 از 5", and a
            // float rate of 4 prints as "4.0".
            setRateText(getRate() + " از " + getMaxRate());
            // Puts totalUser and a space before the attribute text, so 120 and "x" give "120 x".
            // With an empty attribute the line is "120 ".
            setBelowText(getTotalUser() + " " + belowText);
            setDisplayAllText(displayAllText);
            ratingBar.setRating(getRate());
            ratingLabel1.setText("1");
            ratingLabel2.setText("2");
            ratingLabel3.setText("3");
            ratingLabel4.setText("4");
            ratingLabel5.setText("5");
            // All bars start empty. Their maximum is the totalUser read from the attributes.
            updateProgress(0,0,0,0,0);

            // ic_transparent is the default marker: the header style changes only when an
            // appearance attribute is present.
            if (headerAppearance != R.drawable.ic_transparent) {
                headerView.setTextAppearance(headerAppearance);
            }
        }
    }

    /**
     * Only rate and totalUser change. maxRate and belowText keep their values, and the two texts
     * are rebuilt around the new numbers.
     */
    public final void updateRating(float rate, int totalUser, int progress1,
                             int progress2, int progress3, int progress4, int progress5) {
        this.rate = rate;
        this.totalUser = totalUser;
        setRateText(getRate() + " از " + getMaxRate());
        setBelowText(getTotalUser() + " " + belowText);
        ratingBar.setRating(getRate());
        updateProgress(progress1, progress2, progress3, progress4, progress5);
    }

    public final void updateProgress(int progress1, int progress2, int progress3, int progress4, int progress5) {
        // The maximum is set before the progress, so each value is measured against the new total.
        // With totalUser 10 and a count of 3 the bar is 30% full. ProgressBar clamps values above
        // the maximum, so a count of 12 shows a full bar.
        this.progress1.setMax(getTotalUser());
        this.progress2.setMax(getTotalUser());
        this.progress3.setMax(getTotalUser());
        this.progress4.setMax(getTotalUser());
        this.progress5.setMax(getTotalUser());
        this.progress1.setProgress(progress1);
        this.progress2.setProgress(progress2);
        this.progress3.setProgress(progress3);
        this.progress4.setProgress(progress4);
        this.progress5.setProgress(progress5);
    }

    public int getMaxRate() {
        return maxRate;
    }

    public float getRate() {
        return rate;
    }

    public int getTotalUser() {
        return totalUser;
    }

    public void setBelowText(String text) {
        belowTextView.setText(text);
    }

    public void setDisplayAllText(String text) {
        displayAllView.setText(text);
    }

    public void setHeaderText(String text) {
        headerView.setText(text);
    }

    /**
     * These setters only store the value and change no view. updateRating redraws the texts with
     * maxRate and takes its own rate argument. updateProgress uses totalUser as the bar maximum.
     */
    public void setMaxRate(int maxRate) {
        this.maxRate = maxRate;
    }

    public void setOnDisplayAllClick(ClickCallback onDisplayAllClickListener) {
        this.onDisplayAllClickListener = onDisplayAllClickListener;
    }

    public void setRate(float rate) {
        this.rate = rate;
    }

    public void setRateText(String rate) {
        rateTextView.setText(rate);
    }

    public void setTotalUser(int totalUser) {
        this.totalUser = totalUser;
    }
}
