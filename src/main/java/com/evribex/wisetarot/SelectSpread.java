/*
 * Dialog for choosing the current spread. onCreateDialog lists every name in tapp.Spreads as a
 * radio button, sorted, with the current tapp.sprName moved to the top and checked. Each button
 * keeps the raw name in realName and shows the text MainActivity.giveSpreadName returns for it.
 * Tapping a button writes its name straight into tapp.sprName, and the OK button runs
 * MainActivity's sprstener. showImmersive then sizes the window and hides the system bars while
 * the window is still non-focusable.
 */
package com.evribex.wisetarot;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import java.util.Arrays;

/**
 * Диалоговое окно
 * ---------------------------------------------------------
 * Выбираем текущий расклад
 *
 */


public class SelectSpread extends DialogFragment {

    /**
     * Built in onCreateDialog and returned unchanged from onCreateView.
     */
    private View diaView;

    protected TarotApplication tapp;
    protected Activity someactivity;
    protected Button SelPoint;
    protected ScrollView scrView;


    public SelectSpread( Activity act) {
        this.someactivity = act;
    }

    /**
     * Android rebuilds the dialog through this one when it restores the activity; onCreateDialog
     * then takes the new activity.
     */
    public SelectSpread() {
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        return diaView;
    }

    /**
     * OK is handled by the listener MainActivity provides; SelPoint exists once onCreateDialog has
     * run.
     */
    @Override
    public void onViewCreated(@NonNull View view,
                              Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SelPoint.setOnClickListener(((MainActivity) someactivity).sprstener);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        tapp = (TarotApplication) this.getActivity().getApplication();
        someactivity = getActivity();
        // Copies the names so that sorting leaves tapp.Spreads in its own order.
        String []spisspr = new String[tapp.Spreads.size()];
        int i;
        for (i = 0; i < tapp.Spreads.size(); i++) {
            spisspr[i] = tapp.Spreads.get(i);
        }
        Arrays.sort(spisspr);
        // Moves the current spread to the front by swapping it with the first entry, so the rest
        // is no longer fully sorted: sorted [A, B, C, D] with current C becomes [C, B, A, D].
        // Matching ignores case; if nothing matches, the array stays sorted.
        for (i = 0; i < tapp.Spreads.size(); i++) {
            if (spisspr[i].equalsIgnoreCase(tapp.sprName)) {
                if (i > 0) {
                    String tmp;
                    tmp=spisspr[0]; spisspr[0]=spisspr[i] ; spisspr[i]=tmp;
                }
                break;
            }
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = requireActivity().getLayoutInflater();

        diaView = inflater.inflate(R.layout.select_spread, null);

        scrView = new ScrollView(getActivity());
        RadioGroup gr = new RadioGroup(getActivity());
        for (i = 0; i < tapp.Spreads.size(); i++) {
            // The internal name is kept on the button because the visible text is the display name
            // from giveSpreadName.
            RButtonWithTag rb = new RButtonWithTag(getActivity());
            rb.realName = spisspr[i];
            rb.setText(((MainActivity) someactivity).giveSpreadName(rb.realName));
            rb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The choice takes effect on tap, before OK is pressed.
                    tapp.sprName = ((RButtonWithTag)view).realName;
                }

            });

            gr.addView(rb, i,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        ((RButtonWithTag)gr.getChildAt(0)).setChecked(true);

        // Button 0, checked just above, is the current spread if it was found, otherwise the
        // alphabetically first, which reaches sprName only when tapped. getChildAt(0) needs
        // Spreads to be non-empty.
        scrView.addView(gr);
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        params.topToTop = R.id.clay; params.startToStart = R.id.clay; params.endToEnd = R.id.clay;
        params.topMargin = 70; params.bottomMargin = 10; params.leftMargin = 10; params.rightMargin = 10;
        // Size is 300×183 times tapp.koekran.
        params.width = (int)(tapp.koekran * 300);
        params.height = (int)(tapp.koekran * 183);
        scrView.setLayoutParams(params);
        scrView.setBackgroundColor(Color.WHITE);
        scrView.setId(R.id.diascrollNamedId);
        // Right padding of 50, with outside-overlay scrollbars and fading turned off, keeps the
        // scrollbar visible in that strip.
        scrView.setPadding(0,0,50,0);
        scrView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY) ;
        scrView.setScrollbarFadingEnabled(false);
        ((ConstraintLayout)diaView.findViewById(R.id.clay)).addView(scrView);
        System.gc();

        SelPoint = new Button(getActivity());
        SelPoint.setText(R.string.wt_ok); params = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        params.topToBottom = R.id.diascrollNamedId; params.bottomToBottom = R.id.clay; params.startToStart = R.id.clay; params.endToEnd = R.id.clay;
        params.topMargin = 10; params.bottomMargin = 10;
        SelPoint.setLayoutParams(params);
        ((ConstraintLayout) diaView.findViewById(R.id.clay)).addView(SelPoint);

        builder.setView(diaView);


        AlertDialog linktoDialog = builder.create();
        // Non-focusable until showImmersive has hidden the system bars and cleared the flag.
        linktoDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        linktoDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        return linktoDialog;
    }

    /**
     * Shows and sizes the dialog; executePendingTransactions makes onCreateDialog run now, so
     * getDialog() and tapp are set. Width is fixed at 383×koekran, for example 766 px when koekran
     * is 2.
     */
    public void showImmersive(MainActivity myac) {
        show(myac.getSupportFragmentManager(), "Spread Dialog");
        getParentFragmentManager().executePendingTransactions();
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(this.getDialog().getWindow().getAttributes());
        lp.width = (int)(tapp.koekran * 383);

        this.getDialog().getWindow().setAttributes(lp);

        if (Build.VERSION.SDK_INT > 30) {
            WindowInsetsController controller = this.getDialog().getWindow().getInsetsController();
            if (controller != null) {
                controller.hide(WindowInsets.Type.statusBars() |
                        WindowInsets.Type.navigationBars());
                controller.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
            }
        } else {
            this.getDialog().getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
        this.getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }

}
