/*
 * Binds the confirming-action dialog layout, whose root is a ConstraintLayout, to typed fields for
 * its cancel and continue buttons, title and description. Both inflate overloads create the layout
 * detached and add it to a parent only on request, then hand the new root to bind. bind finds the
 * four children by id and fails with a NullPointerException naming the first one it cannot find.
 */
package com.squareup.addons.ui.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.squareup.addons.ui.common.R;
import com.squareup.noho.NohoButton;
import com.squareup.noho.NohoLabel;

public final class AddonsConfirmingActionDialogBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final NohoButton addonDialogCancelButton;

  public final NohoButton addonDialogContinueButton;

  public final NohoLabel addonDialogDescription;

  public final NohoLabel addonDialogTitle;

  /**
   * Is the root view itself, stored a second time under its own field name.
   */
  public final ConstraintLayout confirmingActionAddonDialog;

  private AddonsConfirmingActionDialogBinding(ConstraintLayout rootView,
      NohoButton addonDialogCancelButton, NohoButton addonDialogContinueButton,
      NohoLabel addonDialogDescription, NohoLabel addonDialogTitle,
      ConstraintLayout confirmingActionAddonDialog) {
    this.rootView = rootView;
    this.addonDialogCancelButton = addonDialogCancelButton;
    this.addonDialogContinueButton = addonDialogContinueButton;
    this.addonDialogDescription = addonDialogDescription;
    this.addonDialogTitle = addonDialogTitle;
    this.confirmingActionAddonDialog = confirmingActionAddonDialog;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static AddonsConfirmingActionDialogBinding inflate(LayoutInflater inflater) {
    // Creates the dialog with no parent, so no parent layout params are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  public static AddonsConfirmingActionDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still lets parent supply layout params for the root; attaching
    // is then done by addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.addons_confirming_action_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AddonsConfirmingActionDialogBinding bind(View rootView) {
    // Each lookup that fails breaks out with the missing view's id for the error below.
    int id;
    missingId: {
      id = R.id.addon_dialog_cancel_button;
      NohoButton addonDialogCancelButton = rootView.findViewById(id);
      if (addonDialogCancelButton == null) {
        break missingId;
      }

      id = R.id.addon_dialog_continue_button;
      NohoButton addonDialogContinueButton = rootView.findViewById(id);
      if (addonDialogContinueButton == null) {
        break missingId;
      }

      id = R.id.addon_dialog_description;
      NohoLabel addonDialogDescription = rootView.findViewById(id);
      if (addonDialogDescription == null) {
        break missingId;
      }

      id = R.id.addon_dialog_title;
      NohoLabel addonDialogTitle = rootView.findViewById(id);
      if (addonDialogTitle == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if bind is given a view that is not a
      // ConstraintLayout.
      ConstraintLayout confirmingActionAddonDialog = (ConstraintLayout) rootView;

      return new AddonsConfirmingActionDialogBinding((ConstraintLayout) rootView,
          addonDialogCancelButton, addonDialogContinueButton, addonDialogDescription, addonDialogTitle,
          confirmingActionAddonDialog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
