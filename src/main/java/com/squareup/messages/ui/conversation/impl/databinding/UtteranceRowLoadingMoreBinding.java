/*
 * Binds the utterance_row_loading_more layout: the LinearLayout root, which doubles as the row
 * field, and a progress bar found beneath it. The inflate overloads inflate the layout and hand
 * the root to bind. bind casts the root, then looks up the progress bar, and throws a
 * NullPointerException naming its id if that view is missing.
 */
package com.squareup.messages.ui.conversation.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.squareup.messages.ui.conversation.impl.R;

public final class UtteranceRowLoadingMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, because bind passes the cast root for both arguments.
   */
  @NonNull
  public final LinearLayout loadingMoreUtterancesRow;

  @NonNull
  public final ProgressBar loadingMoreUtterancesRowProgressBar;

  private UtteranceRowLoadingMoreBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout loadingMoreUtterancesRow,
      @NonNull ProgressBar loadingMoreUtterancesRowProgressBar) {
    this.rootView = rootView;
    this.loadingMoreUtterancesRow = loadingMoreUtterancesRow;
    this.loadingMoreUtterancesRowProgressBar = loadingMoreUtterancesRowProgressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UtteranceRowLoadingMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UtteranceRowLoadingMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the parent's layout params are used. addView attaches the root when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.utterance_row_loading_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UtteranceRowLoadingMoreBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The row is the root itself, so it needs no lookup and id is not yet set. The only way out
      // of the block, the break below, comes after id is assigned. A root that is not a
      // LinearLayout throws a ClassCastException here.
      LinearLayout loadingMoreUtterancesRow = (LinearLayout) rootView;

      id = R.id.loading_more_utterances_row_progress_bar;
      ProgressBar loadingMoreUtterancesRowProgressBar = rootView.findViewById(id);
      if (loadingMoreUtterancesRowProgressBar == null) {
        break missingId;
      }

      return new UtteranceRowLoadingMoreBinding((LinearLayout) rootView,
          loadingMoreUtterancesRow, loadingMoreUtterancesRowProgressBar);
    }
    // The progress bar is the only child that can be missing, so its id is the only one this
    // message can name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
