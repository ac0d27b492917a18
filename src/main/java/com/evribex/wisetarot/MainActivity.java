package com.evribex.wisetarot;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.preference.PreferenceManager;

import com.evribex.wisetarot.databinding.ActivityMainBinding;
import com.evribex.wisetarot.databinding.MenuDialogBinding;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Random;

/**
 * The main screen: the pile (ShuffleView) to shuffle and cut, the spread laid out as CrdBmp slots,
 * the strip the deck is dealt from, and the menu.
 */
public class MainActivity extends AppCompatActivity {
    public SpreadParser spp;
    public SelectCard SelectCd;
    protected SelectSpread SelectSp;
    protected FormOpenR OpenR;
    protected TarotApplication tapp;
    protected ActivityMainBinding binding;
    private final Random rnd = new Random();

    private static final String[] MAJOR = {"The Fool", "The Magician", "The High Priestess",
            "The Empress", "The Emperor", "The Hierophant", "The Lovers", "The Chariot", "Strength",
            "The Hermit", "Wheel of Fortune", "Justice", "The Hanged Man", "Death", "Temperance",
            "The Devil", "The Tower", "The Star", "The Moon", "The Sun", "Judgement", "The World"};
    private static final String[] SUITS = {"Wands", "Cups", "Swords", "Pentacles"};
    private static final String[] RANKS = {"Ace", "Two", "Three", "Four", "Five", "Six", "Seven",
            "Eight", "Nine", "Ten"};
    private static final String[] COURTS = {"Page", "Knight", "Queen", "King"};
    private static final String[] CROWLEY_COURTS = {"Princess", "Prince", "Queen", "Knight"};

    // OK in SelectSpread: a new reading with the chosen spread
    public View.OnClickListener sprstener = v -> {
        SelectSp.dismiss();
        NewReading();
    };

    // OK in FormOpenR
    public View.OnClickListener openstener = v -> {
        OpenR.dismiss();
        if (!tapp.strtoopen.isEmpty()) {
            OpenReading(tapp.strtoopen);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tapp = (TarotApplication) getApplication();
        // Dialogs that were open come back with the activity, and their OK buttons close them
        // through these fields.
        SelectSp = (SelectSpread) getSupportFragmentManager().findFragmentByTag("Spread Dialog");
        SelectCd = (SelectCard) getSupportFragmentManager().findFragmentByTag("SelectCard Dialog");
        if (getSupportFragmentManager().findFragmentByTag("ShowCard Dialog") instanceof FormOpenR) {
            OpenR = (FormOpenR) getSupportFragmentManager().findFragmentByTag("ShowCard Dialog");
        }
        DisplayMetrics dm = getResources().getDisplayMetrics();
        tapp.screenWidth = dm.widthPixels;
        tapp.screenHeight = dm.heightPixels;
        tapp.koekran = dm.density;
        // ShuffleThread sets the card size as well, but only once the pile's surface exists.
        Bitmap back = BitmapFactory.decodeResource(getResources(), R.drawable.rubashka02);
        tapp.cardWidth = back.getWidth();
        tapp.cardHeight = back.getHeight();

        tapp.Spreads = new ArrayList<>();
        try {
            for (String file : getAssets().list("spreads")) {
                tapp.Spreads.add(file.substring(0, file.length() - ".spread".length()));
            }
        } catch (IOException e) { }

        tapp.crd = new Card[78];
        for (int i = 0; i < 78; i++) {
            tapp.crd[i] = new Card(this);
            tapp.crd[i].setOnClickListener(v -> DealCard((Card) v));
        }
        spp = new SpreadParser(this);

        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        tapp.drawLayout = binding.testtodraw;

        binding.buttonformenu.setOnClickListener(v -> ShowMenu());
        binding.startbutton.setOnClickListener(v -> {
            tapp.Shuffle = !tapp.Shuffle;
            tapp.DeckJustStarted = true;
            binding.startbutton.setText(tapp.Shuffle ? R.string.wt_stop : R.string.wt_shuffle);
            if (tapp.Shuffle) {
                tapp.WaitForPiling = false;
                ShrinkDeck();
            } else if (tapp.cuttingdeck) {
                tapp.WaitForPiling = true;
            } else {
                ShowDeck();
            }
        });
        // A tap on the pile cuts the deck after shuffling, or brings back a hidden strip.
        binding.shufshuf.setOnClickListener(v -> {
            if (tapp.WaitForPiling) {
                tapp.WaitForPiling = false;
                tapp.isPiling = true;
                tapp.PilingJustStarted = true;
            } else if (tapp.hideStretch) {
                ShowDeck();
            }
        });
        binding.buttonforshrink.setOnClickListener(v -> {
            ShrinkDeck();
            tapp.hideStretch = true;
        });
        NewReading();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // DeckActivity and the settings write these; read them at start and on every return.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        tapp.DeckName = prefs.getString("nameDeck", tapp.DeckName);
        tapp.Strength11 = prefs.getBoolean("nameStrength11", tapp.Strength11);
        tapp.CrowleyStyle = prefs.getBoolean("nameCrowleyStyle", tapp.CrowleyStyle);
        tapp.UseReversed = prefs.getBoolean("UseReversed", tapp.UseReversed);
        // Bundled decks are read from assets, added ones from their folder under the app files.
        tapp.isDeckCustom = new File(getFilesDir(), tapp.DeckName).isDirectory();
        if (tapp.DeckName.equals("Rider-Waite")) {
            binding.textdeck.setText(R.string.wt_rider);
        } else if (tapp.DeckName.equals("Marseilles")) {
            binding.textdeck.setText(R.string.wt_mars);
        } else {
            binding.textdeck.setText(tapp.DeckName);
        }
        SetTitles();
        // The pile's surface is made anew on return, and its new thread draws the deck only when
        // asked.
        tapp.DeckJustStarted = true;
    }

    /**
     * Card names by number: 0-21 the major arcana, then Wands, Cups, Swords and Pentacles, each Ace
     * to Ten and four court cards.
     */
    public void SetTitles() {
        String[] courts = tapp.CrowleyStyle ? CROWLEY_COURTS : COURTS;
        tapp.Titles = new String[78];
        System.arraycopy(MAJOR, 0, tapp.Titles, 0, MAJOR.length);
        for (int s = 0; s < 4; s++) {
            for (int r = 0; r < 14; r++) {
                tapp.Titles[22 + s * 14 + r] = (r < 10 ? RANKS[r] : courts[r - 10]) + " of " + SUITS[s];
            }
        }
    }

    public String giveSpreadName(String name) {
        if (name.equals("Seven Cards Ellipse")) {
            return getString(R.string.wt_sevencards);
        }
        if (name.equals("Relations")) {
            return getString(R.string.wt_relations);
        }
        return name;
    }

    /**
     * The text of an asset file under texts/, or an empty string.
     */
    public String readTextFile(String name) {
        StringBuilder text = new StringBuilder();
        try (BufferedReader br = new BufferedReader(new InputStreamReader(
                getAssets().open("texts/" + name), StandardCharsets.UTF_8))) {
            String line;
            while ((line = br.readLine()) != null) {
                text.append(line).append('\n');
            }
        } catch (IOException e) { }
        return text.toString().trim();
    }

    /**
     * Called by ShuffleThread on each shuffle step.
     */
    public void ShuCards() {
        for (int i = tapp.nc - 1; i >= 0; i--) {
            int j = rnd.nextInt(i + 1);
            Card tmp = tapp.crd[i];
            tapp.crd[i] = tapp.crd[j];
            tapp.crd[j] = tmp;
            tapp.crd[i].reversed = tapp.UseReversed && rnd.nextBoolean();
        }
    }

    /**
     * Called by ShuffleThread when the cut starts: the top part of the deck goes under the rest,
     * then the deck is spread out to deal from.
     */
    public void PileCards() {
        Collections.rotate(Arrays.asList(tapp.crd).subList(0, tapp.nc), -(1 + rnd.nextInt(tapp.nc - 1)));
        runOnUiThread(this::ShowDeck);
    }

    /**
     * Spreads the cards still in the deck out in the strip, overlapping, in deck order.
     */
    public void ShowDeck() {
        binding.deckinnerscroll.removeAllViews();
        int x = 0;
        for (int i = 0; i < tapp.nc; i++) {
            Card card = tapp.crd[i];
            if (card.IsAdded) {
                continue;
            }
            card.x = x;
            ConstraintLayout.LayoutParams lp = new ConstraintLayout.LayoutParams(tapp.cardWidth, tapp.cardHeight);
            lp.startToStart = R.id.deckinnerscroll;
            lp.topToTop = R.id.deckinnerscroll;
            lp.leftMargin = x;
            card.setLayoutParams(lp);
            binding.deckinnerscroll.addView(card);
            x += tapp.cardWidth / 3;
        }
        binding.deckscroll.setVisibility(View.VISIBLE);
        binding.buttonforshrink.setVisibility(View.VISIBLE);
        tapp.isDeckStretched = true;
        tapp.hideStretch = false;
    }

    public void ShrinkDeck() {
        binding.deckscroll.setVisibility(View.GONE);
        binding.buttonforshrink.setVisibility(View.GONE);
        tapp.isDeckStretched = false;
    }

    /**
     * A card tapped in the strip goes, face down, to the next slot; a sign slot is filled through
     * SelectCard instead.
     */
    protected void DealCard(Card card) {
        int i = tapp.CurrentCard;
        if (tapp.SpreadReady || spp.CdSign[i]) {
            return;
        }
        spp.CdCard[i] = card.number;
        spp.CdReversed[i] = card.reversed;
        spp.CdChosen[i] = true;
        card.numberinspread = i;
        card.IsAdded = true;
        binding.deckinnerscroll.removeView(card);
        tapp.crdbmp[i].setImageResource(R.drawable.rubashka02);
        tapp.CurrentCard++;
        CheckReady();
    }

    private void CheckReady() {
        if (tapp.CurrentCard >= spp.CdCount) {
            tapp.SpreadReady = true;
            ShrinkDeck();
        }
    }

    /**
     * Called by SelectCard once it has put the chosen card into slot CurrentCard - 1.
     */
    public void signSelected() {
        SelectCd.dismiss();
        spp.CheckHit(tapp.CurrentCard - 1);
        if (tapp.isDeckStretched) {
            ShowDeck();
        }
        CheckReady();
    }

    /**
     * Lays out tapp.sprName with empty slots.
     */
    public void LaySpread() {
        spp.ResetParser();
        spp.ParseSpread(tapp.sprName, binding.snapcustom.getLayoutParams().width);
        tapp.signsneeded = spp.CdCountSign;
        tapp.drawLayout.removeAllViews();
        tapp.crdbmp = new CrdBmp[spp.CdCount];
        for (int i = 0; i < spp.CdCount; i++) {
            CrdBmp slot = new CrdBmp(this);
            slot.sprTag = i;
            slot.Draw(tapp.cardWidth, tapp.cardHeight, String.valueOf(i + 1));
            ConstraintLayout.LayoutParams lp = new ConstraintLayout.LayoutParams(tapp.cardWidth, tapp.cardHeight);
            lp.startToStart = R.id.testtodraw;
            lp.topToTop = R.id.testtodraw;
            lp.leftMargin = (int) (spp.CdPosX[i] * tapp.koekran);
            lp.topMargin = (int) (spp.CdPosY[i] * tapp.koekran);
            slot.setLayoutParams(lp);
            slot.setOnClickListener(v -> spp.CheckHit(((CrdBmp) v).sprTag));
            tapp.drawLayout.addView(slot);
            tapp.crdbmp[i] = slot;
        }
        binding.textView1.setText(giveSpreadName(tapp.sprName));
    }

    /**
     * Puts every card back into a full, unshuffled deck and lays out the current spread empty.
     */
    public void NewReading() {
        for (int i = 0; i < 78; i++) {
            tapp.crd[i].number = i;
            tapp.crd[i].reversed = false;
            tapp.crd[i].IsAdded = false;
        }
        tapp.nc = 78;
        tapp.CurrentCard = 0;
        tapp.SpreadReady = false;
        tapp.Shuffle = false;
        tapp.WaitForPiling = false;
        tapp.hideStretch = false;
        tapp.DeckJustStarted = true;
        binding.startbutton.setText(R.string.wt_shuffle);
        ShrinkDeck();
        LaySpread();
    }

    protected void ShowMenu() {
        MenuDialogBinding menu = MenuDialogBinding.inflate(getLayoutInflater());
        AlertDialog dialog = new AlertDialog.Builder(this).setView(menu.getRoot()).create();
        menu.calltest.setOnClickListener(v -> {
            dialog.dismiss();
            SelectSp = new SelectSpread(this);
            SelectSp.showImmersive(this);
        });
        menu.nerebat.setOnClickListener(v -> {
            dialog.dismiss();
            NewReading();
        });
        menu.callsavere.setOnClickListener(v -> {
            dialog.dismiss();
            EditText input = new EditText(this);
            new AlertDialog.Builder(this).setTitle(R.string.wt_entername).setView(input)
                    .setPositiveButton(R.string.wt_save, (d, w) -> SaveReading(input.getText().toString().trim()))
                    .setNegativeButton(R.string.wt_cancel, null).show();
        });
        menu.callopenre.setOnClickListener(v -> {
            dialog.dismiss();
            OpenR = new FormOpenR(this);
            OpenR.showImmersive(this);
        });
        menu.callopt.setOnClickListener(v -> {
            dialog.dismiss();
            startActivity(new Intent(this, SettingsActivity.class));
        });
        menu.callabout.setOnClickListener(v -> {
            dialog.dismiss();
            new AboutWindow().showImmersive(this);
        });
        dialog.show();
    }

    /**
     * Writes saved/<name>.reading: the spread's name, the slot count, then "card,reversed,opened"
     * a slot, card -1 for an empty one.
     */
    public void SaveReading(String name) {
        if (name.isEmpty()) {
            Toast.makeText(this, R.string.wt_entername, Toast.LENGTH_SHORT).show();
            return;
        }
        File dir = new File(getFilesDir(), "saved");
        dir.mkdirs();
        StringBuilder text = new StringBuilder(tapp.sprName + "\n" + spp.CdCount + "\n");
        for (int i = 0; i < spp.CdCount; i++) {
            text.append(spp.CdCard[i]).append(',').append(spp.CdReversed[i]).append(',')
                    .append(spp.CdOpened[i]).append('\n');
        }
        try (Writer w = new OutputStreamWriter(new FileOutputStream(new File(dir, name + ".reading")),
                StandardCharsets.UTF_8)) {
            w.write(text.toString());
        } catch (IOException e) { }
    }

    /**
     * Lays out the saved reading's spread with a full deck and puts each saved card back into its
     * slot, face up where it had been opened.
     */
    public void OpenReading(String name) {
        try (BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(
                new File(new File(getFilesDir(), "saved"), name + ".reading")), StandardCharsets.UTF_8))) {
            tapp.sprName = br.readLine();
            int count = Integer.parseInt(br.readLine().trim());
            NewReading();
            for (int i = 0; i < count && i < spp.CdCount; i++) {
                String[] slot = br.readLine().split(",");
                int number = Integer.parseInt(slot[0]);
                if (number < 0) {
                    continue;
                }
                spp.CdCard[i] = number;
                spp.CdReversed[i] = Boolean.parseBoolean(slot[1]);
                spp.CdChosen[i] = true;
                tapp.crd[number].IsAdded = true;
                tapp.crdbmp[i].setImageResource(R.drawable.rubashka02);
                if (Boolean.parseBoolean(slot[2])) {
                    spp.CheckHit(i);
                }
                tapp.CurrentCard = i + 1;
            }
            CheckReady();
        } catch (IOException e) { }
    }
}
