/*
 * Drives kawal, the screen a menu row opens, and checks its joke, counter and seek bar against
 * rows read through helper. Each row saves its last 1-based position in its own slot: row 0 in
 * slot 1, row 1 in slot 2 and row 17 in slot 25. Steps are checked only after slide(), as the text
 * changes when the animation ends.
 */
package com.britefen.witze;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class KawalTest extends Screens {

    private String joke(String table, int id) {
        return new helper(menu).getJoke(table, "tresc", id);
    }

    private int saved(int slot) {
        return new helper(menu).getId(slot);
    }

    /**
     * The counter is fixed at "/3", so each category opened must hold three jokes; position 2
     * expects "2/3" and seek bar progress 1.
     */
    private static void assertShows(kawal screen, String joke, int position) {
        assertEquals(joke, text(screen, R.id.kawall));
        assertEquals(position + "/3", text(screen, R.id.ktory));
        assertEquals(position - 1, ((SeekBar) screen.findViewById(R.id.seekbar)).getProgress());
    }

    @Test
    public void opensAtTheSavedPosition() {
        new helper(menu).dodID(1, 2);
        assertShows(openCategory(0), joke("abstrakcyjne", 2), 2);
    }

    @Test
    public void aSavedPositionPastTheLastJokeOpensTheLast() {
        // 55 lies past the last joke, so joke 3 shows and 3 is written back into slot 1.
        new helper(menu).dodID(1, 55);
        assertShows(openCategory(0), joke("abstrakcyjne", 3), 3);
        assertEquals(3, saved(1));
    }

    @Test
    public void plusAndMinusStepWrapAndAreSaved() {
        kawal screen = openCategory(0);
        click(screen, R.id.plus);
        slide();
        assertShows(screen, joke("abstrakcyjne", 2), 2);
        // This and the next plus go from 2 to 3 and then wrap to 1; the minus after them wraps
        // from 1 back to 3.
        click(screen, R.id.plus);
        click(screen, R.id.plus);
        slide();
        assertShows(screen, joke("abstrakcyjne", 1), 1);
        click(screen, R.id.minus);
        slide();
        assertShows(screen, joke("abstrakcyjne", 3), 3);
        assertEquals(3, saved(1));

        screen.finish();
        assertShows(openCategory(0), joke("abstrakcyjne", 3), 3);
        // Row 6 still opens at 1 and slot 23 still holds 1, so the steps touched only row 0's
        // slot.
        assertShows(openCategory(6), joke("gchuck", 1), 1);
        assertEquals(1, saved(23));
    }

    @Test
    public void flingsStepLikeTheButtons() {
        kawal screen = openCategory(17);
        // A leftward fling steps forward like plus; the two rightward ones go from 2 to 1 and then
        // wrap to 3.
        fling(screen, true);
        slide();
        assertShows(screen, joke("sms", 2), 2);
        fling(screen, false);
        fling(screen, false);
        slide();
        assertShows(screen, joke("sms", 3), 3);
        assertEquals(3, saved(25));
    }

    @Test
    public void releasingTheSeekBarShowsAndSavesThatJoke() {
        kawal screen = openCategory(1);
        SeekBar bar = screen.findViewById(R.id.seekbar);
        bar.setProgress(2);
        // setProgress does not call onStopTrackingTouch, so the release is sent to the listener by
        // hand; progress 2 is position 3.
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        assertShows(screen, joke("chuck", 3), 3);
        assertEquals(3, saved(2));
        click(screen, R.id.share);
        assertEquals(joke("chuck", 3), shared(screen));
    }

    @Test
    public void uluKeepsTheJokeAndShareSendsIt() {
        kawal screen = openCategory(0);
        click(screen, R.id.ulu);
        assertEquals("Witz gespeichert", ShadowToast.getTextOfLatestToast());
        assertTrue(new helper(menu).getAllulub().contains(joke("abstrakcyjne", 1)));
        click(screen, R.id.share);
        assertEquals(joke("abstrakcyjne", 1), shared(screen));
    }
}
