/*
 * Delivers one part of a PlayerState to a PlayerListener, chosen by kind. accept casts its
 * argument to PlayerListener, so any other object causes a ClassCastException. Kinds 0 to 7 report
 * the suppression reason, the is-playing flag, the playback parameters, the error change, the
 * error, the tracks, the loading change, and play-when-ready together with the state. Any other
 * kind reports the playback state alone.
 */
package unnamed;

public final class MediaStateConsumer implements Consumer {
    public final PlayerState presenter;

    /**
     * The state object is captured here, but its fields are read only when accept runs.
     */
    public MediaStateConsumer(PlayerState presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }
    public final int kind;

    @Override
    public void accept(Object obj) {
        switch (kind) {
            case 0:
                PlayerState presenterState = this.presenter;
                ((PlayerListener) obj).onPlaybackSuppressionReasonChanged(presenterState.playbackSuppressionReason);
                return;
            case 1:
                // Kind 1 passes the result of ExoPlayerImpl.I applied to the whole state rather
                // than a single field.
                PlayerState presenterState3 = this.presenter;
                ((PlayerListener) obj).onIsPlayingChanged(ExoPlayerImpl.I(presenterState3));
                return;
            case 2:
                PlayerState presenterState5 = this.presenter;
                ((PlayerListener) obj).onPlaybackParametersChanged(presenterState5.playbackParameters);
                return;
            case 3:
                PlayerState presenterState7 = this.presenter;
                ((PlayerListener) obj).onPlayerErrorChanged(presenterState7.playbackError);
                return;
            case 4:
                PlayerState presenterState8 = this.presenter;
                ((PlayerListener) obj).onPlayerError(presenterState8.playbackError);
                return;
            case 5:
                PlayerState presenterState9 = this.presenter;
                ((PlayerListener) obj).onTracksChanged(presenterState9.trackSelectorResult.tracks);
                return;
            case 6:
                PlayerState presenterState10 = this.presenter;
                PlayerListener playerListener = (PlayerListener) obj;
                boolean loading = presenterState10.isLoading;
                // Both loading callbacks fire, the argument-free onLoadingChanged first and then
                // onIsLoadingChanged with the flag, so listeners of either method are notified.
                playerListener.onLoadingChanged();
                playerListener.onIsLoadingChanged(presenterState10.isLoading);
                return;
            case 7:
                // Kind 7 sends playWhenReady and the playback state in one call; the default kind
                // sends the state alone.
                PlayerState presenterState11 = this.presenter;
                ((PlayerListener) obj).onPlayerStateChanged(presenterState11.playWhenReady, presenterState11.playbackState);
                return;
            default:
                PlayerState presenterState12 = this.presenter;
                ((PlayerListener) obj).onPlaybackStateChanged(presenterState12.playbackState);
                return;
        }
    }

}
