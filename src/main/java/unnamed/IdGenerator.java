/*
 * Hands out increasing ids from one static AtomicLong shared by every instance; nextId returns the
 * current value, starting at 0, then atomically increments it.
 */
package unnamed;

import android.net.Uri;

import com.google.android.exoplayer2.upstream.DataSpec;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicLong;

public final class IdGenerator {
    public static final AtomicLong counter = new AtomicLong();

    public IdGenerator(DataSpec spec) {
        Uri uri = spec.uri;
        Collections.emptyMap();
    }

    public IdGenerator() {
    }

    public static long nextId() {
        return counter.getAndIncrement();
    }
}
