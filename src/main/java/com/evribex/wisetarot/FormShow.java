/*
 * Dialog showing one tarot card in detail: the card image on the left, and on its right the
 * position meaning, the card title, a scrolling description and a Close button. onCreateDialog
 * builds all views into diaView, sizing them from the screen size held in tapp, and restores the
 * card after a rebuild. onCreateView returns that view, and onViewCreated fills it with text and
 * the image. number indexes tapp.Titles and names the image and text files. reversed selects the
 * reversed title, the rotated image and the "r" text file. showImmersive shows the dialog, sets
 * its window width and hides the system bars.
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
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class FormShow extends DialogFragment {

    /**
     * Used as the index into tapp.Titles and as the base of the file names N.jpg, N.txt and
     * Nr.txt.
     */
    protected int number; // number of card in deck
    protected boolean reversed;
    /**
     * Shown as is at the top of the right-hand column.
     */
    protected String meaning;

    protected Activity someactivity; // a student needs its teacher
    protected TarotApplication tapp; // a teacher needs its student
    protected TextView DescrPoint; // real text
    protected TextView OptPoint; // title
    protected TextView InLayPoint; // meaning of the position in the layout
    protected ImageView ImPoint; // image of card
    protected Button SelPoint; // Close button
    protected ScrollView AroundPoint; // (vertical) scroll view
    protected ConstraintLayout CoCo; // cocostock

    private View diaView; // use a view to add buttons before Show

    /**
     * Takes the card to show; onSaveInstanceState keeps these three values so a rebuilt dialog
     * shows the same card.
     */
    public FormShow(Activity act, int number, boolean reversed, String meaning) {
        someactivity = act;
        this.number = number;
        this.reversed = reversed;
        this.meaning = meaning;
    }

    /**
     * Android rebuilds the dialog through this one when it restores the activity; onCreateDialog
     * then takes the new activity and the card that onSaveInstanceState kept.
     */
    public FormShow() {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones read back in onCreateDialog.
        outState.putInt("number", number);
        outState.putBoolean("reversed", reversed);
        outState.putString("meaning", meaning);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // diaView was filled by onCreateDialog, which runs before this.
        return diaView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        SelPoint.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dismiss();
            }
        });

        // 4. just customise
        InLayPoint.setTextColor(Color.rgb(11, 85, 11));
        InLayPoint.setTextSize(16);
        InLayPoint.setText(meaning);

        OptPoint.setTextColor(Color.rgb(199, 11, 11));
        OptPoint.setTextSize(24);
        if (reversed) {
            // For a reversed card, the wt_reversed02 string resource is added in brackets after
            // the title.
            OptPoint.setText(tapp.Titles[number] + " (" + getResources().getString(R.string.wt_reversed02) + ")");
        } else { // not reversed
            OptPoint.setText(tapp.Titles[number]);
        }

        // 5. take image
        try {
            InputStream ims;
            // A custom deck is read from a folder named DeckName in the app's files; a built-in
            // one comes from assets, so card 5 comes from "pics/<DeckName>/5.jpg".
            if (tapp.isDeckCustom) {
                File targDir = new File(someactivity.getFilesDir(), tapp.DeckName);
                File targCard = new File(targDir, number + ".jpg");
                ims = new FileInputStream(targCard);
            } else {
                ims = someactivity.getAssets().open("pics/" + tapp.DeckName + "/" + number + ".jpg");
            }

            Drawable d = Drawable.createFromStream(ims, null);
            ImPoint.setImageDrawable(d);
            // A 180-degree rotation turns the picture upside down for a reversed card; 0 is set
            // explicitly otherwise.
            if (reversed) {
                ImPoint.setRotation(180);
            } else {
                ImPoint.setRotation(0);
            }
            ims.close();
        } catch (IOException e) {
            // Without the image the dialog still shows the description below.
        }

        // card description
        DescrPoint.setTextColor(Color.rgb(11, 11, 11));
        DescrPoint.setTextSize(20);
        // Card 5 reads "5r.txt" when reversed and "5.txt" otherwise; readTextFile belongs to
        // MainActivity, so the host must be one.
        if (reversed) {
            DescrPoint.setText(((MainActivity) getActivity()).readTextFile(number + "r.txt"));
        } else {
            DescrPoint.setText(((MainActivity) getActivity()).readTextFile(number + ".txt"));
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        tapp = (TarotApplication) getActivity().getApplication();
        someactivity = getActivity();
        // After a rebuild the fields are empty because the no-argument constructor ran, so the
        // card is taken from the saved state here.
        if (savedInstanceState != null) {
            number = savedInstanceState.getInt("number");
            reversed = savedInstanceState.getBoolean("reversed");
            meaning = savedInstanceState.getString("meaning");
        }

        // standard building dialog input form
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = requireActivity().getLayoutInflater();

        diaView = inflater.inflate(R.layout.formshow_dialog, null);

        // 1. stock init:
        CoCo = new ConstraintLayout(getActivity());
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        // Try to make largest card but short enough
        params.startToStart = R.id.formsho;
        // Ends at the description's start, keeping the card to the left of the scroll view built
        // further down.
        params.endToStart = R.id.card_descr;
        params.topToTop = R.id.formsho;
        params.bottomToBottom = R.id.formsho;
        // width works relative parent
        if ((((float) (tapp.screenWidth) / (float) (tapp.screenHeight)) > 1.7f)
                || (((float) (tapp.screenHeight) / (float) (tapp.screenWidth)) > 1.7f)) {
            // strongly elongated screen, either orientation
            params.height = tapp.screenHeight * 9 / 10;
            // A screen counts as elongated when one side exceeds 1.7 times the other: 1080 by 2400
            // gives 2400/1080 ≈ 2.22, so the card gets height 2160 and width 1600.
            params.width = tapp.screenHeight * 2 / 3;
        } else { // aspect up to 1.7
            // Otherwise, on 1200 by 1600 (ratio ≈ 1.33), the card is 450 high and 300 wide,
            // keeping a 3 to 2 height to width ratio.
            params.height = tapp.screenWidth * 3 / 8;
            params.width = tapp.screenWidth / 4;
        }
        params.setMargins(5, 5, 5, 5);

        CoCo.setLayoutParams(params);
        // The other views attach to this id to line up to the right of the card.
        CoCo.setId(R.id.bigcard_view);

        // 2. Put image into stock
        ImPoint = new ImageView(getActivity());
        ConstraintLayout.LayoutParams params1 = new ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        params1.startToStart = R.id.bigcard_view;
        params1.topToTop = R.id.bigcard_view;
        params1.endToEnd = R.id.bigcard_view;
        params1.bottomToBottom = R.id.bigcard_view;
        // ImPoint fills the whole stock, so the image takes the size chosen above.
        ImPoint.setLayoutParams(params1);

        CoCo.addView(ImPoint);

        // 3. Add (deco)stock in dialog:
        ConstraintLayout innerCoCo = diaView.findViewById(R.id.formsho);
        innerCoCo.addView(CoCo);

        // 4. Interpretation of situation:
        // TextView - short left top
        InLayPoint = new TextView(getActivity());
        // A width of 0 with start and end constraints stretches the text between the card and the
        // right edge of the dialog.
        ConstraintLayout.LayoutParams params2 = new ConstraintLayout.LayoutParams(
                0, ViewGroup.LayoutParams.WRAP_CONTENT);
        params2.startToEnd = R.id.bigcard_view;
        params2.endToEnd = R.id.formsho;
        params2.topToTop = R.id.formsho;
        params2.setMargins(40, 20, 40, 10);

        InLayPoint.setLayoutParams(params2);
        InLayPoint.setId(R.id.in_layout_meaning);
        InLayPoint.setGravity(Gravity.CENTER_HORIZONTAL);
        innerCoCo.addView(InLayPoint);

        // 5. Card name
        OptPoint = new TextView(getActivity());
        ConstraintLayout.LayoutParams params3 = new ConstraintLayout.LayoutParams(
                0, ViewGroup.LayoutParams.WRAP_CONTENT);
        params3.startToEnd = R.id.bigcard_view;
        params3.endToEnd = R.id.formsho;
        // Places the title directly below the position meaning via in_layout_meaning.
        params3.topToBottom = R.id.in_layout_meaning;
        params3.setMargins(10, 10, 10, 30);

        OptPoint.setLayoutParams(params3);
        OptPoint.setId(R.id.card_text_view);
        OptPoint.setGravity(Gravity.CENTER_HORIZONTAL);
        innerCoCo.addView(OptPoint);

        // 6. Build scroll area
        AroundPoint = new ScrollView(getActivity());
        ConstraintLayout.LayoutParams params4 = new ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Puts the scroll area under the title, in the same column to the right of the card.
        params4.topToBottom = R.id.card_text_view;
        params4.startToEnd = R.id.bigcard_view;
        params4.endToEnd = R.id.formsho;
        params4.setMargins(5, 5, 5, 5);

        // width works relative parent
        if ((((float) (tapp.screenWidth) / (float) (tapp.screenHeight)) > 1.7f)
                || (((float) (tapp.screenHeight) / (float) (tapp.screenWidth)) > 1.7f)) {
            // strongly elongated screen, either orientation
            params4.width = tapp.screenHeight * 5 / 6;
            // In the elongated case the height comes from koekran: at koekran 3 it is 660 px. The
            // width above is 5/6 of screenHeight, which is 2000 for a height of 2400.
            params4.height = (int) (tapp.koekran * 220f);
        } else { // aspect up to 1.7
            // For 1200 by 1600 this gives 600 by 400.
            params4.width = tapp.screenWidth / 2;
            params4.height = tapp.screenWidth / 3;
        }

        AroundPoint.setLayoutParams(params4);
        // card_descr is the id that the card's end and the Close button's top refer to.
        AroundPoint.setId(R.id.card_descr);
        AroundPoint.setPadding(5, 5, 15, 5);

        // 7. Fill scroll area
        DescrPoint = new TextView(getActivity());
        DescrPoint.setId(R.id.edit_card_descr);
        ConstraintLayout.LayoutParams params5 = new ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params5.topToTop = R.id.card_descr;
        params5.startToStart = R.id.card_descr;
        DescrPoint.setLayoutParams(params5);

        // A ScrollView takes one child; the whole description text is that child and scrolls when
        // it is longer than the area.
        AroundPoint.addView(DescrPoint);

        innerCoCo.addView(AroundPoint);

        // 8. Add close button
        SelPoint = new Button(getActivity());
        SelPoint.setText(R.string.wt_close);

        ConstraintLayout.LayoutParams params6 = new ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Close sits below the description, in the column right of the card.
        params6.topToBottom = R.id.card_descr;
        params6.bottomToBottom = R.id.formsho;
        params6.startToEnd = R.id.bigcard_view;
        params6.endToEnd = R.id.formsho;
        params6.topMargin = 10;
        params6.bottomMargin = 10;
        SelPoint.setLayoutParams(params6);
        SelPoint.setId(R.id.closebutton);

        innerCoCo.addView(SelPoint);
        // 8. Add close end

        builder.setView(diaView);

        AlertDialog linktoDialog = builder.create();
        // The window is kept not focusable until showImmersive clears the flag at its end.
        linktoDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

        // transparent window background
        linktoDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        return linktoDialog;
    } // onCreateDialog

    public void showImmersive(MainActivity myac) {
        show(myac.getSupportFragmentManager(), "ShowCard Dialog");

        // make the dialog exist right now, so its window can be adjusted
        getParentFragmentManager().executePendingTransactions();

        // Only the width is changed, on a copy of the current attributes.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(getDialog().getWindow().getAttributes());
        // Below 1000 px of screen height, 20*koekran is subtracted from the width; otherwise it is
        // 160*koekran. For example, 2400 wide at koekran 3 gives 2400 - 480 = 1920 px.
        if (tapp.screenHeight < 1000) {
            lp.width = tapp.screenWidth - (int) (tapp.koekran * 20f);
        } else {
            lp.width = tapp.screenWidth - (int) (tapp.koekran * 160f);
        }
        getDialog().getWindow().setAttributes(lp);

        if (Build.VERSION.SDK_INT > 30) { // Android 12 and later
            WindowInsetsController controller = getDialog().getWindow().getInsetsController();
            if (controller != null) {
                // Both kinds of system bar are hidden; a swipe brings them back only briefly.
                controller.hide(WindowInsets.Type.statusBars() | WindowInsets.Type.navigationBars());
                controller.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
            }
        } else {
            // Older versions use view flags for the same immersive, full-screen effect.
            getDialog().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
        // Focus is allowed again only now, after the bars are hidden.
        getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }
}
