package com.evribex.wisetarot;

import static org.junit.Assert.assertEquals;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app and its screens in the tests as Android would, and taps views.
 */
final class Launch {
    private Launch() {
    }

    /** The app from the manifest's launcher intent, resumed. */
    static ActivityController<MainActivity> app() throws ClassNotFoundException {
        Context ctx = RuntimeEnvironment.getApplication();
        Intent launch = ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName());
        Class<? extends Activity> cls = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        assertEquals(MainActivity.class, cls);
        return Robolectric.buildActivity(MainActivity.class, launch).setup();
    }

    /** The activity that from started last, created and resumed. */
    static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    static void tap(View view) {
        view.performClick();
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the main screen's menu and taps the button with that id. */
    static void menu(MainActivity main, int id) {
        tap(main.binding.buttonformenu);
        tap(ShadowDialog.getLatestDialog().findViewById(id));
    }

    /** Does the host's part for the pile's surface: created starts ShuffleThread, destroyed ends it. */
    static void surface(MainActivity main, boolean created) {
        for (SurfaceHolder.Callback cb : shadowOf(main.binding.shufshuf).getFakeSurfaceHolder().getCallbacks()) {
            if (created) {
                cb.surfaceCreated(main.binding.shufshuf.getHolder());
            } else {
                cb.surfaceDestroyed(main.binding.shufshuf.getHolder());
            }
        }
    }

    /** Shuffles on the pile's own thread for a while. */
    static void shuffle(MainActivity main) throws InterruptedException {
        surface(main, true);
        tap(main.binding.startbutton);
        assertEquals(main.getString(R.string.wt_stop), main.binding.startbutton.getText().toString());
        Thread.sleep(200);
        tap(main.binding.startbutton);
        surface(main, false);
        assertEquals(main.getString(R.string.wt_shuffle), main.binding.startbutton.getText().toString());
    }

    /** After shuffling, a tap on the pile cuts the deck, and the strip shows the deck. */
    static void cut(MainActivity main) throws InterruptedException {
        surface(main, true);
        tap(main.binding.shufshuf);
        for (int i = 0; i < 200 && !main.tapp.isDeckStretched; i++) {
            Thread.sleep(10);
            idle();
        }
        surface(main, false);
        assertEquals(View.VISIBLE, main.binding.deckscroll.getVisibility());
    }

    static void deal(MainActivity main, int cards) {
        for (int i = 0; i < cards; i++) {
            tap(main.binding.deckinnerscroll.getChildAt(0));
        }
    }
}
