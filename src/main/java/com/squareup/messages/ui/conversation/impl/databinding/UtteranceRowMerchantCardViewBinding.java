/*
 * Binds the utterance_row_merchant_card_view layout, a ConstraintLayout root holding one
 * UtteranceCardView container. Both inflate overloads inflate the layout and end in bind. bind
 * looks up the container by id and throws a NullPointerException naming that id when it is absent.
 * Otherwise bind builds the binding from the cast root and the container.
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

public final class UtteranceRowMerchantCardViewBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to ConstraintLayout. Any other root type throws a
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UtteranceCardView merchantUtteranceContainer;

  private UtteranceRowMerchantCardViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull UtteranceCardView merchantUtteranceContainer) {
    this.rootView = rootView;
    this.merchantUtteranceContainer = merchantUtteranceContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UtteranceRowMerchantCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UtteranceRowMerchantCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only sizes the root's layout params. addView attaches it when attachToParent is
    // true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.utterance_row_merchant_card_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UtteranceRowMerchantCardViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.merchant_utterance_container;
      // The search covers rootView and all its descendants. A match of a type other than
      // UtteranceCardView would fail the implicit cast.
      UtteranceCardView merchantUtteranceContainer = rootView.findViewById(id);
      if (merchantUtteranceContainer == null) {
        break missingId;
      }

      return new UtteranceRowMerchantCardViewBinding((ConstraintLayout) rootView,
          merchantUtteranceContainer);
    }
    // With a single lookup, this always names merchant_utterance_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
