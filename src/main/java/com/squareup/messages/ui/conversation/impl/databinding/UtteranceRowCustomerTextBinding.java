/*
 * Binds the views of the utterance_row_customer_text layout, a card holding a text label beside a
 * vertical guideline, to final fields. Each inflate overload inflates the layout and ends in bind.
 * bind checks the container, then the label, then the guideline, and throws a NullPointerException
 * naming the first id it cannot find. Only when all three are present does it build the binding
 * around the root.
 */
package com.squareup.messages.ui.conversation.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.squareup.messages.ui.conversation.impl.R;
import com.squareup.noho.NohoLabel;

public final class UtteranceRowCustomerTextBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to ConstraintLayout. Any other root type throws a
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView customerUtteranceContainer;

  @NonNull
  public final NohoLabel customerUtteranceTextContent;

  @NonNull
  public final Guideline customerUtteranceVerticalGuideline;

  /**
   * Reachable only from bind, after its three null checks have passed.
   */
  private UtteranceRowCustomerTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView customerUtteranceContainer,
      @NonNull NohoLabel customerUtteranceTextContent,
      @NonNull Guideline customerUtteranceVerticalGuideline) {
    this.rootView = rootView;
    this.customerUtteranceContainer = customerUtteranceContainer;
    this.customerUtteranceTextContent = customerUtteranceTextContent;
    this.customerUtteranceVerticalGuideline = customerUtteranceVerticalGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UtteranceRowCustomerTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UtteranceRowCustomerTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attachment happens through addView and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.utterance_row_customer_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UtteranceRowCustomerTextBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.customer_utterance_container;
      // The lookups run in source order, so with several children missing, the first one in this
      // sequence is the one named.
      CardView customerUtteranceContainer = rootView.findViewById(id);
      if (customerUtteranceContainer == null) {
        break missingId;
      }

      id = R.id.customer_utterance_text_content;
      NohoLabel customerUtteranceTextContent = rootView.findViewById(id);
      if (customerUtteranceTextContent == null) {
        break missingId;
      }

      id = R.id.customer_utterance_vertical_guideline;
      Guideline customerUtteranceVerticalGuideline = rootView.findViewById(id);
      if (customerUtteranceVerticalGuideline == null) {
        break missingId;
      }

      // Every child was checked non-null above, so the fields of the new binding all hold views.
      return new UtteranceRowCustomerTextBinding((ConstraintLayout) rootView,
          customerUtteranceContainer, customerUtteranceTextContent, customerUtteranceVerticalGuideline);
    }
    // Reached only by a break. The numeric id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
