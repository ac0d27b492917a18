/*
 * Binds the about_res layout to typed fields. inflate builds the view tree from the layout and
 * hands its root to bind. bind looks up six required children by ID and stores them, with the
 * root, in public final fields. The root ConstraintLayout is held twice: privately for getRoot and
 * publicly as abay, and both refer to the same object. Callers inflate once, then read the fields
 * and show getRoot; bind alone can wrap a tree that was inflated elsewhere.
 */
package com.evribex.wisetarot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evribex.wisetarot.R;

public final class AboutResBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout abay;

  @NonNull
  public final ImageView starsimage;

  @NonNull
  public final TextView wtaddress;

  @NonNull
  public final Button wtcloses;

  @NonNull
  public final TextView wtlab;

  @NonNull
  public final TextView wtprogr;

  @NonNull
  public final TextView wtuses;

  private AboutResBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout abay,
      @NonNull ImageView starsimage, @NonNull TextView wtaddress, @NonNull Button wtcloses,
      @NonNull TextView wtlab, @NonNull TextView wtprogr, @NonNull TextView wtuses) {
    this.rootView = rootView;
    this.abay = abay;
    this.starsimage = starsimage;
    this.wtaddress = wtaddress;
    this.wtcloses = wtcloses;
    this.wtlab = wtlab;
    this.wtprogr = wtprogr;
    this.wtuses = wtuses;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutResBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutResBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from the parent without attaching it. Attaching happens below, so a null parent works when
    // attachToParent is false, but attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.about_res, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutResBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores id before its lookup, so a break leaves id naming the absent child. The
    // first missing child in this order, from starsimage to wtuses, is the one reported.
    missingId: {
      // The root is cast before any lookup, so a view that is not a ConstraintLayout raises
      // ClassCastException here, ahead of any missing-child check.
      ConstraintLayout abay = (ConstraintLayout) rootView;

      id = R.id.starsimage;
      ImageView starsimage = ViewBindings.findChildViewById(rootView, id);
      if (starsimage == null) {
        break missingId;
      }

      id = R.id.wtaddress;
      TextView wtaddress = ViewBindings.findChildViewById(rootView, id);
      if (wtaddress == null) {
        break missingId;
      }

      id = R.id.wtcloses;
      Button wtcloses = ViewBindings.findChildViewById(rootView, id);
      if (wtcloses == null) {
        break missingId;
      }

      id = R.id.wtlab;
      TextView wtlab = ViewBindings.findChildViewById(rootView, id);
      if (wtlab == null) {
        break missingId;
      }

      id = R.id.wtprogr;
      TextView wtprogr = ViewBindings.findChildViewById(rootView, id);
      if (wtprogr == null) {
        break missingId;
      }

      id = R.id.wtuses;
      TextView wtuses = ViewBindings.findChildViewById(rootView, id);
      if (wtuses == null) {
        break missingId;
      }

      return new AboutResBinding((ConstraintLayout) rootView, abay, starsimage, wtaddress,
          wtcloses, wtlab, wtprogr, wtuses);
    }
    // Reached only through a break. The numeric id becomes its resource name, for example a name
    // ending in id/wtlab, so the exception names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
