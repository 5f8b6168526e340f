/*
 * View binding for the cogs_loading layout, whose root must be a FrameLayout; it exposes only that
 * root.
 */
package com.squareup.discounts.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.squareup.discounts.impl.R;

import java.util.Objects;

public final class CogsLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private CogsLoadingBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static CogsLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CogsLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but with attach set to false lets the parent supply layout params
    // without adding the view, which is added explicitly below. Passing attachToParent true with a
    // null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.cogs_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CogsLoadingBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");
      // The cast throws ClassCastException if the view is not a FrameLayout.
      return new CogsLoadingBinding((FrameLayout) rootView);
  }
}
