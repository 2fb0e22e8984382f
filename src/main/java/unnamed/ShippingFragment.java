package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ir.sellera.devtools.Views.ProgressButton;
import ir.sellera.devtools.Views.TextInput;
import ir.sellera.shahrinja.Models.Booth;
import ir.sellera.shahrinja.R;

/**
 * The booth's sending settings: its sender time and its shipping ways. The ways are edited in a
 * list (edit and remove on each row, a button to add one) and saved with the time by the save
 * button. The booth comes in the "booth" argument.
 */
public class ShippingFragment extends Fragment {
    public static final int state = 0;

    /**
     * The booth whose sender time and shipping ways are edited.
     */
    public Booth shipping;
    public Binding binding;
    public ItemListAdapter adapter;
    /**
     * Edits and removes the rows, and answers the save request.
     */
    public ShippingActionHandler listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shipping, container, false);
        binding = new Binding(view);
        shipping = (Booth) requireArguments().getSerializable("booth");
        listener = new ShippingActionHandler(this);
        // Type 4 of ItemListAdapter is the shipping row, whose icons reach the presenter.
        adapter = new ItemListAdapter(getContext(), null, listener, 4);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        binding.recyclerView.setAdapter(adapter);
        binding.senderTimeInput.setTextAndNotify(shipping.getSenderTime());
        binding.saveButton.setOnClickListener(new SendTimeClickListener(this, 0));
        binding.addButton.setOnClickListener(new SendTimeClickListener(this, 1));
        refreshList();
        return view;
    }

    /**
     * Shows the booth's current shipping ways.
     */
    public final void refreshList() {
        adapter.clearItems();
        adapter.addItems(shipping.getShipping());
    }

    /**
     * The fragment's views, each looked up once by id.
     */
    public static final class Binding {
        public final TextInput senderTimeInput;
        public final ProgressButton saveButton;
        public final View addButton;
        public final RecyclerView recyclerView;

        Binding(View view) {
            senderTimeInput = requireView(view, R.id.senderTimeInput);
            saveButton = requireView(view, R.id.saveButton);
            addButton = requireView(view, R.id.addButton);
            recyclerView = requireView(view, R.id.recyclerView);
        }

        private static <T extends View> T requireView(View view, int id) {
            T child = ViewFinder.findChildViewById(view, id);
            if (child == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
            }
            return child;
        }
    }
}
