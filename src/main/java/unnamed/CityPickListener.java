package unnamed;

import ir.sellera.shahrinja.Models.City;
import ir.sellera.shahrinja.Views.Client.Activities.CitySelectorActivity;

import java.util.ArrayList;

/**
 * The city picker's list callback (its rows reach the activity through it) and its search box:
 * each typed text narrows the current level's list to the names that contain it.
 */
public final class CityPickListener implements MessageListener {
    public final CitySelectorActivity activity;

    public CityPickListener(CitySelectorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onMessage(String text) {
        CitySelectorActivity act = activity;
        ArrayList<City> levelList = City.getListWithLevel(act.cities, act.level == 1 ? "" : act.selectedState, act.level);
        ArrayList<City> matches = new ArrayList<>();
        String query = text == null ? "" : text.trim();
        for (City city : levelList) {
            String name = act.level == 1 ? city.getState() : city.getCity();
            if (query.isEmpty() || (name != null && name.contains(query))) {
                matches.add(city);
            }
        }
        act.cityAdapter.setItems(matches);
    }
}
