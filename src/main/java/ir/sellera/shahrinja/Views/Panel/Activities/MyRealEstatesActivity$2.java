/*
 * Gson type token capturing List<RealEstateProduct>, so a JSON array can be read as a typed list;
 * it holds its activity.
 */
package ir.sellera.shahrinja.Views.Panel.Activities;

import com.google.gson.reflect.TypeToken;

import ir.sellera.shahrinja.Models.RealEstateProduct;

import java.util.List;

/**
 * Json Type token
 */
class MyRealEstatesActivity$2 extends TypeToken<List<RealEstateProduct>> {
	public final MyRealEstatesActivity activity;
	
	public MyRealEstatesActivity$2(MyRealEstatesActivity activity) {
		this.activity = activity;
	}
}
