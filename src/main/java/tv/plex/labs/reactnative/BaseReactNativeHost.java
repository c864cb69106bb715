/*
 * Builds the React Native package list: the subclass supplies a base list, six fixed native-module
 * packages are appended, and an audio player package comes last. Subclasses choose the player by
 * overriding one hook, which defaults to an empty player.
 */
package tv.plex.labs.reactnative;

import android.app.Application;

import com.facebook.react.ReactPackage;
import com.facebook.react.defaults.DefaultReactNativeHost;

import java.util.Arrays;
import java.util.List;

import tv.plex.labs.reactnative.modules.backgroundtimer.BackgroundTimerPackage;
import tv.plex.labs.reactnative.modules.colorextractor.ColorExtractorPackage;
import tv.plex.labs.reactnative.modules.httpserver.HttpServerPackage;
import tv.plex.labs.reactnative.modules.networking.NetworkingPackage;
import tv.plex.labs.reactnative.modules.player.EmptyPlayerPackage;
import tv.plex.labs.reactnative.modules.visualizer.VisualizerPackage;
import tv.plex.labs.reactnative.modules.wakelock.WakeLockPackage;

public abstract class BaseReactNativeHost extends DefaultReactNativeHost {
  protected BaseReactNativeHost(Application application) {
    super(application);
  }

  /**
   * Hook for subclasses; the default supplies a package with no real player.
   */
  protected ReactPackage getAudioPlayerPackage() {
    return new EmptyPlayerPackage();
  }

  @Override
  protected List<ReactPackage> getPackages() {
    // The returned list must be mutable, because addAll and add are called on it.
    List<ReactPackage> packages = getPackageList();
    packages.addAll(Arrays.asList(
        new BackgroundTimerPackage(),
        new ColorExtractorPackage(),
        new HttpServerPackage(),
        new NetworkingPackage(),
        new VisualizerPackage(),
        new WakeLockPackage()));

    // Added after the fixed modules, so the player package always ends the list.
    packages.add(getAudioPlayerPackage());

    return packages;
  }

  protected abstract List<ReactPackage> getPackageList();
}
