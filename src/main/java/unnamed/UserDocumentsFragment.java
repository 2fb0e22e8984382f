package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ir.sellera.shahrinja.Views.Panel.Fragments.UserDocumentsListener;

/**
 * The "sent documents" tab of the user's account (the "user" argument): the documents tab whose
 * rows offer to view or delete one of the user's documents (UserDocumentsListener,
 * DispatchingCallback 29).
 */
public class UserDocumentsFragment extends DocumentsFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        adapter.listener = new UserDocumentsListener(this, 0);
        return view;
    }
}
