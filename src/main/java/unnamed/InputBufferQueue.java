/*
 * Decodes subtitle cues through a single input buffer that moves through three states. State 0
 * means free, 1 means handed out by peekNext, and 2 means given back by recycle. acquire turns a
 * state-2 input into one of the pooled output buffers and resets the state to 0. Each input holds
 * a marshalled Bundle whose "c" list is rebuilt into CueItems and wrapped in a TimedCueSubtitle
 * stamped with the input's time. flush returns to state 0. After release, every method except
 * release and onTime fails its state check.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;

import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Objects;

public final class InputBufferQueue implements TimeListener {
    /**
     * Starts with two output buffers; acquire takes from the front and returns null whenever the
     * deque is empty.
     */
    public final ArrayDeque pendingOutputBuffers;
    public boolean released;
    public final CueInputBuffer inputBuffer;
    public final CodecFactory bufferPool;
    /**
     * 0 = input free, 1 = input handed out for filling, 2 = input filled and waiting for acquire.
     */
    public int state;

    public InputBufferQueue() {
        this.bufferPool = new CodecFactory(19);
        this.inputBuffer = new CueInputBuffer();
        this.pendingOutputBuffers = new ArrayDeque();
        for (int i = 0; i < 2; i++) {
            this.pendingOutputBuffers.addFirst(new PooledCueOutputBuffer(this, 0));
        }
        this.state = 0;
    }

    @Override
    public final void flush() {
        Preconditions2.checkState(!this.released);
        this.inputBuffer.clear();
        this.state = 0;
    }

    /**
     * Hands out the one input buffer only in state 0 and moves to state 1; a second call before
     * recycle returns null.
     */
    @Override
    public final Object peekNext() {
        Preconditions2.checkState(!this.released);
        if (this.state != 0) {
            return null;
        }
        this.state = 1;
        return this.inputBuffer;
    }

    @Override
    public final void release() {
        this.released = true;
    }

    /**
     * Takes back only the very buffer peekNext gave out, and only in state 1; any other buffer or
     * state fails a precondition check.
     */
    @Override
    public final void recycle(Object obj) {
        CueInputBuffer decoderInputBuffer = (CueInputBuffer) obj;
        Preconditions2.checkState(!this.released);
        Preconditions2.checkState(this.state == 1);
        Preconditions2.checkArgument(this.inputBuffer == decoderInputBuffer);
        this.state = 2;
    }

    @Override
    public final void onTime(long timeUs) {
    }

    /**
     * Returns null unless the state is 2 and an output buffer is free. If the input has flag 4,
     * the output gets only that flag; otherwise the bytes are decoded into a subtitle. Either way
     * the input is cleared and the state returns to 0, ready for the next peekNext.
     */
    @Override
    public final Object acquire() {
        Preconditions2.checkState(!this.released);
        if (this.state != 2 || this.pendingOutputBuffers.isEmpty()) {
            return null;
        }
        CueOutputBuffer outputBuffer = (CueOutputBuffer) this.pendingOutputBuffers.removeFirst();
        if (this.inputBuffer.hasFlag(4)) {
            outputBuffer.addFlag(4);
        } else {
            CueInputBuffer inputBuffer = this.inputBuffer;
            long timeUs = inputBuffer.timeUs;
            CodecFactory bufferPool = this.bufferPool;
            ByteBuffer data = inputBuffer.data;
            Objects.requireNonNull(data);
            byte[] bytes = data.array();
            Objects.requireNonNull(bufferPool);
            // the input holds a marshalled Bundle with the cue list under "c"
            Parcel obtain = Parcel.obtain();
            // The whole backing array is unmarshalled, so the buffer's position and limit play no
            // part.
            obtain.unmarshall(bytes, 0, bytes.length);
            obtain.setDataPosition(0);
            Bundle bundle = obtain.readBundle(Bundle.class.getClassLoader());
            obtain.recycle();
            ArrayList<Bundle> arrayList = bundle.getParcelableArrayList("c");
            Objects.requireNonNull(arrayList);
            TimedCueSubtitle subtitle = new TimedCueSubtitle(timeUs, BundleListUtil.fromBundleList(CueItem.CREATOR, arrayList));
            long inputTimeUs = this.inputBuffer.timeUs;
            // The output carries the input's timeUs, the same time already given to the subtitle.
            outputBuffer.setContent(inputTimeUs, subtitle, 0L);
        }
        this.inputBuffer.clear();
        this.state = 0;
        return outputBuffer;
    }

}
