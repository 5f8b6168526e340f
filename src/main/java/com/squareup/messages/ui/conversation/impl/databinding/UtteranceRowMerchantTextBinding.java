/*
 * Binds the views of the utterance_row_merchant_text layout, a card container and its text label,
 * to final fields. Each inflate overload inflates the layout and ends in bind. bind finds the
 * container, then the label. It throws a NullPointerException naming the first id it cannot find,
 * and builds the binding only when both exist.
 */
package com.squareup.messages.ui.conversation.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.squareup.messages.ui.conversation.impl.R;
import com.squareup.noho.NohoLabel;

public final class UtteranceRowMerchantTextBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to ConstraintLayout. Any other root type throws a
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView merchantUtteranceContainer;

  @NonNull
  public final NohoLabel merchantUtteranceTextContent;

  private UtteranceRowMerchantTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView merchantUtteranceContainer,
      @NonNull NohoLabel merchantUtteranceTextContent) {
    this.rootView = rootView;
    this.merchantUtteranceContainer = merchantUtteranceContainer;
    this.merchantUtteranceTextContent = merchantUtteranceTextContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UtteranceRowMerchantTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UtteranceRowMerchantTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. addView attaches the root when attachToParent is
    // true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.utterance_row_merchant_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UtteranceRowMerchantTextBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.merchant_utterance_container;
      // The container comes first, so if it and the label are both missing, the container's id is
      // the one reported.
      CardView merchantUtteranceContainer = rootView.findViewById(id);
      if (merchantUtteranceContainer == null) {
        break missingId;
      }

      id = R.id.merchant_utterance_text_content;
      NohoLabel merchantUtteranceTextContent = rootView.findViewById(id);
      if (merchantUtteranceTextContent == null) {
        break missingId;
      }

      // Both children were checked non-null above, so the new binding holds two views.
      return new UtteranceRowMerchantTextBinding((ConstraintLayout) rootView,
          merchantUtteranceContainer, merchantUtteranceTextContent);
    }
    // Reached only by a break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
