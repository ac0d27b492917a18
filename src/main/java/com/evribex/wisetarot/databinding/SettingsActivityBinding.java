/*
 * Binds the settings_activity layout. inflate builds the tree and bind resolves three required
 * children by ID into public final fields: the AppBarLayout barmalay, the FrameLayout settings and
 * the Toolbar toolbar. The root ConstraintLayout is exposed both as seta and through getRoot.
 */
package com.evribex.wisetarot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.evribex.wisetarot.R;

public final class SettingsActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout barmalay;

  @NonNull
  public final ConstraintLayout seta;

  @NonNull
  public final FrameLayout settings;

  @NonNull
  public final Toolbar toolbar;

  private SettingsActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout barmalay, @NonNull ConstraintLayout seta,
      @NonNull FrameLayout settings, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.barmalay = barmalay;
    this.seta = seta;
    this.settings = settings;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params, and attaching is explicit
    // below. A null parent therefore works only when attachToParent is false.
    View root = inflater.inflate(R.layout.settings_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its ID in id first, so the first absent child in the order barmalay,
    // settings, toolbar is the one named in the exception.
    missingId: {
      id = R.id.barmalay;
      AppBarLayout barmalay = ViewBindings.findChildViewById(rootView, id);
      if (barmalay == null) {
        break missingId;
      }

      // The cast of the root falls after the barmalay lookup. A missing barmalay is reported
      // before a wrong root class, and a wrong root class is reported before a missing settings or
      // toolbar.
      ConstraintLayout seta = (ConstraintLayout) rootView;

      id = R.id.settings;
      // Typed as FrameLayout, so the view under this ID must be a FrameLayout or one of its
      // subclasses, or assignment throws ClassCastException.
      FrameLayout settings = ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new SettingsActivityBinding((ConstraintLayout) rootView, barmalay, seta, settings,
          toolbar);
    }
    // Reached only by a break; the ID is resolved to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
