/*
 * Scores one video track of a track group against selector parameters. The constructor derives
 * limit checks, support flags, size, role, preferred mime index, codec rank and an overall
 * priority from the track's format and support bits. The two static comparators order candidates
 * by those fields, and isSameTrack decides whether two candidates can be grouped together.
 */
package unnamed;

public final class VideoTrackCandidate
        extends Candidate {

    public final SelectorParameters parameters;
    public final boolean tunnelingMatch;
    public final boolean withinMax;
    public final boolean withinMin;
    public final boolean supported;
    public final int sampleRate;
    public final int pixelCount;
    public final int formatScore;
    public final boolean isDefault;
    public final int preferredIndex;
    public final boolean decoderPreferred;
    public final boolean decoderAccelerated;
    public final int codecRank;
    public final int priority;

    public VideoTrackCandidate(
            int groupIndex, MediaTrackGroup group, int trackIndex,
            SelectorParameters parameters,
            int support,
            int adaptiveSupport,
            boolean checkLimits) {
        super(groupIndex,
                group,
                trackIndex);
        this.parameters = parameters;
        int mask;
        // The mask picks which bits count for tunnelingMatch and for the top priority;
        // extendedSupportMask widens it from 16 to 24.
        if (parameters.extendedSupportMask) {
            mask = 24;
        } else {
            mask = 16;
        }
        boolean mixedSupport = parameters.mixedSupportEnabled;
        int result = 0;
        // True only when mixed support is enabled and the adaptive support shares a bit with the
        // mask; it lets isSameTrack skip the mime type check.
        this.tunnelingMatch = mixedSupport && (adaptiveSupport & mask) != 0;
        boolean belowMax;
        // withinMax needs each of width, height, frame rate and format.s to be unknown (-1) or at
        // most its maximum; for example, width 1920 with maxWidth 1280 fails. Without checkLimits
        // both limit flags are false.
        if (checkLimits) {
            Format format = this.format;
            int width = format.B;
            if (width == -1 || width <= parameters.maxWidth) {
                int height = format.C;
                if (height == -1 || height <= parameters.maxHeight) {
                    float frameRate = format.D;
                    if (frameRate == -1.0F || frameRate <= parameters.maxFrameRate) {
                        int bitrate = format.s;
                        if (bitrate == -1 || bitrate <= parameters.maxBitrate) {
                            belowMax = true;
                        } else {
                            belowMax = false;
                        }
                    } else {
                        belowMax = false;
                    }
                } else {
                    belowMax = false;
                }
            } else {
                belowMax = false;
            }
        } else {
            belowMax = false;
        }
        this.withinMax = belowMax;
        boolean aboveMin;
        // The same walk as above against the minimums, so an unknown value never fails a limit.
        if (checkLimits) {
            Format format = this.format;
            int width = format.B;
            if (width == -1 || width >= parameters.minWidth) {
                int height = format.C;
                if (height == -1 || height >= parameters.minHeight) {
                    float frameRate = format.D;
                    if (frameRate == -1.0F || frameRate >= parameters.minFrameRate) {
                        int bitrate = format.s;
                        if (bitrate == -1 || bitrate >= parameters.minBitrate) {
                            aboveMin = true;
                        } else {
                            aboveMin = false;
                        }
                    } else {
                        aboveMin = false;
                    }
                } else {
                    aboveMin = false;
                }
            } else {
                aboveMin = false;
            }
        } else {
            aboveMin = false;
        }
        this.withinMin = aboveMin;
        this.supported = CandidateUtil.isSupported(support, false);
        Format format = this.format;
        // sampleRate holds format.s, the same value checked against the bitrate limits.
        this.sampleRate = format.s;
        int width = format.B;
        int height;
        int pixels;
        // Pixel count is width times height, so 1280 by 720 gives 921600; it is -1 when either
        // side is unknown.
        if (width != -1 && (height = format.C) != -1) {
            pixels = width * height;
        } else {
            pixels = -1;
        }
        this.pixelCount = pixels;
        this.formatScore = CandidateUtil.roleScore(format.p, parameters.preferredRoleFlags);
        int roleFlags = this.format.p;
        // A track counts as default when it has no role flags or has bit 1 set.
        this.isDefault = roleFlags == 0 || (roleFlags & 1) != 0;
        // Index of the first preferred mime type equal to the track's; it stays Integer.MAX_VALUE
        // when none match or the track has no mime type.
        int preferred = Integer.MAX_VALUE;
        for (int i = 0; i < parameters.preferredMimeTypes.size(); i++) {
            String mimeType = this.format.w;
            if (mimeType != null && mimeType.equals(parameters.preferredMimeTypes.get(i))) {
                preferred = i;
                break;
            }
        }
        this.preferredIndex = preferred;
        // Bits 0x80 and 0x40 of support set the two decoder flags used by the quality comparator
        // and by isSameTrack.
        this.decoderPreferred = (support & 0x80) == 128;
        this.decoderAccelerated = (support & 0x40) == 64;
        Format currentFormat = this.format;
        String mimeType = currentFormat.w;
        // Codec rank: AV1 4, HEVC 3, VP9 2, H.264 1, and any other or missing mime type 0.
        int rank = 3;
        if (mimeType != null) {
            switch (mimeType) {
                case "video/av01":
                    rank = 4;
                    break;
                case "video/hevc":
                    break;
                case "video/avc":
                    rank = 1;
                    break;
                case "video/x-vnd.on2.vp9":
                    rank = 2;
                    break;
                default:
                    rank = 0;
                    break;
            }
        } else {
            rank = 0;
        }
        this.codecRank = rank;
        // Priority is 0 when role flag 0x4000 is set, when support fails under exceedCapabilities,
        // or when the track is over a maximum without exceedLimits. It is 2 only when support
        // holds, both limit flags are true, format.s is known, neither forceLowest nor
        // forceHighest is set and support shares a bit with the mask; otherwise it is 1.
        if ((currentFormat.p & 0x4000) == 0 && CandidateUtil.isSupported(support, this.parameters.exceedCapabilities)
                && (this.withinMax || this.parameters.exceedLimits)) {
            if (CandidateUtil.isSupported(support, false) && this.withinMin && this.withinMax && this.format.s != -1) {
                SelectionParameters base = this.parameters;
                if (!base.forceLowest && !base.forceHighest && (mask & support) != 0) {
                    result = 2;
                } else {
                    result = 1;
                }
            } else {
                result = 1;
            }
        }
        this.priority = result;
    }

    /**
     * The chain first takes sampleRate under the inverted FORMAT_ORDER when forceHighest is set,
     * or under NEUTRAL_ORDER otherwise. It then takes pixelCount and sampleRate under an order
     * chosen only from the first candidate: FORMAT_ORDER if that candidate is within its maximums
     * and supported, its inverse if not.
     */
    public static int compareFormats(
            VideoTrackCandidate first,
            VideoTrackCandidate second) {
        ValueOrder order;
        if (first.withinMax && first.supported) {
            order = CandidateUtil.FORMAT_ORDER;
        } else {
            order = CandidateUtil.FORMAT_ORDER.inverse();
        }
        return ComparisonChain.a.c(
                first.sampleRate,
                second.sampleRate,
                first.parameters.forceHighest ? CandidateUtil.FORMAT_ORDER.inverse() : CandidateUtil.NEUTRAL_ORDER).c(first.pixelCount,
                        second.pixelCount,
                        order).c(first.sampleRate,
                                second.sampleRate,
                                order).f();
    }

    /**
     * The chain is fed support, role score, default flag, both limit flags, preferred mime index
     * and the two decoder flags, in that sequence. Codec rank is added last, and only when the
     * first candidate has both decoder flags.
     */
    public static int compareFormatsByQuality(
            VideoTrackCandidate first,
            VideoTrackCandidate second) {
        ComparisonChain chain = ComparisonChain.a.d(
                first.supported,
                second.supported).a(first.formatScore,
                        second.formatScore).d(first.isDefault,
                                second.isDefault).d(first.withinMax,
                                        second.withinMax).d(first.withinMin,
                                                second.withinMin).c(first.preferredIndex,
                                                        second.preferredIndex,
                                                        PreferenceOrder.INSTANCE).d(first.decoderPreferred,
                                                                second.decoderPreferred).d(first.decoderAccelerated,
                                                                        second.decoderAccelerated);
        return (first.decoderPreferred && first.decoderAccelerated
                ? chain.a(first.codecRank,
                        second.codecRank)
                        : chain).f();
    }

    @Override
    public final int getPriority() {
        return this.priority;
    }

    /**
     * Two tracks group together when their mime types match or tunnelingMatch is set, and, unless
     * mixed mime types are allowed, when both decoder flags agree. The argument must be a
     * VideoTrackCandidate, or the cast throws.
     */
    @Override
    public final boolean isSameTrack(Candidate candidate) {
        VideoTrackCandidate vidCandidate = (VideoTrackCandidate) candidate;
        return (this.tunnelingMatch || MediaUtil.areEqual(this.format.w, vidCandidate.format.w))
                && (this.parameters.allowMixedMimeTypes
                        || (this.decoderPreferred == vidCandidate.decoderPreferred && this.decoderAccelerated == vidCandidate.decoderAccelerated));
    }
}
