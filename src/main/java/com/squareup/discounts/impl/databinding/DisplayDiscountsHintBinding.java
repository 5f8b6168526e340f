/*
 * View binding for display_discounts_hint, a layout whose root view is itself the hint label, so
 * bind makes no child lookups.
 */
package com.squareup.discounts.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.squareup.discounts.impl.R;
import com.squareup.noho.NohoLabel;

import java.util.Objects;

public final class DisplayDiscountsHintBinding implements ViewBinding {
  @NonNull
  private final NohoLabel rootView;

  @NonNull
  public final NohoLabel hintLabel;

  private DisplayDiscountsHintBinding(@NonNull NohoLabel rootView, @NonNull NohoLabel hintLabel) {
    this.rootView = rootView;
    this.hintLabel = hintLabel;
  }

  @Override
  @NonNull
  public NohoLabel getRoot() {
    return this.rootView;
  }

  @NonNull
  public static DisplayDiscountsHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DisplayDiscountsHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.display_discounts_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DisplayDiscountsHintBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");
      NohoLabel view = (NohoLabel) rootView;
      // rootView and hintLabel are the same object, so either field reaches the label. The cast
      // fails with ClassCastException if the root is not a NohoLabel.
      return new DisplayDiscountsHintBinding(view, view);
  }
}
