/*
 * A node holding parentJob: when invoked with a throwable, it hands t() to the parent's j; g and
 * getParent both defer to t().
 */
package unnamed;

public final class ChildHandleNode extends dz0 implements yp {

	@Override
	public Object b(Object o) {
		// The argument must be a Throwable, or this cast throws.
		u((Throwable)o);
		return zl2.a;
	}

    public final cq parentJob;

    public ChildHandleNode(cq parent) {
		this.parentJob = parent;
	}

	@Override
    public boolean g(Throwable cause) {
        return t().m(cause);
    }

    @Override
    public bz0 getParent()
	{
        return t();
    }

    @Override
    public void u(Throwable cause) {
        ((tz0) parentJob).j(t());
    }
}
