/*
 * Holds reader state set up by the constructor: two empty SparseArrays, two new xr0 objects and a
 * 128-byte array g given to f.
 */
package unnamed;

import android.util.SparseArray;

public final class H264SampleReader {
	public final SparseArray e;
	public final vt2 f;
	public long j;
	public long l;
	public long p;
	public xr0 m;
	public byte[] g;
	public final boolean c;
	public xr0 n;
	public final SparseArray d;
	public int h;
	public boolean o;
	public final boolean b;
	public long q;
	public boolean k;
	public int i;
	public boolean r;
	public final zi2 a;

	public H264SampleReader(zi2 a, boolean b, boolean c) {
		this.a = a;
		this.b = b;
		this.c = c;
		this.d = new SparseArray<>();
		this.e = new SparseArray<>();
		this.m = new xr0();
		this.n = new xr0();
		this.g = new byte[128];
		this.f = new vt2(this.g, 0, 0);
		this.k = false;
		this.o = false;
		// Only n has its a and b flags cleared here; m keeps its constructed state.
		xr0 header = this.n;
		header.b = false;
		header.a = false;
	}
}
