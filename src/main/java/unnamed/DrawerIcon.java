package unnamed;

import android.content.Context;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;

/**
 * The main screen's drawer icon: the three-line menu icon that turns into an arrow as the drawer
 * opens.
 */
public class DrawerIcon extends DrawerArrowDrawable {

    public DrawerIcon(Context context) {
        super(context);
    }
}
