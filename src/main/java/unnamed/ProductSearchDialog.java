package unnamed;

import android.os.Bundle;

/**
 * The booth's product search (the search dialog under the name the products screen uses): the
 * text searched for goes to listener.
 */
public class ProductSearchDialog extends SearchFragment {
    public SearchCallback listener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.callback = listener;
    }
}
