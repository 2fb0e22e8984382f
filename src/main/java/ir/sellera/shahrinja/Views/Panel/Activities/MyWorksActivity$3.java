package ir.sellera.shahrinja.Views.Panel.Activities;

import com.google.gson.reflect.TypeToken;

import ir.sellera.shahrinja.Models.Work;

import java.util.List;

/**
 * Json Type token: keeps List<Work> readable at runtime for Gson (the user's works list).
 */
class MyWorksActivity$3 extends TypeToken<List<Work>> {
	public final MyWorksActivity activity;

	public MyWorksActivity$3(MyWorksActivity activity) {
		this.activity = activity;
	}
}
