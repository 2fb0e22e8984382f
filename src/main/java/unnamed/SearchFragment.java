/*
 * Search dialog fragment. It inflates a layout, checks for four required child views, and wraps
 * them in a binding. It sets the title from the fragment tag, shows the keyboard on the search
 * field, and attaches click and editor-action handlers. showWithCallback stores the callback
 * before showing, so the handlers created in onCreateView can reach it.
 */
package unnamed;

import ir.sellera.shahrinja.R;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import ir.sellera.devtools.Views.ProgressButton;
import ir.sellera.devtools.Views.SearchBox;
import ir.sellera.devtools.Views.TextView;
import ir.sellera.shahrinja.Library.MyApp;

public class SearchFragment extends BaseDialogFragment {
    public static final int REQUEST_NONE = 0;
    public SearchDialogBinding binding;
    public SearchCallback callback;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.dialog_search, viewGroup, false);
        // id always holds the view that is being looked up, so a failed lookup falls through and
        // reports the first missing ID by resource name.
        int id = R.id.confirmButton;
        ProgressButton button = (ProgressButton) ViewFinder.findChild(view, R.id.confirmButton);
        if (button != null) {
            id = R.id.closeImage;
            ImageView image = (ImageView) ViewFinder.findChild(view, R.id.closeImage);
            if (image != null) {
                id = R.id.titleView;
                TextView title = (TextView) ViewFinder.findChild(view, R.id.titleView);
                if (title != null) {
                    id = R.id.searchBox;
                    SearchBox searchBox = (SearchBox) ViewFinder.findChild(view, R.id.searchBox);
                    if (searchBox != null) {
                        this.binding = new SearchDialogBinding((LinearLayout) view, button, image, title, searchBox, 0);
                        // The title is whatever tag the dialog was shown with, for example the tag
                        // passed to show.
                        title.setValue(this.getTag());
                        this.binding.iconView.setOnClickListener(new SearchClickListener(this, 0));
                        // The keyboard is requested for the search field right away, so typing can
                        // start as soon as the dialog appears.
                        MyApp.getMessageHelper().showKeyboard(this.getActivity(), this.binding.searchBox.getTxtSearch(), true);
                        this.binding.actionButton.setOnClickListener(new SearchClickListener(this, 1));
                        this.binding.searchBox.getTxtSearch().setOnEditorActionListener(new EditorActionHandler(this, 13));
                        SearchDialogBinding binding = this.binding;
                        LinearLayout root;
                        switch (binding.type) {
                            case 0:
                                root = binding.root;
                                break;
                            default:
                                root = binding.root;
                                break;
                        }
                        return root;
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        // Throws NullPointerException instead of returning a partly bound view. No binding is
        // stored in that case.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final int getTheme() {
        return R.style.AppDialogTheme;
    }

    public final void showWithCallback(androidx.fragment.app.FragmentManager host, SearchCallback dialogCallback) {
        this.callback = dialogCallback;
        // The callback is assigned before show, so it is already in place when the dialog's views
        // and listeners are created.
        this.show(host, "");
    }

    @Override
    public final void onStart() {
        super.onStart();
        // SOFT_INPUT_ADJUST_RESIZE
        this.getDialog().getWindow().setSoftInputMode(16);
    }
}
