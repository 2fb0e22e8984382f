package unnamed;

import android.content.Context;

/**
 * The confirmation dialog builder under the name the stories list uses.
 */
public class MessageDialog extends DialogBuilder {

    public MessageDialog(Context context) {
        super(context);
    }

    @Override
    public MessageDialog setTitle(CharSequence title) {
        super.setTitle(title);
        return this;
    }
}
