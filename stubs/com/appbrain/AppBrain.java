// Stand-in for the AppBrain ad SDK: only the members Witze calls, and it shows no ad.
package com.appbrain;

import android.app.Activity;
import android.content.Context;

public class AppBrain {

    public static void init(Context context) {
    }

    public static AppBrain getAds() {
        return new AppBrain();
    }

    /** Shows no interstitial and says so. */
    public boolean showInterstitial(Activity activity) {
        return false;
    }
}
