/*
 * Application base that sets the SDK's two global debug switches from the app's debuggable flag.
 * initApplication must run before any code that reads Constants.isDebug or SdkConfig.debug.
 */
package com.common.sdk;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.common.sdk.framework.utils.SdkConfig;
import com.common.sdk.open.utils.Constants;

public class CommonSdkApplication extends Application {

    /** Debug logs follow the app's debuggable flag. */
    public void initApplication(Context context) {
        boolean debuggable = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        Constants.isDebug = debuggable;
        SdkConfig.debug = debuggable;
    }
}
