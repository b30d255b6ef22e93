/*
 * Robolectric tests for the card screen, opened with the package's own launch intent so that the
 * manifest's launcher entry is checked too. Each test gets a fresh Main and taps its playbutton
 * view, then reads the shown drawable's resource name through shown, which DiceMainTest also uses.
 * Tests read Main's fulldeck and cardsremaining fields directly. menu() fills a Menu through
 * onCreateOptionsMenu, and tap() clicks repeatedly, so tests can reach a menu item or an empty
 * deck quickly.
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

import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainTest {

    private Intent launch;
    private Main main;
    private ImageView card;

    @Before
    public void launchFromLauncher() {
        // The intent comes from the package manager, so the test depends on the manifest declaring
        // a launcher activity.
        launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("read.Randroid");
        main = Robolectric.buildActivity(Main.class, launch).setup().get();
        card = (ImageView) main.findViewById(R.id.playbutton);
    }

    /** Name of the drawable that the view shows. */
    static String shown(ImageView view) {
        // The shadow records which resource id the drawable was loaded from, so this works only
        // for drawables created from a resource.
        int id = shadowOf(view.getDrawable()).getCreatedFromResId();
        return view.getResources().getResourceEntryName(id);
    }

    private Menu menu() {
        Menu menu = new PopupMenu(main, card).getMenu();
        main.onCreateOptionsMenu(menu);
        return menu;
    }

    private void tap(int times) {
        for (int i = 0; i < times; i++) {
            card.performClick();
        }
    }

    @Test
    public void launcherOpensMainShowingTheBack() {
        assertEquals(Main.class.getName(), launch.getComponent().getClassName());
        assertEquals("backcard", shown(card));
    }

    @Test
    public void tapsDrawEveryCardOnce() {
        Set<String> drawn = new HashSet<String>();
        for (int i = 0; i < 52; i++) {
            card.performClick();
            String name = shown(card);
            // Every drawn name must belong to fulldeck, and the 52 distinct names checked below
            // prove no card came twice.
            assertTrue(name, main.fulldeck.contains(name));
            drawn.add(name);
        }
        assertEquals(52, drawn.size());
    }

    @Test
    public void emptyDeckToastsAndDisablesTheCard() {
        tap(52);
        // After all 52 cards the view is still enabled; only the next tap finds the deck empty.
        assertTrue(card.isEnabled());
        card.performClick();
        assertEquals("Out of Cards!", ShadowToast.getTextOfLatestToast());
        assertFalse(card.isEnabled());
    }

    @Test
    public void newDeckShowsTheBackAndDrawsAgain() {
        // 53 taps empty the deck and disable the card, so the menu item must both restore the back
        // image and re-enable the view.
        tap(53);
        Menu menu = menu();
        assertEquals("New Deck", menu.findItem(R.id.new_game).getTitle());
        assertTrue(main.onOptionsItemSelected(menu.findItem(R.id.new_game)));
        assertEquals("backcard", shown(card));
        assertTrue(card.isEnabled());
        card.performClick();
        assertTrue(main.fulldeck.contains(shown(card)));
        // One draw after the reset leaves 51, showing the deck was refilled to a full 52.
        assertEquals(51, main.cardsremaining.size());
    }

    @Test
    public void diceItemOpensTheDiceScreen() {
        Menu menu = menu();
        assertEquals("Dice", menu.findItem(R.id.dice_button).getTitle());
        main.onOptionsItemSelected(menu.findItem(R.id.dice_button));
        // The shadow keeps the intent the activity tried to start, so the target class can be
        // checked without opening that screen.
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(DiceMain.class.getName(), started.getComponent().getClassName());
        assertTrue(main.isFinishing());
    }
}
