/*
 * Shows an about box as a dialog fragment. onCreateDialog inflates the about_res layout into an
 * AlertDialog with a transparent background. onCreateView hands that same view back, so
 * onViewCreated can wire its close button to dismiss. showImmersive shows the dialog, sets its
 * width from tapp and hides the system bars.
 */
package com.evribex.wisetarot;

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

import androidx.fragment.app.DialogFragment;

public class AboutWindow extends DialogFragment {

    protected Button SelPoint;
    protected TarotApplication tapp;
    private View diaView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup c, Bundle s) {
        // DialogFragment calls onCreateDialog before this, so returning the view built there makes
        // it the fragment's view and onViewCreated receives it, without inflating a second copy.
        return diaView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The id wtcloses must exist in about_res, otherwise findViewById returns null and setting
        // the listener throws.
        SelPoint = view.findViewById(R.id.wtcloses);
        SelPoint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Kept in a field because showImmersive reads koekran from it once the dialog has been
        // created.
        tapp = (TarotApplication) getActivity().getApplication();

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        LayoutInflater inflater = requireActivity().getLayoutInflater();

        // Inflated with no parent because setView on the builder supplies the container.
        diaView = inflater.inflate(R.layout.about_res, null);
        builder.setView(diaView);

        AlertDialog linktoDialog = builder.create();
        // Start not focusable; the flag is cleared again in showImmersive
        linktoDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

        // A transparent window background lets the layout draw its own edges instead of the
        // default dialog frame.
        linktoDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        return linktoDialog;
    }

    public void showImmersive(MainActivity myac) {

        show(myac.getSupportFragmentManager(), "About Dialog");
        // Runs the show transaction right away, so the dialog and tapp exist before getDialog() is
        // used below.
        getParentFragmentManager().executePendingTransactions();

        // Copies the current attributes so only the width changes; koekran 2.5 gives (int) 957.5 =
        // 957 pixels, the cast dropping the fraction.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(getDialog().getWindow().getAttributes());
        layoutParams.width = (int) (tapp.koekran * 383);
        getDialog().getWindow().setAttributes(layoutParams);

        // API 31 and above use WindowInsetsController, and lower levels fall back to the system UI
        // visibility flags.
        if (Build.VERSION.SDK_INT > 30) {
            WindowInsetsController controller = getDialog().getWindow().getInsetsController();
            if (controller != null) {

                controller.hide(WindowInsets.Type.statusBars() | WindowInsets.Type.navigationBars());
                // A swipe from an edge shows the bars briefly, after which they hide again.
                controller.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
            }
        } else {
            getDialog().getWindow().getDecorView()
                    .setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    );
        }
        // Make the dialog focusable again once the system bars are hidden
        getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }
}
