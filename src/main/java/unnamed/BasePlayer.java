/*
 * Window navigation and seek helpers built on ExoPlayerImpl. Every method casts this to
 * ExoPlayerImpl, so a subclass of any other type fails with a ClassCastException on first use. The
 * index helpers ask the current Timeline for the neighbour of the current window, and seekToNext
 * and seekToPrevious use them to choose between moving to another window and seeking inside the
 * current one. Every seek ends in exoPlayerImpl.S with a window index and a position. The timeline
 * field is one window object reused by each getWindow call here, so what it holds is only valid
 * until the next query.
 */
package unnamed;

public abstract class BasePlayer implements Player {
    public final TimelineWindow timeline = new TimelineWindow();

    /**
     * Returns -1 for an empty timeline; otherwise it returns the timeline's next index after the
     * current window, computed from the repeat value F and field G.
     */
    public final int getNextWindowIndex() {
        ExoPlayerImpl exoPlayerImpl = (ExoPlayerImpl) this;
        Timeline currentTimeline = exoPlayerImpl.z();
        if (currentTimeline.isEmpty()) {
            return -1;
        }
        int currentIndex = exoPlayerImpl.v();
        exoPlayerImpl.c0();
        int repeatMode = exoPlayerImpl.F;
        // A repeat value of 1 is passed to the timeline as 0; every other value goes through as
        // read.
        if (repeatMode == 1) {
            repeatMode = 0;
        }
        exoPlayerImpl.c0();
        return currentTimeline.getNextWindowIndex(currentIndex, repeatMode, exoPlayerImpl.G);
    }

    /**
     * Mirrors getNextWindowIndex, with the same -1 for an empty timeline and the same mapping of 1
     * to 0, but asks for the previous index.
     */
    public final int getPreviousWindowIndex() {
        ExoPlayerImpl exoPlayerImpl = (ExoPlayerImpl) this;
        Timeline currentTimeline = exoPlayerImpl.z();
        if (currentTimeline.isEmpty()) {
            return -1;
        }
        int currentIndex = exoPlayerImpl.v();
        exoPlayerImpl.c0();
        int repeatMode = exoPlayerImpl.F;
        if (repeatMode == 1) {
            repeatMode = 0;
        }
        exoPlayerImpl.c0();
        return currentTimeline.getPreviousWindowIndex(currentIndex, repeatMode, exoPlayerImpl.G);
    }

    public final boolean isCommandAvailable(int command) {
        ExoPlayerImpl exoPlayerImpl = (ExoPlayerImpl) this;
        exoPlayerImpl.c0();
        return exoPlayerImpl.N.flags.contains(command);
    }

    public final void pause() {
        ((ExoPlayerImpl) this).V(false);
    }

    /**
     * Example: with x() at 5000, offset 3000 and C() at 6000, the target is min(8000, 6000) =
     * 6000. With offset -7000 it is -2000, which is raised to 0. The result is applied in the
     * current window through seekTo.
     */
    public final void seekBy(long offset) {
        ExoPlayerImpl exoPlayerImpl = (ExoPlayerImpl) this;
        long target = exoPlayerImpl.x() + offset;
        long duration = exoPlayerImpl.C();
        // the marker value means no duration is known, so there is no upper bound
        if (duration != -9223372036854775807L) {
            target = Math.min(target, duration);
        }
        seekTo(Math.max(target, 0L));
    }

    /**
     * An empty timeline returns false before any window is read, so getWindow is never asked for
     * an index in an empty timeline; the seekable check below works the same way.
     */
    public final boolean isCurrentWindowDynamic() {
        ExoPlayerImpl exoPlayerImpl = (ExoPlayerImpl) this;
        Timeline currentTimeline = exoPlayerImpl.z();
        if (currentTimeline.isEmpty() || !currentTimeline.getWindow(exoPlayerImpl.v(), this.timeline).isDynamic) {
            return false;
        }
        return true;
    }

    public final boolean isCurrentWindowLive() {
        ExoPlayerImpl exoPlayerImpl = (ExoPlayerImpl) this;
        Timeline currentTimeline = exoPlayerImpl.z();
        if (currentTimeline.isEmpty()) {
            return false;
        }
        return currentTimeline.getWindow(exoPlayerImpl.v(), this.timeline).isLive();
    }

    public final boolean isCurrentWindowSeekable() {
        ExoPlayerImpl exoPlayerImpl = (ExoPlayerImpl) this;
        Timeline currentTimeline = exoPlayerImpl.z();
        if (currentTimeline.isEmpty() || !currentTimeline.getWindow(exoPlayerImpl.v(), this.timeline).isSeekable) {
            return false;
        }
        return true;
    }

    public final boolean isPlaying() {
        ExoPlayerImpl exoPlayerImpl = (ExoPlayerImpl) this;
        if (exoPlayerImpl.F() == 3 && exoPlayerImpl.D() && exoPlayerImpl.G() == 0) {
            return true;
        }
        return false;
    }

    /**
     * Nothing happens on an empty timeline or when J() is true. With a next window, it seeks to
     * that window's default position. Without one, it re-enters the current window at its default
     * position only if that window is both live and dynamic; otherwise it stays put.
     */
    public final void seekToNext() {
        ExoPlayerImpl exoPlayerImpl = (ExoPlayerImpl) this;
        if (!exoPlayerImpl.z().isEmpty() && !exoPlayerImpl.J()) {
            if (getNextWindowIndex() != -1) {
                int nextWindowIndex = getNextWindowIndex();
                if (nextWindowIndex != -1) {
                    seekToDefaultPosition(nextWindowIndex);
                }
            } else if (isCurrentWindowLive() && isCurrentWindowDynamic()) {
                seekToDefaultPosition(exoPlayerImpl.v());
            }
        }
    }

    /**
     * Uses the same guard as seekToNext. Example with a previous window available: at position
     * 2500 it moves to the previous window's default position, and at 3500 it restarts the current
     * window at 0.
     */
    public final void seekToPrevious() {
        ExoPlayerImpl exoPlayerImpl = (ExoPlayerImpl) this;
        if (!exoPlayerImpl.z().isEmpty() && !exoPlayerImpl.J()) {
            int previousWindowIndex = getPreviousWindowIndex();
            boolean hasPrevious = false;
            if (previousWindowIndex != -1) {
                hasPrevious = true;
            }
            // Windows that are not live, or are seekable, may restart in place. A live,
            // non-seekable window can only move to a previous window, and does nothing when there
            // is none.
            if (!isCurrentWindowLive() || isCurrentWindowSeekable()) {
                if (!hasPrevious) {
                    seekTo(0L);
                } else {
                    long currentPosition = exoPlayerImpl.x();
                    exoPlayerImpl.c0();
                    // past the first three seconds the current window restarts instead
                    if (currentPosition > 3000) {
                        seekTo(0L);
                    } else {
                        int previousWindowIndex2 = getPreviousWindowIndex();
                        if (previousWindowIndex2 != -1) {
                            seekToDefaultPosition(previousWindowIndex2);
                        }
                    }
                }
            } else if (hasPrevious) {
                int previousWindowIndex3 = getPreviousWindowIndex();
                if (previousWindowIndex3 != -1) {
                    seekToDefaultPosition(previousWindowIndex3);
                }
            }
        }
    }

    /**
     * Keeps the current window index and changes only the position.
     */
    public final void seekTo(long position) {
        ExoPlayerImpl exoPlayerImpl = (ExoPlayerImpl) this;
        exoPlayerImpl.S(exoPlayerImpl.v(), position);
    }

    /**
     * Passes, in place of a position, the same marker value that seekBy treats as an unknown
     * duration.
     */
    public final void seekToDefaultPosition(int windowIndex) {
        ((ExoPlayerImpl) this).S(windowIndex, -9223372036854775807L);
    }
}
