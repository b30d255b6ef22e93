/*
 * Shows a die face that changes on each tap. The click handler set up in onCreate rolls a number
 * from 1 to 6 with randInt and shows the matching drawable on the tapped image. A counter goes up
 * after every roll, and its parity alternates between two image sets for the same face, so two
 * equal rolls in a row still change the picture. The options menu swaps this screen for the card
 * screen.
 */
package read.Randroid;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import java.util.Random;

public class DiceMain extends Activity {

    /**
     * A random int generator.
     * @param min The min number wanted
     * @param max The max number wanted
     * @return The random number
     */
    public static int randInt(int min, int max) {


        // A new Random is built on every call. nextInt(n) returns 0 to n-1, so for min 1 and max 6
        // the bound is 6 and adding min gives 1 through 6 inclusive. If max is below min the bound
        // is zero or negative and nextInt throws IllegalArgumentException.
        Random random = new Random();
        return random.nextInt((max - min) + 1) + min;
    }

    public static int roll() {
        // Both ends are inclusive, so each face from 1 to 6 can come up.
        return randInt(1,6);

    }

    /**
     * Counts the rolls in this activity instance. It starts at 0, so the first roll is even and
     * shows the "b" images.
     */
    int count = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dice_main);
        // The same image view is both the roll button and the die display. It is final so the
        // anonymous listener can capture it.
        final ImageView button = (ImageView) findViewById(R.id.playbutton);
        button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                int i = roll();
                // Every case follows one pattern: an odd count shows the first set, an even count
                // shows the "b" set, and then count goes up. For example, the third tap (count 2)
                // rolling 4 shows fourdiceb and leaves count at 3.
                switch (i) {
                    case 1:
                        if (isOdd(count))
                        {
                            button.setImageResource(R.drawable.onedice);
                        }
                        else
                        {
                            button.setImageResource(R.drawable.onediceb);
                        }
                        // Incrementing after the choice flips the parity, so the next roll uses
                        // the other set.
                        count++;
                        break;
                    case 2:
                        if (isOdd(count))
                        {
                            button.setImageResource(R.drawable.twodice);
                        }
                        else
                        {
                            button.setImageResource(R.drawable.twodiceb);
                        }
                        count++;
                        break;
                    case 3:
                        if (isOdd(count))
                        {
                            button.setImageResource(R.drawable.threedice);
                        }
                        else
                        {
                            button.setImageResource(R.drawable.threediceb);
                        }
                        count++;
                        break;
                    case 4:
                        if (isOdd(count))
                        {
                            button.setImageResource(R.drawable.fourdice);
                        }
                        else
                        {
                            button.setImageResource(R.drawable.fourdiceb);
                        }
                        count++;
                        break;
                    case 5:
                        if (isOdd(count))
                        {
                            button.setImageResource(R.drawable.fivedice);
                        }
                        else
                        {
                            button.setImageResource(R.drawable.fivediceb);
                        }
                        count++;
                        break;
                    case 6:
                        if (isOdd(count))
                        {
                            button.setImageResource(R.drawable.sixdice);
                        }
                        else
                        {
                            button.setImageResource(R.drawable.sixdiceb);
                        }
                        count++;
                        break;


                }
            }
        });
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.dice_main_menu, menu);
        // Returning true makes the inflated menu appear.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {

            case R.id.card_button:
                // Starts the card screen and finishes this one, so this activity does not stay on
                // the back stack beneath it.
                Intent i = new Intent(this, Main.class);
                startActivity(i);
                finish();
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private boolean isOdd(int i)
    {
        // Java's remainder keeps the sign, so for a negative i it gives -1, which still counts as
        // odd here.
        return (i % 2 != 0);
    }
}
