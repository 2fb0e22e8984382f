/*
 * Models an ordered set of ih2 records (the windows here) and gh2 records (the periods), which
 * subclasses supply through q, p, j, h, c and n. Window traversal comes from b, d, f and m, where
 * mode 0 stops at the ends, mode 1 repeats the index and mode 2 wraps around. e and l map between
 * period indices and positions using each window's z..A period range. toBundle, equals and
 * hashCode cover every window, every period and the traversal order from b(true). The static a
 * rebuilds records from bundles read over a binder.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Pair;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

public abstract class AbstractTimeline implements xl {
    public static final fh2 l = new fh2();

    static {
        we0 creator = we0.p;
    }

    // Reads bundles from the binder in batches until the remote side reports that no more are left.
    public static yv0 a(wl creator, IBinder binder) {
        // With no binder, qw1.p is returned and no transaction is made.
        if (binder == null) {
            wv0 empty = yv0.m;
            return qw1.p;
        }
        uq0.f(4, "initialCapacity");
        Object[] results = new Object[4];
        int retrieverLimit = vl.b;
        wv0 empty = yv0.m;
        uq0.f(4, "initialCapacity");
        Object[] bundles = new Object[4];
        int index = 0;
        int bundleCount = 0;
        int requestIndex = 0;
        int reply = 1;
        // Each pass is one transaction. The outer loop ends only when a reply int of 0 is read, so
        // any other value that ends a batch starts a new transaction.
        while (reply != 0) {
            Parcel data = Parcel.obtain();
            Parcel replyData = Parcel.obtain();
            try {
                // requestIndex counts the bundles already received, so each transaction asks the
                // remote side to continue from that count.
                data.writeInt(requestIndex);
                try {
                    binder.transact(1, data, replyData, 0);
                } catch (RemoteException e) {
                    throw new RuntimeException(e);
                }
                // Inside a reply, each int of 1 is followed by a bundle. The first other int ends
                // the batch and becomes the outer loop's test.
                while (true) {
                    reply = replyData.readInt();
                    if (reply != 1) {
                        break;
                    }
                    Bundle bundle = replyData.readBundle();
                    // A null bundle after a 1 throws here instead of leaving a gap in the array.
                    Objects.requireNonNull(bundle);
                    int newCount = bundleCount + 1;
                    if (bundles.length < newCount) {
                        bundles = Arrays.copyOf(bundles, vq0.v(bundles.length, newCount));
                    }
                    bundles[bundleCount] = bundle;
                    requestIndex++;
                    bundleCount = newCount;
                }
            } finally {
                replyData.recycle();
                data.recycle();
            }
        }
        yv0 bundleList = yv0.i(bundles, bundleCount);
        int resultCount = 0;
        // Second phase: each collected bundle is converted by g of the creator. The creator is
        // cast to we0, so any other wl type throws ClassCastException.
        while (true) {
            qw1 list = (qw1) bundleList;
            if (index >= list.o) {
                return yv0.i(results, resultCount);
            }
            Bundle bundle = (Bundle) list.get(index);
            xl item = ((we0) creator).g(bundle);
            int newCount = resultCount + 1;
            if (results.length < newCount) {
                results = Arrays.copyOf(results, vq0.v(results.length, newCount));
            }
            results[resultCount] = item;
            index++;
            resultCount = newCount;
        }
    }

    public final int e(int index, gh2 period, ih2 window, int mode, boolean flag) {
        // h fills period and its n field gives the window that holds the period. If the period is
        // not that window's last (A), the next period is simply index + 1.
        int indexOfPeriod = h(index, period, false).n;
        if (o(indexOfPeriod, window).A != index) {
            return index + 1;
        }
        // At a window's last period, control moves to the next window under mode and returns its
        // first period z. For example, with window 0 holding periods 0..2, index 1 gives 2 and
        // index 2 gives the next window's z, or -1 if there is none.
        int nextIndex = f(indexOfPeriod, mode, flag);
        if (nextIndex == -1) {
            return -1;
        }
        return o(nextIndex, window).z;
    }

    public final Pair l(ih2 window, gh2 period, int index, long position, long offset) {
        ht2.m(index, q());
        p(index, window, offset);
        // If position equals -9223372036854775807L, the window's x is used instead. If x is also
        // that value, there is no position to resolve and null is returned.
        if (position == -9223372036854775807L) {
            position = window.x;
            if (position == -9223372036854775807L) {
                return null;
            }
        }
        int indexOfPeriod = window.z;
        g(indexOfPeriod, period);
        // Starts at the window's first period and advances while the next period's p does not
        // exceed position, never passing A. For example, with starts 0, 100 and 250 and a position
        // of 180, the search stops at the second period.
        while (indexOfPeriod < window.A && period.p != position) {
            int next = indexOfPeriod + 1;
            if (h(next, period, false).p > position) {
                break;
            }
            indexOfPeriod = next;
        }
        // Refetches with the flag set to true before reading m, which must be non-null.
        h(indexOfPeriod, period, true);
        long relative = position - period.p;
        long duration = period.o;
        // The offset into the period is clamped to duration - 1 when the duration is known, and to
        // 0 below. For example, 180 - 100 = 80 with a duration of 50 gives 49.
        long min = duration != -9223372036854775807L ? Math.min(relative, duration - 1) : relative;
        Object key = period.m;
        Objects.requireNonNull(key);
        return Pair.create(key, Long.valueOf(Math.max(0L, min)));
    }

    @Override
    public final Bundle toBundle() {
        ArrayList windowBundles = new ArrayList();
        int windowCount = q();
        ih2 window = new ih2();
        for (int i = 0; i < windowCount; i++) {
            windowBundles.add(p(i, window, 0L).f());
        }
        ArrayList periodBundles = new ArrayList();
        int periodCount = j();
        gh2 period = new gh2();
        for (int i = 0; i < periodCount; i++) {
            periodBundles.add(h(i, period, false).toBundle());
        }
        // Records the mode 0 traversal from b(true), so a subclass with its own order round-trips
        // through the bundle.
        int[] windowOrder = new int[windowCount];
        if (windowCount > 0) {
            windowOrder[0] = b(true);
        }
        for (int i = 1; i < windowCount; i++) {
            windowOrder[i] = f(windowOrder[i - 1], 0, true);
        }
        Bundle bundle = new Bundle();
        // s gives the keys "0", "1" and "2".
        wq0.B(bundle, s(0), new vl(windowBundles));
        wq0.B(bundle, s(1), new vl(periodBundles));
        bundle.putIntArray(s(2), windowOrder);
        return bundle;
    }

    /**
     * Here the first window is 0, or -1 when there are none. The flag is not read.
     */
    public int b(boolean flag) {
        return r() ? -1 : 0;
    }

    public abstract int c(Object obj);

    public int d(boolean flag) {
        if (r()) {
            return -1;
        }
        return q() - 1;
    }

    @Override
    public final boolean equals(Object obj) {
        // Equal only if the counts, each window, each period (fetched with flag true) and the mode
        // 0 traversal between first and last all match.
        if (this == obj) {
            return true;
        }
        if (obj instanceof AbstractTimeline) {
            AbstractTimeline other = (AbstractTimeline) obj;
            if (other.q() != q() || other.j() != j()) {
                return false;
            }
            ih2 window = new ih2();
            gh2 period = new gh2();
            ih2 window2 = new ih2();
            gh2 period2 = new gh2();
            for (int i = 0; i < q(); i++) {
                if (!o(i, window).equals(other.o(i, window2))) {
                    return false;
                }
            }
            for (int i = 0; i < j(); i++) {
                if (!h(i, period, true).equals(other.h(i, period2, true))) {
                    return false;
                }
            }
            int firstWindowIndex = b(true);
            if (firstWindowIndex != other.b(true)) {
                return false;
            }
            int lastWindowIndex = d(true);
            if (lastWindowIndex != other.d(true)) {
                return false;
            }
            while (firstWindowIndex != lastWindowIndex) {
                int nextIndex = f(firstWindowIndex, 0, true);
                if (nextIndex != other.f(firstWindowIndex, 0, true)) {
                    return false;
                }
                firstWindowIndex = nextIndex;
            }
            return true;
        }
        return false;
    }

    public int f(int index, int mode, boolean flag) {
        // Given 3 windows: f(2,0) returns -1, f(2,2) wraps to 0, and f(1,1) returns 1. Any mode
        // other than 0, 1 or 2 throws.
        if (mode != 0) {
            if (mode == 1) {
                return index;
            }
            if (mode == 2) {
                return index == d(flag) ? b(flag) : index + 1;
            }
            throw new IllegalStateException();
        }
        return index == d(flag) ? -1 : index + 1;
    }

    public final gh2 g(int index, gh2 period) {
        return h(index, period, false);
    }

    public abstract gh2 h(int index, gh2 period, boolean flag);

    @Override
    public final int hashCode() {
        ih2 window = new ih2();
        gh2 period = new gh2();
        // 217 is 7 * 31, so the hash starts as if from a seed of 7.
        int windowCount = q() + 217;
        for (int i = 0; i < q(); i++) {
            windowCount = (windowCount * 31) + o(i, window).hashCode();
        }
        int periodCount = (windowCount * 31) + j();
        for (int i = 0; i < j(); i++) {
            periodCount = (periodCount * 31) + h(i, period, true).hashCode();
        }
        // Adds every index of the mode 0 traversal until f returns -1.
        for (int firstWindowIndex = b(true); firstWindowIndex != -1; firstWindowIndex = f(firstWindowIndex, 0, true)) {
            periodCount = (periodCount * 31) + firstWindowIndex;
        }
        return periodCount;
    }

    public gh2 i(Object obj, gh2 period) {
        // c maps the object to a period index, which is then fetched with flag true.
        return h(c(obj), period, true);
    }

    public abstract int j();

    public final Pair k(ih2 window, gh2 period, int index, long position) {
        // Offset 0. Throws NullPointerException where l would return null.
        Pair periodPosition = l(window, period, index, position, 0L);
        Objects.requireNonNull(periodPosition);
        return periodPosition;
    }

    public int m(int index, int mode, boolean flag) {
        // Mirrors f: mode 0 gives -1 before the first window, mode 2 wraps to the last, and other
        // modes throw.
        if (mode != 0) {
            if (mode == 1) {
                return index;
            }
            if (mode == 2) {
                return index == b(flag) ? d(flag) : index - 1;
            }
            throw new IllegalStateException();
        }
        return index == b(flag) ? -1 : index - 1;
    }

    public abstract Object n(int index);

    public final ih2 o(int index, ih2 window) {
        return p(index, window, 0L);
    }

    public abstract ih2 p(int index, ih2 window, long offset);

    public abstract int q();

    public final boolean r() {
        return q() == 0;
    }

    public static String s(int i) {
        return Integer.toString(i, 36);
    }
}
