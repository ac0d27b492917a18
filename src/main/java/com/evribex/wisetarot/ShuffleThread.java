package com.evribex.wisetarot;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;

/**
 * Draws the card deck on the SurfaceView from its own thread. Each pass of the loop reads the
 * flags in TarotApplication and decides what to draw: a clear, the piling animation, the whole
 * deck, or one shuffle step. The loop never sleeps; animation steps are paced by comparing
 * System.currentTimeMillis() with prevTime.
 */
public class ShuffleThread extends Thread {
    private SurfaceHolder surfaceHolder;
    private volatile boolean runFlag = false;
    private float halfViewSize = 360;
    private Bitmap picture;
    private float coordX, coordY, stepPile;
    private double angle = 0.83;
    private int crdHeight, crdWidth;
    private int PileStage = 0;
    private long prevTime;
    private float tempX, tempY;
    private Bitmap picPile;
    Canvas wideBmpCanvas;
    protected MainActivity someact;
    protected TarotApplication someapp;

    public ShuffleThread(SurfaceHolder surfaceHolder, Resources resources, Activity myact) {
        // These lines are importnait to get parameters from main Activity:
        this.surfaceHolder = surfaceHolder;
        DisplayMetrics dm = resources.getDisplayMetrics();
        //Here we set the picture to be shown and its dimensions: !size set according do dpi!
        picture = BitmapFactory.decodeResource(resources, R.drawable.rubashka02);
        // These two lines are importnait to get access to variables and passes from main Activity:
        someact = (MainActivity) myact;
        someapp = (TarotApplication) myact.getApplication();
        //All cards has the same cardHeight and width
        crdWidth = picture.getWidth();
        crdHeight = picture.getHeight();
        // Card size is published to the application, and SpreadParser uses cardWidth to fit
        // spreads on screen.
        someapp.cardWidth = crdWidth;
        someapp.cardHeight = crdHeight;
        //Now prepare some values to draw main pile of cards:
        stepPile = dm.densityDpi * 4f / 160;
        if (stepPile > 12) {
            stepPile = 12;
        }
        // The pile bitmap is a square of 2 * densityDpi, so 480 dpi gives 960x960, and
        // halfViewSize is its centre.
        halfViewSize = dm.densityDpi;
        //Here finished parameters needed for main pile
        //Prepare time mark for animation and shhufling:
        prevTime = System.currentTimeMillis();
        // Set card coordinates in deck
        coordX = halfViewSize - crdWidth/2.0F - stepPile* 9;
        coordY = halfViewSize - crdHeight/2.0F - stepPile* 9;
        // Allocate memory for deck bitmap
        picPile = Bitmap.createBitmap((int)(halfViewSize*2), (int)(halfViewSize*2), Bitmap.Config.ARGB_8888);
        wideBmpCanvas = new Canvas(picPile);
    }
    public void setRunning(boolean run){
        runFlag = run;
    }

    @Override
    public void run(){
        while(runFlag){
            // Clear the surface once right after the thread was told to stop drawing
            if ((someapp.ThreadStopFlag) && (someapp.StopFlagJustSet))
            {
                // The flag is cleared before drawing, so the surface is cleared only once per stop
                // request.
                someapp.StopFlagJustSet = false;
                Canvas canvas = null;
                // If lockCanvas fails or returns null, the exception is swallowed and the frame is
                // simply skipped. The null check in finally unlocks only a canvas that was
                // actually locked.
                try {
                    canvas = surfaceHolder.lockCanvas(null);
                    synchronized (surfaceHolder) {
                        canvas.drawColor(0xFF115511);
                    }
                } catch (Exception e) {
                }
                finally {
                    if (canvas != null) {
                        surfaceHolder.unlockCanvasAndPost(canvas);
                    }
                }
            }
            if (!someapp.ThreadStopFlag) {
                if (someapp.isPiling) {
                    // If this is the first step of animation, let's draw whole deck and call PileCards method
                    if (someapp.PilingJustStarted == true) {
                        // The flag is cleared first, so the full deck is drawn and PileStage is
                        // reset only once per piling run.
                        someapp.PilingJustStarted = false;
                        PileStage = 0;
                        Canvas canvas = null;
                        try {
                            //You must put this canvas = .. and following lines in "try" block
                            canvas = surfaceHolder.lockCanvas(null);
                            picPile.eraseColor(0xFF115511);
                            for (int crd = 0; crd < 18; crd++) {
                                Rect src = new Rect(0, 0, crdWidth, crdHeight);
                                Rect dest = new Rect(src);
                                dest.offset((int) (coordX + stepPile * crd), (int) (coordY + stepPile * crd));
                                wideBmpCanvas.drawBitmap(picture, src, dest, null);
                            }
                            synchronized (surfaceHolder) {
                                //And here is a place to put your drawing code
                                canvas.drawBitmap(picPile, 0, 0, null);
                            }
                        } catch (Exception e) {
                        } finally {
                            if (canvas != null) {
                                surfaceHolder.unlockCanvasAndPost(canvas);
                            }
                        }
                        // PileCards is called once the starting frame has been tried, even if the
                        // surface gave no canvas for it.
                        someact.PileCards();
                    }
                    //Animate "pile" part       !time-based animation steps are good!
                    long now = System.currentTimeMillis();
                    // A new stage is drawn only after more than 47 ms, which is about 21 frames a
                    // second, so the 22 stages last roughly a second.
                    if (now - prevTime > 47) {
                        Canvas canvas = null;
                        try {
                            //You must put this canvas = .. and following lines in "try" block
                            canvas = surfaceHolder.lockCanvas(null);
                            // prevTime is set only after the lock succeeds. PileStage is
                            // incremented only after the frame reaches the canvas, so a failed
                            // frame repeats the same stage.
                            prevTime = now;
                            // Here equivalent to Erase bitmap instead of create new one
                            picPile.eraseColor(0xFF115511);
                            //Stages of Pile animation: 1-8 just squeezes, 9-17 one right, then one left, then again right
                            if (PileStage < 9) {
                                for (int crd = 0; crd < 9; crd++) {
                                    Rect src = new Rect(0, 0, crdWidth, crdHeight);
                                    Rect dest = new Rect(src);
                                    dest.offset((int) (coordX - PileStage * 15f + crd * stepPile), (int) (coordY + PileStage * stepPile / 2 + crd * stepPile));
                                    wideBmpCanvas.drawBitmap(picture, src, dest, null);
                                }
                                for (int crd = 0; crd < 9; crd++) {
                                    Rect src = new Rect(0, 0, crdWidth, crdHeight);
                                    Rect dest = new Rect(src);
                                    dest.offset((int) (coordX + PileStage * 15f + (crd + 9) * stepPile), (int) (coordY - PileStage * stepPile / 2 + (crd + 9) * stepPile));
                                    wideBmpCanvas.drawBitmap(picture, src, dest, null);
                                }
                            }
                            // For stages 9-17 each half moves back by 13.33 + stepPile per stage.
                            // Since 9 * 13.33 is about 120, by stage 17 the halves have swapped
                            // horizontal places. The second half is drawn first, so the first half
                            // ends up on top.
                            if ((PileStage > 8) && (PileStage < 18)) {
                                for (int crd = 0; crd < 9; crd++) {
                                    Rect src = new Rect(0, 0, crdWidth, crdHeight);
                                    Rect dest = new Rect(src);
                                    dest.offset((int) (coordX + 120 - (PileStage - 8) * (13.33f + stepPile) + (crd + 9) * stepPile), (int) (coordY - PileStage * stepPile / 2 + (crd + 9) * stepPile));
                                    wideBmpCanvas.drawBitmap(picture, src, dest, null);
                                }
                                for (int crd = 0; crd < 9; crd++) {
                                    Rect src = new Rect(0, 0, crdWidth, crdHeight);
                                    Rect dest = new Rect(src);
                                    dest.offset((int) (coordX - 2 * 60 + (PileStage - 8) * (13.33f + stepPile) + crd * stepPile), (int) (coordY + PileStage * stepPile / 2 + crd * stepPile));
                                    wideBmpCanvas.drawBitmap(picture, src, dest, null);
                                }
                            }
                            // Stages 18-21 show the rebuilt pile. At 22 piling ends.
                            if (PileStage > 17) {
                                for (int crd = 0; crd < 18; crd++) {
                                    Rect src = new Rect(0, 0, crdWidth, crdHeight);
                                    Rect dest = new Rect(src);
                                    dest.offset((int) (coordX + stepPile * crd), (int) (coordY + stepPile * crd));
                                    wideBmpCanvas.drawBitmap(picture, src, dest, null);
                                }
                            }
                            synchronized (surfaceHolder) {
                                //And here is a place to put your drawing code
                                canvas.drawBitmap(picPile, 0, 0, null);
                            }
                            PileStage++;
                        } catch (Exception e) {
                        } finally {
                            if (canvas != null) {
                                surfaceHolder.unlockCanvasAndPost(canvas);
                            }
                        }
                    }
                    if (PileStage >= 22) someapp.isPiling = false;
                    // While piling is active, the deck and shuffle branches below are skipped.
                    continue;
                }
                // Draw the whole deck if it's not shuffling but needed
                if ((someapp.Shuffle == false) && (someapp.DeckJustStarted == true)) {
                    Canvas canvas = null;
                    try {
                        //You must put this canvas = .. and following lines in "try" block
                        canvas = surfaceHolder.lockCanvas(null);
                        picPile.eraseColor(0xFF115511);
                        for (int crd = 0; crd < 18; crd++) {
                            Rect src = new Rect(0, 0, crdWidth, crdHeight);
                            Rect dest = new Rect(src);
                            dest.offset((int) (coordX + stepPile * crd), (int) (coordY + stepPile * crd));
                            wideBmpCanvas.drawBitmap(picture, src, dest, null);
                        }
                        synchronized (surfaceHolder) {
                            //And here is a place to put your drawing code
                            canvas.drawBitmap(picPile, 0, 0, null);
                        }
                    } catch (Exception e) {
                    } finally {
                        if (canvas != null) {
                            surfaceHolder.unlockCanvasAndPost(canvas);
                        }
                    }
                    if (someapp.DeckJustStarted == true) {
                        someapp.DeckJustStarted = false;
                        angle = 0.83;
                    }
                }
                // We need this for cases when shuffling animation is (or was) drawing
                if (someapp.Shuffle == true) {
                    long now = System.currentTimeMillis();
                    // Every step of more than 40 ms notifies the activity and then advances the
                    // angle by 0.15 rad.
                    if (now - prevTime > 40) {
                        someact.ShuCards();
                        prevTime = now;
                        angle = angle + 0.15;
                        if (someapp.DeckJustStarted == true) {angle = 0.83;}
                        // The moving card travels on a circle of radius 12.7 * stepPile around the
                        // view centre: with stepPile 12 the radius is about 152 px.
                        tempX = halfViewSize - crdWidth/2.0F + stepPile * 12.7f * (float) Math.cos(angle);
                        tempY = halfViewSize - crdHeight/2.0F + stepPile * 12.7f * (float) Math.sin(angle);
                        Canvas canvas = null;
                        //Important:        Don't forget about somapp.Shuffle = false; - after shuffle!!
                        try {
                            // On the first shuffle frame the pile is redrawn into picPile before
                            // the moving card is added.
                            if (someapp.DeckJustStarted == true) {
                                someapp.DeckJustStarted = false;
                                picPile.eraseColor(0xFF115511);
                                for (int crd = 0; crd < 18; crd++) {
                                    Rect src = new Rect(0, 0, crdWidth, crdHeight);
                                    Rect dest = new Rect(src);
                                    dest.offset((int) (coordX + stepPile * crd), (int) (coordY + stepPile * crd));
                                    wideBmpCanvas.drawBitmap(picture, src, dest, null);
                                }
                            }
                            //You must put this canvas = .. and following lines in "try" block
                            canvas = surfaceHolder.lockCanvas(null);
                            Rect src = new Rect(0, 0, crdWidth, crdHeight);
                            Rect dest = new Rect(src);
                            dest.offset((int) (tempX), (int) (tempY));
                            // picPile is not erased here, so every earlier card position stays in
                            // the bitmap and each new one is drawn over them.
                            wideBmpCanvas.drawBitmap(picture, src, dest, null);
                            synchronized (surfaceHolder) {
                                //And here is a place to put your drawing code
                                canvas.drawBitmap(picPile, 0, 0, null);
                            }
                        } catch (Exception e) {
                        } finally {
                            if (canvas != null) {
                                surfaceHolder.unlockCanvasAndPost(canvas);
                            }
                        }
                    }
                }
        }
        }

    }
}
