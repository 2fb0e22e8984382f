/*
 * Wraps a FlagSet of ints as a bundle-convertible value whose equality and hash follow the
 * FlagSet. toBundle copies the values in index order into an Integer list stored under the key
 * Integer.toString(0, 36), which is "0". EMPTY wraps an empty set.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.exoplayer2.util.FlagSet;

import java.util.ArrayList;

public final class IntListBundle implements BundleConvertible {
	public static final IntListBundle EMPTY = new IntListBundle(new FlagSet.Builder().build());
	public final FlagSet values;

	@Override
	public Bundle toBundle() {
		Bundle bundle = new Bundle();
		ArrayList arrayList = new ArrayList();
		for (int i = 0; i < this.values.size(); i++) {
			arrayList.add(Integer.valueOf(this.values.get(i)));
		}
		bundle.putIntegerArrayList(Integer.toString(0, 36), arrayList);
		return bundle;
	}

	public IntListBundle(FlagSet values) {
		this.values = values;
	}

	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof IntListBundle)) {
			return false;
		}
		return this.values.equals(((IntListBundle) obj).values);
	}

	public int hashCode() {
		return this.values.hashCode();
	}
}
