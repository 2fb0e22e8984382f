package unnamed;

import android.view.View;

import androidx.activity.result.ActivityResultCallback;

/**
 * The booth profile form whose actions go to DialogClickListener and whose picks and save replies
 * go to ResultHandler. The booth comes in the "booth" argument.
 */
public class ContentFragment extends ProfileEditFragment {
    @Override
    public View.OnClickListener clickListener(int action) {
        return new DialogClickListener(this, action);
    }

    @Override
    public ActivityResultCallback resultCallback(int kind) {
        return new ResultHandler(this, kind);
    }
}
