/*
 * Binds the select_spread layout, whose only bound view is its root ConstraintLayout. It is
 * exposed both as clay and through getRoot. bind does no ID lookups.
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

public final class SelectSpreadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clay;

  private SelectSpreadBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clay) {
    this.rootView = rootView;
    this.clay = clay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectSpreadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectSpreadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only layout params come from the parent at this point; attaching is separate, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.select_spread, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectSpreadBinding bind(@NonNull View rootView) {
    // This is the only null guard, because there are no child lookups that could fail first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another class throws ClassCastException.
    ConstraintLayout clay = (ConstraintLayout) rootView;

    return new SelectSpreadBinding((ConstraintLayout) rootView, clay);
  }
}
