/*
 * Robolectric tests for the dice screen: each test builds a fresh started DiceMain and takes its
 * playbutton image view, then checks what taps show, what the Cards menu item does, and the range
 * of the static roll. Faces are read back through MainTest.shown, which turns the displayed
 * drawable into its resource entry name.
 */
package read.Randroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Menu;
import android.widget.ImageView;
import android.widget.PopupMenu;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DiceMainTest {

    /**
     * Face prefixes: a shown name must be one of these followed by "dice" and an optional "b".
     */
    private static final List<String> FACES =
            Arrays.asList("one", "two", "three", "four", "five", "six");

    private DiceMain dice;
    private ImageView die;

    @Before
    public void open() {
        dice = Robolectric.buildActivity(DiceMain.class).setup().get();
        die = (ImageView) dice.findViewById(R.id.playbutton);
    }

    @Test
    public void tapsRollAndAlternateTheFaceSets() {
        // Before any tap the view still shows the playbutton drawable, not a face.
        assertEquals("playbutton", MainTest.shown(die));
        for (int i = 0; i < 12; i++) {
            die.performClick();
            String name = MainTest.shown(die);
            assertTrue(name, name.matches("[a-z]+diceb?"));
            assertTrue(name, FACES.contains(name.replaceFirst("diceb?$", "")));
            // Tap 0 must show a "b" name, tap 1 a plain one, and so on, so the two face sets
            // strictly alternate, starting with the "b" set.
            assertEquals(name, i % 2 == 0, name.endsWith("b"));
        }
    }

    @Test
    public void cardsItemGoesBackToTheCards() {
        // The PopupMenu only supplies an empty Menu for the activity to fill, since no action bar
        // menu exists here.
        Menu menu = new PopupMenu(dice, die).getMenu();
        dice.onCreateOptionsMenu(menu);
        assertFalse(menu.findItem(R.id.action_settings).isVisible());
        assertEquals("Cards", menu.findItem(R.id.card_button).getTitle());
        dice.onOptionsItemSelected(menu.findItem(R.id.card_button));
        Intent started = shadowOf(dice).getNextStartedActivity();
        assertEquals(Main.class.getName(), started.getComponent().getClassName());
        assertTrue(dice.isFinishing());
    }

    @Test
    public void rollGivesEveryValueFromOneToSixOnly() {
        Set<Integer> seen = new HashSet<Integer>();
        // With 1000 rolls, missing one of six values is very unlikely, and the equality below
        // fails both on a missing value and on any value outside one to six.
        for (int i = 0; i < 1000; i++) {
            seen.add(DiceMain.roll());
        }
        assertEquals(new HashSet<Integer>(Arrays.asList(1, 2, 3, 4, 5, 6)), seen);
    }
}
