/*
 * Wraps the dialog layout that asks the user to confirm an action, exposing its title, two
 * description labels, cancel and confirm buttons and a barrier as typed fields. Both inflate
 * overloads lead into bind. bind resolves each child by id under the root and either builds the
 * binding or throws, naming the first id it could not find. The object holds no state beyond these
 * view references, which are fixed at construction.
 */
package com.squareup.messages.ui.common.views.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.squareup.messages.ui.common.views.R;
import com.squareup.noho.NohoButton;
import com.squareup.noho.NohoLabel;

public final class MessagesConfirmingActionDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, because bind passes the one cast root for both.
   */
  @NonNull
  public final ConstraintLayout messagesConfirmingActionDialog;

  @NonNull
  public final Barrier messagesDialogButtonsBarrier;

  @NonNull
  public final NohoButton messagesDialogCancelButton;

  @NonNull
  public final NohoButton messagesDialogConfirmActionButton;

  @NonNull
  public final NohoLabel messagesDialogDescription;

  @NonNull
  public final NohoLabel messagesDialogDescriptionAction;

  @NonNull
  public final NohoLabel messagesDialogTitle;

  /**
   * Private, so every instance comes from bind, which has already checked that each view is
   * non-null.
   */
  private MessagesConfirmingActionDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout messagesConfirmingActionDialog,
      @NonNull Barrier messagesDialogButtonsBarrier, @NonNull NohoButton messagesDialogCancelButton,
      @NonNull NohoButton messagesDialogConfirmActionButton,
      @NonNull NohoLabel messagesDialogDescription,
      @NonNull NohoLabel messagesDialogDescriptionAction, @NonNull NohoLabel messagesDialogTitle) {
    this.rootView = rootView;
    this.messagesConfirmingActionDialog = messagesConfirmingActionDialog;
    this.messagesDialogButtonsBarrier = messagesDialogButtonsBarrier;
    this.messagesDialogCancelButton = messagesDialogCancelButton;
    this.messagesDialogConfirmActionButton = messagesDialogConfirmActionButton;
    this.messagesDialogDescription = messagesDialogDescription;
    this.messagesDialogDescriptionAction = messagesDialogDescriptionAction;
    this.messagesDialogTitle = messagesDialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessagesConfirmingActionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessagesConfirmingActionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params suited to it. attachToRoot
    // is false and attaching is done by hand below, so bind always receives the layout's own root
    // rather than the parent.
    View root = inflater.inflate(R.layout.messages_confirming_action_dialog, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessagesConfirmingActionDialogBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error names the missing one.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException even when every child exists.
      ConstraintLayout messagesConfirmingActionDialog = (ConstraintLayout) rootView;

      // Lookups run in a fixed order, so if both the barrier and the title are absent, the
      // exception names only the barrier.
      id = R.id.messages_dialog_buttons_barrier;
      Barrier messagesDialogButtonsBarrier = rootView.findViewById(id);
      if (messagesDialogButtonsBarrier == null) {
        break missingId;
      }

      id = R.id.messages_dialog_cancel_button;
      NohoButton messagesDialogCancelButton = rootView.findViewById(id);
      if (messagesDialogCancelButton == null) {
        break missingId;
      }

      id = R.id.messages_dialog_confirm_action_button;
      NohoButton messagesDialogConfirmActionButton = rootView.findViewById(id);
      if (messagesDialogConfirmActionButton == null) {
        break missingId;
      }

      id = R.id.messages_dialog_description;
      NohoLabel messagesDialogDescription = rootView.findViewById(id);
      if (messagesDialogDescription == null) {
        break missingId;
      }

      id = R.id.messages_dialog_description_action;
      NohoLabel messagesDialogDescriptionAction = rootView.findViewById(id);
      if (messagesDialogDescriptionAction == null) {
        break missingId;
      }

      id = R.id.messages_dialog_title;
      NohoLabel messagesDialogTitle = rootView.findViewById(id);
      if (messagesDialogTitle == null) {
        break missingId;
      }

      return new MessagesConfirmingActionDialogBinding((ConstraintLayout) rootView,
          messagesConfirmingActionDialog, messagesDialogButtonsBarrier, messagesDialogCancelButton,
          messagesDialogConfirmActionButton, messagesDialogDescription,
          messagesDialogDescriptionAction, messagesDialogTitle);
    }
    // Reached only through a break, with id set to the lookup that returned null. getResourceName
    // turns that int into a readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
