/*
 * Holds one process-wide state object, reached through getApplication(). Its defaults give the
 * starting deck (Rider-Waite, loaded from assets), the spread name and the option flags. Sizes
 * such as the card and screen dimensions stay zero until other code fills them.
 */
package com.evribex.wisetarot;

import android.app.Application;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;

/**
 * Application-wide state shared as plain fields between the activity, SpreadParser and
 * ShuffleThread. The flags that ShuffleThread's loop polls are volatile, so that the loop sees
 * what the activity sets.
 */
public class TarotApplication extends Application {
    public CrdBmp[] crdbmp;
    public volatile boolean Shuffle = false;
    /**
     * ShuffleThread draws nothing while ThreadStopFlag is true; if StopFlagJustSet is also set, it
     * fills the surface once with the background colour and clears StopFlagJustSet.
     */
    public volatile boolean ThreadStopFlag = false;
    public volatile boolean StopFlagJustSet = false;
    public Card[] crd;
    public String DeckName = "Rider-Waite";
    public boolean isDeckCustom = false;
    public boolean cuttingdeck = true;
    public int CurQuer = 0;
    public boolean drawauto=false;
    public int signsneeded = 0;
    public int nc=78;
    public int numberofextracards = 0;
    public boolean MajorOnly = false;
    public boolean currentMajorOnly = false;
    public boolean CrowleyStyle = false;
    public boolean currentCrowleyStyle = false;
    public boolean Strength11 = false;
    public boolean currentStrength11 = false;
    public boolean UseReversed = false;
    public boolean currentUseReversed = false;
    public boolean SpreadReady = false;
    public boolean itisinput=false;
    public volatile boolean DeckJustStarted = true;
    /**
     * Setting isPiling together with PilingJustStarted makes ShuffleThread draw the full deck,
     * call PileCards and run the timed pile animation; the thread clears isPiling itself once its
     * stage count reaches 22.
     */
    public volatile boolean isPiling = false;
    public boolean WaitForPiling = false;
    public volatile boolean PilingJustStarted = false;
    public boolean mousePileClicked = false;
    public float koekran = 3;
    public String[] Titles;
    public String sprName = "Seven Cards Ellipse";
    public int CurrentCard = 0;
    public ArrayList<String> Spreads;
    /**
     * cardWidth and cardHeight come from the card-back bitmap in the ShuffleThread constructor,
     * and ParseSpread reads them.
     */
    public int cardWidth, cardHeight, statLeftHeight = 0, statTopHeight = 0;
    public boolean usetips = true;
    public String strtoopen = "", savName;
    public ConstraintLayout drawLayout;
    public boolean doopening = false;
    public int screenWidth, screenHeight;
    public boolean isDeckStretched = false;
    public boolean hideStretch = false;
}
