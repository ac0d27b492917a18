/*
 * Runs the card-shuffle animation on a SurfaceView. The view registers itself as its own holder
 * callback and starts a new ShuffleThread each time the surface is created. When the surface is
 * destroyed, it clears the thread's run flag and waits for the thread to end, so drawing does not
 * outlive the surface.
 */
package com.evribex.wisetarot;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class ShuffleView extends SurfaceView implements SurfaceHolder.Callback
{
    private ShuffleThread shuffleThread;
    private Activity savethisact;
    public ShuffleView(Context context) {
        super(context);
        savethisact = (Activity)context;
        getHolder().addCallback(this);
    }
    public ShuffleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        savethisact = (Activity)context;
        getHolder().addCallback(this);
    }
    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {}
    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        shuffleThread = new ShuffleThread(getHolder(), getResources(), savethisact);
        shuffleThread.setRunning(true);
        shuffleThread.start();
    }
    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        boolean retry = true;
        shuffleThread.setRunning(false);

        // join is retried until it returns without InterruptedException, so this method returns
        // only after the thread has finished.
        while (retry) {
            try {
                shuffleThread.join();
                retry = false;
            } catch (InterruptedException e) { }
        }
    }
}
