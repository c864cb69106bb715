/*
 * Launches MainActivity under Robolectric and checks what starting it leaves behind: a showing
 * splash dialog with one content view, a portrait lock on phone-sized screens only, and a React
 * context that holds both native modules and points at the launched activity.
 */
package com.calvitec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.view.ViewGroup;

import com.facebook.react.ReactApplication;
import com.facebook.react.bridge.ReactApplicationContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void startShowsSplashLocksPortraitAndStartsReactHost() {
        // setup() runs create through resume and visible, so all startup work is done before the
        // checks.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        Dialog splash = ShadowDialog.getLatestDialog();
        assertTrue(splash.isShowing());
        assertEquals(1, ((ViewGroup) splash.findViewById(android.R.id.content)).getChildCount());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());

        ReactApplicationContext context = ((ReactApplication) activity.getApplication())
                .getReactNativeHost().getReactInstanceManager().getCurrentReactContext();
        assertNotNull(context.getNativeModule("ColorExtractor"));
        assertNotNull(context.getNativeModule("SplashScreen"));
        // The context must hold this very activity, since native modules read it through
        // getCurrentActivity.
        assertSame(activity, context.getCurrentActivity());
    }

    @Test
    @Config(qualifiers = "sw600dp")
    public void tabletDoesNotLockPortrait() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // sw600dp means a smallest width of 600dp, a tablet-sized screen, where the orientation
        // must stay unspecified.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, activity.getRequestedOrientation());
    }
}
