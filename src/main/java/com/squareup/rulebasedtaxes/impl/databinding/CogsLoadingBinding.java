/*
 * Wraps the root of the cogs_loading layout as a ViewBinding whose only member is that root
 * FrameLayout; no child views are looked up. Both inflate overloads end in bind, which null-checks
 * and casts the view, and getRoot returns it.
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

public final class CogsLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private CogsLoadingBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CogsLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CogsLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for that
    // parent, while attaching stays under the caller's flag; a true flag with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.cogs_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CogsLoadingBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout throws ClassCastException here.
    return new CogsLoadingBinding((FrameLayout) rootView);
  }
}
