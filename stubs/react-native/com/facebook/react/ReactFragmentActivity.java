// Stand-in for React Native, see README.
package com.facebook.react;

import android.app.Activity;
import android.os.Bundle;

public abstract class ReactFragmentActivity extends Activity {
    /**
     * Starts React directly here, creating no root view.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((ReactApplication) getApplication()).getReactNativeHost().getReactInstanceManager()
                .startReactApplication(this, getMainComponentName());
    }

    protected abstract String getMainComponentName();
}
