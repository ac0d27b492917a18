/*
 * Binds the menu_dialog layout. inflate builds the tree and bind resolves seven required children
 * by ID: six Buttons and the nested ConstraintLayout consmenu. It stores them with the root in
 * public final fields. The root is held both as menudi and via getRoot. Callers read the buttons
 * from these fields to attach their own handlers.
 */
package com.evribex.wisetarot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evribex.wisetarot.R;

public final class MenuDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button callabout;

  @NonNull
  public final Button callopenre;

  @NonNull
  public final Button callopt;

  @NonNull
  public final Button callsavere;

  @NonNull
  public final Button calltest;

  @NonNull
  public final ConstraintLayout consmenu;

  @NonNull
  public final ConstraintLayout menudi;

  @NonNull
  public final Button nerebat;

  private MenuDialogBinding(@NonNull ConstraintLayout rootView, @NonNull Button callabout,
      @NonNull Button callopenre, @NonNull Button callopt, @NonNull Button callsavere,
      @NonNull Button calltest, @NonNull ConstraintLayout consmenu,
      @NonNull ConstraintLayout menudi, @NonNull Button nerebat) {
    this.rootView = rootView;
    this.callabout = callabout;
    this.callopenre = callopenre;
    this.callopt = callopt;
    this.callsavere = callsavere;
    this.calltest = calltest;
    this.consmenu = consmenu;
    this.menudi = menudi;
    this.nerebat = nerebat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only provides layout params. The explicit attach
    // afterwards means attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.menu_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuDialogBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup, id is updated so the failure path reports the first missing child. The
    // order is callabout, callopenre, callopt, callsavere, calltest, consmenu, nerebat.
    missingId: {
      id = R.id.callabout;
      Button callabout = ViewBindings.findChildViewById(rootView, id);
      if (callabout == null) {
        break missingId;
      }

      id = R.id.callopenre;
      Button callopenre = ViewBindings.findChildViewById(rootView, id);
      if (callopenre == null) {
        break missingId;
      }

      id = R.id.callopt;
      Button callopt = ViewBindings.findChildViewById(rootView, id);
      if (callopt == null) {
        break missingId;
      }

      id = R.id.callsavere;
      Button callsavere = ViewBindings.findChildViewById(rootView, id);
      if (callsavere == null) {
        break missingId;
      }

      id = R.id.calltest;
      Button calltest = ViewBindings.findChildViewById(rootView, id);
      if (calltest == null) {
        break missingId;
      }

      // consmenu is a separate ConstraintLayout found by ID below the root; it is not the root
      // itself.
      id = R.id.consmenu;
      ConstraintLayout consmenu = ViewBindings.findChildViewById(rootView, id);
      if (consmenu == null) {
        break missingId;
      }

      // The root is cast after six lookups, so a missing child among those six is reported before
      // a wrong root class.
      ConstraintLayout menudi = (ConstraintLayout) rootView;

      id = R.id.nerebat;
      Button nerebat = ViewBindings.findChildViewById(rootView, id);
      if (nerebat == null) {
        break missingId;
      }

      return new MenuDialogBinding((ConstraintLayout) rootView, callabout, callopenre, callopt,
          callsavere, calltest, consmenu, menudi, nerebat);
    }
    // A break lands here, and the message names the missing view by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
