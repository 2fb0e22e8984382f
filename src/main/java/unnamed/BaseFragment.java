package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import ir.sellera.shahrinja.Library.MyApp;

/**
 * Base of the fragments that only a signed-in user may use. Once the view exists, a signed-in
 * user gets the fragment's listeners and first load; anyone else gets its access message.
 */
public abstract class BaseFragment extends Fragment {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (MyApp.getUserSessionManager(requireContext()).getUser().isLogin()) {
            setupListeners();
        } else {
            showAccessMessage();
        }
    }

    /**
     * Tells the user that signing in is needed and offers the way to do it.
     */
    public abstract void showAccessMessage();

    /**
     * Wires the fragment's controls and starts its first load.
     */
    public abstract void setupListeners();
}
