/*
 * Gson type token that captures List<Expert>, so a JSON array can be read as a typed expert list.
 */
package ir.sellera.shahrinja.Views.Panel.Activities;

import com.google.gson.reflect.TypeToken;

import ir.sellera.shahrinja.Models.Expert;

import java.util.List;

/**
 * Json Type token
 */
class MyExpertsActivity$3 extends TypeToken<List<Expert>> {
	public final MyExpertsActivity activity;
	
	public MyExpertsActivity$3(MyExpertsActivity activity) {
		this.activity = activity;
	}
}
