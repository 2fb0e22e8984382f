/*
 * Decodes one input in one of three ways, chosen by kind. Kind 0 decodes through a zx1 delegate
 * and passes the result and the Resources to cj.e. Kind 1 decodes a Uri through a by1 delegate and
 * wraps its drawable with uq0.h. Any other kind decodes an InputStream through an e90 delegate.
 * What the pool and delegate fields hold depends on kind, so each constructor call must pass
 * matching types or the casts in a and b throw ClassCastException.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.Objects;

public final class ResourceAwareDecoder implements zx1 {
    public final Object pool;
    public final Object delegate;
    public final int kind;

    public ResourceAwareDecoder(Resources pool, zx1 delegate) {
        this.kind = 0;
        this.pool = pool;
        this.delegate = delegate;
    }

    public ResourceAwareDecoder(Object delegate, Object pool, int kind) {
        this.kind = kind;
        this.delegate = delegate;
        this.pool = pool;
    }

    @Override
    public final vx1 a(Object data, int width, int height, fn1 options)
            throws IOException {
        switch (kind) {
            case 0: {
                vx1 resource = ((zx1) delegate)
                        .a(data, width, height, options);
                return cj.e((Resources) pool, resource);
            }
            case 1: {
                Uri uri = (Uri) data;
                by1 delegate1 = (by1) delegate;
                vx1 resource =
                        delegate1.c(uri, width, height, options);
                // A null result from the delegate is returned as null rather than wrapped.
                if (resource != null) {
                    return uq0.h((bj) pool,
                            (Drawable) ((l90) resource).get(), width, height);
                }
                return null;
            }
            default: {
                InputStream stream = (InputStream) data;
                final yu1 wrapped;
                int flags;
                // A stream that is already a yu1 is reused and left open; only a wrapper created
                // here, marked by flags 1, is released in the finally block.
                if (stream instanceof yu1) {
                    wrapped = (yu1) stream;
                    flags = 0;
                } else {
                    wrapped = new yu1(stream, (m61) pool);
                    flags = 1;
                }
                // Borrow a pooled holder; it is cleared and given back after decoding
                ArrayDeque<be0> pool = be0.n;
                be0 holder;
                synchronized (pool) {
                    holder = (be0) pool.poll();
                }
                if (holder == null) {
                    holder = new be0();
                }
                holder.l = wrapped;
                z71 sizeFeed = new z71(holder);
                ny2 warnings = new ny2(wrapped, holder, 22);
                vx1 result;
                try {
                    final e90 dec = (e90) delegate;
                    result =
                            dec.a(new rb1(sizeFeed, dec.d, dec.c), width, height,
                                    options, warnings);
                } finally {
                    // Runs even when decoding throws, so the holder always loses its references
                    // and goes back to the shared deque.
                    holder.m = null;
                    holder.l = null;
                    ArrayDeque<be0> recyc = be0.n;
                    synchronized (recyc) {
                        recyc.offer(holder);
                    }
                    if (flags != 0) {
                        wrapped.release();
                    }
                }
                return result;
            }
        }
    }

    @Override
    public final boolean b(Object data, fn1 options)
            throws IOException {
        switch (kind) {
            case 0:
                return ((zx1) delegate).b(data, options);
            case 1:
                // Kind 1 accepts only URIs whose scheme is android.resource.
                return "android.resource"
                        .equals(((Uri) data).getScheme());
            default: {
                InputStream stream = (InputStream) data;
                // Any stream is accepted; this check throws NullPointerException only when the
                // delegate is null.
                Objects.requireNonNull((e90) delegate);
                return true;
            }
        }
    }
}
