/*
 * Binds the formshow_dialog layout, whose root ConstraintLayout is its only bound view. It is
 * exposed both as formsho and through getRoot. No child IDs are needed, so bind only checks for
 * null and casts the root.
 */
package com.evribex.wisetarot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evribex.wisetarot.R;

public final class FormshowDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout formsho;

  private FormshowDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout formsho) {
    this.rootView = rootView;
    this.formsho = formsho;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormshowDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormshowDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done separately, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.formshow_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormshowDialogBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this explicit check is the only null guard, and the message
    // names the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class throws ClassCastException here.
    ConstraintLayout formsho = (ConstraintLayout) rootView;

    return new FormshowDialogBinding((ConstraintLayout) rootView, formsho);
  }
}
