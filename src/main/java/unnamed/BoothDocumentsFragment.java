package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ir.sellera.shahrinja.Views.Panel.Fragments.BoothDocumentsListener;

/**
 * The "sent documents" tab of a booth (the "booth" argument): the documents tab whose rows offer
 * to view or delete a booth document (BoothDocumentsListener, DispatchingCallback 28).
 */
public class BoothDocumentsFragment extends DocumentsFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        adapter.listener = new BoothDocumentsListener(this, 0);
        return view;
    }
}
