/*
 * Holds the views of the message input bar, an actions button, the text field, a label for why
 * input is disabled and a send button, under a NohoConstraintLayout root. inflate creates the bar,
 * optionally adds it to a parent, and hands it to bind. bind is also called directly on an already
 * inflated bar, as UtteranceListBinding does for its nested input bar.
 */
package com.squareup.messages.ui.conversation.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.squareup.messages.ui.conversation.impl.R;
import com.squareup.noho.NohoConstraintLayout;
import com.squareup.noho.NohoLabel;

public final class MessageInputBarBinding implements ViewBinding {
  @NonNull
  private final NohoConstraintLayout rootView;

  @NonNull
  public final ImageView messageActionsButton;

  @NonNull
  public final EditText messageInput;

  @NonNull
  public final NohoLabel reasonForMessageInputDisablement;

  @NonNull
  public final ImageView sendButton;

  private MessageInputBarBinding(@NonNull NohoConstraintLayout rootView,
      @NonNull ImageView messageActionsButton, @NonNull EditText messageInput,
      @NonNull NohoLabel reasonForMessageInputDisablement, @NonNull ImageView sendButton) {
    this.rootView = rootView;
    this.messageActionsButton = messageActionsButton;
    this.messageInput = messageInput;
    this.reasonForMessageInputDisablement = reasonForMessageInputDisablement;
    this.sendButton = sendButton;
  }

  @Override
  @NonNull
  public NohoConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageInputBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the bar is detached and its root gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageInputBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater size the root with the parent's layout
    // params while leaving the add to the step below.
    View root = inflater.inflate(R.layout.message_input_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageInputBarBinding bind(@NonNull View rootView) {
    int id;
    // The four lookups run in the order actions button, input, disablement reason, send button;
    // the first null stops the search, so if both the input and the send button are missing, only
    // message_input is reported.
    missingId: {
      id = R.id.message_actions_button;
      ImageView messageActionsButton = rootView.findViewById(id);
      if (messageActionsButton == null) {
        break missingId;
      }

      id = R.id.message_input;
      EditText messageInput = rootView.findViewById(id);
      if (messageInput == null) {
        break missingId;
      }

      id = R.id.reason_for_message_input_disablement;
      NohoLabel reasonForMessageInputDisablement = rootView.findViewById(id);
      if (reasonForMessageInputDisablement == null) {
        break missingId;
      }

      id = R.id.send_button;
      ImageView sendButton = rootView.findViewById(id);
      if (sendButton == null) {
        break missingId;
      }

      // The cast requires the root to be a NohoConstraintLayout; another root type raises
      // ClassCastException even when all four children are found.
      return new MessageInputBarBinding((NohoConstraintLayout) rootView, messageActionsButton,
          messageInput, reasonForMessageInputDisablement, sendButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
