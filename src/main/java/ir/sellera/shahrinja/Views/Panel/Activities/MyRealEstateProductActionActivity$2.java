/*
 * Gson type token capturing the generic type List<Booth>, so a JSON array can be read into a typed
 * booth list; it stores its activity.
 */
package ir.sellera.shahrinja.Views.Panel.Activities;

import com.google.gson.reflect.TypeToken;

import ir.sellera.shahrinja.Models.Booth;

import java.util.List;

/**
 * Json Type token
 */
class MyRealEstateProductActionActivity$2 extends TypeToken<List<Booth>> {
	public final MyRealEstateProductActionActivity activity;
	
	/**
	 * Json Type token
	 */
	public MyRealEstateProductActionActivity$2(MyRealEstateProductActionActivity activity) {
		this.activity = activity;
	}
}
