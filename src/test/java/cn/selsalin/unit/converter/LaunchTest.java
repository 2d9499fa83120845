/*
 * Runs the launch path under Robolectric with and without stored consent. Without it the ad SDK
 * stays uninitialised and the splash forwards straight to the category list and finishes; with it,
 * MainApplication.onCreate sets isInitAds, the splash shows an ad view in splash_container and
 * only moves on after five seconds of looper time.
 */
package cn.selsalin.unit.converter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.selsalin.unit.converter.splash.SplashActivity;

/**
 * The start: MainApplication, then SplashActivity, the launcher, on to the category list.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Before
    public void freshProcess() {
        // isInitAds is static, so each test clears it before deciding whether the SDK gets
        // initialised.
        MainApplication.isInitAds = false;
    }

    @Test
    public void withoutConsentTheListOpensAtOnce() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        assertFalse(MainApplication.isInitAds);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(ItemListActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void withConsentTheSplashAdShowsThenTheListOpens() {
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        // commit() is synchronous, so the consent is stored before onCreate is rerun by hand; the
        // application was already created once before the flag was written.
        app.getSharedPreferences("MODE_PRIVATE", Context.MODE_PRIVATE).edit()
                .putBoolean("UDKPrivacy", true).commit();
        // A process started with stored consent initialises the ad SDK.
        app.onCreate();
        assertTrue(MainApplication.isInitAds);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        FrameLayout container = splash.findViewById(R.id.splash_container);
        // The container's first child is the ad's TextView reading "Ad"; while it shows, no
        // activity has started and the splash stays alive.
        assertEquals("Ad", ((TextView) container.getChildAt(0)).getText().toString());
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());

        // idleFor moves the looper clock ahead five seconds and runs the delayed work due by then,
        // after which the list is started and the splash finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(ItemListActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
