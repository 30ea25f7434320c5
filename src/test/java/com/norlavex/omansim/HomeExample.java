package com.norlavex.omansim;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start under Robolectric: the manifest's launcher activity, launched as a launcher would,
 * prints the rows that the Home screen shows. Not in the default test run; run it by name (README).
 */
@RunWith(RobolectricTestRunner.class)
public class HomeExample {

    @Test
    public void start() throws ClassNotFoundException {
        Robolectric.setupContentProvider(PicassoProvider.class, "com.norlavex.omansim.com.squareup.picasso");
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> start = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity home = Robolectric.buildActivity(start, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        ViewGroup rows = home.findViewById(R.id.shop_recycler);
        System.out.println(start.getSimpleName() + " shows " + rows.getChildCount() + " rows:");
        for (int i = 0; i < rows.getChildCount(); i++) {
            System.out.println("  " + ((TextView) rows.getChildAt(i).findViewById(R.id.sName)).getText());
        }
    }
}
