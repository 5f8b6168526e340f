/*
 * Binds the utterance_row_failed_to_load_more layout, whose root is itself the single exposed
 * view. bind does no child lookup; it checks only that the root is non-null and is a LinearLayout.
 * The inflate overloads inflate the layout and pass the root to bind.
 */
package com.squareup.messages.ui.conversation.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.squareup.messages.ui.conversation.impl.R;

public final class UtteranceRowFailedToLoadMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, since bind passes the one root for both arguments.
   */
  @NonNull
  public final LinearLayout failedToLoadMoreUtterancesRow;

  private UtteranceRowFailedToLoadMoreBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout failedToLoadMoreUtterancesRow) {
    this.rootView = rootView;
    this.failedToLoadMoreUtterancesRow = failedToLoadMoreUtterancesRow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UtteranceRowFailedToLoadMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UtteranceRowFailedToLoadMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. addView attaches the root when attachToParent is
    // true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.utterance_row_failed_to_load_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UtteranceRowFailedToLoadMoreBinding bind(@NonNull View rootView) {
    // The only check bind makes. A null root fails here with the message "rootView", not at a
    // later cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup is needed, because the row is the root. A root that is not a LinearLayout throws a
    // ClassCastException here.
    LinearLayout failedToLoadMoreUtterancesRow = (LinearLayout) rootView;

    return new UtteranceRowFailedToLoadMoreBinding((LinearLayout) rootView,
        failedToLoadMoreUtterancesRow);
  }
}
