/*
 * Lets the user pick the significator card by hand instead of the computed one. onCreateDialog
 * builds the whole view in code: a radio list of 38 cards, a preview image, a caption and an OK
 * button. The list holds numbers 0–21 and the last four numbers of each of four blocks of 14. The
 * current querent card from tapp.CurQuer is preselected. Tapping a card maps its list index back
 * to a card number and loads that picture. OK maps the index the same way, refuses a card already
 * in MainActivity's spp.CdCard, otherwise takes it out of the shared deck tapp.crd, records it at
 * tapp.CurrentCard and calls signSelected.
 */
package com.evribex.wisetarot;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Диалоговое окно
 * ---------------------------------------------------------
 * Выбор своего сигнификатора вместо вычисленного
 *
 */

public class SelectCard extends DialogFragment {

    /**
     * Root view built in onCreateDialog; onCreateView hands back this same instance, so it must
     * exist before the fragment view is requested.
     */
    private View diaView;

    protected ScrollView AroundPoint;
    protected ConstraintLayout CoCo;
    protected ImageView ImPoint;
    protected TextView OptPoint;
    protected Button SelPoint;
    /**
     * Application object shared with MainActivity: deck, titles, screen scale and selection state.
     */
    protected TarotApplication tapp;
    /**
     * Host activity; every use casts it to MainActivity, and onCreateDialog replaces it with the
     * activity the fragment is attached to.
     */
    protected Activity someactivity;
    /**
     * Radio list in which a card is identified by its child index, not by a stored card number.
     */
    protected RadioGroup gr;

    public SelectCard(Activity act) {
        this.someactivity = act;
    }

    /**
     * Android rebuilds the dialog through this one when it restores the activity; onCreateDialog
     * then takes the new activity.
     */
    public SelectCard() {
    }

    /**
     * DialogFragment calls onCreateDialog before this, so diaView is already built and is reused
     * as the fragment view.
     */
    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        return diaView;
    }

    /**
     * The OK button is wired here because SelPoint only exists once onCreateDialog has run; the
     * caption is also restyled red at size 20.
     */
    @Override
    public void onViewCreated(@NonNull View view,
                              Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        OptPoint.setTextColor(Color.rgb(199, 11, 11));
        OptPoint.setTextSize(20);
        SelPoint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                View radioButton = gr.findViewById(gr.getCheckedRadioButtonId());
                int realNumber = gr.indexOfChild(radioButton);

                // The index is mapped back to a card number from the highest range down, so a
                // shifted value never meets a later test. Index 34–37 becomes 74–77, 30–33 becomes
                // 60–63, 26–29 becomes 46–49, 22–25 becomes 32–35, and 0–21 stays. For example,
                // index 27 + 20 gives 47; tested low to high, index 22 would become 32 and then
                // 62.
                if (realNumber > 33) {
                    realNumber = realNumber + 40;
                }
                if (realNumber > 29 && realNumber < 34) {
                    realNumber = realNumber + 30;
                }
                if (realNumber > 25 && realNumber < 30) {
                    realNumber = realNumber + 20;
                }
                if (realNumber > 21 && realNumber < 26) {
                    realNumber = realNumber + 10;
                }
                // With tapp.Strength11 the buttons at 8 and 11 show each other's titles, so 19 − n
                // swaps them back: 8 gives 11 and 11 gives 8.
                if ( (tapp.Strength11) && (realNumber == 8 || realNumber == 11) ) {
                    realNumber = 19 - realNumber;
                }
                //удалим выбранный сигнификатор
                int i;
                boolean alreadyChosen=false;
                // Scans the cards already in the spread; choosing one of them again only shows a
                // toast and changes nothing.
                for (i = 0; i < ((MainActivity)someactivity).spp.CdCount; i++) {
                    if (realNumber == ((MainActivity)someactivity).spp.CdCard[i]) {
                        alreadyChosen = true;
                    }
                }
                if (!alreadyChosen) {
                    // One fewer significator remains to be chosen.
                    tapp.signsneeded--;
                    // Removes the first deck entry with this number by shifting each later number
                    // and reversed flag down one slot and shrinking nc. If the number is not in
                    // the deck, the deck stays as it is, but the card is still recorded below.
                    for (i = 0; i < tapp.nc; i++) {
                        if (tapp.crd[i].number == realNumber) {
                            //вынимаем выбранную карту из колоды
                            for (int j = i; j < tapp.nc - 1; j++) {
                                tapp.crd[j].number = tapp.crd[j+1].number;
                                tapp.crd[j].reversed = tapp.crd[j+1].reversed;
                            }
                            tapp.nc--;
                            break;
                        }
                    }

                    ((MainActivity)someactivity).spp.CdCard[tapp.CurrentCard] = realNumber;
                    ((MainActivity)someactivity).spp.CdChosen[tapp.CurrentCard] = true;
                    // The card was just written to the current spread slot and flagged as chosen;
                    // CurrentCard moves past that slot before signSelected is called.
                    tapp.CurrentCard++;
                    ((MainActivity) someactivity).signSelected();
                } else {
                    Toast myToast = Toast.makeText(someactivity, R.string.wt_already,
                            Toast.LENGTH_SHORT);
                    myToast.show();
                }
            }
        });
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Application and activity are taken from the attached fragment, so a dialog rebuilt after
        // a restore works as well.
        tapp = (TarotApplication) this.getActivity().getApplication();
        someactivity = getActivity();
        // Use the Builder class for convenient dialog construction
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Get the layout inflater
        LayoutInflater inflater = requireActivity().getLayoutInflater();
        // Inflate and set the layout for the dialog
        // Pass null as the parent view because its going in the dialog layout
        diaView = inflater.inflate(R.layout.formshow_dialog, null);
        // CoCo holds the preview image. Its constraints name card_descr and closebutton, views
        // added later, which ConstraintLayout resolves by id at layout time. The size is 160×220
        // times tapp.koekran, for example 320×440 px when koekran is 2.
        CoCo = new ConstraintLayout(getActivity());
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        params.endToEnd = R.id.formsho; params.startToEnd = R.id.card_descr; params.topToTop = R.id.formsho; params.bottomToTop = R.id.closebutton;
        params.width = (int)(tapp.koekran * 160);
        params.height = (int)(tapp.koekran * 220);
        CoCo.setLayoutParams(params);
        CoCo.setId(R.id.bigcard_view);

        // The image fills CoCo through constraints on all four sides.
        ImPoint = new ImageView(getActivity());
        ConstraintLayout.LayoutParams params2 = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT);
        params2.startToStart = R.id.bigcard_view; params2.topToTop = R.id.bigcard_view;
        params2.endToEnd = R.id.bigcard_view; params2.bottomToBottom = R.id.bigcard_view;
        ImPoint.setLayoutParams(params2);
        CoCo.addView(ImPoint);
        ((ConstraintLayout) diaView.findViewById(R.id.formsho)).addView(CoCo);

        // Caption at the top left, to the left of the preview.
        OptPoint = new TextView(getActivity());
        params = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        params.endToStart = R.id.bigcard_view; params.startToStart = R.id.formsho; params.topToTop = R.id.formsho;
        params.setMargins(10, 20, 10, 20);
        OptPoint.setLayoutParams(params);
        OptPoint.setId(R.id.card_text_view);
        OptPoint.setText(R.string.wt_selquerent);
        ((ConstraintLayout) diaView.findViewById(R.id.formsho)).addView(OptPoint);

        // The list is built in one pass over card numbers 0–77; indexGroup counts only the numbers
        // kept, so index and card number differ after 21.
        AroundPoint = new ScrollView(getActivity());
        gr = new RadioGroup(getActivity());
        int indexGroup = 0;
        for (int i=0; i<78; i++) {
            // Keeps 0–21, 32–35, 46–49, 60–63 and 74–77, which is 38 buttons.
            if (i < 22 || ((i >31 ) && (i < 36)) || ((i >45 ) && (i < 50)) || ((i >59) && (i < 64)) || i>73) {
                RadioButton rb = new RadioButton(getActivity());
                // The same 8/11 swap as in the OK handler, here applied to the label.
                if ( (tapp.Strength11) && (i == 8 || i == 11) ) {
                    rb.setText(tapp.Titles[19 - i]);
                } else {
                    rb.setText(tapp.Titles[i]);
                }
                // Tapping a card previews its picture; the index-to-number mapping here must match
                // the OK handler.
                rb.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        View radioButton = gr.findViewById(gr.getCheckedRadioButtonId());
                        int realNumber = gr.indexOfChild(radioButton);

                        if (realNumber > 33) {
                            realNumber = realNumber + 40;
                        }
                        if (realNumber > 29 && realNumber < 34) {
                            realNumber = realNumber + 30;
                        }
                        if (realNumber > 25 && realNumber < 30) {
                            realNumber = realNumber + 20;
                        }
                        if (realNumber > 21 && realNumber < 26) {
                            realNumber = realNumber + 10;
                        }
                        if ( (tapp.Strength11) && (realNumber == 8 || realNumber == 11) ) {
                            realNumber = 19 - realNumber;
                        }
                        boolean found = false;
                        try {
                            InputStream ims;
                            // Custom decks are read from the app's files directory as
                            // DeckName/<number>.jpg; built-in decks come from assets under
                            // pics/DeckName.
                            if (tapp.isDeckCustom) {
                                File targDir = new File(someactivity.getFilesDir(), tapp.DeckName);
                                File targCard = new File(targDir, realNumber+".jpg");
                                ims = new FileInputStream(targCard);
                            } else {
                                ims = someactivity.getAssets().open("pics/" + tapp.DeckName + "/" + realNumber + ".jpg");
                            }
                            Drawable d = Drawable.createFromStream(ims, null);
                            ImPoint.setImageDrawable(d);
                            ims.close();
                            // Reached only if opening and decoding did not throw.
                            found = true;
                        } catch (IOException ioe) {
                        }
                        // After any IOException the Rider-Waite asset with the same number is
                        // tried; if that also fails, the previous picture stays.
                        if (!found) {
                            try {
                                InputStream ims = someactivity.getAssets().open("pics/Rider-Waite/" + realNumber + ".jpg");
                                Drawable d = Drawable.createFromStream(ims, null);
                                ImPoint.setImageDrawable(d);
                                ims.close();
                            } catch (IOException ioe) {
                            }
                        }
                    }});
                gr.addView(rb, indexGroup,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                indexGroup++;
            }
        }
        AroundPoint.addView(gr);
        params = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        params.topToBottom = R.id.card_text_view; params.endToStart = R.id.bigcard_view; params.startToStart = R.id.formsho;
        params.setMargins(10, 20, 10, 20);
        params.width = (int)(tapp.koekran * 350);
        params.height = (int)(tapp.koekran * 220);
        AroundPoint.setLayoutParams(params);
        AroundPoint.setId(R.id.card_descr);
        // Preselects the current querent card, where -1 means none, by inverting the index
        // mapping: 32–35 subtract 10, 46–49 subtract 20, 60–63 subtract 30, 74–77 subtract 40. For
        // example, 62 gives index 32. callOnClick then runs the preview listener so the picture
        // shows at once.
        if (tapp.CurQuer > -1) {
            int position = tapp.CurQuer;
            if (position > 31 && position < 36) {
                position = position - 10;
            }
            if (position > 45 && position < 50) {
                position = position - 20;
            }
            if (position > 59 && position < 64) {
                position = position - 30;
            }
            if (position > 73) {
                position = position - 40;
            }
            if ( (tapp.Strength11) && (position == 8 || position == 11) ) {
                position = 19 - position;
            }
            ((RadioButton)gr.getChildAt(position)).setChecked(true);
            ((RadioButton)gr.getChildAt(position)).callOnClick();
        }
        ((ConstraintLayout) diaView.findViewById(R.id.formsho)).addView(AroundPoint);

        // OK button; its listener is attached in onViewCreated.
        SelPoint = new Button(getActivity());
        SelPoint.setText(R.string.wt_ok); params = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        params.topToBottom = R.id.card_descr; params.bottomToBottom = R.id.formsho; params.startToStart = R.id.formsho; params.endToEnd = R.id.formsho;
        params.topMargin = 10; params.bottomMargin = 10;
        SelPoint.setLayoutParams(params);
        SelPoint.setId(R.id.closebutton);
        ((ConstraintLayout) diaView.findViewById(R.id.formsho)).addView(SelPoint);

        builder.setView(diaView);
        AlertDialog linktoDialog = builder.create();
        // The window starts non-focusable so showImmersive can hide the system bars before it
        // takes focus; showImmersive clears the flag afterwards.
        linktoDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        // A transparent window background leaves only the inflated layout visible.
        linktoDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        return linktoDialog;
    }


    /**
     * Shows the dialog full-screen. executePendingTransactions makes onCreateDialog run now, so
     * getDialog() and tapp are set for the lines that follow.
     */
    public void showImmersive(MainActivity myac) {
        show(myac.getSupportFragmentManager(), "SelectCard Dialog");
        getParentFragmentManager().executePendingTransactions();
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(this.getDialog().getWindow().getAttributes());
        lp.width = tapp.screenWidth - (int)(tapp.koekran * 200);
        // The side margin is 20×koekran on screens under 1000 px high and 160×koekran otherwise.
        // For example, width 2000, height 1080 and koekran 2 give 2000 − 320 = 1680.
        if (tapp.screenHeight < 1000) {
            lp.width = tapp.screenWidth - (int)(tapp.koekran * 20);
        } else {
            lp.width = tapp.screenWidth - (int)(tapp.koekran * 160);
        }

        this.getDialog().getWindow().setAttributes(lp);

        // Above API 30 the insets controller hides the status and navigation bars and lets a swipe
        // show them briefly; otherwise the legacy system-UI flags set sticky immersive full-screen
        // mode.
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
        // Once the bars are hidden, clearing the flag lets the dialog take focus and input.
        this.getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }
}
