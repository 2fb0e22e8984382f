package unnamed;

import ir.sellera.devtools.R;

/**
 * Attribute sets of the devtools views, read with obtainStyledAttributes. Each comes from a
 * declare-styleable of values/attrs_devtools.xml, which keeps the attributes at the positions the
 * views read them.
 */
public final class StyleableAttrs {

    /** 0 labelAppearance, 1 valueAppearance, 2 label */
    public static final int[] chipGroupAttrs = R.styleable.ChipGroupBox;
    /** 0 timerAppearance, 1 timerTextSize, 2 timerTextColor, 3 timerDuration */
    public static final int[] counterTimerAttrs = R.styleable.CounterTimer;
    /** 0 icon, 1 message */
    public static final int[] emptyResultAttrs = R.styleable.EmptyResult;
    /** 0 title */
    public static final int[] filterListAttrs = R.styleable.FilterListView;
    /** none */
    public static final int[] loadingAttrs = R.styleable.Loading;
    /** 0 otpCode */
    public static final int[] otpInputAttrs = R.styleable.OtpInput;
    /** 0 headerAppearance, 1 header */
    public static final int[] panelAttrs = R.styleable.PanelView;
    /** 0 enabledColor, 1 disabledColor, 2 showProgressBar, 3 loadingText, 4 idleText, 5 textColor */
    public static final int[] progressButtonAttrs = R.styleable.ProgressButton;
    /** 0 headerAppearance, 1 maxRate, 2 rate, 3 belowText, 4 displayAllText, 5 header, 6 totalUser */
    public static final int[] ratingBoxAttrs = R.styleable.RatingBox;
    /** 0 inputType, 1 textAppearance, 2 locationVisible, 3 hint, 4 text */
    public static final int[] searchBoxAttrs = R.styleable.SearchBox;

    private StyleableAttrs() {
    }
}
