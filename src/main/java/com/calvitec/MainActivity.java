package com.calvitec;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import com.facebook.react.ReactFragmentActivity;

import org.devio.rn.splashscreen.SplashScreen;

import tv.plex.labs.dash.R;

public class MainActivity extends ReactFragmentActivity {

  @SuppressLint("SourceLockedOrientationActivity")
   @Override
    protected void onCreate(Bundle savedInstanceState) {
       // The splash screen is shown before the React host is set up so it covers startup from the
       // first frame.
       SplashScreen.show(this);
       // Passing null instead of savedInstanceState means no saved state is restored, so a
       // recreated activity starts fresh rather than from its previous fragments.
       super.onCreate(null);
       // Only lock to portrait when the portrait_only resource flag is set.
       if (getResources().getBoolean(R.bool.portrait_only)){
           setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
       }
   }

  /**
   * Returns the name of the main component registered from JavaScript. This is used to schedule
   * rendering of the component.
   */
  @Override
  protected String getMainComponentName() {
    return "Plex Dashboard";
  }
}
