/*
 * Binds the error dialog layout, giving typed access to its title, description and dismiss button.
 * inflate builds the view tree and hands it to bind, which looks up the three children by id. bind
 * then returns a binding or throws, naming the first missing id.
 */
package com.squareup.messages.ui.common.views.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.squareup.messages.ui.common.views.R;
import com.squareup.noho.NohoButton;
import com.squareup.noho.NohoLabel;

public final class MessagesErrorDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NohoLabel messagesDialogDescription;

  @NonNull
  public final NohoButton messagesDialogDismissButton;

  @NonNull
  public final NohoLabel messagesDialogTitle;

  @NonNull
  public final ConstraintLayout messagesErrorDialog;

  /**
   * Private, so bind is the only way in, and it has already ensured every argument is non-null.
   */
  private MessagesErrorDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull NohoLabel messagesDialogDescription,
      @NonNull NohoButton messagesDialogDismissButton,
      @NonNull NohoLabel messagesDialogTitle,
      @NonNull ConstraintLayout messagesErrorDialog) {
    this.rootView = rootView;
    this.messagesDialogDescription = messagesDialogDescription;
    this.messagesDialogDismissButton = messagesDialogDismissButton;
    this.messagesDialogTitle = messagesDialogTitle;
    // messagesErrorDialog and rootView refer to the same root view, since bind passes the one cast
    // object for both.
    this.messagesErrorDialog = messagesErrorDialog;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessagesErrorDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessagesErrorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the inflater returns the layout root itself
    // and the parent only supplies layout params. A true attachToParent needs a non-null parent
    // for addView.
    View root = inflater.inflate(R.layout.messages_error_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessagesErrorDialogBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error names the missing one.
    int id;
    missingId: {
      // Order matters only for the message: with description and title both missing, the exception
      // names description.
      id = R.id.messages_dialog_description;
      NohoLabel messagesDialogDescription = rootView.findViewById(id);
      if (messagesDialogDescription == null) {
        break missingId;
      }

      id = R.id.messages_dialog_dismiss_button;
      NohoButton messagesDialogDismissButton = rootView.findViewById(id);
      if (messagesDialogDismissButton == null) {
        break missingId;
      }

      id = R.id.messages_dialog_title;
      NohoLabel messagesDialogTitle = rootView.findViewById(id);
      if (messagesDialogTitle == null) {
        break missingId;
      }

      // Here the cast to ConstraintLayout happens after the lookups, so a missing child is
      // reported before a wrong root type would be.
      ConstraintLayout messagesErrorDialog = (ConstraintLayout) rootView;

      return new MessagesErrorDialogBinding((ConstraintLayout) rootView, messagesDialogDescription,
          messagesDialogDismissButton, messagesDialogTitle, messagesErrorDialog);
    }
    // id holds whichever lookup failed, and getResourceName renders it as package:type/name for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
