// Stand-in for React Native, see README.
package com.facebook.react;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;

import java.util.List;

public class ReactInstanceManager {
    private final Application mApplication;
    private final List<ReactPackage> mPackages;
    private ReactApplicationContext mCurrentReactContext;

    ReactInstanceManager(Application application, List<ReactPackage> packages) {
        mApplication = application;
        mPackages = packages;
    }

    /** Creates the context with every package's native modules once, then resumes it on the activity. */
    void startReactApplication(Activity activity, String moduleName) {
        // Builds the context synchronously here, whereas React Native builds it in the background,
        // so getCurrentReactContext can still be null there.
        if (mCurrentReactContext == null) {
            mCurrentReactContext = new ReactApplicationContext(mApplication);
            for (ReactPackage reactPackage : mPackages) {
                for (NativeModule module : reactPackage.createNativeModules(mCurrentReactContext)) {
                    mCurrentReactContext.addNativeModule(module);
                }
            }
        }
        mCurrentReactContext.onHostResume(activity);
        Log.i("ReactNative", "Running \"" + moduleName + "\"");
    }

    public ReactApplicationContext getCurrentReactContext() {
        return mCurrentReactContext;
    }
}
