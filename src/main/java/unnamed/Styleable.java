package unnamed;

import ir.sellera.devtools.R;

/**
 * Attribute sets of the devtools input and text views, from values/attrs_devtools.xml.
 */
public final class Styleable {

    /**
     * 0 gravity, 1 scrollable, 2 lines, 3 inputType, 4 endIcon, 5 showHelper, 6 inputHeight,
     * 7 hint, 8 label, 9 maxLength, 10 textSize, 11 subLabel, 12 value
     */
    public static final int[] SelectDialogBox = R.styleable.SelectDialogBox;
    /** The same attributes at the same positions as SelectDialogBox. */
    public static final int[] TextInput = R.styleable.TextInput;
    /** 0 itemLayout, 1 itemCount */
    public static final int[] ShimmerEffect = R.styleable.ShimmerEffect;
    /** 0 label */
    public static final int[] SwitchView = R.styleable.SwitchView;
    /**
     * 0 icon, 1 labelMinWidth, 2 labelTextAppearance, 3 valueTextAppearance, 4 rtl,
     * 5 showDivider, 6 centered, 7 textColor, 8 label, 9 textSize, 10 value
     */
    public static final int[] TextView = R.styleable.TextView;

    private Styleable() {
    }
}
