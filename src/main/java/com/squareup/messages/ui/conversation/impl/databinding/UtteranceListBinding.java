/*
 * Binds the utterance list layout: a ConstraintLayout root with an empty-state container,
 * call-to-action label and image, a RecyclerView for utterances, and an included message input
 * bar. bind finds each view in a fixed order and, for the input bar, delegates to
 * MessageInputBarBinding.bind so its children come back as a nested binding. Any missing view ends
 * in a NullPointerException naming the resource ID, whether it was missed here or inside the
 * nested bind.
 */
package com.squareup.messages.ui.conversation.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.squareup.messages.ui.conversation.impl.R;
import com.squareup.noho.NohoLabel;

public final class UtteranceListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout emptyStateContainer;

  @NonNull
  public final NohoLabel emptyStateCta;

  @NonNull
  public final ImageView emptyStateImage;

  /**
   * A nested binding rather than a view; its getRoot is the view with ID message_input_bar in this
   * layout.
   */
  @NonNull
  public final MessageInputBarBinding messageInputBar;

  @NonNull
  public final RecyclerView utterancesRecyclerView;

  private UtteranceListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout emptyStateContainer, @NonNull NohoLabel emptyStateCta,
      @NonNull ImageView emptyStateImage, @NonNull MessageInputBarBinding messageInputBar,
      @NonNull RecyclerView utterancesRecyclerView) {
    this.rootView = rootView;
    this.emptyStateContainer = emptyStateContainer;
    this.emptyStateCta = emptyStateCta;
    this.emptyStateImage = emptyStateImage;
    this.messageInputBar = messageInputBar;
    this.utterancesRecyclerView = utterancesRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UtteranceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UtteranceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the actual add happens below when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.utterance_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UtteranceListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The empty-state views are checked first; id records each attempt so the error path can
      // name the one that was missing.
      id = R.id.empty_state_container;
      LinearLayout emptyStateContainer = rootView.findViewById(id);
      if (emptyStateContainer == null) {
        break missingId;
      }

      id = R.id.empty_state_cta;
      NohoLabel emptyStateCta = rootView.findViewById(id);
      if (emptyStateCta == null) {
        break missingId;
      }

      id = R.id.empty_state_image;
      ImageView emptyStateImage = rootView.findViewById(id);
      if (emptyStateImage == null) {
        break missingId;
      }

      id = R.id.message_input_bar;
      // Looked up as a plain View because the holder stores its binding, not the view itself.
      View messageInputBar = rootView.findViewById(id);
      if (messageInputBar == null) {
        break missingId;
      }
      // Runs before the RecyclerView is checked, so a missing child of the input bar, such as
      // send_button, is reported by the nested bind even if the RecyclerView is missing too; an
      // input bar root of another type throws ClassCastException there.
      MessageInputBarBinding binding_messageInputBar = MessageInputBarBinding.bind(messageInputBar);

      id = R.id.utterances_recycler_view;
      RecyclerView utterancesRecyclerView = rootView.findViewById(id);
      if (utterancesRecyclerView == null) {
        break missingId;
      }

      return new UtteranceListBinding((ConstraintLayout) rootView, emptyStateContainer,
          emptyStateCta, emptyStateImage, binding_messageInputBar, utterancesRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
