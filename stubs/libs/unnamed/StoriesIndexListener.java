/*
 * Stand-in for the storiesprogressview library's listener, under the name the app implements.
 */
package unnamed;

/**
 * Told by a StoriesProgressView when it moves to the next story, back to the previous one, or
 * past the last one.
 */
public interface StoriesIndexListener {
    void onNext();

    void onPrev();

    void onComplete();
}
