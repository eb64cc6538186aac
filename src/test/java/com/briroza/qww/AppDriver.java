/*
 * Drives the app under Robolectric against a local StubServer: it starts activities through
 * ActivityControllers, keeps its own back stack, and moves each activity through pause, stop,
 * restart, result and destroy as a device would. Every action (click, type, back, keys) ends in
 * settle(), which runs the main looper and waits for OkGo's HTTP calls until no activity is
 * started or finished. Views are found by id name, or failing that by shown text, searching only
 * the top activity's shown windows from the topmost down. The server is a single static instance
 * reset per driver, so each driver starts from the seed data.
 */
package com.briroza.qww;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.briroza.qww.ui.main.MainActivity;
import com.briroza.qww.utils.SharedPreferencesManager;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import okhttp3.Dispatcher;
import stubserver.StubServer;

/** Runs the app on Robolectric against the stand-in server: follows the screens it starts and finishes. */
public class AppDriver {
    /**
     * One server per JVM, shared by every driver. Its port comes from the qww.port property, and 0
     * lets the system pick a free one.
     */
    private static StubServer server;
    /**
     * Controllers of the live activities, bottom first. top() is the last one.
     */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /**
     * The request code each activity was started with, -1 for a plain start. close() uses it to
     * decide whether to deliver a result.
     */
    private final Map<Activity, Integer> requestCodes = new HashMap<>();
    /**
     * Intents with no component (implicit ones, such as opening a browser) are kept here and never
     * launched.
     */
    public final List<Intent> outside = new ArrayList<>();

    /** Fresh server state (the seed) for each driver; the app's requests go to it. */
    public AppDriver() {
        try {
            if (server == null) server = new StubServer(Integer.getInteger("qww.port", 0));
            server.reset();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        // The property is built from the port actually bound, so a system-picked port still works.
        System.setProperty("qww.server", "http://127.0.0.1:" + server.port());
        SPUtils.getInstance().clear(); // utilcode keeps the SharedPreferences of an earlier test's app
    }

    public StubServer server() {
        return server;
    }

    /** The seed user (13800000000 / 123456) logged in, with the privacy notice already agreed. */
    public AppDriver signIn() {
        // The token matches the one api() sends, so the app and the direct API calls act as the
        // same user.
        SharedPreferencesManager.setValue("qwwtoken", "seedtoken");
        SPUtils.getInstance().put("isFirst", false);
        return this;
    }

    /** Calls a back-office path of the server, e.g. "/admin/credit?mobile=13800000000&money=100"; the answer's text. */
    public String admin(String pathAndQuery) {
        // openStream sends a GET. A status of 400 or above makes it throw, which surfaces here as
        // IllegalStateException.
        try (InputStream in = new URL("http://127.0.0.1:" + server.port() + pathAndQuery).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A request to the server's /api/PATH as the seed user (values URL-encoded); the answer's JSON. */
    public Map<?, ?> api(String path, String... kv) {
        // The token is always the seeded one, whether or not signIn() was called. Only the values
        // are encoded, so keys must already be safe in a URL, and an odd number of strings throws
        // ArrayIndexOutOfBoundsException.
        StringBuilder q = new StringBuilder("/api/" + path + "?token=seedtoken");
        for (int i = 0; i < kv.length; i += 2) q.append('&').append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], StandardCharsets.UTF_8));
        // Gson reads untyped JSON numbers as Double, so callers cast the results to Map, List or
        // String.
        return new Gson().fromJson(admin(q.toString()), Map.class);
    }

    /** The SMS code the server last sent to this number. */
    public String sms(String mobile) {
        // If no SMS was sent to the number, find() gives null and this throws
        // NullPointerException.
        return (String) server.db.find("sms", "mobile", mobile).get("code");
    }

    /** Starts an activity as the launcher would and lets the app settle. */
    public <T extends Activity> T start(Class<T> cls) {
        return cls.cast(start(new Intent(RuntimeEnvironment.getApplication(), cls)));
    }

    public Activity start(Intent intent) {
        // A request code of -1 means no onActivityResult is delivered when this activity closes.
        open(intent, -1);
        settle();
        return top();
    }

    /** The main screen, its start-up popups (the day's earnings, each unread notice) closed. */
    public void home() {
        start(MainActivity.class);
        // This stops after nine presses, so a popup that never closes cannot loop forever.
        for (int i = 0; i < 9 && shown("close_iv"); i++) back();
    }

    /** The main screen's Mine tab. */
    public void mine() {
        home();
        click("mine_rb");
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** Advances the clock (delayed posts, countdowns) and settles. */
    public void wait(Duration d) {
        // idleFor runs every task posted to fall within the given time. settle() then follows any
        // activities those tasks started or finished.
        shadowOf(Looper.getMainLooper()).idleFor(d);
        settle();
    }

    /** Runs the main looper and the network until nothing moves; follows started and finished activities. */
    public void settle() {
        Dispatcher net = OkGo.getInstance().getOkHttpClient().dispatcher();
        // The cap is 20 seconds of wall-clock time. When it runs out, settle returns without
        // failing.
        long deadline = System.currentTimeMillis() + 20_000;
        while (System.currentTimeMillis() < deadline) {
            // a call posts its callbacks before it counts as finished: idle once more after the network was seen quiet
            boolean wasBusy = net.runningCallsCount() + net.queuedCallsCount() > 0;
            // This runs every task due now, including callbacks from finished HTTP calls.
            shadowOf(Looper.getMainLooper()).idle();
            // While calls are running, or were a moment ago, nothing else happens. The 5 ms sleep,
            // taken only when calls were busy, gives OkHttp's threads time to finish.
            if (wasBusy || net.runningCallsCount() + net.queuedCallsCount() > 0) {
                if (wasBusy) sleep();
                continue;
            }
            boolean moved = false;
            // Only starts made from the top activity are picked up. They open one per pass, each
            // above the last.
            ShadowActivity.IntentForResult next = stack.isEmpty() ? null : shadowOf(top()).getNextStartedActivityForResult();
            if (next != null) {
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                open(next.intent, next.requestCode);
                moved = true;
            }
            // This walks from the top down, so removing index i does not shift entries not yet
            // visited.
            for (int i = stack.size() - 1; i >= 0; i--) {
                if (stack.get(i).get().isFinishing()) {
                    close(i);
                    moved = true;
                }
            }
            // The loop ends on a pass that neither opened nor closed an activity.
            if (!moved) return;
        }
    }

    /** Settles until the condition holds (work the app hands to its own threads); fails after 20 s. */
    public void until(BooleanSupplier done) {
        // Each round sleeps and settles again, which suits work the app runs on its own threads
        // that settle cannot see.
        for (long end = System.currentTimeMillis() + 20_000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            sleep();
            settle();
        }
        if (!done.getAsBoolean()) throw new AssertionError("still waiting on\n" + dump());
    }

    private void open(Intent intent, int requestCode) {
        if (intent.getComponent() == null) {
            outside.add(intent);
            return;
        }
        // The old activities are only marked finishing here. The next pass of settle closes them,
        // after the new one is up.
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            for (ActivityController<? extends Activity> c : stack) c.get().finish();
        }
        ActivityController<? extends Activity> below = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // This follows the device order: pause the old activity, create and resume the new
            // one, then stop the old.
            if (below != null) below.pause();
            ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent);
            stack.add(c);
            requestCodes.put(c.get(), requestCode);
            // setup() takes the new activity through create, start, resume and making it visible.
            c.setup();
            // A finishing activity is not stopped here, because close() stops and destroys it.
            if (below != null && !below.get().isFinishing()) below.stop();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private void close(int i) {
        ActivityController<? extends Activity> c = stack.remove(i);
        Activity a = c.get();
        // After the removal, the list's size equals the index the top activity held.
        boolean wasTop = i == stack.size();
        if (wasTop) c.pause();
        if (wasTop && !stack.isEmpty()) {
            ActivityController<? extends Activity> below = stack.get(stack.size() - 1);
            if (!below.get().isFinishing()) {
                // The activity below is restarted before its result is delivered, and resumed
                // after it, as Android delivers onActivityResult before onResume.
                below.restart();
                int code = requestCodes.get(a);
                // Only starts made for a result (code 0 or more) get the finishing activity's
                // result code and intent.
                if (code >= 0) {
                    shadowOf(below.get()).callOnActivityResult(code, shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
                }
                below.resume();
            }
        }
        // Activities lower in the stack were already stopped when something opened above them.
        // They are stopped again only if their lifecycle shows they are still started, while
        // activities without a lifecycle are always stopped.
        if (!(a instanceof LifecycleOwner) || ((LifecycleOwner) a).getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            c.stop();
        }
        c.destroy();
        requestCodes.remove(a);
        for (View w : WindowManagerGlobal.getInstance().getWindowViews()) { // its popups and dialogs go with it, as on a device
            if (owner(w) == a) WindowManagerGlobal.getInstance().removeView(w, true);
        }
    }

    /** Presses back on the top window: a dialog or popup closes, else the activity's onBackPressed. */
    public void back() {
        List<View> shown = windows();
        // The windows are sorted bottom first, so the last one is the topmost. An empty list
        // throws here.
        View w = shown.get(shown.size() - 1);
        if (w == top().getWindow().getDecorView()) {
            top().onBackPressed();
        } else {
            // A dialog or popup gets a real key down and up pair, so its own back handling
            // dismisses it.
            w.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            w.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        }
        settle();
    }

    /** The shown views with this id name, topmost window first; where none is shown, those showing this text. */
    private List<View> all(String idName) {
        // An unknown name gives id 0, which no view carries (views without an id hold -1). The
        // list then stays empty and the name is matched as shown text, which is how menu items
        // such as "删除" are clicked.
        int id = RuntimeEnvironment.getApplication().getResources().getIdentifier(idName, "id", "com.briroza.qww");
        List<View> found = all(v -> v.getId() == id);
        return found.isEmpty() ? all(v -> v instanceof TextView && ((TextView) v).getText().toString().equals(idName)) : found;
    }

    private List<View> all(Predicate<View> match) {
        List<View> found = new ArrayList<>();
        List<View> windows = windows();
        // Windows are walked from the last one back, so matches in the topmost window come first.
        for (int w = windows.size() - 1; w >= 0; w--) collect(windows.get(w), match, found);
        return found;
    }

    public boolean shown(String idName) {
        return !all(idName).isEmpty();
    }

    /** The nth (from 0) shown view with this id name, topmost window first. */
    public View find(String idName, int n) {
        List<View> found = all(idName);
        if (found.size() <= n) throw new AssertionError("no shown view #" + idName + " [" + n + "] in\n" + dump());
        return found.get(n);
    }

    public View find(String idName) {
        return find(idName, 0);
    }

    private static void collect(View v, Predicate<View> match, List<View> found) {
        // A hidden view ends the walk for its whole subtree.
        if (!v.isShown()) return;
        if (match.test(v)) found.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), match, found);
        }
    }

    /** Clicks the view, or its nearest clickable parent (a list row), or the item of a list or grid that holds it; settles. */
    public void click(String idName, int n) {
        // The climb stops below an AdapterView, or at the window root whose parent is not a View.
        View v = find(idName, n);
        while (!v.isClickable() && v.getParent() instanceof View && !(v.getParent() instanceof AdapterView)) v = (View) v.getParent();
        // A row of a ListView or GridView is clicked through its adapter view, which passes the
        // row's position to the item listener.
        if (!v.isClickable() && v.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) v.getParent();
            list.performItemClick(v, list.getPositionForView(v), 0);
        } else {
            v.performClick();
        }
        settle();
    }

    public void click(String idName) {
        click(idName, 0);
    }

    /** Long-presses the view, or its nearest long-clickable parent (a list row), and settles. */
    public void longClick(String idName, int n) {
        View v = find(idName, n);
        while (!v.isLongClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        // If no ancestor is long-clickable, the climb ends at the window root and long-clicks
        // that.
        v.performLongClick();
        settle();
    }

    /** Scrolls the list to its last row (its load more runs) and settles. */
    public void scroll(String idName) {
        RecyclerView list = (RecyclerView) find(idName);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        settle();
    }

    /** Focuses the field, as the user's tap does, and sets its text. */
    public void type(String idName, String text) {
        TextView field = (TextView) find(idName);
        // Focus comes first, so focus listeners run before the text watchers that setText
        // triggers.
        field.requestFocus();
        field.setText(text);
        settle();
    }

    public String text(String idName, int n) {
        return ((TextView) find(idName, n)).getText().toString();
    }

    public String text(String idName) {
        return text(idName, 0);
    }

    /** Taps the digits on the topmost virtual keyboard ("<" = backspace) and settles. */
    public void keys(String digits) {
        GridView grid = (GridView) find("keyboard_grid");
        for (char c : digits.toCharArray()) {
            // Digits '1' to '9' map to positions 0 to 8, '0' to 10 and '<' to 11, so position 9 is
            // never tapped. For example, "20<" taps 1, 10 and then 11.
            int pos = c == '<' ? 11 : c == '0' ? 10 : c - '1';
            // The view passed is null and the id equals the position, so item listeners must not
            // rely on the view.
            grid.performItemClick(null, pos, pos);
        }
        settle();
    }

    /** The message of the latest dialog. */
    public static String dialog() {
        // The latest dialog counts even if it has already been dismissed.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    /** Presses a button (DialogInterface.BUTTON_...) of the latest alert dialog and settles. */
    public void press(int which) {
        // Both the AppCompat and the framework AlertDialog are handled. Any other dialog throws
        // ClassCastException.
        Dialog d = ShadowDialog.getLatestDialog();
        (d instanceof AlertDialog ? ((AlertDialog) d).getButton(which) : ((android.app.AlertDialog) d).getButton(which)).performClick();
        settle();
    }

    /** The view of page n of a pager (R.id) of fragments on the top activity. */
    public View page(int pager, int n) {
        // FragmentPagerAdapter tags its pages "android:switcher:" followed by the pager's id and
        // the page index. A page not yet created has no fragment, and this throws
        // NullPointerException.
        return ((FragmentActivity) top()).getSupportFragmentManager().findFragmentByTag("android:switcher:" + pager + ":" + n).getView();
    }

    public static String toast() {
        // This gives null when no toast has been shown. A toast stays the latest until another one
        // appears, so a check after an action that shows none still sees the older text.
        return ShadowToast.getTextOfLatestToast();
    }

    /** The foreground activity's shown windows, bottom first: the activity under its dialogs under its popups. */
    private List<View> windows() {
        List<View> shown = new ArrayList<>();
        // Only shown windows belonging to the current top activity count, so windows of activities
        // below it are skipped.
        for (View w : WindowManagerGlobal.getInstance().getWindowViews()) if (w.isShown() && owner(w) == top()) shown.add(w);
        // Windows are sorted by their type, so the activity's base window comes before popups such
        // as PopupWindow panels. List.sort is stable, so windows of the same type keep the order
        // WindowManagerGlobal lists them in.
        shown.sort(Comparator.comparingInt(w -> ((WindowManager.LayoutParams) w.getLayoutParams()).type));
        return shown;
    }

    /** The activity a window belongs to: its own window, or a dialog or popup made with it. */
    private Activity owner(View w) {
        // An activity's own decor view is matched first. Other windows are traced through their
        // context.
        for (ActivityController<? extends Activity> c : stack) if (c.get().getWindow().getDecorView() == w) return c.get();
        Context ctx = w.getContext();
        while (ctx instanceof ContextWrapper && !(ctx instanceof Activity)) ctx = ((ContextWrapper) ctx).getBaseContext();
        // Windows made from a non-activity context end up with no owner, and windows() never lists
        // them.
        return ctx instanceof Activity ? (Activity) ctx : null;
    }

    /** Every shown window, bottom first: view class, #id and text of each shown view with an id or text. */
    public String dump() {
        StringBuilder sb = new StringBuilder("== " + (top() == null ? "(no activity)" : top().getClass().getSimpleName()) + "\n");
        for (View w : windows()) dump(w, "", sb);
        return sb.toString();
    }

    private static void dump(View v, String indent, StringBuilder sb) {
        if (!v.isShown()) return;
        String text = v instanceof TextView ? ((TextView) v).getText().toString().replace("\n", " ") : "";
        // Only views with an id or text are printed. Their children are indented one step further,
        // while unnamed containers add no indentation.
        if (v.getId() > 0 || !text.isEmpty()) {
            String id = "";
            try {
                if (v.getId() > 0) id = " #" + v.getResources().getResourceEntryName(v.getId());
            } catch (RuntimeException ignored) {
                // an id made in code
            }
            sb.append(indent).append(v.getClass().getSimpleName()).append(id)
                    .append(text.isEmpty() ? "" : " \"" + text + "\"").append('\n');
            indent += "  ";
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), indent, sb);
        }
    }

    /** A PNG of all shown windows as they lie on the screen. */
    public void shot(File file) throws IOException {
        View root = top().getWindow().getDecorView();
        // The bitmap takes the size of the top activity's decor view. Windows that extend past it
        // are cut off.
        Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        for (View w : windows()) {
            WindowManager.LayoutParams lp = (WindowManager.LayoutParams) w.getLayoutParams();
            // The dim is painted before its window, so everything beneath it darkens. A dimAmount
            // of 0.6 gives alpha 153.
            if ((lp.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) canvas.drawARGB((int) (lp.dimAmount * 255), 0, 0, 0);
            int[] at = new int[2];
            w.getLocationOnScreen(at);
            canvas.save();
            canvas.translate(at[0], at[1]);
            w.draw(canvas);
            canvas.restore();
        }
        // Using the absolute path means even a bare file name has a parent directory to create.
        file.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void sleep() {
        try {
            // The 5 ms pause lets OkHttp's threads and the app's own threads make progress.
            Thread.sleep(5);
        } catch (InterruptedException e) {
            // The interrupt flag is set again so callers further up can still see the
            // interruption.
            Thread.currentThread().interrupt();
        }
    }
}
