package unnamed;

import java.util.TreeSet;

/**
 * A queue for RtpPackets which keeps the packets sorted. Sequence numbers wrap around at 65535.
 */
public final class ReorderBuffer {
  public final TreeSet<TimedPacket> queue = new TreeSet<>(Comparators.PACKET_ORDER);
  public int lastAdded;
  public int lastPolled;
  public boolean started;

  public ReorderBuffer() { super(); reset(); }
  /**
   * Signed distance a - b, allowing for wraparound. When the raw gap exceeds 1000 but the wrapped
   * gap is under 1000, the wrapped one wins. Example: a=65530, b=5 gives wrapped 11 and returns
   * -11.
   */
  public static int sequenceDistance(final int a, final int b) {
    int diff = a - b;
    if (Math.abs(diff) > 1000) {
      int wrapped =
          (Math.min(a, b) - Math.max(a, b) + /* sequence number modulus */ 0x10000/* = 65536 */);
      if (wrapped < 1000) {
        return a >= b ? -wrapped : wrapped;
      }
    }
    return diff;
  }

  public final synchronized void enqueue(TimedPacket packetTime) {

    lastAdded = packetTime.packet.sequenceNumber;
    // The set uses the comparator, so a packet comparing equal to a queued one is dropped, though
    // lastAdded still changes.
    queue.add(packetTime);
  }
  public final synchronized RtpPacket dequeue(long time) {

    if (queue.isEmpty()) {
      return null;
    } else {
      final TimedPacket peek = queue.first();
      final int nextPacketId = peek.packet.sequenceNumber;

      // The head is released when it directly follows the last polled packet, or when its release
      // time has passed, so a gap cannot hold the queue forever.
      if (nextPacketId == RtpPacket.nextSequenceNumber(lastPolled) || time >= peek.releaseTime) {
        // Dequeue the oldest packet
        queue.pollFirst();
      } else {
        return null;
      }

      // Updated even for timeout releases, so later packets are judged from the one actually
      // returned.
      lastPolled = nextPacketId;
      return peek.packet;
    }
  }

  public final synchronized void reset() {
    queue.clear();
    started = false;
    // -1 marks that nothing has been polled or added yet.
    lastPolled = -1;
    lastAdded = -1;
  }
}
