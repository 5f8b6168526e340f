/*
 * Wraps the fetching_business_information layout, whose FrameLayout root has no bound child views.
 * inflate builds the tree, and bind only checks and casts the root.
 */
package com.squareup.businessinformation.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.squareup.businessinformation.impl.R;

public final class FetchingBusinessInformationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FetchingBusinessInformationBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FetchingBusinessInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FetchingBusinessInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching afterwards needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fetching_business_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FetchingBusinessInformationBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so this check is what stops a binding with a null root from
    // being returned.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a FrameLayout.
    return new FetchingBusinessInformationBinding((FrameLayout) rootView);
  }
}
