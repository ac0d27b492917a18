/*
 * Binds the activity_main layout: inflate builds the tree and bind resolves twelve required
 * children by ID into public final fields, next to the root. The root ConstraintLayout is stored
 * both privately for getRoot and publicly as main. shufshuf is typed as the app's own ShuffleView,
 * so the layout must use that class at that ID. Callers inflate once, then reach every child
 * through these fields.
 */
package com.evribex.wisetarot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evribex.wisetarot.R;
import com.evribex.wisetarot.ShuffleView;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView buttonformenu;

  @NonNull
  public final ImageView buttonforshrink;

  @NonNull
  public final ConstraintLayout deckinnerscroll;

  @NonNull
  public final HorizontalScrollView deckscroll;

  /**
   * Not looked up by ID: this is the root view itself, the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ShuffleView shufshuf;

  @NonNull
  public final ConstraintLayout snapcustom;

  @NonNull
  public final Button startbutton;

  @NonNull
  public final ConstraintLayout testtodraw;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textdeck;

  @NonNull
  public final ConstraintLayout whatdeck;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView buttonformenu, @NonNull ImageView buttonforshrink,
      @NonNull ConstraintLayout deckinnerscroll, @NonNull HorizontalScrollView deckscroll,
      @NonNull ConstraintLayout main, @NonNull ShuffleView shufshuf,
      @NonNull ConstraintLayout snapcustom, @NonNull Button startbutton,
      @NonNull ConstraintLayout testtodraw, @NonNull TextView textView1,
      @NonNull TextView textView2, @NonNull TextView textdeck,
      @NonNull ConstraintLayout whatdeck) {
    this.rootView = rootView;
    this.buttonformenu = buttonformenu;
    this.buttonforshrink = buttonforshrink;
    this.deckinnerscroll = deckinnerscroll;
    this.deckscroll = deckscroll;
    this.main = main;
    this.shufshuf = shufshuf;
    this.snapcustom = snapcustom;
    this.startbutton = startbutton;
    this.testtodraw = testtodraw;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textdeck = textdeck;
    this.whatdeck = whatdeck;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only a source of layout params here, because attachToRoot is false. Attaching
    // is done separately below, which makes attachToParent true with a null parent fail at
    // addView.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so when a child is absent, the break leaves id naming
    // that child. Checks run in declaration order and stop at the first gap; if both textView1 and
    // whatdeck are missing, only textView1 is reported.
    missingId: {
      id = R.id.buttonformenu;
      ImageView buttonformenu = ViewBindings.findChildViewById(rootView, id);
      if (buttonformenu == null) {
        break missingId;
      }

      id = R.id.buttonforshrink;
      ImageView buttonforshrink = ViewBindings.findChildViewById(rootView, id);
      if (buttonforshrink == null) {
        break missingId;
      }

      id = R.id.deckinnerscroll;
      ConstraintLayout deckinnerscroll = ViewBindings.findChildViewById(rootView, id);
      if (deckinnerscroll == null) {
        break missingId;
      }

      id = R.id.deckscroll;
      HorizontalScrollView deckscroll = ViewBindings.findChildViewById(rootView, id);
      if (deckscroll == null) {
        break missingId;
      }

      // The cast of the root comes after four lookups. A non-ConstraintLayout root with one of
      // those four children missing is therefore reported as the missing child, not as a
      // ClassCastException.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.shufshuf;
      // The lookup's result is cast to ShuffleView on assignment, so a view of another class under
      // this ID throws ClassCastException rather than taking the missing-view path.
      ShuffleView shufshuf = ViewBindings.findChildViewById(rootView, id);
      if (shufshuf == null) {
        break missingId;
      }

      id = R.id.snapcustom;
      ConstraintLayout snapcustom = ViewBindings.findChildViewById(rootView, id);
      if (snapcustom == null) {
        break missingId;
      }

      id = R.id.startbutton;
      Button startbutton = ViewBindings.findChildViewById(rootView, id);
      if (startbutton == null) {
        break missingId;
      }

      id = R.id.testtodraw;
      ConstraintLayout testtodraw = ViewBindings.findChildViewById(rootView, id);
      if (testtodraw == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textdeck;
      TextView textdeck = ViewBindings.findChildViewById(rootView, id);
      if (textdeck == null) {
        break missingId;
      }

      id = R.id.whatdeck;
      ConstraintLayout whatdeck = ViewBindings.findChildViewById(rootView, id);
      if (whatdeck == null) {
        break missingId;
      }

      return new ActivityMainBinding((ConstraintLayout) rootView, buttonformenu, buttonforshrink,
          deckinnerscroll, deckscroll, main, shufshuf, snapcustom, startbutton, testtodraw,
          textView1, textView2, textdeck, whatdeck);
    }
    // Only a break reaches this point. The resource name makes the message readable, and the
    // exception type is NullPointerException even though the cause is a layout lacking a view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
