/*
 * Settings screen that loads the preference tree from R.xml.prefs into SettingsFragment and labels
 * the "DeckAct" entry with the active deck from TarotApplication. The fragment stores that
 * preference in the static deckPref when it builds the tree. onResume rewrites the summary each
 * time the screen comes back, so it matches tap.DeckName at that moment.
 */
package com.evribex.wisetarot;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

public class SettingsActivity extends AppCompatActivity {

    /**
     * Shared between the fragment, which sets it, and onResume, which updates its summary.
     */
    static Preference deckPref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_activity);
        // On re-creation the fragment manager restores the fragment itself, so it is added only on
        // first start.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.settings, new SettingsFragment())
                    .commit();
        }
        Toolbar BackPoint = findViewById(R.id.toolbar);
        // Tapping the toolbar closes the screen.
        BackPoint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        TarotApplication tap = (TarotApplication) getApplication();
        String tmpName = tap.DeckName;
        // The two built-in deck names show localized labels; any other name is a custom deck and
        // is shown as it is.
        if (tmpName.equals("Marseilles") || tmpName.equals("Rider-Waite")) {
            if (tmpName.equals("Marseilles")) {
                deckPref.setSummary(getResources().getString(R.string.wt_mars));
            } else {
                deckPref.setSummary(getResources().getString(R.string.wt_rider));
            }
        } else {
            deckPref.setSummary(tmpName);
        }
    }

    public static class SettingsFragment extends PreferenceFragmentCompat {
        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            setPreferencesFromResource(R.xml.prefs, rootKey);
            deckPref = findPreference("DeckAct");
            // Skips the summary when the preference tree has no DeckAct entry.
            if (deckPref != null) {
                TarotApplication tap = (TarotApplication) getActivity().getApplication();
                String tmpName = tap.DeckName;
                if (tmpName.equals("Marseilles") || tmpName.equals("Rider-Waite")) {
                    if (tmpName.equals("Marseilles")) {
                        deckPref.setSummary(getResources().getString(R.string.wt_mars));
                    } else {
                        deckPref.setSummary(getResources().getString(R.string.wt_rider));
                    }
                } else {
                    deckPref.setSummary(tmpName);
                }
            }
        }
    }
}
