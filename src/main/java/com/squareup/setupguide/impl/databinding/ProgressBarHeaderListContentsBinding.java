/*
 * Gives typed access to a progress bar and a title label that sit under a given view. inflate adds
 * the header layout's views into a parent the caller supplies and then runs bind on that parent,
 * so the parent itself becomes the binding's root. bind stops at the first view it cannot find and
 * throws with that view's resource name.
 */
package com.squareup.setupguide.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.squareup.noho.NohoLabel;
import com.squareup.setupguide.impl.R;

import java.util.Objects;

/**
 * A collection of views which contains a progress bar and title.
 */
public final class ProgressBarHeaderListContentsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ProgressBar setupGuideProgressBar;

  @NonNull
  public final NohoLabel title;

  private ProgressBarHeaderListContentsBinding(@NonNull View rootView,
      @NonNull ProgressBar setupGuideProgressBar, @NonNull NohoLabel title) {
    this.rootView = rootView;
    this.setupGuideProgressBar = setupGuideProgressBar;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates a new view into {@code parent}.
   */
  @NonNull
  public static ProgressBarHeaderListContentsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent with a NullPointerException naming "parent" before inflating, because
    // the views are attached to it and then searched for inside it.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.progress_bar_header_list_contents, parent);
    return bind(parent);
  }

  @NonNull
  public static ProgressBarHeaderListContentsBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.setup_guide_progress_bar;
      ProgressBar setupGuideProgressBar = rootView.findViewById(id);
      if (setupGuideProgressBar == null) {
        break missingId;
      }

      id = R.id.title;
      NohoLabel title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ProgressBarHeaderListContentsBinding(rootView, setupGuideProgressBar, title);
    }
    // Turns the failing integer ID into its readable resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
