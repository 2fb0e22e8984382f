/*
 * One Parcelable.Creator serves many parcelable classes. The type code fixed at construction picks
 * the class that createFromParcel builds and the array that newArray allocates. Codes 0 to 12 map
 * to ExoPlayer metadata, download and scheduler classes and to the material badge state; every
 * other code maps to ItemList. Most cases hand the parcel to that class's own CREATOR. Both
 * methods keep the same code order, so one code always yields objects and arrays of one class.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.exoplayer2.metadata.mp4.MotionPhotoMetadata;
import com.google.android.exoplayer2.metadata.mp4.SmtaMetadataEntry;
import com.google.android.exoplayer2.metadata.scte35.PrivateCommand;
import com.google.android.exoplayer2.metadata.scte35.SpliceInsertCommand;
import com.google.android.exoplayer2.metadata.scte35.SpliceNullCommand;
import com.google.android.exoplayer2.metadata.scte35.SpliceScheduleCommand;
import com.google.android.exoplayer2.metadata.scte35.TimeSignalCommand;
import com.google.android.exoplayer2.metadata.vorbis.VorbisComment;
import com.google.android.exoplayer2.offline.DownloadRequest;
import com.google.android.exoplayer2.offline.StreamKey;
import com.google.android.exoplayer2.scheduler.Requirements;
import com.google.android.exoplayer2.source.hls.HlsTrackMetadataEntry;
import com.google.android.material.badge.BadgeState;

import ir.sellera.shahrinja.Library.ItemList;

public final class ParcelCreator implements Parcelable.Creator {
    /**
     * Codes outside 0 to 12, negatives included, select ItemList.
     */
    public final int type;

    public ParcelCreator(int i) {
        this.type = i;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.type) {
            case 0:
                return MotionPhotoMetadata.CREATOR.createFromParcel(parcel);
            case 1:
                return SmtaMetadataEntry.CREATOR.createFromParcel(parcel);
            case 2:
                return PrivateCommand.CREATOR.createFromParcel(parcel);
            case 3:
                return SpliceInsertCommand.CREATOR.createFromParcel(parcel);
            case 4:
                // Nothing is read from the parcel for this case, so the writer must not have
                // written fields for it.
                return new SpliceNullCommand();
            case 5:
                return SpliceScheduleCommand.CREATOR.createFromParcel(parcel);
            case 6:
                return TimeSignalCommand.CREATOR.createFromParcel(parcel);
            case 7:
                return VorbisComment.CREATOR.createFromParcel(parcel);
            case 8:
                return DownloadRequest.CREATOR.createFromParcel(parcel);
            case 9:
                return StreamKey.CREATOR.createFromParcel(parcel);
            case 10:
                // Rebuilt from one int read at the parcel's current position.
                return new Requirements(parcel.readInt());
            case 11:
                return HlsTrackMetadataEntry.CREATOR.createFromParcel(parcel);
            case 12:
                return BadgeState.State.CREATOR.createFromParcel(parcel);
            default:
                // ItemList reads its own fields through its Parcel constructor.
                return new ItemList(parcel);
        }
    }

    @Override
    public final Object[] newArray(int i) {
        // This must stay case-for-case aligned with createFromParcel, so the array class matches
        // the objects made for the same code.
        switch (this.type) {
            case 0:
                return new MotionPhotoMetadata[i];
            case 1:
                return new SmtaMetadataEntry[i];
            case 2:
                return new PrivateCommand[i];
            case 3:
                return new SpliceInsertCommand[i];
            case 4:
                return new SpliceNullCommand[i];
            case 5:
                return new SpliceScheduleCommand[i];
            case 6:
                return new TimeSignalCommand[i];
            case 7:
                return new VorbisComment[i];
            case 8:
                return new DownloadRequest[i];
            case 9:
                return new StreamKey[i];
            case 10:
                return new Requirements[i];
            case 11:
                return new HlsTrackMetadataEntry[i];
            case 12:
                return new BadgeState.State[i];
            default:
                return new ItemList[i];
        }
    }
}
