/*
 * With the no-argument constructor (orientation 0) this holds a list-layout anchor: an adapter
 * position, a pixel coordinate and the edge it measures from, computed through an
 * OrientationHelper that callers must store in orientationHelper before any assign call. With the
 * int constructor (orientation 1) it is an append buffer: assignFromPosition arms it when its
 * position matches, append2 writes bytes at coordinate while armed, and consumeDelta disarms it,
 * pulls coordinate back and marks it valid. reset and toString branch on the same orientation.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.OrientationHelper;

import com.google.common.base.Preconditions;

import java.util.Arrays;

// With orientation 0 this is a layout anchor backed by an OrientationHelper;
// otherwise orientationHelper holds a growable byte buffer.
public final class AnchorInfo {
    /**
     * Anchor mode: selects the end edge over the start edge. Buffer mode: the armed flag that
     * gates append2.
     */
    public boolean layoutFromEnd;
    public int position;
    /**
     * Neither constructor sets this in anchor mode, so assign calls before a caller stores a
     * helper throw NullPointerException.
     */
    public Object orientationHelper;
    /**
     * Anchor mode: pixel offset, Integer.MIN_VALUE when unset. Buffer mode: next write index into
     * the byte array.
     */
    public int coordinate;
    public boolean valid;
    public final int orientation;

    public AnchorInfo() {
        this.orientation = 0;
        reset();
    }

    /**
     * Buffer mode keeps position, coordinate and buffer contents and clears only the two flags.
     */
    public final void reset() {
        switch (this.orientation) {
            case 0:
                this.position = -1;
                this.coordinate = Integer.MIN_VALUE;
                this.layoutFromEnd = false;
                this.valid = false;
                return;
            default:
                this.layoutFromEnd = false;
                this.valid = false;
                return;
        }
    }

    @Override
    public final String toString() {
        switch (this.orientation) {
            case 0:
                return UiMappings.startBuilder("AnchorInfo{mPosition=").append(this.position).append(", mCoordinate=").append(this.coordinate).append(", mLayoutFromEnd=").append(this.layoutFromEnd).append(", mValid=").append(this.valid).append('}').toString();
            default:
                return super.toString();
        }
    }

    public AnchorInfo(int position) {
        this.orientation = 1;
        this.position = position;
        byte[] buffer = new byte[131];
        this.orientationHelper = buffer;
        buffer[2] = 1;
    }

    /**
     * Copies data[offset, limit) at coordinate and advances it. When the buffer is too small it
     * grows to twice the needed size: length 131, coordinate 130, 10 bytes needs 140, so the array
     * becomes 280. limit below offset gives a negative count, and arraycopy throws
     * IndexOutOfBoundsException.
     */
    public final void append2(byte[] data, int offset, int limit) {
        if (this.layoutFromEnd) {
            int count = limit - offset;
            Object obj = this.orientationHelper;
            int length = ((byte[]) obj).length;
            int current = this.coordinate;
            if (length < current + count) {
                this.orientationHelper = Arrays.copyOf((byte[]) obj, (current + count) * 2);
            }
            System.arraycopy(data, offset, (byte[]) this.orientationHelper, this.coordinate, count);
            this.coordinate += count;
        }
    }

    public final void assignCoordinateFromPadding() {
        this.coordinate = this.layoutFromEnd ? ((OrientationHelper) this.orientationHelper).getEndAfterPadding() : ((OrientationHelper) this.orientationHelper).getStartAfterPadding();
    }

    public final void assignFromView(View view, int position) {
        int decoratedEnd;
        if (this.layoutFromEnd) {
            decoratedEnd = ((OrientationHelper) this.orientationHelper).getDecoratedEnd(view) + ((OrientationHelper) this.orientationHelper).getTotalSpaceChange();
        } else {
            decoratedEnd = ((OrientationHelper) this.orientationHelper).getDecoratedStart(view);
        }
        this.coordinate = decoratedEnd;
        this.position = position;
    }

    /**
     * A negative total space change means the area shrank, so the anchor is shifted back into the
     * padded bounds.
     */
    public final void assignFromViewAndClamp(View view, int position) {
        int totalSpaceChange = ((OrientationHelper) this.orientationHelper).getTotalSpaceChange();
        if (totalSpaceChange >= 0) {
            assignFromView(view, position);
            return;
        }
        this.position = position;
        if (this.layoutFromEnd) {
            // End example: end 1000, change -100, view end 950 gives endOffset 150 and coordinate
            // 850.
            int endOffset = (((OrientationHelper) this.orientationHelper).getEndAfterPadding() - totalSpaceChange) - ((OrientationHelper) this.orientationHelper).getDecoratedEnd(view);
            this.coordinate = ((OrientationHelper) this.orientationHelper).getEndAfterPadding() - endOffset;
            if (endOffset <= 0) {
                return;
            }
            int startOverflow = (this.coordinate - ((OrientationHelper) this.orientationHelper).getDecoratedMeasurement(view)) - (((OrientationHelper) this.orientationHelper).getStartAfterPadding() + Math.min(((OrientationHelper) this.orientationHelper).getDecoratedStart(view) - ((OrientationHelper) this.orientationHelper).getStartAfterPadding(), 0));
            if (startOverflow >= 0) {
                return;
            }
            // Continuing: measurement 900, view start 50, start padding 0 gives startOverflow -50,
            // so coordinate becomes 850 + min(150, 50) = 900.
            this.coordinate = Math.min(endOffset, -startOverflow) + this.coordinate;
            return;
        }
        int decoratedStart = ((OrientationHelper) this.orientationHelper).getDecoratedStart(view);
        int startOffset = decoratedStart - ((OrientationHelper) this.orientationHelper).getStartAfterPadding();
        this.coordinate = decoratedStart;
        if (startOffset <= 0) {
            return;
        }
        int childEnd = ((OrientationHelper) this.orientationHelper).getDecoratedMeasurement(view) + decoratedStart;
        int endOffset = (((OrientationHelper) this.orientationHelper).getEndAfterPadding() - totalSpaceChange) - ((OrientationHelper) this.orientationHelper).getDecoratedEnd(view);
        // Start example: padding 0, view start 40, measurement 1000, end 1000, change -100, view
        // end 1040 gives endOffset 60 and endOverflow -40.
        int endOverflow = (((OrientationHelper) this.orientationHelper).getEndAfterPadding() - Math.min(0, endOffset)) - childEnd;
        if (endOverflow >= 0) {
            return;
        }
        // Continuing: the coordinate moves back by min(40, 40) from 40 to 0.
        this.coordinate -= Math.min(startOffset, -endOverflow);
    }

    /**
     * Returns false and changes nothing unless armed. Otherwise coordinate 10 with delta 3 becomes
     * 7.
     */
    public final boolean consumeDelta(int delta) {
        if (!this.layoutFromEnd) {
            return false;
        }
        this.coordinate -= delta;
        this.layoutFromEnd = false;
        this.valid = true;
        return true;
    }

    /**
     * Throws IllegalArgumentException if already armed. A non-matching position leaves coordinate
     * and valid as they are. A match sets the write index to 3.
     */
    public final void assignFromPosition(int position) {
        Preconditions.checkArgument(!this.layoutFromEnd);
        this.layoutFromEnd = position == this.position;
        if (this.layoutFromEnd) {
            this.coordinate = 3;
            this.valid = false;
        }
    }
}
