/*
 * Binds the views of the utterance_row_centered_card_view layout to typed final fields, so callers
 * can reach them without their own lookups. Callers either inflate the layout through one of the
 * two inflate methods, both of which end in bind, or pass an already inflated root straight to
 * bind. bind looks up each required child by id in a fixed order. If any child is absent, it
 * throws a NullPointerException naming the first missing id, so a returned binding never holds a
 * null child reference. The timestamp child is passed to IncludeUtteranceTimestampBinding.bind and
 * kept as that binding rather than as a raw view.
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

public final class UtteranceRowCenteredCardViewBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot. bind casts whatever view it is given to
   * ConstraintLayout, so a root of another type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UtteranceCardView centeredUtteranceCardContainer;

  @NonNull
  public final Guideline centeredUtteranceVerticalEndGuideline;

  @NonNull
  public final Guideline centeredUtteranceVerticalStartGuideline;

  @NonNull
  public final IncludeUtteranceTimestampBinding utteranceTimestamp;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private UtteranceRowCenteredCardViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull UtteranceCardView centeredUtteranceCardContainer,
      @NonNull Guideline centeredUtteranceVerticalEndGuideline,
      @NonNull Guideline centeredUtteranceVerticalStartGuideline,
      @NonNull IncludeUtteranceTimestampBinding utteranceTimestamp) {
    this.rootView = rootView;
    this.centeredUtteranceCardContainer = centeredUtteranceCardContainer;
    this.centeredUtteranceVerticalEndGuideline = centeredUtteranceVerticalEndGuideline;
    this.centeredUtteranceVerticalStartGuideline = centeredUtteranceVerticalStartGuideline;
    this.utteranceTimestamp = utteranceTimestamp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UtteranceRowCenteredCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UtteranceRowCenteredCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params that fit that parent without
    // adding the root to it. The addView below attaches the root only when the caller asks. When
    // attachToParent is true, parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.utterance_row_centered_card_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UtteranceRowCenteredCardViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.centered_utterance_card_container;
      // findViewById searches rootView and all its descendants. Because id is set before each
      // lookup, a failed lookup leaves it holding that child's id. If both guidelines were absent,
      // the end guideline's id would be the one reported, since it is checked first.
      UtteranceCardView centeredUtteranceCardContainer = rootView.findViewById(id);
      if (centeredUtteranceCardContainer == null) {
        break missingId;
      }

      id = R.id.centered_utterance_vertical_end_guideline;
      Guideline centeredUtteranceVerticalEndGuideline = rootView.findViewById(id);
      if (centeredUtteranceVerticalEndGuideline == null) {
        break missingId;
      }

      id = R.id.centered_utterance_vertical_start_guideline;
      Guideline centeredUtteranceVerticalStartGuideline = rootView.findViewById(id);
      if (centeredUtteranceVerticalStartGuideline == null) {
        break missingId;
      }

      id = R.id.utterance_timestamp;
      View utteranceTimestamp = rootView.findViewById(id);
      if (utteranceTimestamp == null) {
        break missingId;
      }
      // Only the included view's own id is checked here. Any lookups inside it happen in
      // IncludeUtteranceTimestampBinding.bind, which runs before the outer binding is built.
      IncludeUtteranceTimestampBinding binding_utteranceTimestamp = IncludeUtteranceTimestampBinding.bind(utteranceTimestamp);

      return new UtteranceRowCenteredCardViewBinding((ConstraintLayout) rootView,
          centeredUtteranceCardContainer, centeredUtteranceVerticalEndGuideline,
          centeredUtteranceVerticalStartGuideline, binding_utteranceTimestamp);
    }
    // getResourceName turns the numeric id into its full resource name for the message. An id
    // unknown to these resources would make this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
