/*
 * Checks losowy, the screen the dice opens: it shows jokes drawn from the category tables, each of
 * plus, minus and both flings draws another, and ulu and share act on the joke shown.
 */
package com.britefen.witze;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LosowyTest extends Screens {

    private losowy openRandom() {
        click(menu, R.id.dice);
        return opened(menu, losowy.class);
    }

    @Test
    public void opensWithAJokeFromTheCategories() {
        assertTrue(allJokes().contains(text(openRandom(), R.id.kawall)));
    }

    /** The joke drawn is the one share sends; it shows once the slide has ended. */
    private static void assertDrawsAfterTheSlide(losowy screen, Runnable step) {
        String before = text(screen, R.id.kawall);
        step.run();
        // The new joke is not shown yet but share already sends it, so the draw happens before the
        // slide and the text follows once it ends; the draw may repeat the old joke, which the
        // test allows.
        assertEquals(before, text(screen, R.id.kawall));
        click(screen, R.id.share);
        String drawn = shared(screen);
        assertTrue(allJokes().contains(drawn));
        slide();
        assertEquals(drawn, text(screen, R.id.kawall));
    }

    @Test
    public void plusMinusAndFlingsDrawAnother() {
        losowy screen = openRandom();
        assertDrawsAfterTheSlide(screen, () -> click(screen, R.id.plus));
        assertDrawsAfterTheSlide(screen, () -> click(screen, R.id.minus));
        assertDrawsAfterTheSlide(screen, () -> fling(screen, true));
        assertDrawsAfterTheSlide(screen, () -> fling(screen, false));
    }

    @Test
    public void uluKeepsTheJokeShownAndShareSendsIt() {
        losowy screen = openRandom();
        String shown = text(screen, R.id.kawall);
        click(screen, R.id.ulu);
        assertEquals("Witz gespeichert", ShadowToast.getTextOfLatestToast());
        // Favourites start empty in each test, so the list must hold exactly the one joke kept.
        assertEquals(Arrays.asList(shown), new helper(menu).getAllulub());
        click(screen, R.id.share);
        assertEquals(shown, shared(screen));
    }
}
