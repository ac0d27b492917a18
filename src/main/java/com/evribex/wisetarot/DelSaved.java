/*
 * Lets the user delete saved readings. Each file in the app's "saved" directory becomes a CheckBox
 * labelled with the file name minus its last 8 characters. The boxes are stacked in a
 * ConstraintLayout inside a ScrollView that sits above a Delete button. onCreate builds the list
 * once. The Delete listener removes every checked file, then clears the list and rebuilds it from
 * a fresh directory listing, so it shows only what is still on disk. The label doubles as the key:
 * deleting re-appends ".reading" to it to find the file, so labels and file names must stay in
 * step.
 */
package com.evribex.wisetarot;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ScrollView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;

public class DelSaved extends AppCompatActivity {
    protected Button DelPoint; // Delete button
    protected TarotApplication tapp; // a teacher needs its student
    /**
     * Holds nothing but one CheckBox per saved file; the Delete listener casts every child to
     * CheckBox, so adding any other view here would make it throw.
     */
    protected ConstraintLayout CoCo; // cocostock
    protected ScrollView scrView; // (vertical) scroll view

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.manage_saved);

        // Tapping the toolbar closes the activity without deleting anything.
        Toolbar BackPoint = findViewById(R.id.manabar);
        BackPoint.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });

        // The ids let the layout params below refer to the scroll view and its inner container by
        // id.
        scrView = new ScrollView(this);
        scrView.setId(R.id.outDelList);

        CoCo = new ConstraintLayout(this);
        CoCo.setId(R.id.innDelList);

        // Stays null when the directory is missing or empty, in which case no checkboxes are
        // added.
        String[] spisspr = null;
        tapp = (TarotApplication) getApplication();
        boolean issomethingsaved = true;

        // Only <>.reading files here, so just list them all
        File savedDir = new File(getFilesDir(), "saved");
        if (savedDir.exists()) {
            File[] savedFiles = savedDir.listFiles();
            // listFiles returns null when the path is not a directory or cannot be read, which is
            // treated like an empty directory.
            if (savedFiles == null || savedFiles.length < 1) issomethingsaved = false;
            if (issomethingsaved) { // list and sort in reverse order
                spisspr = new String[savedFiles.length];
                for (int i = 0; i < savedFiles.length; ++i) {
                    String name = savedFiles[i].getName();
                    // Cuts the 8-character ".reading" suffix, so "abc.reading" is shown as "abc";
                    // every file here is taken to end in that suffix.
                    name = name.substring(0, name.length() - 8);
                    spisspr[i] = name;
                }
                // Descending string order, so "b" is listed before "a".
                Arrays.sort(spisspr, Collections.reverseOrder());
            } // filesexist
        }

        if (spisspr != null) {
            for (int i = 0; i < spisspr.length; ++i) {
                CheckBox cb = new CheckBox(this);
                cb.setText(spisspr[i]);

                ConstraintLayout.LayoutParams pss = new ConstraintLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                pss.topToTop = R.id.innDelList;
                pss.startToStart = R.id.innDelList;
                // All boxes hang from the top of the container and are spaced by margin alone: box
                // i=2 sits 150 px down, and the tenth (i=9) sits 675 px down.
                pss.topMargin = 75 * i;
                cb.setLayoutParams(pss);
                CoCo.addView(cb);
            }
        } // spisspr != null

        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        params.topToTop = R.id.outDelList;
        params.bottomToBottom = R.id.outDelList;
        params.startToStart = R.id.outDelList;
        params.endToEnd = R.id.outDelList;
        CoCo.setLayoutParams(params);

        scrView.addView(CoCo);

        // A height of 0 with both top and bottom constrained lets the scroll view stretch from
        // below verhbar down to the Delete button.
        ConstraintLayout.LayoutParams params1 = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                0);
        params1.topToBottom = R.id.verhbar;
        params1.startToStart = R.id.decka;
        params1.endToEnd = R.id.decka;
        // The Delete button does not exist yet; ConstraintLayout resolves this id when it lays
        // out, after the button with R.id.delpoint has been added below.
        params1.bottomToTop  = R.id.delpoint;
        params1.bottomMargin = 70;
        scrView.setLayoutParams(params1);

        scrView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_INSET);
        scrView.setScrollbarFadingEnabled(false);
        scrView.setPadding(70, 0, 70, 0);

        // decka comes from the manage_saved layout, and both the scroll view and the Delete button
        // go into it.
        ConstraintLayout innerCoCo = findViewById(R.id.decka);
        innerCoCo.addView(scrView);
        // 1 Init end
        // ========================================================================

        DelPoint = new Button(this);
        DelPoint.setText(R.string.wt_delete);
        DelPoint.setId(R.id.delpoint);

        ConstraintLayout.LayoutParams params2 = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params2.startToStart = R.id.decka;
        params2.endToEnd = R.id.decka;
        params2.bottomToBottom = R.id.decka;
        params2.topMargin = 80;
        params2.bottomMargin = 20;
        DelPoint.setLayoutParams(params2);

        innerCoCo.addView(DelPoint);

        // 2 Del
        // ========================================================================
        DelPoint.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The button stays disabled while the deletion and rebuild run and is enabled
                // again at the end.
                v.setEnabled(false);

                File homefile = new File(getFilesDir(), "saved");
                if (homefile.exists()) {
                    // The count is read once; children are only removed after the loop, so the
                    // indexes stay valid.
                    int cocochc = CoCo.getChildCount();
                    for (int index = 0; index < cocochc; ++index) {
                        CheckBox nextChild = (CheckBox) CoCo.getChildAt(index);
                        if (nextChild.isChecked()) {
                            String nextName = nextChild.getText().toString();
                            // Rebuilds the file name from the label, reversing the 8-character cut
                            // made when listing.
                            File defile = new File(homefile, nextName+".reading");
                            // The result of delete is not checked; a file that is not removed
                            // simply shows up again in the refreshed list.
                            if (defile.exists()) defile.delete();
                        }
                    }
                    // Rebuilding from the directory, rather than dropping the checked boxes, makes
                    // the list match what is actually left on disk.
                    CoCo.removeAllViews();

                    String[] spisfiles = null;
                    boolean istheresomething = true;
                    File[] homefiles = homefile.listFiles();
                    if (homefiles == null || homefiles.length < 1) istheresomething = false;

                    // Okay, put it again with fresh data
                    if (istheresomething) { // list and sort in reverse order
                        spisfiles = new String[homefiles.length];
                        for (int i = 0; i < homefiles.length; ++i) {
                            String name = homefiles[i].getName();
                            name = name.substring(0, name.length() - 8);
                            spisfiles[i] = name;
                        }
                        Arrays.sort(spisfiles, Collections.reverseOrder());
                    } // istheresomething

                    if (spisfiles != null) {
                        for (int i = 0; i < spisfiles.length; ++i) {
                            // DelSaved.this is needed because a plain this here is the click
                            // listener, not the activity.
                            CheckBox cb = new CheckBox(DelSaved.this);
                            cb.setText(spisfiles[i]);

                            ConstraintLayout.LayoutParams pss = new ConstraintLayout.LayoutParams(
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT);
                            pss.topToTop = R.id.innDelList;
                            pss.startToStart = R.id.innDelList;
                            pss.topMargin = 75 * i;
                            cb.setLayoutParams(pss);
                            CoCo.addView(cb);

                        }
                    } // spisfiles != null
                } // homefile.exists()

                v.setEnabled(true);
            }
        });
        // 2 Del End
        // ========================================================================

    } // onCreate end
} // Class end
