/*
 * Turns a spread file into per-slot layout data and handles taps on laid-out slots. ParseSpread
 * fills parallel arrays indexed by slot (position, sign flag, explanation) and fits X positions to
 * the screen width stored in TarotApplication. CheckHit reads those arrays along with CdCard,
 * CdChosen and CdReversed, which parsing leaves untouched. ResetParser should run before each
 * parse, because parsing only ever sets CdSign to true and never clears it.
 */
package com.evribex.wisetarot;

import android.app.Activity;
import android.graphics.drawable.Drawable;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;

public class SpreadParser {
    protected Activity someactivity;
    protected TarotApplication tapp;
    public int[] CdCard;
    public int[] CdPosX;
    public int[] CdPosY;
    public int CdCount;
    public int CdCountSign;
    public boolean[] CdChosen;
    public boolean[] CdOpened;
    public boolean[] CdReversed;
    public boolean[] CdSign;
    public String[] CdExplain;
    public int inputrev, inputnum;

    /**
     * Every array holds 79 slots and keeps Java defaults (0, false, null) until ResetParser or
     * ParseSpread writes them.
     */
    public SpreadParser(Activity act) {
        someactivity = act;
        tapp = (TarotApplication) someactivity.getApplication();
        CdCard = new int[79];
        CdPosX = new int[79];
        CdPosY = new int[79];
        CdChosen = new boolean[79];
        CdOpened = new boolean[79];
        CdReversed = new boolean[79];
        CdSign = new boolean[79];
        CdExplain = new String[79];
    }
    /**
     * The three checks run in order within one call. A first tap on a chosen, closed slot loads
     * its face image and marks it opened, and only a second tap shows the FormShow details. A slot
     * that is not chosen but is flagged as a sign opens SelectCard.
     */
    public void CheckHit (int i) {
        if (CdChosen[i] && CdOpened[i]) {
            FormShow formsh = new FormShow(someactivity, CdCard[i], CdReversed[i], CdExplain[i]);
            formsh.showImmersive((MainActivity)someactivity);
        }
        if (CdChosen[i] && !CdOpened[i]){
            try {
                InputStream ims;
                // Custom decks are read from filesDir/DeckName/card.jpg, built-in ones from assets
                // pics/DeckName/card.jpg.
                if (tapp.isDeckCustom) {
                    File targDir = new File(someactivity.getFilesDir(), tapp.DeckName);
                    File targCard = new File(targDir, CdCard[i] + ".jpg");
                    ims = new FileInputStream(targCard);
                } else {
                    ims = someactivity.getAssets().open("pics/"+tapp.DeckName+"/" + CdCard[i] + ".jpg");
                }
                Drawable d = Drawable.createFromStream( ims, null );
                // Rotation is set on both paths, so a reused view loses an earlier 180-degree
                // turn. On IOException the method returns before CdOpened is set, and the slot
                // stays closed for a later tap.
                tapp.crdbmp[i].setImageDrawable(d);
                // spread reversed entries logic
                if (CdReversed[i]) {tapp.crdbmp[i].setRotation(180);}
                else {tapp.crdbmp[i].setRotation(0);}
                ims.close();
                CdOpened[i] = true;
            }
            catch(IOException ex) {return;}
        }
        if (!CdChosen[i]&&CdSign[i]) {
            ((MainActivity) someactivity).SelectCd = new SelectCard(someactivity);
            ((MainActivity) someactivity).SelectCd.showImmersive((MainActivity) someactivity);
        }
    }
    /**
     * The first line of the file is the slot count, then one line per slot as [S,]X,Y,text. For
     * example, S,10,20,Past, present gives a sign slot at (10, 20) with the text "Past, present",
     * because the text keeps everything after the Y comma.
     */
    public void ParseSpread(String sprName, int leftoff) {
        CdCountSign=0;
        InputStream inputStream=null;
        String separated[];
        boolean bAssetOk =false;
        int NumCard, minX, maxX, minY, size, koeff;
        float koeff2;
        // Prefer the spread localized for the current language, fall back to the default one
        try {
            // The folder uses the first locale's language code, so a German device tries
            // spreads_de/ first.
            inputStream = someactivity.getAssets().open("spreads_"+someactivity.getResources().getConfiguration().getLocales().get(0).getLanguage()+"/"+sprName+".spread");
            bAssetOk=true;
        }
        catch (java.io.FileNotFoundException e){
        }
        catch (IOException e) {
        }
        try {
            if (!bAssetOk) {
                inputStream = someactivity.getAssets().open("spreads/"+sprName+".spread");
            }
            size = inputStream.available();
            byte[] buffer = new byte[size];
            inputStream.read(buffer);
            inputStream.close();
            String str = new String(buffer);
            separated = str.split("\n");
            CdCount=Integer.parseInt(separated[0].trim());
            for (NumCard = 0; NumCard < CdCount; NumCard++)
            {
                String toBeChecked = separated[NumCard + 1].trim();
                String explainstr;
                String toconvert = toBeChecked.substring(0,toBeChecked.indexOf(","));
                if (toconvert.equals("S")){
                    CdCountSign++;
                    CdSign[NumCard]=true;
                    toBeChecked = toBeChecked.substring(toBeChecked.indexOf(",")+1);
                    toconvert = toBeChecked.substring(0,toBeChecked.indexOf(","));
                }
                CdPosX[NumCard] = Integer.parseInt(toconvert);
                toBeChecked = toBeChecked.substring(toBeChecked.indexOf(",")+1);
                toconvert = toBeChecked.substring(0,toBeChecked.indexOf(","));
                CdPosY[NumCard] = Integer.parseInt(toconvert);
                explainstr = toBeChecked.substring(toBeChecked.indexOf(",")+1);
                CdExplain[NumCard] = explainstr;
            }
        }
        catch (IOException e) {
        }
        //Adjust coordinates of cards if needed
        maxX = CdPosX[0];
        minX = CdPosX[0];
        minY = CdPosY[0];
        for (int i=1; i<CdCount; i++){
            if (CdPosX[i] < minX) {minX = CdPosX[i];}
            if (CdPosX[i] > maxX) {maxX = CdPosX[i];}
            if (CdPosY[i] < minY) {minY = CdPosY[i];}
        }
        // Spread units are pixels divided by koekran. With screenWidth 1080, cardWidth 180,
        // leftoff 0 and koekran 3, the room is 900/3 = 300, so a span of 400 gets koeff2 =
        // 800/3/400 ≈ 0.667. The leftmost slot then lands at X 13 and the rightmost at 279, and Y
        // is scaled by the same factor plus 13.
        if ((int) ((tapp.screenWidth - tapp.cardWidth - leftoff*2) / tapp.koekran) < maxX-minX){
            koeff2 = (tapp.screenWidth - tapp.cardWidth - leftoff - 100) / tapp.koekran / (maxX - minX);
        for (int i = 0; i < CdCount; i++) {
            CdPosX[i] = (int) ((leftoff + 40) / tapp.koekran) + (int) (((float) (CdPosX[i] - minX)) * koeff2);
            CdPosY[i] = (int) (40 / tapp.koekran) + (int) (((float) CdPosY[i]) * koeff2);    // height correction should be added
        }
        }
        else {
           // Otherwise the span is centred and Y is left unchanged. With the same screen and a
           // span of 200, koeff = (300 - 200) / 2 = 50, so X runs from 50 to 250; leftoff is not
           // used here.
           koeff = ((int) ((tapp.screenWidth - tapp.cardWidth) / tapp.koekran)- (maxX-minX)) /2;
            for (int i = 0; i < CdCount; i++)
            {
                CdPosX[i] = CdPosX[i] - minX + koeff;
            }
        }

    }
    /**
     * Refreshes the titles, then parks all 79 slots off-screen at (-200, -200) with card -1, empty
     * text and cleared flags.
     */
    public void ResetParser(){
        ((MainActivity)someactivity).SetTitles();
        CdCount = 0;
        CdCountSign=0;
        for (int i=0; i<79; i++) {
            CdCard[i] = -1;
            CdSign[i] = false;
            CdPosX[i] = -200;
            CdPosY[i] = -200;
            CdExplain[i] = "";
            CdReversed[i] = false;
            CdChosen[i] = false;
            CdOpened[i] = false;
        }
    }
    /**
     * Writes the already screen-fitted positions as a count followed by X,Y,text lines to the
     * private file sprName.sprd, replacing any earlier copy. Sign prefixes are not written, and
     * write errors are ignored.
     */
    public void SaveLayout() {
        String strToWrite = "";
        String fname="";
        strToWrite += CdCount + "\n";
        for (int i = 0; i < CdCount; i++)
        {
            strToWrite += CdPosX[i] + "," + CdPosY[i] + "," + CdExplain[i] + "\n";
        }
        fname = tapp.sprName + ".sprd";
        try {
            BufferedWriter bw = new BufferedWriter(new OutputStreamWriter(someactivity.getApplication().openFileOutput(fname, 0)));
            bw.write(strToWrite);
            bw.close();
        } catch (FileNotFoundException e) {
        } catch (IOException e) {
        }
    }
}
