/*
 * Lets the user pick, import and delete tarot decks and set two card-naming options, with most of
 * the screen built in code. onCreate fills the RadioGroup gr with one RButtonWithTag per deck:
 * first the asset folders under "pics", then the non-empty subfolders of internal storage other
 * than "saved" and "spreads". Choosing a button writes its realName to the application's DeckName
 * and to the "nameDeck" preference. The add button opens a folder picker; its callback stores
 * deckUri and calls doCopyAction, which copies the folder's files into a same-named internal
 * folder and then calls CheckNewDeck to add a button for it. The delete button asks for
 * confirmation, removes the deck's folder and falls back to Rider-Waite, while CheckEnabled keeps
 * that button enabled only when the chosen deck has a folder in internal storage.
 */
package com.evribex.wisetarot;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.DocumentsContract;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.preference.PreferenceManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DeckActivity extends AppCompatActivity {
    /**
     * Holds one deck button per deck. Every child is cast to RButtonWithTag and its realName is
     * read, so only such buttons may be added here.
     */
    public RadioGroup gr;
    protected ScrollView scrView;
    /**
     * Tree URI of the last folder chosen in the picker. It is set in the mGetFolder callback
     * before doCopyAction reads it, so doCopyAction must not run before a folder has been picked.
     */
    protected Uri deckUri;
    /**
     * Reset to null on each copy, so the child query has no filter and returns every entry of the
     * folder.
     */
    String[] selectionArgs;

    /**
     * While true, doCopyAction still walks and counts the folder entries but copies none of them.
     */
    boolean tempdisallowcopy = false;

    //Alert for "delete deck"
    DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            // The Yes and No buttons of the delete dialog both call this listener; only the
            // positive branch does any work.
            switch (which){
                case DialogInterface.BUTTON_POSITIVE:
                    // Deletes the internal folder named after the current deck. For Marseilles and
                    // Rider-Waite only that folder goes; their button, the selection and the
                    // preferences are left as they are.
                    String oldname = ((TarotApplication) getApplication()).DeckName;
                    File targDir = new File(getFilesDir(), oldname);
                    deleteRecursive(targDir);
                    if (!oldname.equals("Marseilles") && !oldname.equals("Rider-Waite")) {
                        // If no button's realName matches, nu stays 0 and the first child of gr is
                        // removed.
                        int nu=0;
                        for (int j=0; j<gr.getChildCount(); j++){
                            if (((RButtonWithTag)gr.getChildAt(j)).realName.equals(oldname)){
                                nu = j;
                                break;
                            }
                        }
                        // The button is removed before the Rider-Waite lookup below, so that
                        // lookup sees the group as it now stands.
                        gr.removeViewAt(nu);
                        //return to default RW deck
                        ((TarotApplication) getApplication()).DeckName="Rider-Waite";
                        ((TarotApplication) getApplication()).Strength11=false;
                        ((TarotApplication) getApplication()).CrowleyStyle=false;
                        // Writes the reset values so the next launch also starts on Rider-Waite
                        // with both options off.
                        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                        SharedPreferences.Editor editor = prefs.edit();
                        editor.putString("nameDeck", ((TarotApplication) getApplication()).DeckName);
                        editor.putBoolean("nameStrength11", ((TarotApplication) getApplication()).Strength11);
                        editor.putBoolean("nameCrowleyStyle", ((TarotApplication) getApplication()).CrowleyStyle);
                        editor.apply();
                        // Finds Rider-Waite by realName rather than by index, because removals
                        // shift the button positions.
                        for (int j=0; j<gr.getChildCount(); j++){
                            if (((RButtonWithTag)gr.getChildAt(j)).realName.equals("Rider-Waite")){
                                ((RButtonWithTag)gr.getChildAt(j)).setChecked(true);
                                break;
                            }
                        }
                        // switchCrow and switchStr are the rows; each row's switch is its first child.
                        ((Switch)((LinearLayout)findViewById(R.id.switchCrow)).getChildAt(0)).setChecked(false);
                        ((Switch)((LinearLayout)findViewById(R.id.switchStr)).getChildAt(0)).setChecked(false);
                    }
                    // Runs on both delete branches. For a custom deck, DeckName is now
                    // Rider-Waite, so the delete button stays enabled only if a Rider-Waite folder
                    // exists in internal storage.
                    CheckEnabled();
                    break;
                case DialogInterface.BUTTON_NEGATIVE:

                    break;
            }
        }
    };

    //callback for "add new deck" button - to choose a folder for copying from
    ActivityResultLauncher<Uri> mGetFolder =registerForActivityResult(new ActivityResultContracts.OpenDocumentTree(),
            new ActivityResultCallback<Uri>() {
                @Override
                public void onActivityResult (Uri uri){
                    // picker was cancelled
                    if (uri == null)
                        return;
                    // Stored in the field because doCopyAction reads the tree URI from deckUri
                    // rather than taking a parameter.
                    deckUri = uri;
                    // Keeps read access to the chosen tree after the app restarts, not only for
                    // this session.
                    getContentResolver().takePersistableUriPermission(deckUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    doCopyAction();
                }
            });

    //launcher for permission
    private ActivityResultLauncher<String> requestPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
                // If granted, opens the same folder picker that the add button opens; otherwise a
                // short toast is shown and nothing else happens.
                if (isGranted) {
                    mGetFolder.launch(null);
                } else {
                    Toast toast = Toast.makeText(this, "No permission found", Toast.LENGTH_SHORT);
                    toast.show();
                }
            });

    //copies deck after choosing target folder
    private void doCopyAction() {

        // The deck name is the last path segment of the tree URI. For example,
        // "/tree/primary:Decks/MyDeck" is cut after each "/" in turn, giving
        // "tree/primary:Decks/MyDeck", then "primary:Decks/MyDeck", then "MyDeck".
        String tmpdeck=deckUri.getPath();
        while (tmpdeck.indexOf("/")>-1){
            tmpdeck=tmpdeck.substring(tmpdeck.indexOf("/")+1);
        }
        // Naming the target folder after the source folder is what makes CheckNewDeck list the
        // deck under that name. An existing folder is reused, and FileOutputStream truncates any
        // file with the same name before writing.
        File targDir = new File(getFilesDir(), tmpdeck);
        try {
            // mkdir returns false when the folder already exists; that result is not checked.
            targDir.mkdir();
        } catch (SecurityException se){};
        String s = getFilesDir() +"/"+ tmpdeck;

        // Builds the URI that lists the direct children of the chosen tree's root document.
        Uri collection = DocumentsContract.buildChildDocumentsUriUsingTree(deckUri, DocumentsContract.getTreeDocumentId(deckUri));
        // The order of the projection fixes the column indexes read in the loop: 0 is the display
        // name and 1 is the document id.
        String[] projection = new String[] {
                "_display_name",           // название картинки
                "document_id",             // id документа
        };
        String selection = null;
        selectionArgs = null;

        Log.d("mytag", "collection = "+ collection.toString());

        Cursor cursor = getApplicationContext().getContentResolver().query(collection, projection, selection, selectionArgs, null);
        // An empty folder makes moveToFirst return false. The method then returns with no toast
        // and no CheckNewDeck, and the empty target folder is later skipped by CheckNewDeck's
        // non-empty test.
        if (cursor == null || !cursor.moveToFirst()){
            Log.d("mytag", "null cursor or 0 count");
            if (cursor != null) {
                cursor.close();
            }
            return;
        }
        Log.d("mytag", " query count=" + cursor.getCount());

        int count = 0;
        do{
            String flname = cursor.getString(0);
            String fldoc = cursor.getString(1);
            File targFile = new File(targDir, flname);
            // The display name becomes a file name inside targDir. isInsideDir rejects names that
            // resolve elsewhere, such as "../x", which would land directly in filesDir.
            if (!tempdisallowcopy && isInsideDir(targDir, targFile)) {
                try {
                    // Each child is opened through the tree URI plus its document id, the form for
                    // which the persisted tree permission applies.
                    Uri childUri = DocumentsContract.buildDocumentUriUsingTree(deckUri, fldoc);
                    InputStream input = null;
                    try {
                        input = getContentResolver().openInputStream(childUri);
                        OutputStream output = null;
                        try {
                            output = new FileOutputStream(targFile);
                            // Copies in 1024-byte chunks. The loop ends when read returns -1 at
                            // end of stream, or if a read returns 0.
                            byte[] buf = new byte[1024];
                            int len;
                            while ((len = input.read(buf)) > 0) {
                                output.write(buf, 0, len);
                            }
                        } finally {
                            if (output != null) {
                                output.close();
                            }
                        }
                    } catch (IOException e) {
                        Log.d("mytag", "was exepton");
                    } finally {
                        if (input != null) {
                            input.close();
                        }
                    }
                } catch (IOException e) {
                    Log.d("mytag", "Not happened ");
                }
            }
        // Counts every row, including rows skipped by the checks or failed by exceptions, so the
        // toast reports entries processed rather than files copied.
        count++;
        }while (cursor.moveToNext() && count<333);
        cursor.close();
        Toast toast = Toast.makeText(this, count+" "+getResources().getString(R.string.wt_ficopied), Toast.LENGTH_SHORT);
        toast.show();
        // Adds a button for the newly created folder, or does nothing if a button with that name
        // already exists.
        CheckNewDeck();
    }

    /**
     * Reports whether file lies strictly below dir after canonical resolution, which removes ".."
     * parts and follows symbolic links.
     */
    private static boolean isInsideDir(File dir, File file) {
        try {
            // The trailing separator stops prefix matches with sibling folders: "/files/MyDeck2/a"
            // does not start with "/files/MyDeck/", and neither does dir itself.
            String base = dir.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            // A path that cannot be resolved counts as outside, so that entry is skipped.
            return false;
        }
    }

    //check if new deck added to folder
    public void CheckNewDeck(){
        // Compares the internal folders against the current buttons and appends a button for each
        // missing one. Unlike onCreate, it checks for duplicates, so calling it again adds nothing
        // new.
        File[] files = getFilesDir().listFiles();
        if (files != null) {
            for (int i = 0; i < files.length; i++) {
                // listFiles returns null for plain files, so only non-empty directories are used;
                // "saved" and "spreads" are excluded because they are not decks.
                if (files[i].listFiles() != null && files[i].listFiles().length > 0 && !files[i].getName().equals("saved") && !files[i].getName().equals("spreads")) {
                    boolean deckfound = false;
                    for (int j = 0; j < gr.getChildCount(); j++) {
                        if (((RButtonWithTag) gr.getChildAt(j)).realName.equals(files[i].getName())) {
                            deckfound = true;
                        }
                    }
                    if (!deckfound) {
                        RButtonWithTag rb = new RButtonWithTag(this);
                        rb.realName = files[i].getName();
                        // The two built-in names get localized labels from string resources; every
                        // other deck shows its folder name.
                        if (rb.realName.equals("Rider-Waite") || rb.realName.equals("Marseilles"))
                            if (rb.realName.equals("Rider-Waite"))
                                rb.setText(getResources().getString(R.string.wt_rider));
                            else
                                rb.setText(getResources().getString(R.string.wt_mars));
                        else
                            rb.setText(files[i].getName());
                        // Same selection behaviour as the buttons made in onCreate: store the name
                        // in the application and preferences, then refresh the delete button.
                        rb.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ((TarotApplication) getApplication()).DeckName = ((RButtonWithTag) view).realName;
                                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                                SharedPreferences.Editor editor = prefs.edit();
                                editor.putString("nameDeck", ((TarotApplication) getApplication()).DeckName);
                                editor.apply();
                                CheckEnabled();
                            }
                        });
                        // Appended at the end, after every existing button.
                        gr.addView(rb, gr.getChildCount(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    }
                }
            }
        }
    }

    //checks if a deck is in deck folder, makes delete button disabled if not
    public void CheckEnabled(){
        // Enabled only when a top-level entry in internal storage has the current DeckName, so
        // decks that come only from assets cannot be deleted.
        boolean isEnab = false;
        File[] files = getFilesDir().listFiles();
        if (files != null) {
            for (int i = 0; i < files.length; i++) {
                if (files[i].getName().equals(((TarotApplication) getApplication()).DeckName)) {
                    isEnab=true;
                    break;
                }
            }
        }
        // Relies on the button having the delButton id set in onCreate, so it must not run before
        // that button has been added to the layout.
        findViewById(R.id.delButton).setEnabled(isEnab);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Heights below 1000 switch the left margins of the rows from 270 to 70.
        boolean smallscr = false;
        if (((TarotApplication) getApplication()).screenHeight<1000)
            smallscr=true;

        setContentView(R.layout.deck_activity);

        Toolbar BackPoint = findViewById(R.id.deckbar); //здесь есть кнопка back
        BackPoint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        scrView = new ScrollView(this);
        // sedeck is the index of the button to check and fideck the next insertion index; both
        // count the asset decks first, then the internal ones.
        int sedeck=0;
        int fideck=0;

        gr = new RadioGroup(this);
        try {
            // Each entry under the "pics" assets folder becomes a deck. If listing throws
            // IOException, no asset buttons are added.
            String[] list = getAssets().list("pics"); // получить список ресурсов
            if (list.length > 0) {
                for (String file : list) {
                    RButtonWithTag rb = new RButtonWithTag(this);
                    rb.realName=file;
                    if(rb.realName.equals("Rider-Waite") || rb.realName.equals("Marseilles"))
                        if(rb.realName.equals("Rider-Waite"))
                            rb.setText(getResources().getString(R.string.wt_rider));
                        else
                            rb.setText(getResources().getString(R.string.wt_mars));
                    else
                        rb.setText(file);
                    rb.setOnClickListener(new View.OnClickListener(){
                        @Override
                        public void onClick(View view) {
                            ((TarotApplication) getApplication()).DeckName=((RButtonWithTag)view).realName;
                            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                            SharedPreferences.Editor editor = prefs.edit();
                            editor.putString("nameDeck", ((TarotApplication) getApplication()).DeckName);
                            editor.apply();
                            CheckEnabled();
                        }
                    });
                    gr.addView(rb, fideck, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    // If DeckName matches no deck, sedeck stays 0 and the first button is checked.
                    if(file.equals(((TarotApplication) getApplication()).DeckName))
                        sedeck=fideck;
                    fideck++;
                }
            }
        } catch (IOException e) {}

        // Internal decks follow the asset decks. onCreate does not check for duplicates, so a name
        // found in both places gets one button from each.
        File[] files = getFilesDir().listFiles();
        if (files != null) {
            for (int i = 0; i < files.length; i++) {
                if (!(files[i].listFiles() == null) && (files[i].listFiles().length > 0)) {
                if (!files[i].getName().equals("saved") && !files[i].getName().equals("spreads") ) {
                    RButtonWithTag rb = new RButtonWithTag(this);
                    rb.realName = files[i].getName();
                    if (rb.realName.equals("Rider-Waite") || rb.realName.equals("Marseilles"))
                        if (rb.realName.equals("Rider-Waite"))
                            rb.setText(getResources().getString(R.string.wt_rider));
                        else
                            rb.setText(getResources().getString(R.string.wt_mars));
                    else
                        rb.setText(files[i].getName());
                    rb.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ((TarotApplication) getApplication()).DeckName = ((RButtonWithTag) view).realName;
                            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                            SharedPreferences.Editor editor = prefs.edit();
                            editor.putString("nameDeck", ((TarotApplication) getApplication()).DeckName);
                            editor.apply();
                            CheckEnabled();
                        }
                    });
                    gr.addView(rb, fideck, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    if (files[i].getName().equals(((TarotApplication) getApplication()).DeckName))
                        sedeck = fideck;
                    fideck++;
                }}
            }
        }

        ((RButtonWithTag)gr.getChildAt(sedeck)).setChecked(true);
        scrView.addView(gr);

        // A height of 0 with both top and bottom constraints makes the scroll view fill the space
        // between the bar and the Strength switch row.
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, 0);
        params.topToBottom=R.id.barvbolshomgorode;
        params.startToStart=R.id.decka;
        params.bottomToTop = R.id.switchStr;
        // Margins are given in pixels, not dp, so the spacing differs between screen densities.
        params.topMargin = 70;
        params.bottomMargin = 70;
        if (smallscr)
            params.leftMargin = 70;
        else
            params.leftMargin = 270;
        params.rightMargin = 10;
        scrView.setLayoutParams(params);

        // Needs an id because the add and delete rows attach their start edge to its end.
        scrView.setId(R.id.deckscrollNamedId);

        // The right padding, the outside-inset style and the disabled fading keep a permanent
        // scrollbar beside the buttons rather than over them.
        scrView.setPadding(0,0,50,0);
        scrView.setScrollBarStyle(ScrollView.SCROLLBARS_OUTSIDE_INSET);
        scrView.setScrollbarFadingEnabled(false);

        ((ConstraintLayout)findViewById(R.id.decka)).addView(scrView);

        //Linear under radiobutton
        LinearLayout LinView = new LinearLayout(this);

        Button AddBtn = new Button(this);
        AddBtn.setText(R.string.wt_adeck);
        LinearLayout.LayoutParams pss = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        if (smallscr)
            pss.leftMargin = 70;
        else
            pss.leftMargin = 270;
        AddBtn.setLayoutParams(pss);

        LinView.addView(AddBtn);

        ImageView HelpMark = new ImageView(this);
        HelpMark.setImageResource(R.drawable.ques5);
        // The help icon is 60 by 60 pixels and centred vertically next to the add button.
        LinearLayout.LayoutParams pss1 = new LinearLayout.LayoutParams(
                60,
                60);
        pss1.leftMargin = 60;
        pss1.gravity = Gravity.CENTER_VERTICAL;
        HelpMark.setLayoutParams(pss1);
        LinView.addView(HelpMark);

        // The weighted Space takes up the leftover width, keeping the button and icon on the left.
        Space jstsps = new Space(this);
        LinearLayout.LayoutParams pss2 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
        pss2.weight = 1;
        jstsps.setLayoutParams(pss2);
        LinView.addView(jstsps);

        // Needed because the delete row's top is constrained to the bottom of this row.
        LinView.setId(R.id.linearfordeck);

        // A width of 0 stretches the row from the scroll view's end to the parent's end.
        ConstraintLayout.LayoutParams params1 = new ConstraintLayout.LayoutParams(0, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        params1.startToEnd=R.id.deckscrollNamedId;
        params1.endToEnd = R.id.decka;
        params1.topToBottom = R.id.barvbolshomgorode;
        params1.topMargin = 70;
        params1.bottomMargin = 10;
        params1.leftMargin = 30;
        params1.rightMargin = 10;
        LinView.setLayoutParams(params1);
        ((ConstraintLayout)findViewById(R.id.decka)).addView(LinView);

        //linear2(delete)
        LinearLayout Lin2View = new LinearLayout(this);

        Button DelBtn = new Button(this);
        DelBtn.setText(R.string.wt_delete);
        // CheckEnabled finds the delete button through this id.
        DelBtn.setId(R.id.delButton);
        LinearLayout.LayoutParams pss3 = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        if (smallscr)
            pss3.leftMargin = 70;
        else
            pss3.leftMargin = 270;
        DelBtn.setLayoutParams(pss3);

        Lin2View.addView(DelBtn);

        Space jstsps2 = new Space(this);
        LinearLayout.LayoutParams pss4 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
        pss4.weight = 1;
        jstsps2.setLayoutParams(pss4);
        Lin2View.addView(jstsps2);

        Lin2View.setId(R.id.linear2fordeck);

        ConstraintLayout.LayoutParams params2 = new ConstraintLayout.LayoutParams(0, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        params2.startToEnd=R.id.deckscrollNamedId;
        params2.endToEnd = R.id.decka;
        // Places the delete row directly under the add row.
        params2.topToBottom = R.id.linearfordeck;
        params2.topMargin = 20;
        params2.bottomMargin = 10;
        params2.leftMargin = 30;
        params2.rightMargin = 10;
        Lin2View.setLayoutParams(params2);
        ((ConstraintLayout)findViewById(R.id.decka)).addView(Lin2View);

        //linear3(Prohibit Strength/Justice change)
        LinearLayout Lin3View = new LinearLayout(this);
        // The scroll view's bottom constraint and the delete dialog's findViewById both look up
        // this row by this id.
        Lin3View.setId(R.id.switchStr);

        Switch swStrength = new Switch(this);
        swStrength.setChecked(((TarotApplication) getApplication()).Strength11);
        swStrength.setText(getString(R.string.wt_strength));
        LinearLayout.LayoutParams pss5 = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        pss5.gravity= Gravity.CENTER_VERTICAL;
        // Both switches take a third of the screen width, so the text beside each starts at the
        // same point.
        pss5.width=((TarotApplication) getApplication()).screenWidth/3;
        swStrength.setLayoutParams(pss5);

        Lin3View.addView(swStrength);

        TextView swStText = new TextView(this);
        swStText.setText(R.string.wt_comms);
        LinearLayout.LayoutParams pss6 = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        pss6.gravity = Gravity.CENTER_VERTICAL;
        pss6.leftMargin = 70;
        swStText.setLayoutParams(pss6);

        Lin3View.addView(swStText);

        Space jtsps3 = new Space(this);
        LinearLayout.LayoutParams pss7 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
        pss7.weight = 1;
        jtsps3.setLayoutParams(pss7);
        Lin3View.addView(jtsps3);

        ConstraintLayout.LayoutParams params3 = new ConstraintLayout.LayoutParams(0, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        params3.startToStart=R.id.decka;
        // Sits above the court-names row, which is fixed to the bottom of the parent. From the
        // bottom up this gives: court-names row, Strength row, deck list.
        params3.bottomToTop = R.id.switchCrow;
        params3.topMargin = 170;
        params3.bottomMargin = 10;
        if (smallscr)
            params3.leftMargin = 70;
        else
            params3.leftMargin = 270;
        params3.rightMargin = 10;
        Lin3View.setLayoutParams(params3);
        ((ConstraintLayout)findViewById(R.id.decka)).addView(Lin3View);

        //linear4(court names)
        LinearLayout Lin4View = new LinearLayout(this);
        // The Strength row's bottom constraint and the delete dialog both look up this row by this
        // id.
        Lin4View.setId(R.id.switchCrow);

        Switch swCrowley = new Switch(this);
        swCrowley.setChecked(((TarotApplication) getApplication()).CrowleyStyle);
        swCrowley.setText(getString(R.string.wt_court));
        LinearLayout.LayoutParams pss8 = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        pss8.gravity=Gravity.CENTER_VERTICAL;
        pss8.width=((TarotApplication) getApplication()).screenWidth/3;
        swCrowley.setLayoutParams(pss8);

        Lin4View.addView(swCrowley);

        TextView swCrText = new TextView(this);
        swCrText.setText(R.string.wt_nocomms);
        LinearLayout.LayoutParams pss9 = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        pss9.gravity = Gravity.CENTER_VERTICAL;
        pss9.leftMargin = 70;
        swCrText.setLayoutParams(pss9);

        Lin4View.addView(swCrText);

        Space jstsps4 = new Space(this);
        LinearLayout.LayoutParams pss10 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
        pss10.weight = 1;
        jstsps4.setLayoutParams(pss10);
        Lin4View.addView(jstsps4);

        ConstraintLayout.LayoutParams params4 = new ConstraintLayout.LayoutParams(0, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        params4.startToStart=R.id.decka;
        // Fixes the bottom row to the parent's bottom edge; the other rows hang from it.
        params4.bottomToBottom = R.id.decka;
        params4.topMargin = 70;
        params4.bottomMargin = 70;
        if (smallscr)
            params4.leftMargin = 70;
        else
            params4.leftMargin = 270;
        params4.rightMargin = 10;
        Lin4View.setLayoutParams(params4);
        ((ConstraintLayout)findViewById(R.id.decka)).addView(Lin4View);

        //запуск диалога для выбора каталога
        AddBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Opens the folder picker with no initial location; the chosen folder arrives in
                // mGetFolder.
                mGetFolder.launch(null);
            }
        });

        //deck delete button
        DelBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(DeckActivity.this);
                // The message wraps the quoted deck name between two string resources, and both
                // buttons go to dialogClickListener.
                builder.setMessage(getResources().getString(R.string.wt_prepapka)+"\""+((TarotApplication) getApplication()).DeckName+"\""+getResources().getString(R.string.wt_postpapka))
                        .setPositiveButton("Yes", dialogClickListener)
                        .setNegativeButton("No", dialogClickListener).show();
            }
        });

        //help button
        HelpMark.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Opens the help page with ACTION_VIEW, so any app that handles web links can show
                // it.
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://deckhelp.example/add-deck.html"));
                startActivity(browserIntent);
            }
        });

        //свитчи
        //strength adding check
        swStrength.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            // Saves on every toggle. The delete dialog's setChecked(false) also calls this
            // listener when the state changes, which writes false again.
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                ((TarotApplication) getApplication()).Strength11 = isChecked;
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                SharedPreferences.Editor editor = prefs.edit();
                editor.putBoolean("nameStrength11", isChecked);
                editor.apply();
            }
        });
        //no court names check
        swCrowley.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            // Same pattern for the court-names option, kept in CrowleyStyle and
            // "nameCrowleyStyle".
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                ((TarotApplication) getApplication()).CrowleyStyle = isChecked;
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                SharedPreferences.Editor editor = prefs.edit();
                editor.putBoolean("nameCrowleyStyle", isChecked);
                editor.apply();
            }
        });

        //delete button enable
        CheckEnabled();
    }//void_create

    /**
     * Deletes depth-first because File.delete removes only empty folders. Children go before their
     * parent, and the results of the delete calls are not checked.
     */
    public void deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory.isDirectory())
            for (File child : fileOrDirectory.listFiles())
                if (child!=null)
                    deleteRecursive(child);

        fileOrDirectory.delete();
    }

}//deckctivity_class
