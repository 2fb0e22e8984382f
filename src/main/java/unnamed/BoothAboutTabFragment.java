/*
 * Shows a booth's subtitle and description in a tab. onCreate reads the booth from the fragment
 * arguments, and onCreateView runs later in the lifecycle, so it can bind the two text views and
 * fill them from that booth.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import ir.sellera.devtools.Views.TextView;
import ir.sellera.shahrinja.Models.Booth;
import ir.sellera.shahrinja.R;

/**
 * The about tab of the booth sheet: the subtitle and the description of the booth given in the
 * "booth" argument.
 */
public class BoothAboutTabFragment extends Fragment {
    public BoothTabBinding binding;
    public Booth booth;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments booth stays null, so this fragment depends on being created with a
        // "booth" argument before its view is built.
        if (getArguments() != null) {
            booth = (Booth) getArguments().getSerializable("booth");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_booth_about_tab, container, false);
        // missingId is set before each lookup, so a failed lookup leaves the block with the id
        // that was not found. For example, a missing descriptionText reports descriptionText, not
        // subtitleText.
        int missingId = R.id.subtitleText;
        lookup:
        {
            TextView subtitleText = ViewFinder.findChildViewById(view, R.id.subtitleText);
            if (subtitleText == null) break lookup;
            missingId = R.id.descriptionText;
            TextView descriptionText = ViewFinder.findChildViewById(view, R.id.descriptionText);
            if (descriptionText == null) break lookup;
            binding = new BoothTabBinding(view, subtitleText, descriptionText);
            binding.subtitleText.setValue(booth.getSubTitle());
            binding.descriptionText.setValue(booth.getDescription());
            return binding.getRoot();
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(missingId)));
    }
}
