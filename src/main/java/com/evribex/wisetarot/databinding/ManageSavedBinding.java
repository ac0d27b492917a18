/*
 * Binds the manage_saved layout. inflate builds the tree, then bind casts the root and resolves
 * the two required children, manabar and verhbar, by ID into public final fields. The root is
 * exposed both as decka and via getRoot, and both refer to the same object.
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

public final class ManageSavedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout decka;

  @NonNull
  public final Toolbar manabar;

  @NonNull
  public final AppBarLayout verhbar;

  private ManageSavedBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout decka,
      @NonNull Toolbar manabar, @NonNull AppBarLayout verhbar) {
    this.rootView = rootView;
    this.decka = decka;
    this.manabar = manabar;
    this.verhbar = verhbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ManageSavedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ManageSavedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, because attachToRoot is false; the attach step is
    // separate, so attachToParent true with a null parent fails.
    View root = inflater.inflate(R.layout.manage_saved, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ManageSavedBinding bind(@NonNull View rootView) {
    int id;
    // The root cast comes first, so a non-ConstraintLayout root throws ClassCastException before
    // any child is checked.
    missingId: {
      ConstraintLayout decka = (ConstraintLayout) rootView;

      // id is set before each lookup, so a break leaves it naming the absent child. manabar is
      // checked before verhbar, so if both are missing, manabar is reported.
      id = R.id.manabar;
      Toolbar manabar = ViewBindings.findChildViewById(rootView, id);
      if (manabar == null) {
        break missingId;
      }

      id = R.id.verhbar;
      AppBarLayout verhbar = ViewBindings.findChildViewById(rootView, id);
      if (verhbar == null) {
        break missingId;
      }

      return new ManageSavedBinding((ConstraintLayout) rootView, decka, manabar, verhbar);
    }
    // The numeric ID is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
