/*
 * Fills the booth details tab. onCreate takes the booth from the fragment arguments. onCreateView
 * then looks up six text views in a fixed order, writes the booth's fields into them, and embeds a
 * BoothFragment for the same booth in the boothCard container.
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
 * The details tab of the booth sheet: the address, phone, city, score, register date and product
 * count of the booth given in the "booth" argument, and its contact card (BoothFragment).
 */
public class BoothDetailTabFragment extends Fragment {
    public BoothTabBinding binding;
    public Booth booth;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            booth = (Booth) getArguments().getSerializable("booth");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_booth_detail_tab, container, false);
        // Each lookup first sets missingId to its own id, so a break names the first absent view.
        // For example, if cityText is missing, the exception names cityText even though
        // addressText and phoneText were found.
        int missingId = R.id.addressText;
        lookup:
        {
            TextView addressText = ViewFinder.findChildViewById(view, R.id.addressText);
            if (addressText == null) break lookup;
            missingId = R.id.phoneText;
            TextView phoneText = ViewFinder.findChildViewById(view, R.id.phoneText);
            if (phoneText == null) break lookup;
            missingId = R.id.cityText;
            TextView cityText = ViewFinder.findChildViewById(view, R.id.cityText);
            if (cityText == null) break lookup;
            missingId = R.id.scoreText;
            TextView scoreText = ViewFinder.findChildViewById(view, R.id.scoreText);
            if (scoreText == null) break lookup;
            missingId = R.id.dateText;
            TextView dateText = ViewFinder.findChildViewById(view, R.id.dateText);
            if (dateText == null) break lookup;
            missingId = R.id.countText;
            TextView countText = ViewFinder.findChildViewById(view, R.id.countText);
            if (countText == null) break lookup;
            binding = new BoothTabBinding(view, addressText, phoneText, cityText, scoreText, dateText, countText);
            // The sheet hands over a booth it has loaded, so every field below is present.
            binding.addressText.setValue(booth.getAddress());
            binding.phoneText.setValue(booth.getPhone());
            // The city line comes from the booth's city model, through getStateAndCity.
            binding.cityText.setValue(booth.getCityModel().getStateAndCity());
            // The score is turned into a string before setValue, while the product count goes
            // through setValueNumber.
            binding.scoreText.setValue(String.valueOf(booth.getScore()));
            binding.dateText.setValue(booth.getRegisterDate());
            binding.countText.setValueNumber(booth.getProductCount());
            // Below them, the booth's contact card: call, follow and its pages.
            BoothFragment card = new BoothFragment();
            Bundle cardArgs = new Bundle();
            // The card receives the booth under the same "booth" key that this fragment reads.
            cardArgs.putSerializable("booth", booth);
            card.setArguments(cardArgs);
            // Uses the child fragment manager, so the card belongs to this tab. Because replace is
            // used, the card is swapped rather than stacked when the view is created again.
            getChildFragmentManager().beginTransaction().replace(R.id.boothCard, card).commit();
            return binding.getRoot();
        }
        // Reached only through a break. getResourceName turns the failed id into its resource name
        // for the message.
        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(missingId)));
    }
}
