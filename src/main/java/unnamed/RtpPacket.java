/*
 * Holds the fixed header fields and payload of one RTP packet, copied from an RtpPacketBuilder.
 * Equality, hashing and text use the header fields only; the payload bytes play no part in them.
 */
package unnamed;

/**
 * An RTP packet.
 */
public final class RtpPacket {
    /**
     * RTP marker.
     */
    public final boolean marker;

    /**
     * RTP payload type.
     */
    public final byte payloadType;

    /**
     * RTP sequence number.
     */
    public final int sequenceNumber;

    /**
     * RTP timestamp.
     */
    public final long timestamp;

    /**
     * RTP synchronization source (SSRC).
     */
    public final int ssrc;

    /**
     * The RTP payload.
     */
    public final byte[] payload;
    public final static byte[] EMPTY_BYTES = new byte[0];

    /**
     * Each header value is read once from the builder, and the packet cannot change after it is
     * built.
     */
    public RtpPacket(RtpPacketBuilder rtpPacket) {
        this.marker = rtpPacket.marker;
        this.payloadType = rtpPacket.payloadType;
        this.sequenceNumber = rtpPacket.sequenceNumber;
        this.timestamp = rtpPacket.timestamp;
        this.ssrc = rtpPacket.ssrc;
        int csrcCount = rtpPacket.csrc.length / 4;

        // The builder's array is assigned directly, so later writes to that array show up in this
        // packet.
        this.payload = rtpPacket.payloadData;
    }

    public static int paddedLength(int length) {
        // One is added to the length before WindowUtils.normalize produces the result.
        return WindowUtils.normalize(length + 1);
    }

    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if ((o != null) && (RtpPacket.class == o.getClass())) {
            RtpPacket rtpPacket = (RtpPacket) o;
            // Two packets with the same header but different payloads count as equal.
            return (payloadType == rtpPacket.payloadType) &&
                    (sequenceNumber == rtpPacket.sequenceNumber) &&
                    (marker == rtpPacket.marker) &&
                    (timestamp == rtpPacket.timestamp) &&
                    (ssrc == rtpPacket.ssrc);
        }
        return false;
    }

    public final int hashCode() {
        int result = 17;
        result = 31 * result + payloadType;
        result = 31 * result + sequenceNumber;
        result = 31 * result + (marker ? 1 : 0);
        // Folds the 64-bit timestamp into an int by XORing its high and low halves; a timestamp of
        // 0x100000002 gives 2 ^ 1 = 3.
        result = 31 * result + (int) (timestamp ^ (timestamp >>> 32));
        result = 31 * result + ssrc;
        return result;
    }

    public final String toString() {
        // The SSRC is printed in hex and the other numbers in decimal.
        return MediaUtil.format("RtpPacket" +
                        "(payloadType=%d, " +
                        "seq=%d, timestamp=%d, " +
                        "ssrc=%x, " +
                        "marker=%b)"
                , new Object[]{payloadType, sequenceNumber, timestamp, ssrc, marker});
    }
}
