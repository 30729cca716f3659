/*
 * Before each test it resets the static fields of lay and helper and builds lay through setup;
 * opened() and shared() then consume the intent the last screen started, one per call. Input goes
 * through performClick, performItemClick and dispatchTouchEvent, slide() runs the delayed work
 * that animations post, and installed() and allJokes() read the database file without the app's
 * helper.
 */
package com.britefen.witze;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Starts the app from lay and follows it from screen to screen, as a user would. */
public abstract class Screens {

    /**
     * Kept so a test can destroy the menu, as the update tests do before a restart.
     */
    protected ActivityController<lay> menuScreen;
    protected lay menu;

    @Before
    public void startMenu() {
        // static fields live on between tests; at a real start they hold these values
        helper.kopiowac = false;
        lay.dl = 0;
        lay.idpom = 1;
        menuScreen = Robolectric.buildActivity(lay.class).setup();
        menu = menuScreen.get();
    }

    /** Builds the screen that from last started, after checking that it is cls. */
    protected static <T extends Activity> T opened(Activity from, Class<T> cls) {
        // getNextStartedActivity removes the intent it returns, so each started screen can be
        // opened or checked only once.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        // Building with the started intent hands the new screen the extras the caller put in it.
        return Robolectric.buildActivity(cls, next).setup().get();
    }

    /** Taps the row at position of a list, as a finger does. */
    protected static void tap(ListView list, int position) {
        // A fresh row view from the adapter stands in for the tapped child, and the position is
        // passed as the id too.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    /** Opens the category at a menu row. */
    protected kawal openCategory(int row) {
        tap(menu.findViewById(R.id.myListView), row);
        return opened(menu, kawal.class);
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    protected static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    /** Lets the slide animations end. */
    protected static void slide() {
        // Advances the main looper clock by 300 ms, running every task that falls due; a longer
        // animation would leave the old text showing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    /** A fast horizontal swipe across the screen, leftward or rightward. */
    protected static void fling(Activity a, boolean leftward) {
        // Leftward runs from 400 to 50 pixels at height 300 in 40 ms, about 8750 pixels per
        // second; rightward runs the other way.
        float from = leftward ? 400 : 50, to = leftward ? 50 : 400;
        long t = SystemClock.uptimeMillis();
        a.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from, 300, 0));
        a.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, (from + to) / 2, 300, 0));
        a.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, to, 300, 0));
    }

    /** The text the last share sent through the chooser. */
    protected static String shared(Activity a) {
        // Like opened, this takes the next started intent, so a share must be checked before
        // anything else starts a screen.
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        return send.getStringExtra(Intent.EXTRA_TEXT);
    }

    /** The installed database file, for what the app's own helper does not read. */
    protected static SQLiteDatabase installed() {
        // The caller must close the connection it gets.
        return SQLiteDatabase.openDatabase(RuntimeEnvironment.getApplication().getDatabasePath("events.mp3").getPath(),
                null, SQLiteDatabase.OPEN_READWRITE);
    }

    /** Every joke in the category tables. */
    protected static Set<String> allJokes() {
        Set<String> jokes = new HashSet<>();
        SQLiteDatabase db = installed();
        // Every table but ulubione, saveid and android_metadata counts as a category table with a
        // tresc column.
        Cursor tables = db.rawQuery("SELECT name FROM sqlite_master WHERE type = ? AND name NOT IN (?, ?, ?)",
                new String[] {"table", "ulubione", "saveid", "android_metadata"});
        while (tables.moveToNext()) {
            // Table names cannot be bound as parameters, so the name read from sqlite_master is
            // concatenated.
            Cursor rows = db.rawQuery("SELECT tresc FROM " + tables.getString(0), null);
            while (rows.moveToNext()) jokes.add(rows.getString(0));
            rows.close();
        }
        tables.close();
        db.close();
        return jokes;
    }
}
