/*
 * Wraps the root of the fetching_taxes layout, a FrameLayout with no child views looked up, as a
 * ViewBinding. Both inflate overloads end in bind, which null-checks the view and casts it;
 * getRoot returns it.
 */
package com.squareup.rulebasedtaxes.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.squareup.rulebasedtaxes.impl.R;

public final class FetchingTaxesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FetchingTaxesBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FetchingTaxesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes cannot be resolved against a container, and the
    // view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FetchingTaxesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives layout params suited to parent; attaching
    // happens only when attachToParent is true.
    View root = inflater.inflate(R.layout.fetching_taxes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FetchingTaxesBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout throws ClassCastException here.
    return new FetchingTaxesBinding((FrameLayout) rootView);
  }
}
