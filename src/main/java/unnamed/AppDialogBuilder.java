package unnamed;

import android.content.Context;

/**
 * The confirmation dialog builder under the name the user's experts and real estates lists use
 * (see DialogBuilder).
 */
public class AppDialogBuilder extends DialogBuilder {

    public AppDialogBuilder(Context context) {
        super(context);
    }

    @Override
    public AppDialogBuilder setTitle(CharSequence title) {
        super.setTitle(title);
        return this;
    }
}
