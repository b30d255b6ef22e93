/*
 * Deals playing cards one at a time from a 52-name deck held as a list of strings. Each tap on the
 * card image removes a random remaining name through draw and cardDraw, then shows the drawable
 * whose resource name matches it. Once the list is empty, a tap shows a toast and disables the
 * image. The new-game menu item refills the list from fulldeck and shows the card back, and the
 * dice item swaps to the dice screen.
 */
package read.Randroid;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;

public class Main extends Activity implements SharedPreferences.OnSharedPreferenceChangeListener{


    private static final double HEIGHT_MULTIPLIER = 1.2;
    private static final double WIDTH_MULTIPLIER = HEIGHT_MULTIPLIER;

    /**
     * A random int generator.
     * @param min The min number wanted
     * @param max The max number wanted
     * @return The random number
     */
    public static int randInt(int min, int max) {
        Random random = new Random();
        // Both ends are inclusive. With min 0 and max set to the list size minus 1, the result is
        // always a valid list index.
        return random.nextInt((max - min) + 1) + min;
    }

    /**
     * Pulls a card from the cardsremaining list.
     * @param num index of the card to pull
     * @return the card pulled
     */
    public String cardDraw(int num) {
        String card = cardsremaining.get(num);
        // Because num is an int, this removes by index. Later entries shift left and the drawn
        // name cannot come up again. An index outside the list throws IndexOutOfBoundsException.
        cardsremaining.remove(num);
        return card;

    }

    /**
     * Draws a card from the deck.
     * @return the card drawn.
     */
    public String draw(int max) {
        // max is the number of cards left. For example, with 52 left this calls randInt(0, 51).
        // With 0 the bound would be zero and nextInt would throw, but the click handler only calls
        // this when the list is non-empty.
        return cardDraw(randInt(0, max - 1));
    }

    /**
     * The deck being dealt from. Each name is looked up as a drawable resource name, so the names
     * must match drawables. It starts with the same 52 names as fulldeck.
     */
    ArrayList<String> cardsremaining = new ArrayList<String>(Arrays.asList
            ("aclub", "adiamond", "aheart", "aspade", "twoclub",
                    "twodiamond", "twoheart", "twospade", "threeclub",
                    "threediamond", "threeheart", "threespade",
                    "fourclub", "fourdiamond", "fourheart", "fourspade",
                    "fiveclub", "fivediamond", "fiveheart", "fivespade",
                    "sixclub", "sixdiamond", "sixheart", "sixspade",
                    "sevenclub", "sevendiamond",  "sevenheart",
                    "sevenspade", "eightclub", "eightdiamond", "eightheart","eightspade",
                    "nineclub",  "ninediamond", "nineheart","ninespade",
                    "tenclub", "tendiamond", "tenspade", "tenheart",
                    "jclub", "jdiamond", "jheart", "jspade",
                    "qclub", "qdiamond", "qheart", "qspade",
                    "kclub", "kdiamond", "kheart", "kspade"));




    /**
     * Source copied back into cardsremaining by newdeck. This class never modifies it, so every
     * reset restores all 52 names.
     */
    ArrayList<String> fulldeck = new ArrayList<String>(Arrays.asList
            ("aclub", "adiamond", "aheart", "aspade", "twoclub",
                    "twodiamond", "twoheart", "twospade", "threeclub",
                    "threediamond", "threeheart", "threespade",
                    "fourclub", "fourdiamond", "fourheart", "fourspade",
                    "fiveclub", "fivediamond", "fiveheart", "fivespade",
                    "sixclub", "sixdiamond", "sixheart", "sixspade",
                    "sevenclub", "sevendiamond",  "sevenheart",
                    "sevenspade", "eightclub", "eightdiamond", "eightheart","eightspade",
                    "nineclub",  "ninediamond", "nineheart","ninespade",
                    "tenclub", "tendiamond", "tenspade", "tenheart",
                    "jclub", "jdiamond", "jheart", "jspade",
                    "qclub", "qdiamond", "qheart", "qspade",
                    "kclub", "kdiamond", "kheart", "kspade"));

    /**
     * Resets the deck
     */
    public void newdeck() {
        // Clearing before addAll leaves exactly 52 names, even when cards were still left in the
        // deck.
        cardsremaining.clear();
        cardsremaining.addAll(fulldeck);
        // getIdentifier returns 0 if no drawable of that name exists in this package.
        int id = getResources().getIdentifier("backcard", "drawable", getPackageName());
        ImageView draw_card_button = (ImageView) findViewById(R.id.playbutton);
        draw_card_button.setImageResource(id);
        // Re-enables the image that the click handler disabled when the deck ran out.
        draw_card_button.setEnabled(true);
    }

    /**
     * Used to draw new cards
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        SharedPreferences sharedpreferences = getSharedPreferences(String.valueOf(R.string.settings), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        // This is written on every onCreate, so the stored value is set to 1.2 each time the
        // activity is created.
        editor.putFloat("SIZE_MULTIPLIER", 1.2f);
        editor.commit();
        final ImageView draw_card_button = (ImageView) findViewById(R.id.playbutton);
        RelativeLayout.LayoutParams params;

        // The cast requires the image's parent to be a RelativeLayout, otherwise it throws
        // ClassCastException. The width and height below are raw pixels.
        params = (RelativeLayout.LayoutParams)draw_card_button.getLayoutParams();
        params.width = 600;
        params.height = 871;
        draw_card_button.setLayoutParams(params);

        draw_card_button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // After the deck runs out the image stays disabled, so no further taps are handled
                // until newdeck re-enables it.
                if (cardsremaining.size() == 0)
                {
                    Context context = getApplicationContext();
                    CharSequence text = "Out of Cards!";
                    int duration = Toast.LENGTH_SHORT;
                    Toast toast = Toast.makeText(context, text, duration);
                    toast.show();
                    draw_card_button.setEnabled(false);
                }

                else
                {

                    //Look up the drawable resource by the card's name
                    String card = draw(cardsremaining.size());
                    // The drawn name is used as the resource name. For example, "qheart" resolves
                    // to the drawable named qheart in this package.
                    int id = getResources().getIdentifier(card, "drawable", getPackageName());

                    draw_card_button.setImageResource(id);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
     }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.new_game:
                // Refills the deck and resets the image. Returning true marks the selection as
                // handled.
                newdeck();
                return true;

            case R.id.dice_button:
                // Starts the dice screen and finishes this one. The undealt cards live in this
                // instance's fields and are not carried over.
                Intent i = new Intent(this, DiceMain.class);
                startActivity(i);
                finish();
            default:
                return super.onOptionsItemSelected(item);
        }
    }

}
