/*
 * Robolectric tests of a whole reading: choosing a spread, shuffling on the pile's own thread,
 * cutting, dealing into slots, opening a card and its text, picking a significator, rebuilding the
 * screen with dialogs open, and starting over. The Launch helpers drive the pile: surface() starts
 * or ends ShuffleThread by calling the holder's callbacks, while taps on the start button and the
 * pile set the TarotApplication flags that thread reads. Most checks compare card numbers in
 * tapp.crd, taken before and after a step, with the slots held by the SpreadParser.
 */
package com.evribex.wisetarot;

import static com.evribex.wisetarot.Launch.*;
import static org.junit.Assert.*;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceFragmentCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ReadingTest {
    /**
     * A copy of the card numbers still in the deck, top first, so later steps cannot change it.
     */
    private static int[] order(TarotApplication tapp) {
        int[] numbers = new int[tapp.nc];
        for (int i = 0; i < numbers.length; i++) {
            numbers[i] = tapp.crd[i].number;
        }
        return numbers;
    }

    /**
     * Looks at all 78 cards, not only the first nc.
     */
    private static boolean anyReversed(TarotApplication tapp) {
        for (Card card : tapp.crd) {
            if (card.reversed) {
                return true;
            }
        }
        return false;
    }

    /**
     * The spread's radio button is clicked without idling; the tap on OK then runs sprstener,
     * which dismisses the dialog and starts a new reading with the chosen spread.
     */
    private static void chooseSpread(MainActivity main, String name) {
        menu(main, R.id.calltest);
        SelectSpread dialog = (SelectSpread) main.getSupportFragmentManager().findFragmentByTag("Spread Dialog");
        RadioGroup spreads = (RadioGroup) dialog.scrView.getChildAt(0);
        for (int i = 0; i < spreads.getChildCount(); i++) {
            if (((RButtonWithTag) spreads.getChildAt(i)).realName.equals(name)) {
                spreads.getChildAt(i).performClick();
            }
        }
        tap(dialog.SelPoint);
    }

    @Test
    public void chosenSpreadIsLaidOut() throws Exception {
        MainActivity main = app().get();
        chooseSpread(main, "Relations");
        assertNull(main.getSupportFragmentManager().findFragmentByTag("Spread Dialog"));
        assertEquals("Relations", main.tapp.sprName);
        assertEquals("Relations", main.binding.textView1.getText().toString());
        // Relations has six slots and slot 0 is a sign slot, so one significator is needed.
        assertEquals(6, main.tapp.drawLayout.getChildCount());
        assertEquals(1, main.tapp.signsneeded);
        assertTrue(main.spp.CdSign[0]);
        assertEquals("Your feelings", main.spp.CdExplain[1]);
    }

    @Test
    public void shuffleChangesOrderAndTurnsCardsOnlyWithSwitch() throws Exception {
        ActivityController<MainActivity> app = app();
        MainActivity main = app.get();
        int[] before = order(main.tapp);
        shuffle(main);
        assertFalse(Arrays.equals(before, order(main.tapp)));
        // ShuCards sets each card's reversed flag to false on every step while UseReversed is off.
        assertFalse(anyReversed(main.tapp));

        menu(main, R.id.callopt);
        SettingsActivity settings = next(main, SettingsActivity.class);
        Fragment prefs = settings.getSupportFragmentManager().findFragmentById(R.id.settings);
        ((PreferenceFragmentCompat) prefs).findPreference("UseReversed").performClick();
        app.pause().resume();
        assertTrue(main.tapp.UseReversed);
        shuffle(main);
        // With the switch on, each step gives every card an even chance to turn, so the odds of
        // none reversed are 2^-78 per step.
        assertTrue(anyReversed(main.tapp));
    }

    /** The pile's thread keeps seeing the flags set on the main thread after it has spun a while. */
    @Test
    public void pileThreadFollowsFlagsAfterRunningAWhile() throws Exception {
        MainActivity main = app().get();
        int first = main.tapp.crd[0].number;
        surface(main, true);
        Thread.sleep(4000);
        tap(main.binding.startbutton);
        // The shuffle runs on the pile thread, so the top card is polled every 10 ms for up to two
        // seconds.
        for (int i = 0; i < 200 && main.tapp.crd[0].number == first; i++) {
            Thread.sleep(10);
        }
        assertNotEquals(first, main.tapp.crd[0].number);
        tap(main.binding.startbutton);
        // Ending the surface runs on its own thread, so a pile thread that never stops makes join
        // give up after three seconds instead of hanging the test.
        Thread end = new Thread(() -> surface(main, false));
        end.start();
        end.join(3000);
        assertFalse(end.isAlive());
    }

    @Test
    public void cutPutsTopPartUnder() throws Exception {
        MainActivity main = app().get();
        shuffle(main);
        int[] before = order(main.tapp);
        cut(main);
        int[] after = order(main.tapp);
        // Card numbers are unique, so the new top card's old position is the cut size k. PileCards
        // rotates by 1 + nextInt(77), so k is 1 to 77; with k = 5, after[0] is before[5] and
        // after[73] is before[0].
        int k = 0;
        while (after[0] != before[k]) {
            k++;
        }
        assertTrue(k > 0);
        for (int i = 0; i < 78; i++) {
            assertEquals(before[(i + k) % 78], after[i]);
        }
        // ShowDeck adds every undealt card in deck order, so the strip holds all 78 and starts
        // with the new top card.
        assertEquals(78, main.binding.deckinnerscroll.getChildCount());
        assertEquals(after[0], ((Card) main.binding.deckinnerscroll.getChildAt(0)).number);
    }

    @Test
    public void dealingFillsSlotsInOrder() throws Exception {
        MainActivity main = app().get();
        shuffle(main);
        cut(main);
        int[] deck = order(main.tapp);
        // Each deal taps the strip's first child and DealCard removes it, so the next card moves
        // up: slot i gets deck[i], face down.
        deal(main, 3);
        assertEquals(3, main.tapp.CurrentCard);
        assertEquals(75, main.binding.deckinnerscroll.getChildCount());
        for (int i = 0; i < 3; i++) {
            assertEquals(deck[i], main.spp.CdCard[i]);
            assertTrue(main.spp.CdChosen[i] && !main.spp.CdOpened[i]);
        }
        assertFalse(main.tapp.SpreadReady);
        // The cut left WaitForPiling false, so with the strip hidden a tap on the pile calls
        // ShowDeck instead of cutting again.
        tap(main.binding.buttonforshrink);
        assertEquals(View.GONE, main.binding.deckscroll.getVisibility());
        tap(main.binding.shufshuf);
        assertEquals(View.VISIBLE, main.binding.deckscroll.getVisibility());
        // ShowDeck skips dealt cards, so the strip resumes at deck[3]; the seventh card fills the
        // last slot, and CheckReady marks the spread ready and hides the strip.
        deal(main, 4);
        assertTrue(main.tapp.SpreadReady);
        assertEquals(deck[6], main.spp.CdCard[6]);
        assertEquals(View.GONE, main.binding.deckscroll.getVisibility());
    }

    @Test
    public void dealtCardOpensThenShowsItsReading() throws Exception {
        MainActivity main = app().get();
        shuffle(main);
        cut(main);
        Card first = (Card) main.binding.deckinnerscroll.getChildAt(0);
        // DealCard copies the card's reversed flag into the slot, so setting it before dealing
        // fixes the reversed case.
        first.reversed = true;
        deal(main, 1);
        // The first tap on a dealt slot turns it face up, a half turn for a reversed card; the
        // second tap shows its reading.
        tap(main.tapp.crdbmp[0]);
        assertTrue(main.spp.CdOpened[0]);
        assertEquals(180f, main.tapp.crdbmp[0].getRotation(), 0f);

        tap(main.tapp.crdbmp[0]);
        FormShow show = (FormShow) main.getSupportFragmentManager().findFragmentByTag("ShowCard Dialog");
        assertEquals("The past", show.InLayPoint.getText().toString());
        assertEquals(main.tapp.Titles[first.number] + " (reversed)", show.OptPoint.getText().toString());
        assertEquals(main.readTextFile(first.number + "r.txt"), show.DescrPoint.getText().toString());
        // readTextFile returns an empty string for a missing file, so this keeps the equality
        // above from passing on two empty texts.
        assertFalse(show.DescrPoint.getText().toString().isEmpty());
    }

    @Test
    public void significatorFillsSignSlotAndRepeatIsRefused() throws Exception {
        MainActivity main = app().get();
        chooseSpread(main, "Relations");
        // Card 3 is put into slot 1 by hand, so choosing card 3 as the significator is refused and
        // nothing changes.
        main.spp.CdCard[1] = 3;
        tap(main.tapp.crdbmp[0]);
        SelectCard select = (SelectCard) main.getSupportFragmentManager().findFragmentByTag("SelectCard Dialog");
        ((RadioButton) select.gr.getChildAt(3)).performClick();
        tap(select.SelPoint);
        assertEquals(main.getString(R.string.wt_already), ShadowToast.getTextOfLatestToast());
        assertFalse(main.spp.CdChosen[0]);
        assertEquals(78, main.tapp.nc);

        // -1 marks slot 1 empty again. Radio child 34 gives card 74, which is 22 + 3 * 14 + 10,
        // the first court card of Pentacles.
        main.spp.CdCard[1] = -1;
        ((RadioButton) select.gr.getChildAt(34)).performClick();
        tap(select.SelPoint);
        assertNull(main.getSupportFragmentManager().findFragmentByTag("SelectCard Dialog"));
        assertEquals(74, main.spp.CdCard[0]);
        assertTrue(main.spp.CdChosen[0] && main.spp.CdOpened[0]);
        // The sign slot counts as dealt and opened, and its card leaves the deck, which drops to
        // 77.
        assertEquals(1, main.tapp.CurrentCard);
        assertEquals(77, main.tapp.nc);
        shuffle(main);
        int[] deck = order(main.tapp);
        Arrays.sort(deck);
        // The sorted 77 numbers skip only 74: index 73 holds 73 and index 74 holds 75.
        for (int i = 0; i < 77; i++) {
            assertEquals(i < 74 ? i : i + 1, deck[i]);
        }
    }

    @Test
    public void strengthJusticeSwapInSignificatorChoice() throws Exception {
        MainActivity main = app().get();
        // With Strength11 the eighth choice is labelled Justice, yet the slot gets Justice's own
        // number, 11.
        main.tapp.Strength11 = true;
        chooseSpread(main, "Relations");
        tap(main.tapp.crdbmp[0]);
        SelectCard select = (SelectCard) main.getSupportFragmentManager().findFragmentByTag("SelectCard Dialog");
        RadioButton eighth = (RadioButton) select.gr.getChildAt(8);
        assertEquals("Justice", eighth.getText().toString());
        eighth.performClick();
        tap(select.SelPoint);
        assertEquals(11, main.spp.CdCard[0]);
    }

    /** Rebuilds the screen with its state saved, as Android does after the app's process was ended. */
    private static MainActivity rebuilt(ActivityController<MainActivity> app) {
        // recreate saves state and builds the activity again; idle lets the restored dialog
        // fragments attach before it is returned.
        app.recreate();
        idle();
        return app.get();
    }

    @Test
    public void openDialogsComeBackWhenTheScreenIsRebuilt() throws Exception {
        ActivityController<MainActivity> app = app();
        MainActivity main = app.get();
        // Each rebuild runs onCreate, which finds the restored dialogs by tag so their OK buttons
        // can dismiss them, and whose NewReading lays the spread out anew.
        menu(main, R.id.calltest);
        main = rebuilt(app);
        SelectSpread spreads = (SelectSpread) main.getSupportFragmentManager().findFragmentByTag("Spread Dialog");
        // The spread is set directly in place of a radio choice; OK then lays out tapp.sprName.
        main.tapp.sprName = "Relations";
        tap(spreads.SelPoint);
        assertNull(main.getSupportFragmentManager().findFragmentByTag("Spread Dialog"));
        assertEquals(6, main.tapp.drawLayout.getChildCount());

        tap(main.tapp.crdbmp[0]);
        main = rebuilt(app);
        SelectCard select = (SelectCard) main.getSupportFragmentManager().findFragmentByTag("SelectCard Dialog");
        ((RadioButton) select.gr.getChildAt(34)).performClick();
        tap(select.SelPoint);
        assertNull(main.getSupportFragmentManager().findFragmentByTag("SelectCard Dialog"));
        assertEquals(74, main.spp.CdCard[0]);
        // Saves the reading under the name mine, for the open dialog at the end.
        main.SaveReading("mine");

        tap(main.tapp.crdbmp[0]);
        main = rebuilt(app);
        FormShow show = (FormShow) main.getSupportFragmentManager().findFragmentByTag("ShowCard Dialog");
        // The significator was not reversed, so the title has no suffix and the text is the
        // upright one.
        assertEquals(main.tapp.Titles[74], show.OptPoint.getText().toString());
        assertEquals(main.readTextFile("74.txt"), show.DescrPoint.getText().toString());
        tap(show.SelPoint);
        assertNull(main.getSupportFragmentManager().findFragmentByTag("ShowCard Dialog"));

        menu(main, R.id.callopenre);
        main = rebuilt(app);
        // FormOpenR shares its tag with the card dialog; onCreate keeps it in OpenR only when the
        // restored fragment is a FormOpenR.
        FormOpenR open = (FormOpenR) main.getSupportFragmentManager().findFragmentByTag("ShowCard Dialog");
        // Picks the first saved reading in the list; OK then hands it to OpenReading.
        tap(((RadioGroup) open.scrView.getChildAt(0)).getChildAt(0));
        tap(open.SelPoint);
        assertNull(main.getSupportFragmentManager().findFragmentByTag("ShowCard Dialog"));
        assertEquals(74, main.spp.CdCard[0]);
    }

    @Test
    public void newReadingGivesBackFullDeckAndEmptySlots() throws Exception {
        MainActivity main = app().get();
        shuffle(main);
        cut(main);
        // Seven deals fill every slot of the default spread.
        deal(main, 7);
        menu(main, R.id.nerebat);
        assertEquals(78, main.tapp.nc);
        assertEquals(0, main.tapp.CurrentCard);
        assertFalse(main.tapp.SpreadReady);
        // NewReading gives crd[i] number i and clears IsAdded, so the sorted numbers run 0 to 77
        // with every card back in the deck.
        int[] numbers = order(main.tapp);
        Arrays.sort(numbers);
        for (int i = 0; i < 78; i++) {
            assertEquals(i, numbers[i]);
            assertFalse(main.tapp.crd[i].IsAdded);
        }
        assertEquals(7, main.tapp.drawLayout.getChildCount());
        assertFalse(main.spp.CdChosen[0]);
    }
}
