/*
 * LinearLayout layout params whose three constructors pass straight to the superclass; the int
 * form takes only a width and fixes the height to WRAP_CONTENT.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class CustomLayoutParams extends LinearLayout.LayoutParams {

    public CustomLayoutParams(int width) {

        super(width, ViewGroup.LayoutParams.WRAP_CONTENT);

    }

    public CustomLayoutParams(Context context, AttributeSet attrs) {

        super(context, attrs);

    }

    public CustomLayoutParams(ViewGroup.LayoutParams source) {

        super(source);

    }

}
