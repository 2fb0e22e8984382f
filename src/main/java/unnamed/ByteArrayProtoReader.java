/*
 * Decodes protocol buffer wire-format data held in one byte array. Every read advances bufferPos
 * toward bufferEnd and throws InvalidProtoException when too few bytes remain. pushLimit and
 * popLimit must be called in nested pairs: each push pulls bufferEnd back to an absolute limit
 * through recomputeBufferSizeAfterLimit, and the matching pop restores it, so reads inside a
 * nested message stop at its end. readTag stores lastTag, which skipField and checkLastTagWasZero
 * use to match group ends. The typed readers are thin wrappers over the raw varint and
 * little-endian readers.
 */
package unnamed;

import java.util.Arrays;

public final class ByteArrayProtoReader extends CodedInput {
    /**
     * The caller's array is kept by reference, not copied, so later writes to it change what is
     * read.
     */
    public final byte[] buffer;
    /**
     * Index of the next byte to read.
     */
    public int bufferPos;
    /**
     * Exclusive end of the readable bytes. It is lowered when a pushed limit falls before the end
     * of the data.
     */
    public int bufferEnd;
    /**
     * Limit counted in bytes read (bufferPos minus totalBytesRetired). Integer.MAX_VALUE means no
     * limit is pushed.
     */
    public int currentLimit = Integer.MAX_VALUE;
    /**
     * How far bufferEnd was pulled back to honour currentLimit. It is added back before each
     * recompute, so the true end of the data is not lost.
     */
    public int bytesDiscarded;
    /**
     * Subtracted from bufferPos to give counts relative to the start of the input. The constructor
     * sets it to 0.
     */
    public int totalBytesRetired;
    /**
     * Last tag returned by readTag, or 0 once the data or the current limit is exhausted.
     */
    public int lastTag;

    public final boolean immutable;

    /**
     * off is taken as the end of the data. Reading starts at index 0 and stops before index off,
     * so off = 5 exposes buffer[0] to buffer[4].
     */
    public ByteArrayProtoReader(final byte[] buf, final int off) {
        this.buffer = buf;
        this.bufferEnd = off + 0;
        this.bufferPos = 0;
        this.totalBytesRetired = 0;
        this.immutable = false;
    }

    @Override
    public final boolean skipField(final int tag) throws InvalidProtoException {
        final int tagType = tag & 0x7;
        switch (tagType) {
            case 0: {
                // With ten or more bytes left, a full varint fits, so bytes are scanned without
                // bounds checks. A byte that is non-negative as a signed value has its top bit
                // clear and ends the varint.
                if (this.bufferEnd - this.bufferPos >= 10) {
                    for (int i = 0; i < 10; ++i) {
                        if (this.buffer[this.bufferPos++] >= 0) {
                            return true;
                        }
                    }
                    // Ten bytes that all have the continuation bit set exceed the 64-bit maximum.
                    throw InvalidProtoException.malformedVarint();
                }
                // Near the end, each byte is bounds-checked first, so input cut off in the middle
                // of a varint reports truncatedMessage instead of reading past bufferEnd.
                for (int i = 0; i < 10; ++i) {
                    if (this.bufferPos == this.bufferEnd) {
                        throw InvalidProtoException.truncatedMessage();
                    }
                    if (this.buffer[this.bufferPos++] >= 0) {
                        return true;
                    }
                }
                throw InvalidProtoException.malformedVarint();
            }
            case 1: {
                this.skipRawBytes(8);
                return true;
            }
            case 2: {
                // Length-delimited: a varint length, then that many bytes.
                this.skipRawBytes(this.readRawVarint32());
                return true;
            }
            case 3: {
                // Skips nested fields until the data ends or skipField meets an end-group tag.
                // That tag must then carry the same field number with wire type 4; for start tag
                // 19 (field 2) the end tag must be 20.
                int endgroup;
                do {
                    endgroup = this.readTag();
                } while (endgroup != 0 && this.skipField(endgroup));
                if (this.lastTag != ((tag >>> 3 << 3) | 0x4)) {
                    throw InvalidProtoException.invalidEndTag();
                }
                return true;
            }
            case 4: {
                // An end-group tag has no payload; false tells the caller the group is closed.
                return false;
            }
            case 5: {
                this.skipRawBytes(4);
                return true;
            }
            default: {
                // Wire types 6 and 7 are not defined.
                throw InvalidProtoException.invalidWireType();
            }
        }
    }

    @Override
    public final void checkLastTagWasZero() throws InvalidProtoException {
        if (this.lastTag != 0) {
            throw InvalidProtoException.invalidEndTag();
        }
    }

    @Override
    public final long readInt64() throws InvalidProtoException {
        return this.readRawVarint64();
    }

    @Override
    public final int getTotalBytesRead() {
        return this.bufferPos - this.totalBytesRetired;
    }

    @Override
    public final boolean isAtEnd() {
        return this.bufferPos == this.bufferEnd;
    }

    @Override
    public final void popLimit(final int oldLimit) {
        this.currentLimit = oldLimit;
        this.recomputeBufferSizeAfterLimit();
    }

    @Override
    public final boolean readBool() throws InvalidProtoException {
        // Any nonzero varint, of any length, reads as true.
        return this.readRawVarint64() != 0L;
    }

    @Override
    public final double readDouble() throws InvalidProtoException {
        return Double.longBitsToDouble(this.readRawLittleEndian64());
    }

    @Override
    public final int readInt32() throws InvalidProtoException {
        // A negative int32 is written as a ten-byte varint; its low 32 bits give back the value.
        return this.readRawVarint32();
    }

    @Override
    public final int readFixed32() throws InvalidProtoException {
        return this.readRawLittleEndian32();
    }

    @Override
    public final long readFixed64() throws InvalidProtoException {
        return this.readRawLittleEndian64();
    }

    @Override
    public final float readFloat() throws InvalidProtoException {
        return Float.intBitsToFloat(this.readRawLittleEndian32());
    }

    @Override
    public final int readUInt32() throws InvalidProtoException {
        // Same bits as readInt32, so values above Integer.MAX_VALUE come back negative.
        return this.readRawVarint32();
    }

    @Override
    public final long readUInt64() throws InvalidProtoException {
        return this.readRawVarint64();
    }

    @Override
    public final int readSFixed32() throws InvalidProtoException {
        return this.readRawLittleEndian32();
    }

    @Override
    public final long readSFixed64() throws InvalidProtoException {
        return this.readRawLittleEndian64();
    }

    @Override
    public final int readSInt32() throws InvalidProtoException {
        return CodedInput.decodeZigZag32(this.readRawVarint32());
    }

    @Override
    public final long readSInt64() throws InvalidProtoException {
        return CodedInput.decodeZigZag64(this.readRawVarint64());
    }
    
    @Override
    public final int pushLimit(final int byteLimit) throws InvalidProtoException {
        if (byteLimit < 0) {
            throw InvalidProtoException.negativeSize();
        }
        // Despite its name, this holds the new absolute limit.
        final int oldLimit = this.bufferPos - this.totalBytesRetired + byteLimit;
        final int currentLimit = this.currentLimit;
        if (oldLimit > currentLimit) {
            throw InvalidProtoException.truncatedMessage();
        }
        this.currentLimit = oldLimit;
        this.recomputeBufferSizeAfterLimit();
        return currentLimit;
    }

    /**
     * First restores bufferEnd by the amount trimmed last time, then trims it again if the data
     * extends past currentLimit. With bufferEnd 100 and a limit of 15, bytesDiscarded becomes 85
     * and bufferEnd becomes 15. Popping back to Integer.MAX_VALUE adds the 85 back and sets
     * bytesDiscarded to 0.
     */
    public final void recomputeBufferSizeAfterLimit() {
        this.bufferEnd += this.bytesDiscarded;
        final int bufferEnd = this.bufferEnd - this.totalBytesRetired;
        if (bufferEnd > this.currentLimit) {
            this.bytesDiscarded = bufferEnd - this.currentLimit;
            this.bufferEnd -= this.bytesDiscarded;
        }
        else {
            this.bytesDiscarded = 0;
        }
    }

    @Override
    public final String readStringRequireUtf8() throws InvalidProtoException {
        // The usual case, a non-empty string wholly before bufferEnd, is decoded in place from the
        // array. A size of 0 gives the empty string; a negative size, or one running past
        // bufferEnd, throws.
        final int size = this.readRawVarint32();
        if (size > 0 && size <= this.bufferEnd - this.bufferPos) {
            final String result = Utf8Codec.processor.decodeUtf8(this.buffer, this.bufferPos, size);
            this.bufferPos += size;
            return result;
        }
        if (size == 0) {
            return "";
        }
        if (size < 0) {
            throw InvalidProtoException.negativeSize();
        }
        throw InvalidProtoException.truncatedMessage();
    }

    @Override
    public final String readString() throws InvalidProtoException {
        final int size = this.readRawVarint32();
        if (size > 0 && size <= this.bufferEnd - this.bufferPos) {
            // The String constructor replaces malformed UTF-8 with the replacement character
            // instead of failing.
            final String result = new String(this.buffer, this.bufferPos, size, ProtoInternal.UTF_8);
            this.bufferPos += size;
            return result;
        }
        if (size == 0) {
            return "";
        }
        if (size <= 0) {
            throw InvalidProtoException.negativeSize();
        }
        throw InvalidProtoException.truncatedMessage();
    }

    @Override
    public final ByteSequence readBytes() throws InvalidProtoException {
        final int size = this.readRawVarint32();
        if (size > 0 && size <= this.bufferEnd - this.bufferPos) {
            // Copied, so the result stays valid whatever later happens to buffer.
            final ByteSequence result = ByteSequence.copyFrom(this.buffer, this.bufferPos, size);
            this.bufferPos += size;
            return result;
        }
        if (size == 0) {
            return ByteSequence.EMPTY;
        }
        byte[] result;
        if (size > 0 && size <= this.bufferEnd - this.bufferPos) {
            final int start = this.bufferPos;
            this.bufferPos = start + size;
            result = Arrays.copyOfRange(this.buffer, start, this.bufferPos);
        }
        else {
            if (size > 0) {
                throw InvalidProtoException.truncatedMessage();
            }
            if (size != 0) {
                throw InvalidProtoException.negativeSize();
            }
            result = ProtoInternal.EMPTY_BYTE_ARRAY;
        }
        LiteralByteSequence empty = ByteSequence.EMPTY;
        return new LiteralByteSequence(result);
    }

    @Override
    public final int readTag() throws InvalidProtoException {
        // At the end of the data or of a pushed limit, 0 is returned as the end-of-message marker
        // and stored in lastTag.
        if (this.isAtEnd()) {
            this.lastTag = 0;
            return 0;
        }
        this.lastTag = this.readRawVarint32();
        // The field number is the tag without its three wire-type bits. Field number 0 is never
        // valid, as in tag 5.
        if (this.lastTag >>> 3 == 0) {
            throw new InvalidProtoException("Protocol message contained an invalid tag (zero).");
        }
        return this.lastTag;
    }

    @Override
    public final int readEnumValue() throws InvalidProtoException {
        return this.readRawVarint32();
    }

    public final int readRawLittleEndian32() throws InvalidProtoException {
        // Needs four bytes before bufferEnd. The first byte is the least significant, so 01 00 00
        // 00 reads as 1. Masking with 0xFF stops sign extension of negative bytes.
        final int offset = this.bufferPos;
        if (this.bufferEnd - offset < 4) {
            throw InvalidProtoException.truncatedMessage();
        }
        final byte[] buffer = this.buffer;
        this.bufferPos = offset + 4;
        return ((buffer[offset] & 0xFF) | ((buffer[offset + 1] & 0xFF) << 8) | ((buffer[offset + 2] & 0xFF) << 16) | ((buffer[offset + 3] & 0xFF) << 24));
    }

    public final long readRawLittleEndian64() throws InvalidProtoException {
        final int offset = this.bufferPos;
        if (this.bufferEnd - offset < 8) {
            throw InvalidProtoException.truncatedMessage();
        }
        final byte[] buffer = this.buffer;
        this.bufferPos = offset + 8;
        // Same assembly over eight bytes, masking with 0xFFL so that shifts beyond 31 bits happen
        // in long arithmetic.
        return ((buffer[offset] & 0xFFL) | ((buffer[offset + 1] & 0xFFL) << 8) | ((buffer[offset + 2] & 0xFFL) << 16) | ((buffer[offset + 3] & 0xFFL) << 24) | ((buffer[offset + 4] & 0xFFL) << 32) | ((buffer[offset + 5] & 0xFFL) << 40) | ((buffer[offset + 6] & 0xFFL) << 48) | ((buffer[offset + 7] & 0xFFL) << 56));
    }

    public final int readRawVarint32() throws InvalidProtoException {
        // A single byte with its top bit clear returns at once. Longer varints take an unrolled
        // path when ten bytes are available from the start, and the slow path otherwise, which
        // also does the bounds and length checks.
        final int start = this.bufferPos;
        final int bufferEnd = this.bufferEnd;
        if (bufferEnd != start) {
            final byte[] buffer = this.buffer;
            final int afterFirst = start + 1;
            final byte first = buffer[start];
            if (first >= 0) {
                this.bufferPos = afterFirst;
                return first;
            }
            // Fast path only when enough bytes remain for the longest varint
            if (bufferEnd - afterFirst >= 9) {
                int pos = afterFirst + 1;
                // Each later byte is shifted into place and XORed in. The sign of the running
                // value after each step shows whether the byte just added ends the varint. The
                // constant XORed in on exit clears the continuation bits folded in so far.
                final int x = first ^ buffer[afterFirst] << 7;
                int result;
                if (x < 0) {
                    result = x ^ 0xffffff80;
                }
                else {
                    int next = pos + 1;
                    final int x2 = x ^ buffer[pos] << 14;
                    if (x2 >= 0) {
                        result = x2 ^ 0x3f80;
                        pos = next;
                    }
                    else {
                        pos = next + 1;
                        final int x3 = x2 ^ buffer[next] << 21;
                        if (x3 < 0) {
                            result = x3 ^ 0xffe03f80;
                        }
                        else {
                            next = pos + 1;
                            final byte last = buffer[pos];
                            // The fifth byte supplies bits 28 to 31. Bytes six to ten can only
                            // carry higher bits of a 64-bit value, so they are checked for the end
                            // marker and otherwise ignored.
                            result = x3 ^ last << 28 ^ 0xfe03f80;
                            if (last < 0) {
                                pos = next + 1;
                                if (buffer[next] < 0) {
                                    next = pos + 1;
                                    if (buffer[pos] < 0) {
                                        pos = next + 1;
                                        if (buffer[next] < 0) {
                                            next = pos + 1;
                                            if (buffer[pos] < 0) {
                                                pos = next + 1;
                                                if (buffer[next] < 0) {
                                                    // A tenth byte still marked to continue is
                                                    // malformed. bufferPos has not moved yet, so the
                                                    // slow path rereads from the start and throws.
                                                    return (int) this.readRawVarint64SlowPath();
                                                }
                                            }
                                            else {
                                                pos = next;
                                            }
                                        }
                                    }
                                    else {
                                        pos = next;
                                    }
                                }
                            }
                            else {
                                pos = next;
                            }
                        }
                    }
                }
                this.bufferPos = pos;
                return result;
            }
        }
        // With fewer than ten bytes left, the slow-path result is cut to its low 32 bits.
        return (int) this.readRawVarint64SlowPath();
    }

    public final long readRawVarint64() throws InvalidProtoException {
        // Same scheme as readRawVarint32, switching to long arithmetic from the fifth byte so that
        // all 64 bits are kept.
        final int start = this.bufferPos;
        final int bufferEnd = this.bufferEnd;
        if (bufferEnd != start) {
            final byte[] buffer = this.buffer;
            final int afterFirst = start + 1;
            final byte first = buffer[start];
            if (first >= 0) {
                this.bufferPos = afterFirst;
                return first;
            }
            // Fast path only when enough bytes remain for the longest varint
            if (bufferEnd - afterFirst >= 9) {
                int pos = afterFirst + 1;
                final int x = first ^ buffer[afterFirst] << 7;
                long result;
                if (x < 0) {
                    result = x ^ 0xffffff80;
                }
                else {
                    final int next = pos + 1;
                    final int x2 = x ^ buffer[pos] << 14;
                    if (x2 >= 0) {
                        pos = next;
                        result = x2 ^ 0x3f80;
                    }
                    else {
                        pos = next + 1;
                        final int x3 = x2 ^ buffer[next] << 21;
                        if (x3 >= 0) {
                            int next2 = pos + 1;
                            long x4 = x3 ^ (long) buffer[pos] << 28;
                            if (x4 < 0L) {
                                pos = next2 + 1;
                                long x5 = x4 ^ (long) buffer[next2] << 35;
                                if (x5 < 0L) {
                                    result = x5 ^ -34093383808L;
                                }
                                else {
                                    next2 = pos + 1;
                                    x4 = x5 ^ (long) buffer[pos] << 42;
                                    if (x4 >= 0L) {
                                        result = x4 ^ 4363953127296L;
                                        pos = next2;
                                    }
                                    else {
                                        pos = next2 + 1;
                                        x5 = x4 ^ (long) buffer[next2] << 49;
                                        if (x5 >= 0L) {
                                            final int next3 = pos + 1;
                                            // The ninth byte gives bits 56 to 62. If result is
                                            // still negative, only a tenth byte with its top bit
                                            // clear is accepted.
                                            result = x5 ^ (long) buffer[pos] << 56 ^ 0xfe03f80fe03f80L;
                                            if (result < 0L) {
                                                pos = next3 + 1;
                                                if (buffer[next3] < 0L) {
                                                    return this.readRawVarint64SlowPath();
                                                }
                                            }
                                            else {
                                                pos = next3;
                                            }
                                        }
                                        else {
                                            result = x5 ^ -558586000294016L;
                                        }
                                    }
                                }
                            }
                            else {
                                result = x4 ^ 266354560L;
                                pos = next2;
                            }
                        }
                        else {
                            result = x3 ^ 0xffe03f80;
                        }
                    }
                }
                this.bufferPos = pos;
                return result;
            }
        }
        return this.readRawVarint64SlowPath();
    }

    public final long readRawVarint64SlowPath() throws InvalidProtoException {
        // Adds seven bits per byte, lowest group first, until a byte without the top bit. Bytes AC
        // 02 give 44 plus 2 shifted left by 7, which is 300. After ten bytes that all continue,
        // the varint is malformed; the tenth byte contributes only its lowest bit, at shift 63.
        long result = 0L;
        for (int shift = 0; shift < 64; shift += 7) {
            if (this.bufferPos == this.bufferEnd) {
                throw InvalidProtoException.truncatedMessage();
            }
            final byte[] buffer = this.buffer;
            final int bufferPos = this.bufferPos;
            this.bufferPos = bufferPos + 1;
            final byte b = buffer[bufferPos];
            result |= (long)(b & 0x7F) << shift;
            if ((b & 0x80) == 0x0) {
                return result;
            }
        }
        throw InvalidProtoException.malformedVarint();
    }

    public final void skipRawBytes(final int size) throws InvalidProtoException {
        // Moves bufferPos without reading. A size of 0 does nothing; a negative size throws
        // negativeSize; a size past bufferEnd, including one past a pushed limit, throws
        // truncatedMessage.
        if (size >= 0 && size <= this.bufferEnd - this.bufferPos) {
            this.bufferPos += size;
        }
        else {
            if (size < 0) {
                throw InvalidProtoException.negativeSize();
            }
            throw InvalidProtoException.truncatedMessage();
        }
    }
}
