/*
 * Binds the card-view variant of an automated utterance row, whose only bound child is an
 * UtteranceCardView under a ConstraintLayout root. inflate creates the row, optionally attaches
 * it, and calls bind, which finds the card or throws naming its ID.
 */
package com.squareup.messages.ui.conversation.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.squareup.messages.ui.common.views.components.UtteranceCardView;
import com.squareup.messages.ui.conversation.impl.R;

public final class UtteranceRowAutomatedCardViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Shares the ID automated_utterance_container with the CardView in the automated row layout but
   * is typed as UtteranceCardView, so a view of another type under this ID fails with
   * ClassCastException.
   */
  @NonNull
  public final UtteranceCardView automatedUtteranceContainer;

  private UtteranceRowAutomatedCardViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull UtteranceCardView automatedUtteranceContainer) {
    this.rootView = rootView;
    this.automatedUtteranceContainer = automatedUtteranceContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UtteranceRowAutomatedCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UtteranceRowAutomatedCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root layout params from the parent, while the add
    // waits for attachToParent.
    View root = inflater.inflate(R.layout.utterance_row_automated_card_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UtteranceRowAutomatedCardViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.automated_utterance_container;
      UtteranceCardView automatedUtteranceContainer = rootView.findViewById(id);
      if (automatedUtteranceContainer == null) {
        break missingId;
      }

      return new UtteranceRowAutomatedCardViewBinding((ConstraintLayout) rootView,
          automatedUtteranceContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
