/*
 * Starts the app from its launcher intent under Robolectric, with a test server, and prints every
 * window after each step. With no interactive flag it takes one screenshot of the start screen and
 * stops. When run through main it instead reads commands from stdin until quit or end of input,
 * sends each one to AppDriver and prints again. Any toasts or intents that left the app since the
 * last print are reported along with the windows.
 */
package com.briroza.qww;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.time.Duration;

/**
 * The start: the stand-in server on port 8080 (-Dqww.port) and the app from its launcher activity on Robolectric.
 * Prints every window after each step; with -Dapp.interactive=true (main) it reads commands from stdin:
 * type ID TEXT | click ID [N] | longclick ID [N] | scroll ID | keys DIGITS | back | shot FILE | quit
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppRunner {
    public static void main(String[] args) {
        // The flag has to be set before JUnit runs the test, because run() reads it to choose
        // between one screenshot and the command loop.
        System.setProperty("app.interactive", "true");
        // The exit status is 0 only when every test passed, so a script can check how the session
        // ended.
        System.exit(JUnitCore.runClasses(AppRunner.class).wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        // Re-setting the property to itself or to 8080 means it is always defined before the
        // driver is built, whether or not it was given on the command line.
        System.setProperty("qww.port", System.getProperty("qww.port", "8080"));
        AppDriver app = new AppDriver();
        System.out.println("stand-in server on http://127.0.0.1:" + app.server().port());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED); // a device with its storage in place
        // the user answers yes to every permission the app asks for
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.briroza.qww");
        app.start(launch);
        // Gives the launch three seconds to finish its first requests before the first print.
        app.wait(Duration.ofSeconds(3));
        print(app);
        if (!Boolean.getBoolean("app.interactive")) {
            app.shot(new File("target/screenshots/start.png"));
            return;
        }
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("quit"); ) {
            // The line is split into at most three parts, so the TEXT of a type command may hold
            // spaces. For example, "type name_ed a b" becomes name_ed and "a b".
            String[] w = line.trim().split(" ", 3);
            try {
                switch (w[0]) {
                    case "type": app.type(w[1], w.length > 2 ? w[2] : ""); break;
                    // With no index, the first matching view (index 0) is clicked.
                    case "click": app.click(w[1], w.length > 2 ? Integer.parseInt(w[2]) : 0); break;
                    case "longclick": app.longClick(w[1], w.length > 2 ? Integer.parseInt(w[2]) : 0); break;
                    case "scroll": app.scroll(w[1]); break;
                    case "keys": app.keys(w[1]); break;
                    case "back": app.back(); break;
                    case "shot": app.shot(new File(w[1])); break;
                    // An unknown word prints the usage and skips the print, since nothing changed.
                    default: System.out.println("commands: type ID TEXT | click ID [N] | longclick ID [N] | scroll ID | keys DIGITS | back | shot FILE | quit"); continue;
                }
            } catch (RuntimeException | AssertionError e) {
                System.out.println("! " + e.getMessage());
            }
            print(app);
        }
    }

    /**
     * This holds the toast count seen at the last print, so a toast is printed only once.
     */
    private static int toasts;

    private static void print(AppDriver app) {
        System.out.print(app.dump());
        // Only the latest toast is printed, even if several were shown since the last print.
        if (ShadowToast.shownToastCount() > toasts) System.out.println("toast: " + AppDriver.toast());
        toasts = ShadowToast.shownToastCount();
        while (!app.outside.isEmpty()) System.out.println("outside the app: " + app.outside.remove(0));
        System.out.flush();
    }
}
