/*
 * Mutable builder for track-selection parameters: adaptation and language flags, per-renderer
 * track-group overrides and per-renderer disabled flags, which build turns into a
 * SelectionParameters. An instance starts from defaults, from a Context's preferences and display
 * size, or from a Bundle. Bundle keys come from BundleKeys.forField with field numbers 1000 to
 * 1016.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.util.SparseArray;
import android.util.SparseBooleanArray;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class TrackSelectionOptionsBuilder extends SelectionOptionsBase {
    /**
     * Maps a renderer index to a Map from TrackGroupEntry to TrackGroupInfo.
     */
    public final SparseArray selectionOverrides;
    /**
     * True for each renderer index marked disabled.
     */
    public final SparseBooleanArray rendererDisabledFlags;

    public boolean allowVideoMixedMimeTypeAdaptation;
    public boolean allowVideoNonSeamlessAdaptation;
    public boolean allowVideoMixedDecoderSupportAdaptation;
    public boolean forceLowestBitrate;
    public boolean allowAudioMixedMimeTypeAdaptation;
    public boolean allowAudioMixedChannelCountAdaptation;
    public boolean allowAudioMixedSampleRateAdaptation;
    public boolean forceHighestSupportedBitrate;
    public boolean ignoreTextSelectionFlags;
    public boolean selectUndeterminedTextLanguage;
    public boolean selectUndeterminedAudioLanguage;
    public boolean allowInvalidateSelectionsOnRendererCapabilitiesChange;
    public boolean tunnelingEnabled;

    public TrackSelectionOptionsBuilder() {
        super();
        selectionOverrides = new SparseArray();
        rendererDisabledFlags = new SparseBooleanArray();
        resetToDefaults();
    }

    /**
     * Applies the context's preferences and its physical display size as the viewport through the
     * base class, then creates empty overrides and sets the flag defaults.
     */
    public TrackSelectionOptionsBuilder(Context context) {
        super.setPreferencesFromContext(context);
        super.setViewportSizeToPhysicalDisplaySize(context);
        selectionOverrides = new SparseArray();
        rendererDisabledFlags = new SparseBooleanArray();
        resetToDefaults();
    }

    /**
     * Changes only the boolean flags, never the overrides or disabled flags, which is why the
     * Bundle constructor can call it before those fields are assigned.
     */
    public final void resetToDefaults() {
        allowVideoNonSeamlessAdaptation = true;
        allowVideoMixedMimeTypeAdaptation = false;
        allowVideoMixedDecoderSupportAdaptation = true;
        forceLowestBitrate = false;
        allowAudioMixedMimeTypeAdaptation = true;
        allowAudioMixedChannelCountAdaptation = false;
        allowAudioMixedSampleRateAdaptation = false;
        forceHighestSupportedBitrate = false;
        ignoreTextSelectionFlags = false;
        selectUndeterminedTextLanguage = true;
        selectUndeterminedAudioLanguage = true;
        allowInvalidateSelectionsOnRendererCapabilitiesChange = false;
        tunnelingEnabled = true;
    }

    @Override 
    public final SelectionOptionsBase setViewportSize(int viewportWidth, int viewportHeight) {
        this.viewportWidth = viewportWidth;
        this.viewportHeight = viewportHeight;
        this.viewportOrientationMayChange = true;
        return this;
    }

    public final SelectionParameters build() {
        return new SelectionParameters(this);
    }

    /**
     * Each flag is read under its field-numbered key, and a missing key takes the value from
     * SelectionParameters.DEFAULT, not the one resetToDefaults just set.
     */
    public TrackSelectionOptionsBuilder(Bundle bundle) {
        super(bundle);
        resetToDefaults();
        SelectionParameters defaults = SelectionParameters.DEFAULT;
        allowVideoNonSeamlessAdaptation = bundle.getBoolean(BundleKeys.forField(1000), defaults.allowVideoNonSeamlessAdaptation);
        allowVideoMixedMimeTypeAdaptation = bundle.getBoolean(BundleKeys.forField(1001), defaults.allowVideoMixedMimeTypeAdaptation);
        allowVideoMixedDecoderSupportAdaptation = bundle.getBoolean(BundleKeys.forField(1002), defaults.allowVideoMixedDecoderSupportAdaptation);
        forceLowestBitrate = bundle.getBoolean(BundleKeys.forField(1014), defaults.forceLowestBitrate);
        allowAudioMixedMimeTypeAdaptation = bundle.getBoolean(BundleKeys.forField(1003), defaults.allowAudioMixedMimeTypeAdaptation);
        allowAudioMixedChannelCountAdaptation = bundle.getBoolean(BundleKeys.forField(1004), defaults.allowAudioMixedChannelCountAdaptation);
        allowAudioMixedSampleRateAdaptation = bundle.getBoolean(BundleKeys.forField(1005), defaults.allowAudioMixedSampleRateAdaptation);
        forceHighestSupportedBitrate = bundle.getBoolean(BundleKeys.forField(1006), defaults.forceHighestSupportedBitrate);
        ignoreTextSelectionFlags = bundle.getBoolean(BundleKeys.forField(1015), defaults.ignoreTextSelectionFlags);
        selectUndeterminedTextLanguage = bundle.getBoolean(BundleKeys.forField(1016), defaults.selectUndeterminedTextLanguage);
        selectUndeterminedAudioLanguage = bundle.getBoolean(BundleKeys.forField(1007), defaults.selectUndeterminedAudioLanguage);
        allowInvalidateSelectionsOnRendererCapabilitiesChange = bundle.getBoolean(BundleKeys.forField(1008), defaults.allowInvalidateSelectionsOnRendererCapabilitiesChange);
        tunnelingEnabled = bundle.getBoolean(BundleKeys.forField(1009), defaults.tunnelingEnabled);
        selectionOverrides = new SparseArray();
        int[] rendererIndices = bundle.getIntArray(BundleKeys.forField(1010));
        ArrayList trackTypeArray = bundle.getParcelableArrayList(BundleKeys.forField(1011));
    
        ReadOnlyList tracks;

        // A missing track-group list counts as empty, so a non-empty renderer index array will not
        // match it and no overrides are restored.
        if (trackTypeArray == null) {
            tracks = ArrayReadOnlyList.EMPTY;
        } else {
            tracks = CollectionHelpers.fromBundleList(TrackGroupEntry.CONVERTER, trackTypeArray);
        }
    
        SparseArray trackGroupInfos;
        SparseArray trackGroupInfosArray = bundle.getSparseParcelableArray(BundleKeys.forField(1012));
    
        if (trackGroupInfosArray == null) {
            trackGroupInfos = new SparseArray();
        } else {
            // Each stored bundle is turned back into a TrackGroupInfo under the same key, which is
            // the position in the lists.
            BundleConverter serializer = TrackGroupInfo.CONVERTER;
            SparseArray trackGroupInfosArray2 = new SparseArray(trackGroupInfosArray.size());
            for (int i = 0;i < trackGroupInfosArray.size();i++) {
                trackGroupInfosArray2.put(trackGroupInfosArray.keyAt(i), serializer.fromBundle((Bundle) trackGroupInfosArray.valueAt(i)));
            }
            trackGroupInfos = trackGroupInfosArray2;
        }
    
        // Overrides are only restored when indices and groups line up one to one
        if (rendererIndices != null && rendererIndices.length == ((ArrayReadOnlyList) tracks).size) {
            for (int i = 0;i < rendererIndices.length;i++) {
                // Example: indices [0, 0, 2] with three groups put groups 0 and 1 into renderer
                // 0's map and group 2 into renderer 2's map.
                int rendererIndex = rendererIndices[i];
                TrackGroupEntry trackGroup = (TrackGroupEntry) ((ArrayReadOnlyList) tracks).get(i);
                // A position with no stored info yields null, and that null is stored as the
                // group's override.
                TrackGroupInfo groupInfo = (TrackGroupInfo) trackGroupInfos.get(i);

                Map overrides = (Map) selectionOverrides.get(rendererIndex);

                if (overrides == null) {
                    overrides = new HashMap();
                    selectionOverrides.put(rendererIndex, overrides);
                }
                // An existing equal entry is left as is. Otherwise the info is put, so a later
                // duplicate group for the same renderer replaces the earlier one.
                if (!overrides.containsKey(trackGroup) || !MediaUtil.areEqual(overrides.get(trackGroup), groupInfo)) {
                    overrides.put(trackGroup, groupInfo);
                }
            }
        }
    
        int[] disabledRendererIndices = bundle.getIntArray(BundleKeys.forField(1013));
    
        SparseBooleanArray newRendererDisabledFlags;

        // With no disabled indices no renderer is disabled; otherwise each listed index is marked
        // true.
        if (disabledRendererIndices == null) {
            newRendererDisabledFlags = new SparseBooleanArray();
        } else {
            newRendererDisabledFlags = new SparseBooleanArray(disabledRendererIndices.length);
            for (int rendererIndex : disabledRendererIndices) {
                newRendererDisabledFlags.append(rendererIndex, true);
            }
        }
        this.rendererDisabledFlags = newRendererDisabledFlags;
    }
}
