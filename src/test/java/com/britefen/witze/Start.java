/*
 * Prints rather than asserts, so it fails only if something throws: it resolves the launcher
 * activity of the app's package, builds it through setup and prints its class name and menu rows
 * numbered from 1. It does not extend Screens, so no static field is reset first.
 */
package com.britefen.witze;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app under Robolectric as the launcher does and prints the menu it shows. */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // get(0) throws if no activity answers the launcher intent; with several, the first is
        // taken.
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0).get(0);
        Class<? extends Activity> cls = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
        Activity menu = Robolectric.buildActivity(cls, launch.setClassName(launcher.activityInfo.packageName, cls.getName())).setup().get();
        ListView list = menu.findViewById(R.id.myListView);
        System.out.println("Witze: " + cls.getSimpleName());
        for (int i = 0; i < list.getAdapter().getCount(); i++) System.out.println((i + 1) + ". " + list.getAdapter().getItem(i));
    }
}
