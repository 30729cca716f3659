/*
 * Checks ulubione, the favourites list the heart opens, dod, which adds a typed joke, and
 * ulubionekawal, which steps through the favourites one at a time. Favourites are stored through
 * helper.dodUlub before the heart is clicked, and each screen is built from the intent the
 * previous one started. Rows are tapped by 0-based position while counters show 1-based positions,
 * so row 1 of "a", "b", "c" shows "b" as "2/3".
 */
package com.britefen.witze;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UlubioneTest extends Screens {

    private ActivityController<ulubione> openFavourites(String... stored) {
        for (String joke : stored) new helper(menu).dodUlub(joke);
        click(menu, R.id.heart);
        // The controller is returned rather than the activity so a test can pause and resume the
        // list.
        return Robolectric.buildActivity(ulubione.class, shadowOf(menu).getNextStartedActivity()).setup();
    }

    private static List<Object> shown(ulubione screen) {
        ListView list = screen.findViewById(R.id.myListView1);
        List<Object> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) rows.add(list.getAdapter().getItem(i));
        return rows;
    }

    @Test
    public void listsTheFavouritesInOrderAndReloadsOnReturn() {
        ActivityController<ulubione> screen = openFavourites();
        assertEquals(Arrays.asList(), shown(screen.get()));
        new helper(menu).dodUlub("eins");
        new helper(menu).dodUlub("zwei");
        // The two favourites are added while the list is open; pause and resume make it show them,
        // in the order they were added.
        screen.pause().resume();
        assertEquals(Arrays.asList("eins", "zwei"), shown(screen.get()));
    }

    /** Opens dod from the favourites, types a joke and presses button; dod must close. */
    private void typeOwnJokeAndPress(int button) {
        ulubione list = openFavourites().get();
        click(list, R.id.dodkaw);
        // TextView01 is an EditText here, so it is cast as one.
        dod screen = opened(list, dod.class);
        ((EditText) screen.findViewById(R.id.TextView01)).setText("Mein Witz");
        click(screen, button);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void dodStoresTheTypedJokeAndCloses() {
        typeOwnJokeAndPress(R.id.dodaj1);
        assertEquals(Arrays.asList("Mein Witz"), new helper(menu).getAllulub());
    }

    @Test
    public void dodsBackButtonClosesWithoutStoring() {
        typeOwnJokeAndPress(R.id.wroc1);
        assertEquals(Arrays.asList(), new helper(menu).getAllulub());
    }

    /** Opens ulubionekawal by tapping the favourites row at position. */
    private ulubionekawal openFavourite(int position, String... stored) {
        ulubione list = openFavourites(stored).get();
        tap(list.findViewById(R.id.myListView1), position);
        return opened(list, ulubionekawal.class);
    }

    private static void assertShows(ulubionekawal screen, String joke, int position, int count) {
        assertEquals(joke, text(screen, R.id.kawal));
        // For three favourites at position 2 this expects "2/3", seek bar max 2 and progress 1.
        assertEquals(position + "/" + count, text(screen, R.id.ktory2));
        SeekBar bar = screen.findViewById(R.id.seekbar);
        assertEquals(count - 1, bar.getMax());
        assertEquals(position - 1, bar.getProgress());
    }

    @Test
    public void aTappedRowOpensThatFavourite() {
        assertShows(openFavourite(1, "a", "b", "c"), "b", 2, 3);
    }

    @Test
    public void plusMinusAndFlingsWrap() {
        ulubionekawal screen = openFavourite(2, "a", "b", "c");
        // Starting at "c", plus wraps to "a" and minus back to "c"; a leftward fling steps forward
        // like plus and a rightward one back like minus, each wrapping here.
        click(screen, R.id.plus);
        slide();
        assertShows(screen, "a", 1, 3);
        click(screen, R.id.minus);
        slide();
        assertShows(screen, "c", 3, 3);
        fling(screen, true);
        slide();
        assertShows(screen, "a", 1, 3);
        fling(screen, false);
        slide();
        assertShows(screen, "c", 3, 3);
    }

    @Test
    public void theSeekBarShowsTheFavouriteReleasedOnAndShareSendsIt() {
        ulubionekawal screen = openFavourite(0, "a", "b", "c");
        SeekBar bar = screen.findViewById(R.id.seekbar);
        bar.setProgress(1);
        // setProgress does not call the listener, so the release is sent by hand; progress 1 is
        // position 2, "b".
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        assertShows(screen, "b", 2, 3);
        click(screen, R.id.share2);
        assertEquals("b", shared(screen));
    }

    @Test
    public void uluDeletesTheFavouriteShownAndTheLastClosesTheScreen() {
        ulubionekawal screen = openFavourite(2, "a", "b", "c");
        // Deleting "c", the last of three, moves the screen to "a" as "1/2"; deleting "a" then
        // shows "b" as "1/1", and deleting the only one left closes the screen.
        click(screen, R.id.ulu);
        assertEquals("Witz gel\u00f6scht", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("a", "b"), new helper(menu).getAllulub());
        // No slide() is needed after a delete, since the next favourite shows at once.
        assertShows(screen, "a", 1, 2);
        click(screen, R.id.share2);
        assertEquals("a", shared(screen));
        click(screen, R.id.ulu);
        assertShows(screen, "b", 1, 1);
        assertFalse(screen.isFinishing());
        click(screen, R.id.ulu);
        assertTrue(screen.isFinishing());
        assertEquals("Alle Witze gestrichen", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList(), new helper(menu).getAllulub());
    }
}
