/*
 * Stand-in for the phone the app runs on: Robolectric plays the Android system (activities open,
 * finish and return their results, runtime permissions are granted, intents to other apps are
 * recorded, pickers are answered, pushes and SMS arrive) and the user (screen, tap, type, back,
 * wait). The app's own classes do all the work; the stand-in server is its backend.
 */
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ClipData;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.service.notification.StatusBarNotification;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckedTextView;
import android.widget.Checkable;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.android.volley.CacheDispatcher;
import com.android.volley.NetworkDispatcher;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.exoplayer2.Player;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.navigation.NavigationBarView;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;

import ir.sellera.shahrinja.Library.MyFirebaseMessagingService;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import ir.sellera.shahrinja.Library.MyApp;
import org.belrotro.mapsdk.MapView;
import org.belrotro.mapsdk.model.Marker;
import server.StandInServer;
import unnamed.PlayerActivity;

/**
 * The device. {@link #start(StandInServer)} opens the app's launcher activity; each action then
 * runs the main looper and lets the requests in flight finish ({@link #settle()}). From a test:
 * <pre>
 * Phone phone = Phone.start(server);
 * phone.waitMs(1500);
 * phone.tap("navItemBooths");
 * assertTrue(phone.screen().contains("..."));
 * </pre>
 * A command the phone cannot carry out (no such view, no open picker) throws {@link Refused}; an
 * exception of the app's own code goes through as it is.
 */
public class Phone {

    /** The clock runs in steps of this many milliseconds during wait. */
    static final int STEP = 100;
    /** Requests count as finished after this many calm rounds in a row. */
    static final int QUIET = 5;
    /** Rounds of 2 ms before settle gives up on requests that do not finish. */
    static final int MAX_ROUNDS = 5000;

    /** A command the phone cannot carry out, e.g. a tap on a view that is not shown. */
    public static class Refused extends RuntimeException {
        public Refused(String message) {
            super(message);
        }
    }

    /**
     * One open activity (or, with no controller, the picker of another app), the activity that
     * started it and the request it answers.
     */
    static final class Screen {
        final ActivityController<? extends Activity> controller;
        final Activity starter;
        final Intent request;
        final int requestCode;
        boolean resumed;
        boolean stopped;

        Screen(ActivityController<? extends Activity> controller, Activity starter, Intent request, int requestCode) {
            this.controller = controller;
            this.starter = starter;
            this.request = request;
            this.requestCode = requestCode;
        }

        Activity activity() {
            return controller.get();
        }
    }

    public final StandInServer server;
    final Application app = RuntimeEnvironment.getApplication();
    final ShadowLooper looper = shadowOf(Looper.getMainLooper());
    final List<Screen> stack = new ArrayList<>();
    /** What happened since the last screen: intents sent to other apps, a picker, the app's end. */
    final List<String> events = new ArrayList<>();
    Screen picker;
    Object answeredPermissions;
    Object seenToast;
    Bitmap frame;
    /** The views whose waiting layout request relayout has passed on (once a wait). */
    final Map<View, Boolean> relaid = new WeakHashMap<>();

    Phone(StandInServer server) {
        this.server = server;
    }

    /**
     * Signs the server's user userId in as the app's login leaves the session
     * (VerifySmsCodeCallback: user_shared_pref), for a phone started after it.
     */
    public static void signIn(StandInServer server, long userId) {
        JsonObject user = server.store().find("user", userId);
        JsonObject location = user.getAsJsonObject("location");
        String place = location == null ? "" : location.get("latitude").getAsDouble() + "," + location.get("longitude").getAsDouble();
        RuntimeEnvironment.getApplication().getSharedPreferences("user_shared_pref", Context.MODE_PRIVATE).edit()
                .putLong("id", userId).putString("name", string(user, "name")).putString("mobile", string(user, "mobile"))
                .putString("avatar", string(user, "avatar")).putString("address", string(user, "address")).putString("location", place)
                .putString("email", string(user, "email")).putString("nationalCode", string(user, "nationalCode"))
                .putString("token", string(user, "token")).commit();
    }

    private static String string(JsonObject record, String field) {
        return record.has(field) && !record.get(field).isJsonNull() ? record.get(field).getAsString() : "";
    }

    /** Sets api.base to the server and opens the launcher activity the manifest names. */
    public static Phone start(StandInServer server) {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (launcher == null) throw new IllegalStateException("the manifest names no launcher activity");
        return start(server, launcher);
    }

    public static Phone start(StandInServer server, Class<? extends Activity> activity) {
        return start(server, new Intent(RuntimeEnvironment.getApplication(), activity));
    }

    public static Phone start(StandInServer server, Intent intent) {
        System.setProperty("api.base", server.baseUrl());
        server.clock(SystemClock::elapsedRealtime);
        // A phone starts the app in a new process; in one JVM (tests) the app's singletons of an
        // earlier start still hold that start's context.
        MyApp.preferenceStore = null;
        MyApp.fileStorage = null;
        MyApp.userSessionManager = null;
        MyApp.dataStore = null;
        MyApp.setting = null;
        Phone phone = new Phone(server);
        PlayServices.start(phone.app);
        try {
            String[] asked = phone.app.getPackageManager().getPackageInfo(phone.app.getPackageName(),
                    PackageManager.GET_PERMISSIONS).requestedPermissions;
            if (asked != null) shadowOf(phone.app).grantPermissions(asked);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        phone.open(intent, null, -1);
        phone.settle();
        return phone;
    }

    // ---------------------------------------------------------------- commands

    /**
     * Runs one command line (screen, tap NAME [N], type NAME TEXT, back, wait MS, attach FILE...,
     * push KEY=VALUE..., sms TEXT) and returns the screen after it. Double quotes group words.
     */
    public String command(String line) {
        List<String> words = words(line);
        if (words.isEmpty()) return screen();
        List<String> args = words.subList(1, words.size());
        switch (words.get(0)) {
            case "screen":
                break;
            case "tap":
                need(args, 1, "tap NAME [N]");
                boolean counted = args.size() > 1 && args.get(args.size() - 1).matches("\\d+");
                tap(String.join(" ", counted ? args.subList(0, args.size() - 1) : args),
                        counted ? Integer.parseInt(args.get(args.size() - 1)) : 1);
                break;
            case "type":
                need(args, 1, "type NAME TEXT");
                type(args.get(0), String.join(" ", args.subList(1, args.size())));
                break;
            case "back":
                back();
                break;
            case "scroll":
                need(args, 1, "scroll NAME");
                scroll(String.join(" ", args));
                break;
            case "wait":
                need(args, 1, "wait MS");
                waitMs(Long.parseLong(args.get(0)));
                break;
            case "attach":
                need(args, 1, "attach FILE...");
                File[] files = new File[args.size()];
                for (int i = 0; i < files.length; i++) files[i] = new File(args.get(i));
                attach(files);
                break;
            case "push":
                Map<String, String> data = new LinkedHashMap<>();
                for (String pair : args) {
                    int eq = pair.indexOf('=');
                    if (eq < 1) throw new Refused("push takes KEY=VALUE pairs, not " + pair);
                    data.put(pair.substring(0, eq), pair.substring(eq + 1));
                }
                push(data);
                break;
            case "sms":
                sms(String.join(" ", args));
                break;
            case "location":
                need(args, 2, "location LATITUDE LONGITUDE");
                location(Double.parseDouble(args.get(0)), Double.parseDouble(args.get(1)));
                break;
            default:
                throw new Refused("unknown command " + words.get(0)
                        + " (screen, tap, type, back, scroll, wait, attach, push, sms, location, quit)");
        }
        return screen();
    }

    /** Clicks the first shown view whose id name or text is name (the open dialog first). */
    public void tap(String name) {
        tap(name, 1);
    }

    /**
     * Clicks the nth (1-based) shown view whose id name or text is name: the open dialog, popup or
     * bottom sheet first, else the screen, else a notification's title or text. A text inside a
     * list row clicks its row (its clickable ancestor); menu items of bottom navigation, drawer,
     * toolbar and popup menu go by title.
     */
    public void tap(String name, int n) {
        if (picker != null) throw new Refused("a picker of another app is open: attach FILE or back");
        List<Runnable> hits = new ArrayList<>();
        Set<Object> seen = Collections.newSetFromMap(new IdentityHashMap<>());
        PopupMenu popup = popupMenu();
        if (popup != null) menuHits(popup.getMenu(), name, seen, hits, item -> {
            popup.getMenu().performIdentifierAction(item.getItemId(), 0);
            popup.dismiss();
        });
        for (View root : roots()) {
            if (!hits.isEmpty()) break;
            tapHits(root, name, seen, hits);
        }
        if (hits.isEmpty()) notificationHits(name, hits);
        if (hits.size() < n) {
            throw new Refused(hits.isEmpty() ? "no shown view named " + name
                    : "only " + hits.size() + " shown views named " + name);
        }
        hits.get(n - 1).run();
        settle();
    }

    /**
     * Sets the text of the first shown editable whose id name, text or hint is name: an EditText,
     * or the EditText inside one of the app's input views. Where the view holds several (a code
     * entry), the characters go one at a time to the field that has the focus, as a keyboard's do.
     */
    public void type(String name, String text) {
        if (picker != null) throw new Refused("a picker of another app is open: attach FILE or back");
        View target = null;
        for (View root : roots()) {
            for (View v : shown(root)) {
                if (target == null && (name.equals(idName(v)) || name.equals(text(v)) || name.equals(hint(v)))
                        && !editables(v).isEmpty()) target = v;
            }
            if (target != null) break;
        }
        if (target == null) throw new Refused("no shown editable named " + name);
        List<EditText> edits = editables(target);
        if (edits.size() == 1) {
            EditText edit = edits.get(0);
            edit.requestFocus();
            edit.setText(text);
            edit.setSelection(edit.getText().length());
        } else {
            for (EditText edit : edits) edit.setText("");
            edits.get(0).requestFocus();
            for (char c : text.toCharArray()) {
                View focus = target.findFocus();
                EditText edit = focus instanceof EditText ? (EditText) focus : edits.get(edits.size() - 1);
                edit.getText().insert(edit.getSelectionEnd() < 0 ? edit.length() : edit.getSelectionEnd(), String.valueOf(c));
                looper.idle();
            }
        }
        settle();
    }

    /**
     * A finger's swipe over the first shown view whose id name is name (a list, a scroll view): on
     * by one length of it, sideways for what scrolls sideways.
     */
    public void scroll(String name) {
        View v = view(name);
        if (v == null) throw new Refused("no shown view named " + name);
        if (v.canScrollHorizontally(1)) v.scrollBy(v.getWidth(), 0);
        else if (v.canScrollVertically(1)) v.scrollBy(0, v.getHeight());
        else throw new Refused(name + " cannot scroll further");
        settle();
    }

    /** Back: closes the open picker, popup or dialog, else goes to the activity's back handling. */
    public void back() {
        PopupMenu popup = popupMenu();
        PopupWindow window = popupWindow();
        Dialog dialog = dialog();
        if (picker != null) {
            closePicker(Activity.RESULT_CANCELED, null);
        } else if (popup != null) {
            popup.dismiss();
        } else if (window != null) {
            window.dismiss();
        } else if (dialog != null) {
            dialog.onBackPressed();
        } else if (top() != null) {
            top().activity().onBackPressed();
        } else {
            throw new Refused("the app has ended");
        }
        settle();
    }

    /** Lets the clock run for ms in small steps (timers, countdowns, delays), then settles. */
    public void waitMs(long ms) {
        for (long left = ms; left > 0; left -= STEP) {
            looper.idleFor(Duration.ofMillis(Math.min(STEP, left)));
            settle();
        }
        settle();
    }

    /**
     * Answers the open picker (an image, video or file picker, or the camera) with the files: the
     * first as the result's data uri, all of them as its clip data. A camera capture with an
     * output uri gets the first file's bytes there.
     */
    public void attach(File... files) {
        if (picker == null) throw new Refused("no picker is open");
        for (File file : files) {
            if (!file.isFile()) throw new Refused("no file " + file);
        }
        Intent asked = inner(picker.request);
        Uri output = asked.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Intent data = new Intent();
        if (output != null) {
            File file = files[0].getAbsoluteFile();
            if ("file".equals(output.getScheme())) {
                copy(file, new File(output.getPath()));
            } else {
                shadowOf(app.getContentResolver()).registerInputStreamSupplier(output, () -> open(file));
            }
            data.setData(output);
        } else {
            data.setData(Uri.fromFile(files[0].getAbsoluteFile()));
            if (files.length > 1) {
                ClipData clip = ClipData.newRawUri("files", Uri.fromFile(files[0].getAbsoluteFile()));
                for (int i = 1; i < files.length; i++) clip.addItem(new ClipData.Item(Uri.fromFile(files[i].getAbsoluteFile())));
                data.setClipData(clip);
            }
        }
        closePicker(Activity.RESULT_OK, data);
        settle();
    }

    /** Delivers a data message to the app's messaging service, as the push service would. */
    public void push(Map<String, String> data) {
        ServiceController<MyFirebaseMessagingService> service = Robolectric.buildService(MyFirebaseMessagingService.class).create();
        try {
            service.get().onMessageReceived(new RemoteMessage.Builder("host@push").setData(data).build());
        } finally {
            service.destroy();
        }
        settle();
    }

    /** Sends the SMS-retriever broadcast with text, to the receivers the app registered. */
    public void sms(String text) {
        Intent intent = new Intent(SmsRetriever.SMS_RETRIEVED_ACTION);
        intent.putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, text);
        intent.putExtra(SmsRetriever.EXTRA_STATUS, new Status(CommonStatusCodes.SUCCESS));
        app.sendBroadcast(intent);
        settle();
    }

    /**
     * Puts the phone at a place, as its GPS reports it: the LocationManager's GPS position (its last
     * known one), told to the listeners it has.
     */
    public void location(double latitude, double longitude) {
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(latitude);
        here.setLongitude(longitude);
        here.setAccuracy(5f);
        here.setTime(System.currentTimeMillis());
        here.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        settle();
    }

    // ---------------------------------------------------------------- what tests look at

    /** The foreground activity, or null once the app has ended. */
    public Activity activity() {
        return top() == null ? null : top().activity();
    }

    /** The first shown view whose id name or text is name (the open dialog first), or null. */
    public View view(String name) {
        for (View root : roots()) {
            for (View v : shown(root)) {
                if (name.equals(idName(v)) || name.equals(text(v))) return v;
            }
        }
        return null;
    }

    /**
     * The screen as text: the foreground activity and its shown fragments; the open picker, popup
     * menu, popup or dialog; each shown view with an id or a text (id name, class, text or hint,
     * state), indented by depth, list rows as their joined texts and menus as their titles; then
     * the toast, the notifications and what happened since the last screen.
     */
    public String screen() {
        StringBuilder out = new StringBuilder();
        Screen top = top();
        if (top == null) {
            out.append("no activity: the app has ended\n");
        } else {
            out.append("screen: ").append(top.activity().getClass().getSimpleName());
            List<String> fragments = new ArrayList<>();
            if (top.activity() instanceof FragmentActivity) fragments(((FragmentActivity) top.activity()).getSupportFragmentManager(), fragments);
            if (!fragments.isEmpty()) out.append(" (fragments: ").append(String.join(", ", fragments)).append(')');
            out.append('\n');
            if (picker != null) {
                out.append("picker of another app: ").append(describe(picker.request)).append(" (attach FILE or back)\n");
            }
            PopupMenu popup = popupMenu();
            if (popup != null) {
                out.append("popup menu: ").append(titles(popup.getMenu())).append('\n');
            }
            List<View> roots = roots();
            Dialog dialog = dialog();
            for (int i = 0; i < roots.size(); i++) {
                boolean over = i < roots.size() - 1;
                if (over) out.append(dialog != null && i == roots.size() - 2 ? "dialog: " + dialogName(dialog) : "popup").append('\n');
                ViewGroup root = (ViewGroup) roots.get(i);
                for (int c = 0; c < root.getChildCount(); c++) dump(root.getChildAt(c), over ? 1 : 0, out);
                if (over) out.append("under it:\n");
            }
        }
        Object toast = ShadowToast.getLatestToast();
        if (toast != null && toast != seenToast) out.append("toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
        seenToast = toast;
        for (Notification n : shadowOf(notifications()).getAllNotifications()) {
            out.append("notification: ").append(n.extras.getCharSequence(Notification.EXTRA_TITLE))
                    .append(" | ").append(n.extras.getCharSequence(Notification.EXTRA_TEXT)).append('\n');
        }
        for (String event : events) out.append(event).append('\n');
        events.clear();
        return out.toString();
    }

    // ---------------------------------------------------------------- the system

    /**
     * Runs the main looper and lets the requests in flight finish: rounds of idling the looper and
     * opening and closing activities, until the server has been idle with no new request, Volley's
     * dispatchers wait on empty queues, AsyncTask's pool has no task and the looper has nothing due,
     * QUIET rounds in a row.
     */
    public void settle() {
        long count = -1;
        int quiet = 0;
        for (int round = 0; quiet < QUIET; round++) {
            if (round == MAX_ROUNDS) {
                events.add("requests still running after " + MAX_ROUNDS * 2 / 1000 + " s");
                return;
            }
            looper.idle();
            boolean changed = system();
            draw();
            long now = server.requestCount();
            boolean buffering = playerBuffering();
            boolean calm = !changed && now == count && server.idle() && !volleyBusy() && !tasksBusy() && !buffering && looper.isIdle();
            // the player's thread works at the pace of the clock, which runs only when let: a
            // buffering player gets the clock run on by a few milliseconds, as a phone's runs
            if (buffering) looper.idleFor(Duration.ofMillis(10));
            quiet = calm ? quiet + 1 : 0;
            count = now;
            try {
                Thread.sleep(2);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /**
     * Draws the windows shown, as the phone does each frame (Robolectric draws nothing by itself):
     * what moves in draw (a drawer sliding, a scroller) moves on with the clock.
     */
    void draw() {
        for (View root : roots()) {
            View window = root.getRootView();
            if (window.getWidth() == 0 || window.getHeight() == 0) continue;
            if (frame == null || frame.getWidth() != window.getWidth() || frame.getHeight() != window.getHeight()) {
                frame = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
            }
            frameTime(window);
            relayout(window);
            window.draw(new Canvas(frame));
        }
    }

    /**
     * A shown view that waits for a layout under a parent that waits for none is never laid out
     * (the list of a pager's page filled while the page was set aside: its page comes back without
     * its rows); its request is passed on to its parents, once a wait, so the next frame lays it out.
     */
    void relayout(View v) {
        if (!v.isShown()) return;
        if (!v.isLayoutRequested()) {
            relaid.remove(v);
        } else if (v.getParent() instanceof View && !((View) v.getParent()).isLayoutRequested() && relaid.put(v, true) == null) {
            v.requestLayout();
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) relayout(((ViewGroup) v).getChildAt(i));
        }
    }

    /**
     * A phone's frame starts by setting the drawing time that View animations run by (its window's
     * AttachInfo.mDrawingTime); drawn without it, an animation never ends and asks for frames forever.
     */
    static void frameTime(View window) {
        try {
            Field attachInfo = View.class.getDeclaredField("mAttachInfo");
            attachInfo.setAccessible(true);
            Object info = attachInfo.get(window);
            if (info == null) return;
            Field drawingTime = info.getClass().getDeclaredField("mDrawingTime");
            drawingTime.setAccessible(true);
            drawingTime.setLong(info, SystemClock.uptimeMillis());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The system's part of a round: permissions asked, activities started and finished. */
    boolean system() {
        boolean changed = false;
        Screen top = top();
        if (top != null) {
            ShadowActivity.PermissionsRequest asked = shadowOf(top.activity()).getLastRequestedPermission();
            if (asked != null && asked != answeredPermissions) {
                answeredPermissions = asked;
                shadowOf(app).grantPermissions(asked.requestedPermissions);
                int[] granted = new int[asked.requestedPermissions.length];
                Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
                top.activity().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
                changed = true;
            }
        }
        List<ShadowActivity.IntentForResult> started = new ArrayList<>();
        for (ShadowActivity.IntentForResult r; (r = shadowOf(app).getNextStartedActivityForResult()) != null; ) {
            started.add(0, r);
        }
        shadowOf(app).clearNextStartedActivities();
        Activity starter = top == null ? null : top.activity();
        for (ShadowActivity.IntentForResult r : started) {
            started(r.intent, starter, r.requestCode);
            changed = true;
        }
        return closeFinished() || changed;
    }

    /** An intent the app started: an activity of the app opens; any other goes to another app. */
    void started(Intent intent, Activity starter, int requestCode) {
        String activity = appActivity(intent);
        Intent asked = inner(intent);
        if (activity != null) {
            open(intent, starter, requestCode);
        } else if (requestCode >= 0 && isPicker(asked)) {
            picker = new Screen(null, starter, intent, requestCode);
            Screen below = top();
            if (below != null && below.resumed) {
                below.controller.pause();
                below.resumed = false;
                below.controller.stop();
                below.stopped = true;
            }
            events.add("picker opened: " + describe(intent));
        } else {
            events.add("sent: " + describe(intent));
            Uri url = asked.getData();
            if (Intent.ACTION_VIEW.equals(asked.getAction()) && url != null
                    && ("http".equals(url.getScheme()) || "https".equals(url.getScheme()))) browse(url);
        }
    }

    /** The class name of the app's activity the intent resolves to, or null. */
    String appActivity(Intent intent) {
        ComponentName component = intent.getComponent();
        if (component == null) {
            ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
            if (info == null || !app.getPackageName().equals(info.activityInfo.packageName)) return null;
            component = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
        }
        try {
            return Activity.class.isAssignableFrom(Class.forName(component.getClassName())) ? component.getClassName() : null;
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    /**
     * Opens the activity the intent names above the foreground one (which pauses, then stops),
     * keeping the flags that clear the task or the activities above an open one.
     */
    void open(Intent intent, Activity starter, int requestCode) {
        String name = appActivity(intent);
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            while (!stack.isEmpty()) destroy(stack.remove(stack.size() - 1));
        } else if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
            int at = stack.size() - 1;
            while (at >= 0 && !stack.get(at).activity().getClass().getName().equals(name)) at--;
            if (at >= 0) {
                while (stack.size() > at + 1) destroy(stack.remove(stack.size() - 1));
                if ((intent.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0) {
                    Screen open = stack.get(at);
                    if (open.resumed) {
                        open.controller.pause();
                        open.resumed = false;
                    }
                    open.controller.newIntent(intent);
                    resume(open);
                    return;
                }
                destroy(stack.remove(at));
            }
        }
        Screen below = top();
        if (below != null && below.resumed) {
            below.controller.pause();
            below.resumed = false;
        }
        Class<? extends Activity> type;
        try {
            type = Class.forName(name).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        Screen screen = new Screen(Robolectric.buildActivity(type, new Intent(intent).setClassName(app, name)), starter, intent, requestCode);
        stack.add(screen);
        try {
            screen.controller.setup();
        } catch (RuntimeException e) {
            stack.remove(screen);
            if (below != null) resume(below);
            throw e;
        }
        screen.resumed = true;
        if (below != null && !below.stopped) {
            below.controller.stop();
            below.stopped = true;
        }
    }

    /**
     * Closes the activities that finished: the one below comes back (restart), gets the result of
     * the one it started for a result, and resumes; then they stop and are destroyed. When none is
     * left, the app has ended.
     */
    boolean closeFinished() {
        List<Screen> closed = new ArrayList<>();
        for (Screen s : stack) {
            if (s.activity().isFinishing()) closed.add(s);
        }
        if (closed.isEmpty()) return false;
        stack.removeAll(closed);
        for (Screen s : closed) {
            if (s.resumed) {
                s.controller.pause();
                s.resumed = false;
            }
        }
        Screen top = top();
        if (top != null && top.stopped && picker == null) {
            top.controller.restart();
            top.stopped = false;
        }
        for (Screen s : closed) {
            if (s.requestCode >= 0 && stack.stream().anyMatch(o -> o.activity() == s.starter)) {
                ShadowActivity done = shadowOf(s.activity());
                shadowOf(s.starter).receiveResult(s.request, done.getResultCode(), done.getResultIntent());
            }
        }
        if (top != null && picker == null) resume(top);
        for (Screen s : closed) destroy(s);
        if (stack.isEmpty()) events.add("the app ended (its last activity finished)");
        return true;
    }

    /** Closes the open picker with its result to the activity that started it, which comes back. */
    void closePicker(int resultCode, Intent data) {
        Screen done = picker;
        picker = null;
        Screen top = top();
        if (top != null && top.stopped) {
            top.controller.restart();
            top.stopped = false;
        }
        if (stack.stream().anyMatch(s -> s.activity() == done.starter)) {
            shadowOf(done.starter).receiveResult(done.request, resultCode, data);
        }
        if (top != null) resume(top);
    }

    void resume(Screen s) {
        if (s.stopped) {
            s.controller.restart();
            s.stopped = false;
        }
        if (!s.resumed) {
            s.controller.resume();
            s.resumed = true;
        }
    }

    void destroy(Screen s) {
        if (s.resumed) s.controller.pause();
        if (!s.stopped) s.controller.stop();
        s.resumed = false;
        s.stopped = true;
        s.controller.destroy();
    }

    Screen top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1);
    }

    /** Whether AsyncTask's pool (where the app's background tasks run) has a task running or queued. */
    static boolean tasksBusy() {
        ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        return pool.getActiveCount() > 0 || !pool.getQueue().isEmpty();
    }

    /** True while the shown screen's player prepares or buffers its video, on a thread of its own. */
    boolean playerBuffering() {
        Activity shown = activity();
        return shown instanceof PlayerActivity && ((PlayerActivity) shown).player != null
                && ((PlayerActivity) shown).player.getPlaybackState() == Player.STATE_BUFFERING;
    }

    /**
     * True while one of Volley's dispatcher threads is doing something (not waiting on its queue)
     * or a request waits in one of their queues (a dispatcher just handed it on still shows as
     * waiting until it is scheduled).
     */
    static boolean volleyBusy() {
        ThreadGroup group = Thread.currentThread().getThreadGroup();
        while (group.getParent() != null) group = group.getParent();
        Thread[] threads = new Thread[group.activeCount() + 64];
        int n = group.enumerate(threads, true);
        for (int i = 0; i < n; i++) {
            Thread t = threads[i];
            if (!(t instanceof NetworkDispatcher || t instanceof CacheDispatcher) || !t.isAlive()) continue;
            if (t.getState() != Thread.State.WAITING) return true;
            for (Field field : t.getClass().getDeclaredFields()) {
                if (!BlockingQueue.class.isAssignableFrom(field.getType())) continue;
                try {
                    field.setAccessible(true);
                    if (!((BlockingQueue<?>) field.get(t)).isEmpty()) return true;
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return false;
    }

    /**
     * A browser opening url: a url of the stand-in server (its host and port, or one of the
     * `.example` hosts the app names its backend by) is fetched as a browser would, without
     * following redirects, and a redirect into the app (a scheme and host one of its activities
     * declares) opens that activity.
     */
    void browse(Uri url) {
        URL base;
        try {
            base = new URL(server.baseUrl());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        boolean ours = url.getHost() != null && (url.getHost().endsWith(".example")
                || url.getHost().equals(base.getHost()) && url.getPort() == base.getPort());
        if (!ours) return;
        String target = server.baseUrl() + url.getEncodedPath() + (url.getEncodedQuery() == null ? "" : "?" + url.getEncodedQuery());
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(target).openConnection();
            connection.setInstanceFollowRedirects(false);
            int status = connection.getResponseCode();
            String location = connection.getHeaderField("Location");
            connection.disconnect();
            events.add("browser: GET " + target + " -> " + status + (location == null ? "" : " Location " + location));
            if (location != null) {
                Intent back = new Intent(Intent.ACTION_VIEW, Uri.parse(location));
                back.addCategory(Intent.CATEGORY_BROWSABLE);
                if (appActivity(back) != null) open(back, null, -1);
            }
        } catch (IOException e) {
            events.add("browser: GET " + target + " failed: " + e);
        }
    }

    static boolean isPicker(Intent intent) {
        return Arrays.asList(Intent.ACTION_GET_CONTENT, Intent.ACTION_PICK, Intent.ACTION_OPEN_DOCUMENT,
                MediaStore.ACTION_IMAGE_CAPTURE, MediaStore.ACTION_VIDEO_CAPTURE, MediaStore.ACTION_PICK_IMAGES)
                .contains(intent.getAction());
    }

    /** The intent a chooser offers, or the intent itself. */
    static Intent inner(Intent intent) {
        Intent offered = Intent.ACTION_CHOOSER.equals(intent.getAction()) ? intent.getParcelableExtra(Intent.EXTRA_INTENT) : null;
        return offered == null ? intent : offered;
    }

    static String describe(Intent intent) {
        Intent asked = inner(intent);
        StringBuilder b = new StringBuilder(asked != intent ? "chooser " : "");
        String action = asked.getAction() == null ? "(no action)" : asked.getAction();
        b.append(action.startsWith("android.intent.action.") ? action.substring(22) : action);
        if (asked.getData() != null) b.append(' ').append(asked.getData());
        if (asked.getType() != null) b.append(" type ").append(asked.getType());
        if (asked.getComponent() != null) b.append(' ').append(asked.getComponent().getClassName());
        CharSequence text = asked.getCharSequenceExtra(Intent.EXTRA_TEXT);
        if (text != null) b.append(" text \"").append(text).append('"');
        return b.toString();
    }

    NotificationManager notifications() {
        return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    void notificationHits(String name, List<Runnable> hits) {
        NotificationManager manager = notifications();
        for (StatusBarNotification shown : manager.getActiveNotifications()) {
            Notification n = shown.getNotification();
            CharSequence title = n.extras.getCharSequence(Notification.EXTRA_TITLE), text = n.extras.getCharSequence(Notification.EXTRA_TEXT);
            // by its title, or by its text (a url push's notification has an empty title)
            if (!name.equals(String.valueOf(title)) && !name.equals(String.valueOf(text)) || n.contentIntent == null) continue;
            hits.add(() -> {
                try {
                    n.contentIntent.send();
                } catch (android.app.PendingIntent.CanceledException e) {
                    throw new Refused("the notification's intent was cancelled");
                }
                if ((n.flags & Notification.FLAG_AUTO_CANCEL) != 0) manager.cancel(shown.getTag(), shown.getId());
            });
        }
    }

    static InputStream open(File file) {
        try {
            return new FileInputStream(file);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static void copy(File from, File to) {
        try (InputStream in = new FileInputStream(from); OutputStream out = Files.newOutputStream(to.toPath())) {
            in.transferTo(out);
        } catch (IOException e) {
            throw new Refused("cannot write " + to + ": " + e);
        }
    }

    // ---------------------------------------------------------------- views

    /** The windows a user sees, the top one first: the open popup or dialog, then the activity. */
    List<View> roots() {
        List<View> roots = new ArrayList<>();
        if (top() == null) return roots;
        PopupWindow window = popupWindow();
        if (window != null) roots.add(window.getContentView());
        Dialog dialog = dialog();
        if (dialog != null) roots.add(dialog.getWindow().getDecorView().findViewById(android.R.id.content));
        roots.add(top().activity().findViewById(android.R.id.content));
        return roots;
    }

    /** The last dialog shown that is still showing, of the foreground activity. */
    Dialog dialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog d = shown.get(i);
            if (d.isShowing() && (d.getOwnerActivity() == null || d.getOwnerActivity() == activity())) return d;
        }
        return null;
    }

    String dialogName(Dialog dialog) {
        String name = dialog.getClass().getSimpleName();
        if (activity() instanceof FragmentActivity) {
            for (Fragment f : all(((FragmentActivity) activity()).getSupportFragmentManager())) {
                if (f instanceof androidx.fragment.app.DialogFragment && ((androidx.fragment.app.DialogFragment) f).getDialog() == dialog) {
                    name = f.getClass().getSimpleName() + " (" + name + ")";
                }
            }
        }
        CharSequence title = shadowOf(dialog).getTitle();
        return title == null || title.length() == 0 ? name : name + " \"" + title + "\"";
    }

    static PopupMenu popupMenu() {
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        return popup != null && shadowOf(popup).isShowing() ? popup : null;
    }

    PopupWindow popupWindow() {
        PopupWindow window = shadowOf(app).getLatestPopupWindow();
        return window != null && window.isShowing() && window.getContentView() != null ? window : null;
    }

    static List<Fragment> all(FragmentManager manager) {
        List<Fragment> all = new ArrayList<>();
        for (Fragment f : manager.getFragments()) {
            all.add(f);
            if (f.isAdded()) all.addAll(all(f.getChildFragmentManager()));
        }
        return all;
    }

    static void fragments(FragmentManager manager, List<String> names) {
        for (Fragment f : manager.getFragments()) {
            if (!f.isVisible()) continue;
            names.add(f.getClass().getSimpleName());
            fragments(f.getChildFragmentManager(), names);
        }
    }

    /** The shown views under root, depth-first, root included. */
    static List<View> shown(View root) {
        List<View> views = new ArrayList<>();
        collect(root, views);
        return views;
    }

    static void collect(View v, List<View> views) {
        if (v == null || !v.isShown()) return;
        views.add(v);
        if (v instanceof ViewPager2) {
            // the current page only, as the screen shows it (the pages beside it stay attached)
            RecyclerView pages = (RecyclerView) ((ViewPager2) v).getChildAt(0);
            views.add(pages);
            if (pages.getLayoutManager() != null) collect(pages.getLayoutManager().findViewByPosition(((ViewPager2) v).getCurrentItem()), views);
            return;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), views);
        }
    }

    /**
     * The clicks tap may make under v, in order: menu items by title or id name, views by id name
     * or text (the view itself when it takes clicks, else its clickable ancestor or list row),
     * list rows by their joined texts.
     */
    void tapHits(View v, String name, Set<Object> seen, List<Runnable> hits) {
        if (v == null || !v.isShown()) return;
        if (v instanceof NavigationBarView) {
            NavigationBarView bar = (NavigationBarView) v;
            menuHits(bar.getMenu(), name, seen, hits, item -> {
                View itemView = bar.findViewById(item.getItemId());
                if (itemView != null) itemView.performClick();
                else bar.setSelectedItemId(item.getItemId());
            });
            return;
        }
        if (v instanceof NavigationView) {
            NavigationView drawer = (NavigationView) v;
            menuHits(drawer.getMenu(), name, seen, hits, item -> drawer.getMenu().performIdentifierAction(item.getItemId(), 0));
            for (int i = 0; i < drawer.getHeaderCount(); i++) tapHits(drawer.getHeaderView(i), name, seen, hits);
            return;
        }
        if (v instanceof androidx.appcompat.widget.Toolbar) {
            Menu menu = ((androidx.appcompat.widget.Toolbar) v).getMenu();
            menuHits(menu, name, seen, hits, item -> menu.performIdentifierAction(item.getItemId(), 0));
        }
        if (v instanceof MapView) {
            for (Marker marker : markers((MapView) v)) {
                if ((name.equals("marker") || name.equals(markerText(marker))) && seen.add(marker)) hits.add(() -> touch((MapView) v, marker));
            }
        }
        if (name.equals(idName(v)) || name.equals(text(v)) || name.equals(description(v))) {
            View target = clickable(v);
            if (seen.add(target)) hits.add(() -> click(target));
        } else if (isRow(v) && name.equals(rowText(v)) && seen.add(v)) {
            hits.add(() -> click(v));
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) tapHits(((ViewGroup) v).getChildAt(i), name, seen, hits);
        }
    }

    interface ItemAction {
        void run(MenuItem item);
    }

    static void menuHits(Menu menu, String name, Set<Object> seen, List<Runnable> hits, ItemAction action) {
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (!item.isVisible()) continue;
            if ((name.equals(String.valueOf(item.getTitle())) || name.equals(idName(item.getItemId()))) && seen.add(item)) {
                if (!item.isEnabled()) hits.add(() -> {
                    throw new Refused("the menu item " + name + " is disabled");
                });
                else hits.add(() -> action.run(item));
            }
            if (item.hasSubMenu()) menuHits(item.getSubMenu(), name, seen, hits, action);
        }
    }

    /** v itself when it takes clicks, else its nearest ancestor that does or the list row it is in. */
    static View clickable(View v) {
        for (View t = v; t != null; t = t.getParent() instanceof View ? (View) t.getParent() : null) {
            if (t.isClickable() || t.hasOnClickListeners() || isRow(t)) return t;
        }
        return v;
    }

    static boolean isRow(View v) {
        return v.getParent() instanceof AdapterView
                || v.getParent() instanceof RecyclerView && !(((View) v.getParent()).getParent() instanceof ViewPager2);
    }

    static void click(View v) {
        if (!v.isEnabled()) throw new Refused((idName(v) != null ? idName(v) : text(v)) + " is disabled");
        if (v.getParent() instanceof AdapterView && !v.hasOnClickListeners()) {
            AdapterView<?> list = (AdapterView<?>) v.getParent();
            int position = list.getPositionForView(v);
            list.performItemClick(v, position, list.getItemIdAtPosition(position));
        } else {
            v.performClick();
        }
    }

    static List<EditText> editables(View v) {
        List<EditText> edits = new ArrayList<>();
        for (View d : shown(v)) {
            if (d instanceof EditText && d.isEnabled()) edits.add((EditText) d);
        }
        return edits;
    }

    /** Writes v and what it holds: one line per shown view with an id or a text. */
    void dump(View v, int depth, StringBuilder out) {
        if (v == null || !v.isShown()) return;
        String id = idName(v);
        String text = text(v);
        if (v instanceof LineChart) text = drawnTexts(v);
        boolean listed = id != null || !text.isEmpty() || !description(v).isEmpty();
        if (listed) {
            out.append("  ".repeat(depth)).append(id == null ? "" : id + " ").append(className(v));
            if (!text.isEmpty()) out.append(" \"").append(text).append('"');
            if (text.isEmpty() && !hint(v).isEmpty()) out.append(" hint \"").append(hint(v)).append('"');
            if (text.isEmpty() && !description(v).isEmpty()) out.append(" description \"").append(description(v)).append('"');
            if (v instanceof CompoundButton || v instanceof CheckedTextView) out.append(((Checkable) v).isChecked() ? " [checked]" : " [unchecked]");
            if (!v.isEnabled() && (v.isClickable() || v instanceof TextView && !(v.getClass() == TextView.class))) out.append(" [disabled]");
            if (v.isSelected() && v.getClass().getName().endsWith("TabView")) out.append(" [selected]");
            if (v instanceof NavigationBarView) out.append(" menu: ").append(titles(((NavigationBarView) v).getMenu(), (NavigationBarView) v));
            if (v instanceof NavigationView) out.append(" menu: ").append(titles(((NavigationView) v).getMenu()));
            if (v instanceof androidx.appcompat.widget.Toolbar && ((androidx.appcompat.widget.Toolbar) v).getMenu().size() > 0) {
                out.append(" menu: ").append(titles(((androidx.appcompat.widget.Toolbar) v).getMenu()));
            }
            if (v instanceof ViewPager2 && ((ViewPager2) v).getAdapter() != null) {
                out.append(" page ").append(((ViewPager2) v).getCurrentItem() + 1).append('/').append(((ViewPager2) v).getAdapter().getItemCount());
            }
            out.append('\n');
        }
        int inner = listed ? depth + 1 : depth;
        if (v instanceof MapView) {
            for (Marker marker : markers((MapView) v)) {
                out.append("  ".repeat(inner)).append("- ").append(markerText(marker)).append('\n');
            }
        }
        if (v instanceof NavigationBarView) return;
        if (v instanceof NavigationView) {
            for (int i = 0; i < ((NavigationView) v).getHeaderCount(); i++) dump(((NavigationView) v).getHeaderView(i), inner, out);
            return;
        }
        if (v instanceof ViewPager2) {
            RecyclerView pages = (RecyclerView) ((ViewPager2) v).getChildAt(0);
            View page = pages.getLayoutManager() == null ? null : pages.getLayoutManager().findViewByPosition(((ViewPager2) v).getCurrentItem());
            dump(page, inner, out);
            return;
        }
        if (!(v instanceof ViewGroup)) return;
        ViewGroup group = (ViewGroup) v;
        boolean list = group instanceof AdapterView || group instanceof RecyclerView;
        if (list && !listed) {
            out.append("  ".repeat(depth)).append(className(v)).append('\n');
            inner = depth + 1;
        }
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (!list) {
                dump(child, inner, out);
            } else if (child.isShown()) {
                String row = rowText(child);
                out.append("  ".repeat(inner)).append("- ").append(row.isEmpty() ? "(a row without text)" : row).append('\n');
            }
        }
    }

    /** The markers of a map that lie on its shown part. */
    static List<Marker> markers(MapView map) {
        List<Marker> shown = new ArrayList<>();
        for (Marker marker : map.getMarkers()) {
            PointF at = map.toScreenLocation(marker.getLatLng());
            if (at.x >= 0 && at.y >= 0 && at.x <= map.getWidth() && at.y <= map.getHeight()) shown.add(marker);
        }
        return shown;
    }

    /** A marker as the screen lists it: "marker" and its place, then its shown title. */
    static String markerText(Marker marker) {
        String text = String.format(Locale.ROOT, "marker %.4f,%.4f", marker.getLatLng().getLatitude(), marker.getLatLng().getLongitude());
        return marker.isInfoWindowShown() && marker.getTitle() != null ? text + " \"" + marker.getTitle() + "\"" : text;
    }

    /** A finger's tap on the marker's place on the map. */
    static void touch(MapView map, Marker marker) {
        PointF at = map.toScreenLocation(marker.getLatLng());
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at.x, at.y, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, at.x, at.y, 0);
        map.dispatchTouchEvent(down);
        map.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
    }

    /** The texts shown in a list row, joined. */
    static String rowText(View row) {
        List<String> texts = new ArrayList<>();
        for (View v : shown(row)) {
            String text = text(v);
            if (!text.isEmpty()) texts.add(text);
        }
        return String.join(" | ", texts);
    }

    static String titles(Menu menu) {
        return titles(menu, null);
    }

    /** The titles of a menu's shown items; a bottom navigation's badge follows its item's title. */
    static String titles(Menu menu, NavigationBarView bar) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (!item.isVisible()) continue;
            String title = String.valueOf(item.getTitle());
            BadgeDrawable badge = bar == null ? null : bar.getBadge(item.getItemId());
            if (badge != null && badge.isVisible()) title += " (" + (badge.hasNumber() ? badge.getNumber() : "•") + ")";
            titles.add(item.isChecked() ? "[" + title + "]" : title);
            if (item.hasSubMenu()) titles.add(titles(item.getSubMenu()));
        }
        return String.join(" | ", titles);
    }

    /** The texts a view draws itself (a chart's values and caption), as they show on its screen. */
    static String drawnTexts(View v) {
        List<String> texts = new ArrayList<>();
        Canvas canvas = new Canvas(Bitmap.createBitmap(Math.max(1, v.getWidth()), Math.max(1, v.getHeight()), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                texts.add(text);
            }
        };
        v.draw(canvas);
        return String.join(" | ", texts);
    }

    static String className(View v) {
        String name = v.getClass().getSimpleName();
        return name.isEmpty() ? v.getClass().getName().substring(v.getClass().getName().lastIndexOf('.') + 1) : name;
    }

    static String idName(View v) {
        return idName(v.getId());
    }

    /** The resource entry name of an id; none for generated ids. */
    static String idName(int id) {
        if (id == View.NO_ID || id >>> 24 == 0) return null;
        try {
            return RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id);
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }

    static String text(View v) {
        return v instanceof TextView && ((TextView) v).getText() != null ? ((TextView) v).getText().toString().trim() : "";
    }

    /** The content description of a view without text (an icon button's). */
    static String description(View v) {
        return !(v instanceof TextView) && v.getContentDescription() != null ? v.getContentDescription().toString().trim() : "";
    }

    static String hint(View v) {
        return v instanceof TextView && ((TextView) v).getHint() != null ? ((TextView) v).getHint().toString().trim() : "";
    }

    /** Splits a command line at spaces; double quotes keep words together. */
    static List<String> words(String line) {
        List<String> words = new ArrayList<>();
        StringBuilder word = null;
        boolean quoted = false;
        for (char c : line.trim().toCharArray()) {
            if (c == '"') {
                quoted = !quoted;
                if (word == null) word = new StringBuilder();
            } else if (Character.isWhitespace(c) && !quoted) {
                if (word != null) words.add(word.toString());
                word = null;
            } else {
                if (word == null) word = new StringBuilder();
                word.append(c);
            }
        }
        if (word != null) words.add(word.toString());
        return words;
    }

    static void need(List<String> args, int count, String usage) {
        if (args.size() < count) throw new Refused("usage: " + usage);
    }
}
