/*
 * Binds one automated utterance row: a ConstraintLayout root containing a CardView container, a
 * lightning ImageView, a status label and a text label. inflate creates the row, optionally
 * attaches it to a parent, and passes the root to bind, which resolves the four children in order
 * and returns the holder, or throws naming the first absent ID.
 */
package com.squareup.messages.ui.conversation.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.squareup.messages.ui.conversation.impl.R;
import com.squareup.noho.NohoLabel;

public final class UtteranceRowAutomatedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a CardView, so the view with this ID must be a CardView or a subclass; any other type
   * fails with ClassCastException at the assignment from findViewById.
   */
  @NonNull
  public final CardView automatedUtteranceContainer;

  @NonNull
  public final ImageView automatedUtteranceLightningIcon;

  @NonNull
  public final NohoLabel automatedUtteranceStatus;

  @NonNull
  public final NohoLabel automatedUtteranceTextContent;

  private UtteranceRowAutomatedBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView automatedUtteranceContainer,
      @NonNull ImageView automatedUtteranceLightningIcon,
      @NonNull NohoLabel automatedUtteranceStatus,
      @NonNull NohoLabel automatedUtteranceTextContent) {
    this.rootView = rootView;
    this.automatedUtteranceContainer = automatedUtteranceContainer;
    this.automatedUtteranceLightningIcon = automatedUtteranceLightningIcon;
    this.automatedUtteranceStatus = automatedUtteranceStatus;
    this.automatedUtteranceTextContent = automatedUtteranceTextContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UtteranceRowAutomatedBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the row is detached and its root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UtteranceRowAutomatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.utterance_row_automated, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UtteranceRowAutomatedBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go container, icon, status, text; if the container is found but the icon is not, id
    // is automated_utterance_lightning_icon when control leaves the block, and the message names
    // it.
    missingId: {
      id = R.id.automated_utterance_container;
      CardView automatedUtteranceContainer = rootView.findViewById(id);
      if (automatedUtteranceContainer == null) {
        break missingId;
      }

      id = R.id.automated_utterance_lightning_icon;
      ImageView automatedUtteranceLightningIcon = rootView.findViewById(id);
      if (automatedUtteranceLightningIcon == null) {
        break missingId;
      }

      id = R.id.automated_utterance_status;
      NohoLabel automatedUtteranceStatus = rootView.findViewById(id);
      if (automatedUtteranceStatus == null) {
        break missingId;
      }

      id = R.id.automated_utterance_text_content;
      NohoLabel automatedUtteranceTextContent = rootView.findViewById(id);
      if (automatedUtteranceTextContent == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout happens only after all four children are found, so a
      // missing child is reported before a wrong root type.
      return new UtteranceRowAutomatedBinding((ConstraintLayout) rootView,
          automatedUtteranceContainer, automatedUtteranceLightningIcon, automatedUtteranceStatus,
          automatedUtteranceTextContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
