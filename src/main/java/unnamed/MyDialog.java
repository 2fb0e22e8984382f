package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import ir.sellera.shahrinja.R;

/**
 * The menu of one listed ad: edit, delete, disable and pay, each reported to callback with the
 * ad's position, and a close button. AdsClickListener runs the buttons.
 */
public final class MyDialog extends BaseDialog {
    public final ItemPresenter callback;
    public final int position;

    public MyDialog(Context context, ItemPresenter callback, int position) {
        super(context, R.style.FullScreenDialog);
        this.callback = callback;
        this.position = position;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_ads_menu);
        bind(R.id.closeBtn, 0);
        bind(R.id.editButton, 1);
        bind(R.id.deleteButton, 2);
        bind(R.id.disableButton, 3);
        bind(R.id.payButton, 4);
    }

    private void bind(int id, int kind) {
        View button = findViewById(id);
        if (button == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(getContext().getResources().getResourceName(id)));
        }
        button.setOnClickListener(new AdsClickListener(this, kind));
    }
}
