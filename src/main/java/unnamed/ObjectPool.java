/*
 * Interface for handing out and taking back objects, with peek, flush and release.
 */
package unnamed;

public interface ObjectPool {

    Object acquire();

    void recycle(Object val);

    Object peekNext();

    void flush();

    void release();

}
