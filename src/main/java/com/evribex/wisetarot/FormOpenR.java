/*
 * Dialog that lets the user pick one saved reading to open. onCreateDialog lists the "saved"
 * directory as radio buttons in a white scroll box, using each name minus its last 8 characters,
 * in descending order. Each tap writes the chosen name into tapp.strtoopen, which is first reset
 * to "". onCreateView hands back the view built there, and onViewCreated gives the OK button
 * MainActivity's openstener, which does the opening. showImmersive shows the dialog, forces it to
 * exist at once, then widens its window and hides the system bars.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;

public class FormOpenR extends DialogFragment {

    /**
     * Set by the constructor, then replaced in onCreateDialog with the activity the fragment is
     * attached to, which is the one used afterwards.
     */
    protected Activity someactivity; // a student needs its teacher
    protected TarotApplication tapp; // a teacher needs its student
    protected Button SelPoint; // Ok button
    private View diaView; // use a view to add buttons before Show
    protected ScrollView scrView; // (vertical) scroll view

    public FormOpenR(Activity act) {
        someactivity = act;
    }

    /**
     * Android rebuilds the dialog through this one when it restores the activity; onCreateDialog
     * then takes the new activity.
     */
    public FormOpenR() {
    }

    /**
     * onCreateDialog has already run by now and filled diaView, so that built view is returned as
     * the dialog's content.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return diaView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The cast requires the host to be a MainActivity; the OK button does nothing of its own
        // here but hand the click to openstener.
        SelPoint.setOnClickListener(((MainActivity) someactivity).openstener);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        String[] spisspr = null;
        tapp = (TarotApplication) getActivity().getApplication();
        someactivity = getActivity();
        // Starting from "" means strtoopen is still empty if OK is pressed before any radio button
        // is tapped.
        tapp.strtoopen = ""; // would be a good idea to "clean" it from previous uses
        boolean issomethingsaved = true;

        // Only <>.reading files here, so just list them all
        File savedDir = new File(someactivity.getFilesDir(), "saved");
        if (savedDir.exists()) {
            File[] savedFiles = savedDir.listFiles();
            // listFiles gives null for a missing or unreadable directory; with null or no files,
            // spisspr stays null and the group is left empty.
            if (savedFiles == null || savedFiles.length < 1) issomethingsaved = false;
            if (issomethingsaved) { // list and sort in reverse order
                spisspr = new String[savedFiles.length];
                for (int i = 0; i < savedFiles.length; ++i) {
                    String name = savedFiles[i].getName();
                    // Drops the 8-character ".reading" suffix, so "abc.reading" is listed as
                    // "abc".
                    name = name.substring(0, name.length() - 8);
                    spisspr[i] = name;
                }
                Arrays.sort(spisspr, Collections.reverseOrder());
            } // filesexist
        }

        // standard building dialog input form
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = requireActivity().getLayoutInflater();

        diaView = inflater.inflate(R.layout.formshow_dialog, null);

        // 1 Init
        // ========================================================================
        scrView = new ScrollView(getActivity());

        // Inside one RadioGroup only one button can be checked at a time, which matches the single
        // name stored in strtoopen.
        RadioGroup gr = new RadioGroup(getActivity());

        if (spisspr != null) {
            for (int i = 0; i < spisspr.length; ++i) {
                RadioButton rb = new RadioButton(getActivity());
                rb.setText(spisspr[i]);
                rb.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        // Each tap overwrites the previous choice, so strtoopen holds the last
                        // tapped name.
                        tapp.strtoopen = (String) ((RadioButton) v).getText();
                    }
                });
                // Inserting at index i keeps the group in the sorted order.
                gr.addView(rb, i, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        } // spisspr != null

        scrView.addView(gr);

        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topToTop = R.id.formsho;
        params.startToStart = R.id.formsho;
        params.endToEnd = R.id.formsho;
        params.topMargin = 70;
        params.bottomMargin = 10;
        params.leftMargin = 10;
        params.rightMargin = 10;
        // The size scales with koekran: at koekran 2 the box is 600 by 366 px.
        params.width = (int) (tapp.koekran * 300);
        params.height = (int) (tapp.koekran * 183);
        scrView.setLayoutParams(params);
        scrView.setBackgroundColor(Color.WHITE);
        scrView.setId(R.id.diascrollNamedId);

        ConstraintLayout innerCoCo = diaView.findViewById(R.id.formsho);
        innerCoCo.addView(scrView);
        // 1 Init end
        // ========================================================================

        SelPoint = new Button(getActivity());
        SelPoint.setText(R.string.wt_ok);

        ConstraintLayout.LayoutParams params2 = new ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Hangs the OK button under the scroll box through the id set on it above.
        params2.topToBottom = R.id.diascrollNamedId;
        params2.bottomToBottom = R.id.formsho;
        params2.startToStart = R.id.formsho;
        params2.endToEnd = R.id.formsho;
        params2.topMargin = 10;
        params2.bottomMargin = 10;
        SelPoint.setLayoutParams(params2);

        innerCoCo.addView(SelPoint);

        builder.setView(diaView);
        AlertDialog linktoDialog = builder.create();
        // The window stays not focusable from here until showImmersive clears the flag as its last
        // step.
        linktoDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        // transparent window background
        linktoDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        return linktoDialog;
    } // onCreateDialog

    public void showImmersive(MainActivity myac) {
        show(myac.getSupportFragmentManager(), "ShowCard Dialog");

        // make the dialog exist right now, so its window can be adjusted
        getParentFragmentManager().executePendingTransactions();

        // Copies the current window attributes so only the width changes; at koekran 2 the dialog
        // is 766 px wide.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(getDialog().getWindow().getAttributes());
        lp.width = (int) (tapp.koekran * 383);
        getDialog().getWindow().setAttributes(lp);

        if (Build.VERSION.SDK_INT > 30) { // Android 12 and later
            WindowInsetsController controller = getDialog().getWindow().getInsetsController();
            if (controller != null) {
                // Hides both status and navigation bars; a swipe shows them only for a while.
                controller.hide(WindowInsets.Type.statusBars() | WindowInsets.Type.navigationBars());
                controller.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
            }
        } else {
            // On older versions the same effect uses the view flags, with IMMERSIVE_STICKY letting
            // swiped-in bars hide again.
            getDialog().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
        // Cleared only after the bars are set, so the dialog takes input focus from here on.
        getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }
}
