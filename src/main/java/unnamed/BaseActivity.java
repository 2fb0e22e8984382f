package unnamed;

import android.os.Bundle;

/**
 * Base of the panel screens: onCreate builds the screen's views through a hook that the screens
 * override under one of the names below.
 */
public abstract class BaseActivity extends HostActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    /**
     * Inflates and binds the screen's views. Screens that name their hook otherwise override one
     * of the methods called here.
     */
    public void initViews() {
        initView();
        bindViews();
        setupViews();
        inflateViews();
    }

    public void initView() {
    }

    public void bindViews() {
    }

    public void setupViews() {
    }

    public void inflateViews() {
    }
}
