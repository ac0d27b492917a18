/*
 * Binds the deck_activity layout. inflate builds the tree and bind finds the two required
 * children, barvbolshomgorode and deckbar, by ID, storing them in public final fields with the
 * root. The root ConstraintLayout is exposed both as decka and through getRoot, as one object.
 */
package com.evribex.wisetarot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.evribex.wisetarot.R;

public final class DeckActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout barvbolshomgorode;

  @NonNull
  public final ConstraintLayout decka;

  @NonNull
  public final Toolbar deckbar;

  private DeckActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout barvbolshomgorode, @NonNull ConstraintLayout decka,
      @NonNull Toolbar deckbar) {
    this.rootView = rootView;
    this.barvbolshomgorode = barvbolshomgorode;
    this.decka = decka;
    this.deckbar = deckbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeckActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeckActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the parent only supplies layout params. Attaching to the
    // parent is done explicitly afterwards, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.deck_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeckActivityBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that the failure path below reports the first absent child,
    // checked in the order barvbolshomgorode, then deckbar.
    missingId: {
      id = R.id.barvbolshomgorode;
      AppBarLayout barvbolshomgorode = ViewBindings.findChildViewById(rootView, id);
      if (barvbolshomgorode == null) {
        break missingId;
      }

      // Cast between the two lookups: a missing barvbolshomgorode is reported before a wrong root
      // class, while a wrong root class is reported before a missing deckbar.
      ConstraintLayout decka = (ConstraintLayout) rootView;

      id = R.id.deckbar;
      Toolbar deckbar = ViewBindings.findChildViewById(rootView, id);
      if (deckbar == null) {
        break missingId;
      }

      return new DeckActivityBinding((ConstraintLayout) rootView, barvbolshomgorode, decka, deckbar);
    }
    // The exception message carries the resource name of the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
