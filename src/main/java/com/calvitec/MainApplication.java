/*
 * Process-wide React Native application. It keeps one host and returns that same host to every
 * caller. The host lists the splash-screen and color-extractor packages for its native modules. On
 * creation, the application routes the native engine's logs through TrebleLogger.
 */
package com.calvitec;

import android.app.Application;

import com.calvitec.colorextractor.ColorExtractorPackage;
import com.calvitec.log.TrebleLogger;
import com.facebook.react.ReactApplication;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.obvotia.plex.treble.Treble;

import org.devio.rn.splashscreen.SplashScreenReactPackage;

import java.util.Arrays;
import java.util.List;

public class MainApplication extends Application implements ReactApplication {

  private final ReactNativeHost mReactNativeHost = new ReactNativeHost(this) {
    @Override
    protected List<ReactPackage> getPackages() {
      // Arrays.asList gives a fixed-size list, so nothing can add packages to it later.
      return Arrays.asList(new SplashScreenReactPackage(), new ColorExtractorPackage());
    }
  };

  @Override
  public ReactNativeHost getReactNativeHost() {
    return mReactNativeHost;
  }

  @Override
  public void onCreate() {
    super.onCreate();
    // The native engine logs through this callback from here on.
    Treble.setLogCallback(new TrebleLogger());
  }
}
