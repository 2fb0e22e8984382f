/*
 * Wraps the application context and keeps the constructor's arguments as final fields, except gr,
 * which is held only inside a new bx.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;

import java.util.List;
import java.util.Map;

public final class GlideContext extends ContextWrapper {
	public static final fq0 k = new fq0();
	public final qb1 d;
	public final bx b;
	public final Map f;
	public final m61 a;
	public final pm c;
	public final fd0 g;
	public final int i;
	public final List e;
	public final of1 h;
	public sx1 j;

	public GlideContext(Context context, m61 a, gr0 gr, pm c, qb1 d, Map f, List e, fd0 g, of1 h, int i) {
		// The application context is wrapped, so an activity context passed in is not retained by
		// this object.
		super(context.getApplicationContext());
		this.a = a;
		this.c = c;
		this.d = d;
		this.e = e;
		this.f = f;
		this.g = g;
		this.h = h;
		this.i = i;
		this.b = new bx(gr);
	}

	public final ow1 a() {
		return (ow1) this.b.get();
	}
}
