/*
 * Extractor that accepts any input. It declares a single track whose format is copied from source,
 * with sample type text/x-unknown and source.w, and then consumes the input without writing
 * samples until input.c reports -1.
 */
package unnamed;

import java.io.IOException;

public final class UnknownFormatExtractor implements ch0 {
    public final rl0 source;

    public UnknownFormatExtractor(rl0 source) {
        this.source = source;
    }

    @Override
    public final boolean b(dh0 input) {
        return true;
    }

    @Override
    public final void i(eh0 output) {
        zi2 track = output.k(0, 3);
        output.m(new zj0(-9223372036854775807L));
        output.a();
        ql0 format = source.a();
        format.k = "text/x-unknown";
        format.h = source.w;
        track.e(format.a());
    }

    @Override
    public final void a(long timeUs, long position) {
    }

    @Override
    public final void release() {
    }

    @Override
    public final int d(dh0 input, wj0 seekPoint) throws IOException {
        if (input.c(Integer.MAX_VALUE) == -1) {
            return -1;
        }
        return 0;
    }
}
