package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Views.Panel.Activities.BoothRegisterActivity;
import ir.sellera.shahrinja.Views.Panel.Activities.BoothRegisterCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * The city box of the booth registration form once a state was picked: it offers the cities of
 * that state (from the stored tblCities), and the chosen city goes to BoothRegisterCallback, which
 * fills the city box. The kind is kept as the caller passes it.
 */
public final class SelectClickListener implements View.OnClickListener {
    public final BoothRegisterActivity activity;
    public final String state;
    public final int kind;

    public SelectClickListener(BoothRegisterActivity activity, String state, int kind) {
        this.activity = activity;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        List<ItemModel> cities = new ArrayList<>();
        SQLiteDatabase database = MyApp.getPreferenceStore(activity).getReadableDatabase();
        // Columns by position as CitySelectorActivity reads them: id, state, city.
        Cursor cursor = database.rawQuery("SELECT * FROM tblCities WHERE state = ?", new String[]{state});
        while (cursor.moveToNext()) {
            cities.add(new ItemModel(cursor.getInt(0), cursor.getString(2)));
        }
        cursor.close();
        database.close();
        new ActionDialog(cities, new BoothRegisterCallback(activity, 5)).present(activity.getSupportFragmentManager(), "انتخاب شهر");
    }
}
