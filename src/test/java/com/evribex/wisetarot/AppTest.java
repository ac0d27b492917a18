/*
 * Robolectric tests of the app's start and of the about, settings and deck screens, each driven as
 * a user would drive it through the Launch helpers: app() resumes MainActivity from the launcher
 * intent, menu() taps a menu button, and next() builds whatever activity the last one started. The
 * screens share state through the TarotApplication, the default shared preferences and the app's
 * files folder. A deck test adds a deck by writing a folder there, then opens the deck screen and
 * checks what MainActivity reads back in onResume.
 */
package com.evribex.wisetarot;

import static com.evribex.wisetarot.Launch.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * Follows the user's path from the main menu to settings and on to the deck preference; next
     * fails the test if the activity started at either step is not the expected class.
     */
    private static DeckActivity deckScreen(MainActivity main) {
        menu(main, R.id.callopt);
        SettingsActivity settings = next(main, SettingsActivity.class);
        SettingsActivity.deckPref.performClick();
        return next(settings, DeckActivity.class);
    }

    /**
     * Every child of the group is cast to RButtonWithTag, so any other view there would throw;
     * null means no deck of that name is shown.
     */
    private static RButtonWithTag deckButton(DeckActivity deck, String name) {
        for (int i = 0; i < deck.gr.getChildCount(); i++) {
            RButtonWithTag rb = (RButtonWithTag) deck.gr.getChildAt(i);
            if (rb.realName.equals(name)) {
                return rb;
            }
        }
        return null;
    }

    /**
     * MainActivity.onResume treats a deck as added when a directory of its name exists under the
     * files folder, and a folder with one file is enough for the deck screen to list it.
     */
    private static File addedDeck(MainActivity main, String name) throws Exception {
        File dir = new File(main.getFilesDir(), name);
        dir.mkdirs();
        Files.write(new File(dir, "0.jpg").toPath(), new byte[] {1, 2, 3});
        return dir;
    }

    /** Starts the app and saves a picture of its main screen as target/screen.png. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void startsToMainScreen() throws Exception {
        // The default spread lays out seven CrdBmp slots, one child each, and nothing is dealt
        // yet, so all 78 cards are in the deck.
        MainActivity main = app().get();
        assertEquals("Rider-Waite", main.binding.textdeck.getText().toString());
        assertEquals("Seven Cards Ellipse", main.binding.textView1.getText().toString());
        assertEquals(7, main.tapp.drawLayout.getChildCount());
        assertEquals(78, main.tapp.nc);
        // The native graphics mode set above is what lets the view tree be drawn into a real
        // bitmap; the PNG path is relative to the test's working folder.
        View root = main.getWindow().getDecorView();
        Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(screen));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void aboutOpensFromMenuAndCloses() throws Exception {
        MainActivity main = app().get();
        menu(main, R.id.callabout);
        DialogFragment about = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("About Dialog");
        assertTrue(about.getDialog().isShowing());
        tap(about.getDialog().findViewById(R.id.wtcloses));
        assertNull(main.getSupportFragmentManager().findFragmentByTag("About Dialog"));
    }

    @Test
    public void settingsShowDeckName() throws Exception {
        MainActivity main = app().get();
        menu(main, R.id.callopt);
        next(main, SettingsActivity.class);
        assertEquals("Rider-Waite", SettingsActivity.deckPref.getSummary().toString());
    }

    @Test
    public void deckChoiceIsSavedAndShownOnReturn() throws Exception {
        ActivityController<MainActivity> app = app();
        MainActivity main = app.get();
        addedDeck(main, "Tarot1");
        DeckActivity deck = deckScreen(main);
        // One button for the single bundled deck and one for Tarot1, with the bundled deck checked
        // because it is the default deck name.
        assertEquals(2, deck.gr.getChildCount());
        assertTrue(deckButton(deck, "Rider-Waite").isChecked());
        // The choice is stored in nameDeck at once, but MainActivity rereads it only in onResume,
        // hence the pause and resume before checking its label and isDeckCustom.
        tap(deckButton(deck, "Tarot1"));
        assertEquals("Tarot1", PreferenceManager.getDefaultSharedPreferences(main).getString("nameDeck", ""));
        app.pause().resume();
        assertEquals("Tarot1", main.binding.textdeck.getText().toString());
        assertTrue(main.tapp.isDeckCustom);
    }

    @Test
    public void addingDeckCopiesPickedFolder() throws Exception {
        MainActivity main = app().get();
        // The provider serves whatever folder this static field holds, so it is set before the
        // provider is created. The temporary folder's name carries a random suffix, unlike Tarot2,
        // the last part of the tree URI's document id below.
        FolderProvider.folder = Files.createTempDirectory("Tarot2").toFile();
        Files.write(new File(FolderProvider.folder, "5.jpg").toPath(), new byte[] {5, 5});
        // FolderProvider shows '@' as '/', so this entry is offered under a name whose path leads
        // out of the deck's folder; the checks below expect only 5.jpg to be copied and nothing to
        // be written beside the deck folders.
        Files.write(new File(FolderProvider.folder, "..@escape.jpg").toPath(), new byte[] {6});
        Robolectric.setupContentProvider(FolderProvider.class, "decks.test");
        DeckActivity deck = deckScreen(main);
        View add = ((LinearLayout) deck.findViewById(R.id.linearfordeck)).getChildAt(0);

        tap(add);
        Intent pick = shadowOf(deck).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, pick.getAction());
        // A cancelled pick returns no data, and the list stays at the one bundled deck.
        shadowOf(deck).receiveResult(pick, Activity.RESULT_CANCELED, null);
        assertEquals(1, deck.gr.getChildCount());

        tap(add);
        pick = shadowOf(deck).getNextStartedActivityForResult().intent;
        Uri tree = DocumentsContract.buildTreeDocumentUri("decks.test", "Decks/Tarot2");
        shadowOf(deck).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(tree));
        assertArrayEquals(new byte[] {5, 5}, Files.readAllBytes(new File(main.getFilesDir(), "Tarot2/5.jpg").toPath()));
        assertArrayEquals(new String[] {"5.jpg"}, new File(main.getFilesDir(), "Tarot2").list());
        assertFalse(new File(main.getFilesDir(), "escape.jpg").exists());
        assertEquals(2, deck.gr.getChildCount());
        assertNotNull(deckButton(deck, "Tarot2"));
    }

    @Test
    public void deletingAddedDeckGoesBackToRiderWaite() throws Exception {
        MainActivity main = app().get();
        File dir = addedDeck(main, "Tarot1");
        DeckActivity deck = deckScreen(main);
        // Delete is disabled while the bundled deck is checked and enabled once an added deck is.
        View delete = deck.findViewById(R.id.delButton);
        assertFalse(delete.isEnabled());
        tap(deckButton(deck, "Tarot1"));
        assertTrue(delete.isEnabled());

        tap(delete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(dir.exists());
        assertNull(deckButton(deck, "Tarot1"));
        // The shared TarotApplication already holds the default deck name here, although
        // MainActivity has not resumed to read the preference.
        assertEquals("Rider-Waite", main.tapp.DeckName);
        assertTrue(deckButton(deck, "Rider-Waite").isChecked());
        assertFalse(delete.isEnabled());
    }

    @Test
    public void switchesAreReadBackAtNextStart() throws Exception {
        MainActivity main = app().get();
        // Titles[32] is 22 + 0 * 14 + 10, the first court card of Wands, which is Page with the
        // plain court names.
        assertEquals("Page of Wands", main.tapp.Titles[32]);
        DeckActivity deck = deckScreen(main);
        // Each switch is the first child of its row; tapping both turns Strength11 and the Crowley
        // court names on.
        tap(((LinearLayout) deck.findViewById(R.id.switchStr)).getChildAt(0));
        tap(((LinearLayout) deck.findViewById(R.id.switchCrow)).getChildAt(0));
        assertTrue(((Switch) ((LinearLayout) deck.findViewById(R.id.switchCrow)).getChildAt(0)).isChecked());

        // Clearing the in-memory flags before starting again shows that the new activity's
        // onResume reads them back from the preferences.
        main.tapp.Strength11 = false;
        main.tapp.CrowleyStyle = false;
        main = app().get();
        assertTrue(main.tapp.Strength11);
        assertTrue(main.tapp.CrowleyStyle);
        // Crowley courts run Princess, Prince, Queen, Knight: 32 is court 0 of Wands, and 49 is 22
        // + 1 * 14 + 13, court 3 of Cups.
        assertEquals("Princess of Wands", main.tapp.Titles[32]);
        assertEquals("Knight of Cups", main.tapp.Titles[49]);
    }

    @Test
    public void helpMarkOpensWebAddress() throws Exception {
        DeckActivity deck = deckScreen(app().get());
        // The help mark is the second child of the deck row; it starts a view intent, not an
        // activity for result.
        tap(((LinearLayout) deck.findViewById(R.id.linearfordeck)).getChildAt(1));
        Intent web = shadowOf(deck).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("https://deckhelp.example/add-deck.html", web.getDataString());
    }
}
