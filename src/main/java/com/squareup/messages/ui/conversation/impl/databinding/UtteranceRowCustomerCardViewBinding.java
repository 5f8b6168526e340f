/*
 * Binds the views of the utterance_row_customer_card_view layout, a card with one vertical
 * guideline and a timestamp, to final fields. Both inflate overloads inflate the layout and route
 * the root through bind. bind can also be called directly on a root that is already inflated. bind
 * checks the card container, then the guideline, then the timestamp. It stops at the first one
 * missing and throws a NullPointerException carrying that view's resource name. On success, each
 * field refers to a view inside the given root.
 */
package com.squareup.messages.ui.conversation.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.squareup.messages.ui.common.views.components.UtteranceCardView;
import com.squareup.messages.ui.conversation.impl.R;

public final class UtteranceRowCustomerCardViewBinding implements ViewBinding {
  /**
   * Root view, cast to ConstraintLayout in bind. Any other root type makes bind throw a
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UtteranceCardView customerUtteranceContainer;

  @NonNull
  public final Guideline customerUtteranceVerticalGuideline;

  @NonNull
  public final IncludeUtteranceTimestampBinding utteranceTimestamp;

  private UtteranceRowCustomerCardViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull UtteranceCardView customerUtteranceContainer,
      @NonNull Guideline customerUtteranceVerticalGuideline,
      @NonNull IncludeUtteranceTimestampBinding utteranceTimestamp) {
    this.rootView = rootView;
    this.customerUtteranceContainer = customerUtteranceContainer;
    this.customerUtteranceVerticalGuideline = customerUtteranceVerticalGuideline;
    this.utteranceTimestamp = utteranceTimestamp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UtteranceRowCustomerCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UtteranceRowCustomerCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself. The parent only supplies layout params,
    // and addView attaches the root when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.utterance_row_customer_card_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UtteranceRowCustomerCardViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.customer_utterance_container;
      // The container is looked up as an UtteranceCardView, so a view with this id of another type
      // would fail the implicit cast.
      UtteranceCardView customerUtteranceContainer = rootView.findViewById(id);
      if (customerUtteranceContainer == null) {
        break missingId;
      }

      id = R.id.customer_utterance_vertical_guideline;
      Guideline customerUtteranceVerticalGuideline = rootView.findViewById(id);
      if (customerUtteranceVerticalGuideline == null) {
        break missingId;
      }

      id = R.id.utterance_timestamp;
      // The timestamp is first found as a plain View. It is then handed to
      // IncludeUtteranceTimestampBinding.bind, and the resulting binding is stored in its place.
      View utteranceTimestamp = rootView.findViewById(id);
      if (utteranceTimestamp == null) {
        break missingId;
      }
      IncludeUtteranceTimestampBinding binding_utteranceTimestamp = IncludeUtteranceTimestampBinding.bind(utteranceTimestamp);

      return new UtteranceRowCustomerCardViewBinding((ConstraintLayout) rootView,
          customerUtteranceContainer, customerUtteranceVerticalGuideline,
          binding_utteranceTimestamp);
    }
    // Reached only through a break, with id holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
