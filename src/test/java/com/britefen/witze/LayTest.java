/*
 * Checks lay, the menu screen: the database file it copies on first start, its 25 category rows,
 * the buttons that open other screens and the delayed close after quit. It also checks that after
 * the installed file's version is changed, a restart copies the database again but keeps
 * favourites and saved positions. The update tests edit the file through Screens.installed(),
 * close every connection and destroy the menu, so the restarted lay reads the file afresh.
 */
package com.britefen.witze;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.ListView;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LayTest extends Screens {

    @Test
    public void firstStartCopiesTheDatabaseAndListsTheCategories() {
        assertTrue(menu.getDatabasePath("events.mp3").exists());
        ListView list = menu.findViewById(R.id.myListView);
        // Each row is the string of R.array.kat at the same index.
        assertEquals(25, list.getAdapter().getCount());
        String[] kat = menu.getResources().getStringArray(R.array.kat);
        for (int i = 0; i < 25; i++) assertEquals(kat[i], list.getAdapter().getItem(i));
        assertEquals(3, new helper(menu).getLastId("abstrakcyjne", helper.KEY_ROWID));
    }

    @Test
    public void aRowOpensItsCategory() {
        helper db = new helper(menu);
        assertEquals(db.getJoke("gchuck", "tresc", 1), text(openCategory(6), R.id.kawall));
        assertEquals(db.getJoke("sms", "tresc", 1), text(openCategory(17), R.id.kawall));
    }

    @Test
    public void heartOpensFavouritesAndDiceARandomJoke() {
        click(menu, R.id.heart);
        opened(menu, ulubione.class);
        click(menu, R.id.dice);
        opened(menu, losowy.class);
    }

    @Test
    public void quitShowsTheEndImageAndClosesAfterAWhile() {
        click(menu, R.id.quit);
        ImageView logo = menu.findViewById(R.id.logo);
        assertEquals(R.drawable.koniec, shadowOf(logo.getDrawable()).getCreatedFromResId());
        // idleFor runs only the delayed tasks that fall due, so still open at 1100 ms and
        // finishing by 1300 ms puts the close between the two.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertFalse(menu.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(menu.isFinishing());
    }

    @Test
    public void theMenuIsCreatedOnce() {
        int[] created = {0};
        // The proxy answers every callback but counts only onActivityCreated; it is registered
        // after startMenu built the first lay, so only the lay built below is counted.
        menu.getApplication().registerActivityLifecycleCallbacks((Application.ActivityLifecycleCallbacks) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[] {Application.ActivityLifecycleCallbacks.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("onActivityCreated")) created[0]++;
                    return null;
                }));
        Robolectric.buildActivity(lay.class).setup();
        assertEquals(1, created[0]);
    }

    @Test
    public void anUpdateRecopiesTheDatabaseAndKeepsFavouritesAndPositions() {
        assertAnUpdateKeepsFavouritesAndPositions(false);
    }

    @Test
    public void anUpdateAfterTheFavouritesWereSeenKeepsThemToo() {
        // the favourites screen leaves lay.dl at their count, which the restore's renumbering reads
        assertAnUpdateKeepsFavouritesAndPositions(true);
    }

    private void assertAnUpdateKeepsFavouritesAndPositions(boolean favouritesSeen) {
        helper db = new helper(menu);
        db.dodUlub("erster");
        db.dodUlub("zweiter");
        db.dodID(3, 2);
        db.dodID(25, 3);
        if (favouritesSeen) {
            click(menu, R.id.heart);
            opened(menu, ulubione.class);
        }
        SQLiteDatabase file = installed();
        // Changing joke 1 to "alt" marks the installed copy; after the restart joke 1 must no
        // longer read "alt", which shows the file was copied again.
        file.execSQL("UPDATE abstrakcyjne SET tresc = ? WHERE _id = ?", new Object[] {"alt", 1});
        file.setVersion(6);
        file.close();
        db.close();
        // Both connections are closed and the menu is destroyed before the restart, so nothing
        // holds the old file open.
        menuScreen.destroy();

        lay restarted = Robolectric.buildActivity(lay.class).setup().get();
        db = new helper(restarted);
        assertEquals(Arrays.asList("erster", "zweiter"), db.getAllulub());
        // Slots 3 and 25 keep 2 and 3, untouched slot 1 keeps 1, and the last saveid row id is
        // again 25.
        assertEquals(2, db.getId(3));
        assertEquals(3, db.getId(25));
        assertEquals(1, db.getId(1));
        assertEquals(25, db.getLastId("saveid", helper.KEY_ROWID));
        assertFalse("alt".equals(db.getJoke("abstrakcyjne", "tresc", 1)));
    }
}
