/*
 * Launches the app through its launcher intent with no sign-in and checks the first-run path: the
 * splash hands over to the guide after three seconds, the guide's button opens the main screen,
 * and each bottom tab then shows a view only that tab has.
 */
package com.briroza.qww;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.briroza.qww.ui.main.MainActivity;
import com.briroza.qww.ui.main.activity.GuideActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Not signed in, unlike the other tests, so the app starts as on a first run.
     */
    private final AppDriver app = new AppDriver();

    /** The launcher shows the splash, then on a first run the guide, then the main screen whose tabs each open. */
    @Test
    public void splashGuideMainAndTabs() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.briroza.qww");
        app.start(launch);
        // The splash switches screens only once three seconds have passed on the driver's clock.
        app.wait(Duration.ofSeconds(3));
        assertTrue(app.top() instanceof GuideActivity);
        app.click("start_tv");
        assertTrue(app.top() instanceof MainActivity);
        app.find("homeBanner");
        app.click("shop_rb");
        app.find("titleBar");
        app.click("message_rb");
        app.find("order_rb");
        app.click("mine_rb");
        app.find("user_info_rl");
        app.click("home_rb");
        app.find("homeBanner");
    }
}
