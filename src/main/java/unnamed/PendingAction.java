/*
 * A Runnable that carries a target object and an int type; run() switches on the type to perform
 * one deferred action on that target, casting it to the class the case expects. The actions cover
 * menu and toolbar updates, activity recreation, media and DRM session releases, video surface
 * cleanup, a countdown gate, side sheet state, popup state and clearing form errors. The caller
 * must pair each type with a target of the matching class, or the cast throws ClassCastException
 * when run() executes.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.graphics.SurfaceTexture;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.Surface;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.firebase.installations.FirebaseInstallations;

import ir.sellera.devtools.Views.SelectDialogBox;
import ir.sellera.devtools.Views.TextInput;
import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Views.Client.Activities.AdvertiseDetailsActivity;
import ir.sellera.shahrinja.Views.Client.Activities.MainActivity;
import ir.sellera.shahrinja.Views.Client.Activities.SplashScreenActivity;
import ir.sellera.shahrinja.Views.Panel.Activities.CommentRegistryActivity;

import java.lang.reflect.Method;
import java.util.Objects;

public final class PendingAction implements Runnable {

    public final int type;
    public final Object target;

    public PendingAction(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                ((ComponentActivity) target).invalidateOptionsMenu();
                return;
            case 1:
                TaskDispatcher.dispatch((TaskDispatcher) target);
                return;
            case 2:
                ((Toolbar) target).showOverflowMenu();
                return;
            case 3: {
                Activity activity = (Activity) target;
                // A finishing activity is left alone, so no recreation starts while it is going
                // away.
                if (!activity.isFinishing()) {
                    boolean recreated = false;
                    // Below API 28 a reflective relaunch is tried first; recreate() is the fallback
                    if (Build.VERSION.SDK_INT >= 28) {
                        activity.recreate();
                        recreated = true;
                    } else if (!(RecreateHelper.needsRelaunchCall() && RecreateHelper.relaunchMethod == null
                            || RecreateHelper.alternateStopMethod == null && RecreateHelper.stopMethod == null)) {
                        try {
                            // If the token or the activity thread reads as null, recreated stays
                            // false and the plain recreate() below runs.
                            Object token = RecreateHelper.tokenField.get(activity);
                            if (token != null) {
                                Object activityThread = RecreateHelper.mainThreadField.get(activity);
                                if (activityThread != null) {
                                    Application application = activity.getApplication();
                                    RecreateCallbacks callbacks = new RecreateCallbacks(activity);
                                    // The callbacks are registered before the relaunch so they are
                                    // in place when the activity is rebuilt. The follow-up task
                                    // posted at the end receives the same application and
                                    // callbacks.
                                    application.registerActivityLifecycleCallbacks(callbacks);
                                    Handler handler = RecreateHelper.mainHandler;
                                    // Queued on the main handler ahead of the type-3 follow-up
                                    // posted after the relaunch.
                                    handler.post(new DeferredTask(callbacks, token, 2, null));
                                    try {
                                        if (RecreateHelper.needsRelaunchCall()) {
                                            Method relaunch = RecreateHelper.relaunchMethod;
                                            relaunch.invoke(activityThread, new Object[]{
                                                    token, null, null, 0, Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE});
                                        } else {
                                            activity.recreate();
                                        }
                                    } catch (Throwable e) {
                                        // Even on failure the type-3 follow-up is still posted
                                        // with the same callbacks, before the error reaches the
                                        // outer catch.
                                        RecreateHelper.mainHandler.post(new DeferredTask(application, callbacks, 3, null));
                                        throw e;
                                    }
                                    handler.post(new DeferredTask(application, callbacks, 3, null));
                                    recreated = true;
                                }
                            }
                        } catch (Throwable e) {
                            // reflective relaunch failed, handled by the fallback below
                        }
                    }
                    // Any path that did not set recreated ends here: missing reflected members, a
                    // null token or thread, or a thrown error.
                    if (!recreated) {
                        activity.recreate();
                    }
                }
                return;
            }
            case 4:
                EventSource eventSource = (EventSource) target;
                TaskQueue queue = eventSource.queue;
                ((TaskQueueImpl) queue).post(new CallbackTask(eventSource, 5));
                return;
            case 5:
                Releasable releasable = (Releasable) target;
                releasable.release();
                return;
            case 6:
                ModuleSession moduleSession = (ModuleSession) target;
                AnalyticsListener.EventTime module = moduleSession.getModuleHolder();
                // Dispatches event 1028 with a type-2 NullCheckConsumer for the module, then
                // flushes the manager.
                moduleSession.dispatchCallback(module, 1028, new NullCheckConsumer(module, 2));
                moduleSession.manager.flush();
                return;
            case 7:
                SessionReleaseTask sessionReleaseTask = (SessionReleaseTask) target;
                // The released flag makes this run once. A second run neither releases the session
                // again nor touches the manager's list.
                if (!sessionReleaseTask.released) {
                    DrmSession session = sessionReleaseTask.session;
                    if (session != null) {
                        session.release(sessionReleaseTask.key);
                    }
                    sessionReleaseTask.manager.sessions.remove(sessionReleaseTask);
                    sessionReleaseTask.released = true;
                }
                return;
            case 8:
                ((com.google.android.exoplayer2.drm.DrmSession) target).release(null);
                return;
            case 9:
                CountdownGate countdownGate = (CountdownGate) target;
                // Each run decrements the count under the lock, and a closed gate ignores the run.
                // Reaching exactly zero opens the gate; going below zero stores an
                // IllegalStateException as the failure instead. E.g. with count 2, the first run
                // leaves 1, the second opens the gate, and a third stores the failure. The inner
                // lock on the same monitor is re-entrant.
                synchronized (countdownGate.lock) {
                    if (countdownGate.closed) {
                        return;
                    } else {
                        long count = --countdownGate.count;
                        if (count <= 0L) {
                            if (count < 0L) {
                                IllegalStateException exception = new IllegalStateException();
                                synchronized (countdownGate.lock) {
                                    countdownGate.failure = exception;
                                }
                            } else {
                                countdownGate.open();
                            }
                        }
                        return;
                    }
                }

            case 11:
                ((HandlerThread) target).quit();
                return;
            case 12:
                PlaybackController playbackController = (PlaybackController) target;
                playbackController.release();
                return;
            case 13:
                VideoRenderer videoRenderer = (VideoRenderer) target;
                videoRenderer.setEnabled(false);
                return;
            case 14:
                VideoSurfaceOwner videoSurfaceOwner = (VideoSurfaceOwner) target;
                // Listeners hear of the surface's destruction before the texture and surface are
                // released. Both fields are then nulled, so a repeat run does nothing.
                Surface surface = videoSurfaceOwner.surface;
                if (surface != null) {
                    for (SphericalGLSurfaceView.VideoSurfaceListener callback : videoSurfaceOwner.callbacks) {
                        callback.onVideoSurfaceDestroyed(surface);
                    }
                }
                SurfaceTexture surfaceTexture = videoSurfaceOwner.texture;
                if (surfaceTexture != null) {
                    surfaceTexture.release();
                }
                if (surface != null) {
                    surface.release();
                }
                videoSurfaceOwner.texture = null;
                videoSurfaceOwner.surface = null;
                return;
            case 16:
                SideSheetCallback sideSheetCallback = (SideSheetCallback) target;
                sideSheetCallback.pending = false;
                DragHelper dragHelper = sideSheetCallback.dragHelper;
                // While dragging, the state goes through the callback. Otherwise it is applied
                // only while the sheet is settling (state 2).
                if (dragHelper != null && dragHelper.isDragging()) {
                    sideSheetCallback.setState(sideSheetCallback.targetState);
                } else {
                    SideSheetBehavior sideSheetBehavior = sideSheetCallback.behavior;
                    if (sideSheetBehavior.getState() == 2) {
                        sideSheetBehavior.setState(sideSheetCallback.targetState);
                    }
                }
                return;
            case 17:
                ((VisibilityToggle) target).setShown(true);
                return;
            case 18:
                DropdownState dropdownState = (DropdownState) target;
                boolean popupShowing = dropdownState.dropdown.isPopupShowing();
                // The new popup state reaches onPopupStateChanged before wasShowing is
                // overwritten, so the previous value is still stored during that call.
                dropdownState.onPopupStateChanged(popupShowing);
                dropdownState.wasShowing = popupShowing;
                return;
            case 19:
                ((FirebaseInstallations) target).getId();
                return;
            case 20:
                ((SelectDialogBox) target).clearError();
                return;
            case 21:
                ((TextInput) target).clearError();
                return;
            case 22: {
                AdvertiseDetailsActivity activity = (AdvertiseDetailsActivity) ((AdvertiseHost) target).activity;
                activity.updateProgress();
                return;
            }
            case 23: {
                SplashScreenActivity splashScreenActivity = (SplashScreenActivity) target;
                // A null target fails here with NullPointerException before MainActivity is
                // opened.
                Objects.requireNonNull(splashScreenActivity);
                MyApp.getMessageHelper().openActivity(splashScreenActivity, MainActivity.class, true);
                return;
            }
            // Every type without its own case, including 10 and 15, lands here. That case clears
            // the comment input's error, so such a target must be a CommentRegistryActivity.
            default:
                ((TextInput) ((CommentRegistryActivity) target).binding.input).setError(null);
                return;
        }
    }
}
