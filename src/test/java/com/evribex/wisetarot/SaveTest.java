/*
 * Robolectric tests that drive MainActivity through its menus and dialogs to save a dealt reading
 * under a name, reopen it, reject a blank name, ignore an open with nothing chosen, and list and
 * delete saved readings from settings. The helpers build a dealt activity, fill in and confirm the
 * save dialog, and fetch the open dialog. Each test then checks the files under the activity's
 * files directory and the state held in tapp and spp.
 */
package com.evribex.wisetarot;

import static com.evribex.wisetarot.Launch.*;
import static org.junit.Assert.*;

import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.PreferenceFragmentCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class SaveTest {
    /**
     * Runs shuffle, cut and deal in that order on a fresh activity. A test passes 0 for cards when
     * it deals later itself.
     */
    private static MainActivity dealt(int cards) throws Exception {
        MainActivity main = app().get();
        shuffle(main);
        cut(main);
        deal(main, cards);
        return main;
    }

    private static void save(MainActivity main, String name) {
        menu(main, R.id.callsavere);
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) ((ViewGroup) ask.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0)).setText(name);
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private static FormOpenR openDialog(MainActivity main) {
        menu(main, R.id.callopenre);
        // Casts the fragment found under the tag "ShowCard Dialog" to FormOpenR, so the open
        // dialog must be added with that tag.
        return (FormOpenR) main.getSupportFragmentManager().findFragmentByTag("ShowCard Dialog");
    }

    @Test
    public void savedReadingReopensAsItWas() throws Exception {
        MainActivity main = dealt(0);
        // Records the numbers of the first three cards in the deck strip before dealing, so they
        // can be compared with the reopened reading.
        int[] strip = new int[3];
        for (int i = 0; i < 3; i++) {
            strip[i] = ((Card) main.binding.deckinnerscroll.getChildAt(i)).number;
        }
        ((Card) main.binding.deckinnerscroll.getChildAt(1)).reversed = true;
        deal(main, 3);
        tap(main.tapp.crdbmp[1]);
        save(main, "mine");
        assertTrue(new File(main.getFilesDir(), "saved/mine.reading").exists());

        // Switches to the Relations spread, which has six views. The reopen must then restore the
        // saved seven-card spread rather than keep the current one.
        menu(main, R.id.calltest);
        SelectSpread spreads = (SelectSpread) main.getSupportFragmentManager().findFragmentByTag("Spread Dialog");
        main.tapp.sprName = "Relations";
        tap(spreads.SelPoint);
        assertEquals(6, main.tapp.drawLayout.getChildCount());

        FormOpenR open = openDialog(main);
        // Picks the first entry in the saved-reading list, the only reading saved in this test.
        tap(((RadioGroup) open.scrView.getChildAt(0)).getChildAt(0));
        tap(open.SelPoint);
        assertEquals("Seven Cards Ellipse", main.tapp.sprName);
        assertEquals(7, main.tapp.drawLayout.getChildCount());
        // Three dealt cards give CurrentCard 3, while slot 3 of the seven stays unchosen.
        assertEquals(3, main.tapp.CurrentCard);
        for (int i = 0; i < 3; i++) {
            assertEquals(strip[i], main.spp.CdCard[i]);
            assertTrue(main.spp.CdChosen[i]);
            assertEquals(i == 1, main.spp.CdReversed[i]);
            assertEquals(i == 1, main.spp.CdOpened[i]);
        }
        assertFalse(main.spp.CdChosen[3]);
        tap(main.tapp.crdbmp[1]);
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag("ShowCard Dialog"));
    }

    @Test
    public void emptyNameWritesNothing() throws Exception {
        MainActivity main = dealt(2);
        // A name made only of spaces counts as empty: a toast asks for a name, and the saved
        // folder is either absent or empty.
        save(main, "  ");
        assertEquals(main.getString(R.string.wt_entername), ShadowToast.getTextOfLatestToast());
        File saved = new File(main.getFilesDir(), "saved");
        assertTrue(!saved.exists() || saved.list().length == 0);
    }

    @Test
    public void openWithNothingChosenChangesNothing() throws Exception {
        MainActivity main = dealt(2);
        save(main, "mine");
        // Pressing SelPoint with no entry picked must leave the dealt two-card state as it was and
        // open no card.
        tap(openDialog(main).SelPoint);
        assertNull(main.getSupportFragmentManager().findFragmentByTag("ShowCard Dialog"));
        assertEquals(2, main.tapp.CurrentCard);
        assertTrue(main.spp.CdChosen[1]);
    }

    @Test
    public void savedReadingIsListedAndDeleted() throws Exception {
        MainActivity main = dealt(2);
        save(main, "a");
        save(main, "b");
        menu(main, R.id.callopt);
        SettingsActivity settings = next(main, SettingsActivity.class);
        PreferenceFragmentCompat prefs = (PreferenceFragmentCompat) settings.getSupportFragmentManager().findFragmentById(R.id.settings);
        prefs.findPreference("DelSaved").performClick();
        DelSaved screen = next(settings, DelSaved.class);
        // Two saves give two checkboxes. "a" is expected second in the list, and once it is
        // deleted, "b" is left first.
        assertEquals(2, screen.CoCo.getChildCount());
        CheckBox a = (CheckBox) screen.CoCo.getChildAt(1);
        assertEquals("a", a.getText().toString());
        a.setChecked(true);
        tap(screen.DelPoint);
        assertFalse(new File(main.getFilesDir(), "saved/a.reading").exists());
        assertTrue(new File(main.getFilesDir(), "saved/b.reading").exists());
        assertEquals(1, screen.CoCo.getChildCount());
        assertEquals("b", ((CheckBox) screen.CoCo.getChildAt(0)).getText().toString());
    }
}
