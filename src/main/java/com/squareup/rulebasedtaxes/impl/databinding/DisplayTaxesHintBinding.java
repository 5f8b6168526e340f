/*
 * Binds display_taxes_hint, a layout whose root is itself the NohoLabel exposed as hintLabel, so
 * rootView and hintLabel refer to the same object. inflate hands the new view to bind, which
 * null-checks and casts it.
 */
package com.squareup.rulebasedtaxes.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.squareup.noho.NohoLabel;
import com.squareup.rulebasedtaxes.impl.R;

public final class DisplayTaxesHintBinding implements ViewBinding {
  @NonNull
  private final NohoLabel rootView;

  @NonNull
  public final NohoLabel hintLabel;

  private DisplayTaxesHintBinding(@NonNull NohoLabel rootView, @NonNull NohoLabel hintLabel) {
    this.rootView = rootView;
    this.hintLabel = hintLabel;
  }

  @Override
  @NonNull
  public NohoLabel getRoot() {
    return rootView;
  }

  @NonNull
  public static DisplayTaxesHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DisplayTaxesHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; it receives the view through addView, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.display_taxes_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DisplayTaxesHintBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is made: the root itself is the label. A root that is not a NohoLabel throws
    // ClassCastException here.
    NohoLabel hintLabel = (NohoLabel) rootView;

    return new DisplayTaxesHintBinding((NohoLabel) rootView, hintLabel);
  }
}
