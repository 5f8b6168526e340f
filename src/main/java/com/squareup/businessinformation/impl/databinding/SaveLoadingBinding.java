/*
 * Wraps the save_loading layout, a FrameLayout root with no bound children. inflate builds the
 * tree, and bind checks and casts the root.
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

public final class SaveLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private SaveLoadingBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SaveLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaveLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with the parent used only for layout parameters; attaching afterwards
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.save_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaveLoadingBinding bind(@NonNull View rootView) {
    // Without this check a null rootView would pass the cast and yield a binding whose getRoot
    // returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SaveLoadingBinding((FrameLayout) rootView);
  }
}
