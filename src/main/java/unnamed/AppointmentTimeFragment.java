package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ir.sellera.shahrinja.Models.AppointmentTime;
import ir.sellera.shahrinja.R;

/**
 * One day's tab of the appointment times dialog: the free times of the AppointmentTime given in
 * the "appointmentTime" argument, in a grid; a picked time is booked through callback.
 */
public class AppointmentTimeFragment extends Fragment {
    /**
     * Who books a picked time; the dialog sets it before its tabs are shown.
     */
    public static AppointmentCallback callback;

    public ProductAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_appointment_time, container, false);
        RecyclerView recyclerView = ViewFinder.findChildViewById(view, R.id.recyclerView);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.recyclerView)));
        }
        AppointmentTime appointmentTime = (AppointmentTime) requireArguments().getSerializable("appointmentTime");
        adapter = new ProductAdapter(requireContext(), appointmentTime, callback);
        recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 3));
        recyclerView.setAdapter(adapter);
        return view;
    }
}
