package unnamed;

import android.view.View;

import com.google.gson.reflect.TypeToken;

import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.Booth;
import ir.sellera.shahrinja.Views.Client.Activities.BoothDetailsActivity;

import java.util.List;

/**
 * The home tab's special booths: the reply to their request fills the list, which is hidden
 * while it is empty, and a tapped booth opens its page.
 */
public final class HomeFragmentCallback implements SuccessCallback, ErrorCallback, ItemActionListener {
    public final HomeFragment fragment;

    public HomeFragmentCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(JsonResponse response) {
        if (response.get("status").asBoolean() && response.has("specialBooths")) {
            List<Booth> booths = (List<Booth>) MyApp.getMessageHelper().fromJsonList(response.get("specialBooths"),
                    new TypeToken<List<Booth>>() {
                    }.getType());
            fragment.boothAdapter.clearItems();
            fragment.boothAdapter.addItems(booths);
            fragment.binding.boothsList.setVisibility(fragment.boothAdapter.isEmpty() ? 8 : 0);
        }
    }

    /**
     * A failed request leaves the booths shown before; the list stays hidden when there are none.
     */
    @Override
    public void onError(String message) {
        fragment.binding.boothsList.setVisibility(fragment.boothAdapter.isEmpty() ? 8 : 0);
    }

    @Override
    public void onItemClick(int position) {
        MyApp.getMessageHelper().openActivity(fragment.getActivity(), BoothDetailsActivity.class, "booth",
                fragment.boothAdapter.getBooth(position), false);
    }

    @Override
    public void onItemClick(View view, int position) {
        onItemClick(position);
    }
}
