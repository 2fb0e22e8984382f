/*
 * Parses a transport stream program map section and registers a payload reader for each elementary
 * stream it lists, writing the results into the shared PesExtractor. consume reads the header
 * fields, walks each stream entry and its descriptors to settle a stream type, language and
 * subtitle data, then creates readers through the extractor's reader factory. Readers and PIDs are
 * gathered in scratch maps and committed to the extractor only after the whole section is read.
 * The extractor's mode decides how tracks are keyed and when endTracks is called.
 */
package unnamed;

import android.util.SparseArray;
import android.util.SparseIntArray;

import java.util.ArrayList;
import java.util.Arrays;

public final class PmtSectionParser implements TsSectionHandler {
    public final PesExtractor extractor;
    public final BitReader pmtScratch;
    public final SparseArray trackIdToReaderScratch;
    public final SparseIntArray trackIdToPidScratch;
    public final int pid;

    @Override
    public final void consume(TsSectionReader sectionData) {
        // A section whose first byte is not 2 is ignored.
        if (sectionData.readUnsignedByte() != 2) {
            return;
        }
        int mode = this.extractor.mode;
        TimestampAdjuster timestampAdjuster;
        // In modes 1 and 2, or when remainingPmtCount is 1, the first adjuster is shared;
        // otherwise this program gets a new adjuster seeded with the first one's first sample
        // timestamp.
        if (mode != 1 && mode != 2 && this.extractor.remainingPmtCount != 1) {
            timestampAdjuster = new TimestampAdjuster(((TimestampAdjuster) this.extractor.timestampAdjusters.get(0)).getFirstSampleTimestampUs());
            this.extractor.timestampAdjusters.add(timestampAdjuster);
        } else {
            timestampAdjuster = (TimestampAdjuster) this.extractor.timestampAdjusters.get(0);
        }
        if ((sectionData.readUnsignedByte() & 0x80) == 0) {
            return;
        }
        sectionData.skipBytes(1);
        int programNumber = sectionData.readUnsignedShort();
        sectionData.skipBytes(3);
        // Two bytes go through the bit reader: 3 bits are skipped and the low 13 bits are stored
        // as pcrPid. The next 12-bit length counts program-level descriptor bytes, which are
        // skipped whole.
        sectionData.readBytesInto(pmtScratch, 2);
        pmtScratch.skipBits(3);
        this.extractor.pcrPid = pmtScratch.readBits(13);
        sectionData.readBytesInto(pmtScratch, 2);
        pmtScratch.skipBits(4);
        sectionData.skipBytes(pmtScratch.readBits(12));
        // In mode 2 a single reader for stream type 21 is made once and kept in id3Reader; later
        // sections reuse it.
        if (this.extractor.mode == 2 && this.extractor.id3Reader == null) {
            TsDescriptor id3Descriptor = new TsDescriptor(21, null, null, MediaUtil.EMPTY_BYTE_ARRAY);
            this.extractor.id3Reader = this.extractor.readerFactory.createReader(21, id3Descriptor);
            TsSectionPayload id3Reader = this.extractor.id3Reader;
            if (id3Reader != null) {
                id3Reader.init(timestampAdjuster, this.extractor.output, new TsSectionContext(programNumber, 21, 8192));
            }
        }
        trackIdToReaderScratch.clear();
        trackIdToPidScratch.clear();
        // All bytes up to the section's limit are read as stream entries, each taking 5 header
        // bytes plus its descriptor length.
        int remainingEntriesLength = sectionData.limit - sectionData.position;
        while (remainingEntriesLength > 0) {
            sectionData.readBytesInto(pmtScratch, 5);
            int streamType = pmtScratch.readBits(8);
            pmtScratch.skipBits(3);
            int elementaryPid = pmtScratch.readBits(13);
            pmtScratch.skipBits(4);
            int esInfoLength = pmtScratch.readBits(12);
            int descriptorsStart = sectionData.position;
            int descriptorsEnd = esInfoLength + descriptorsStart;
            int descriptorStreamType = -1;
            String language = null;
            ArrayList subtitleInfos = null;
            // Descriptors are read as tag, length and body; one whose length runs past this
            // entry's descriptor area stops the scan, and the position is then forced to the
            // area's end.
            while (sectionData.position < descriptorsEnd) {
                int tag = sectionData.readUnsignedByte();
                int length = sectionData.readUnsignedByte();
                int nextPosition = sectionData.position + length;
                if (nextPosition > descriptorsEnd) {
                    break;
                }
                if (tag == 5) {
                    // registration descriptor: the format identifier selects the stream type
                    long formatIdentifier = sectionData.readUnsignedInt();
                    // Each recognised identifier maps to a stream type; any other leaves the type
                    // unchanged.
                    if (formatIdentifier == 1094921523L) {
                        descriptorStreamType = 129;
                    } else if (formatIdentifier == 1161904947L) {
                        descriptorStreamType = 135;
                    } else if (formatIdentifier == 1094921524L) {
                        descriptorStreamType = 172;
                    } else if (formatIdentifier == 1212503619L) {
                        descriptorStreamType = 36;
                    }
                } else if (tag == 106) {
                    descriptorStreamType = 129;
                } else if (tag == 122) {
                    descriptorStreamType = 135;
                } else if (tag == 127) {
                    if (sectionData.readUnsignedByte() == 21) {
                        descriptorStreamType = 172;
                    }
                } else if (tag == 123) {
                    descriptorStreamType = 138;
                } else if (tag == 10) {
                    language = sectionData.readString(3).trim();
                } else if (tag == 89) {
                    // The body holds repeated 8-byte entries, 3 bytes of trimmed language, one
                    // skipped byte and 4 bytes kept as initialization data, until the descriptor
                    // ends.
                    subtitleInfos = new ArrayList<>();
                    while (sectionData.position < nextPosition) {
                        String subtitleLanguage = sectionData.readString(3).trim();
                        sectionData.readUnsignedByte();
                        byte[] initializationData = new byte[4];
                        sectionData.readBytes(initializationData, 0, 4);
                        subtitleInfos.add(new PmtStreamInfo(subtitleLanguage, initializationData));
                    }
                    descriptorStreamType = 89;
                } else if (tag == 111) {
                    descriptorStreamType = 257;
                }
                // Skipping to nextPosition keeps the scan aligned however much of the body a
                // branch read.
                sectionData.skipBytes(nextPosition - sectionData.position);
            }
            sectionData.setPosition(descriptorsEnd);
            TsDescriptor descriptor = new TsDescriptor(descriptorStreamType, language, subtitleInfos, Arrays.copyOfRange(sectionData.data, descriptorsStart, descriptorsEnd));
            // Only stream types 5 and 6 take the type found in descriptors, which stays -1 when
            // none matched.
            if (streamType == 6 || streamType == 5) {
                streamType = descriptor.streamType;
            }
            remainingEntriesLength -= esInfoLength + 5;
            // Mode 2 keys tracks by stream type, other modes by elementary PID; a track id already
            // set in trackIds is skipped.
            int trackId = this.extractor.mode == 2 ? streamType : elementaryPid;
            if (!this.extractor.trackIds.get(trackId)) {
                TsSectionPayload reader = this.extractor.mode == 2 && streamType == 21 ? this.extractor.id3Reader : this.extractor.readerFactory.createReader(streamType, descriptor);
                // In mode 2 only the lowest PID per stream type is kept: the default 8192 is above
                // any 13-bit PID (at most 8191), so the first entry always lands, and a later one
                // replaces it only with a smaller PID.
                if (this.extractor.mode == 2 && elementaryPid >= trackIdToPidScratch.get(trackId, 8192)) {
                    continue;
                }
                trackIdToPidScratch.put(trackId, elementaryPid);
                trackIdToReaderScratch.put(trackId, reader);
            }
        }
        int size = trackIdToPidScratch.size();
        for (int index = 0; index < size; index++) {
            int trackId = trackIdToPidScratch.keyAt(index);
            int trackPid = trackIdToPidScratch.valueAt(index);
            this.extractor.trackIds.put(trackId, true);
            this.extractor.trackPids.put(trackPid, true);
            TsSectionPayload reader = (TsSectionPayload) trackIdToReaderScratch.valueAt(index);
            if (reader != null) {
                // The shared id3Reader was initialised when created, so only other readers are
                // initialised here, each with this program number and its track id.
                if (reader != this.extractor.id3Reader) {
                    reader.init(timestampAdjuster, this.extractor.output, new TsSectionContext(programNumber, trackId, 8192));
                }
                this.extractor.payloadReaders.put(trackPid, reader);
            }
        }
        // Mode 2 ends tracks on the first section that reaches here unless they already ended.
        // Otherwise this parser's PID is removed from the payload readers; mode 1 ends tracks at
        // once and other modes only when remainingPmtCount counts down to 0.
        if (this.extractor.mode == 2) {
            if (this.extractor.tracksEnded) {
                return;
            }
            this.extractor.output.endTracks();
            this.extractor.remainingPmtCount = 0;
        } else {
            this.extractor.payloadReaders.remove(pid);
            int remainingPmtCount;
            if (this.extractor.mode == 1) {
                remainingPmtCount = 0;
            } else {
                remainingPmtCount = this.extractor.remainingPmtCount - 1;
            }
            this.extractor.remainingPmtCount = remainingPmtCount;
            if (remainingPmtCount != 0) {
                return;
            }
            this.extractor.output.endTracks();
        }
        this.extractor.tracksEnded = true;
    }

    public PmtSectionParser(PesExtractor pesExtractor, int pid) {
        this.extractor = pesExtractor;
        // The 5-byte buffer fits the largest group read through it, a stream entry's header.
        this.pmtScratch = new BitReader(new byte[5], 2, null);
        this.trackIdToReaderScratch = new SparseArray<>();
        this.trackIdToPidScratch = new SparseIntArray();
        this.pid = pid;
    }

    @Override
    public final void init(TimestampAdjuster timestampAdjuster, ExtractorSink output, TsSectionContext context) {}
}
