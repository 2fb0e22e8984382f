package unnamed;

import ir.sellera.devtools.R;

/**
 * Attribute set of the devtools Toolbar (styleable DevtoolsToolbar of values/attrs_devtools.xml):
 * 2 to 8 actionIcon1, actionText1, actionIcon2, actionText2, actionIcon3, actionText3,
 * actionIcon4; 9 toolbarBackground; 11 showBackButton; 27 toolbarSubtitle; 31 toolbarTitleColor;
 * 32 toolbarTitle. The other positions are not read.
 */
public final class ToolbarStyleable {

    public static final int[] Toolbar = R.styleable.DevtoolsToolbar;

    private ToolbarStyleable() {
    }
}
