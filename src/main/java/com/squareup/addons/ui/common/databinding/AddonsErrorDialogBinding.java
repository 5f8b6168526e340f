/*
 * Binds the error dialog layout, a ConstraintLayout root holding a title, a description and a
 * dismiss button, to typed fields. Inflation creates the root detached, optionally adds it to a
 * parent, and passes it to bind. bind looks up the three children by id and stops with a
 * NullPointerException naming the first id it cannot find.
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

public final class AddonsErrorDialogBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final NohoLabel addonDialogDescription;

  public final NohoButton addonDialogDismissButton;

  public final NohoLabel addonDialogTitle;

  public final ConstraintLayout addonErrorDialog;

  private AddonsErrorDialogBinding(ConstraintLayout rootView, NohoLabel addonDialogDescription,
      NohoButton addonDialogDismissButton, NohoLabel addonDialogTitle,
      ConstraintLayout addonErrorDialog) {
    this.rootView = rootView;
    this.addonDialogDescription = addonDialogDescription;
    this.addonDialogDismissButton = addonDialogDismissButton;
    this.addonDialogTitle = addonDialogTitle;
    this.addonErrorDialog = addonErrorDialog;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static AddonsErrorDialogBinding inflate(LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root is returned detached for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  public static AddonsErrorDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Parent, when given, only supplies layout params here; the root joins parent through addView
    // below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.addons_error_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AddonsErrorDialogBinding bind(View rootView) {
    // Each lookup that fails breaks out with the missing view's id for the error below.
    int id;
    missingId: {
      id = R.id.addon_dialog_description;
      NohoLabel addonDialogDescription = rootView.findViewById(id);
      if (addonDialogDescription == null) {
        break missingId;
      }

      id = R.id.addon_dialog_dismiss_button;
      NohoButton addonDialogDismissButton = rootView.findViewById(id);
      if (addonDialogDismissButton == null) {
        break missingId;
      }

      id = R.id.addon_dialog_title;
      NohoLabel addonDialogTitle = rootView.findViewById(id);
      if (addonDialogTitle == null) {
        break missingId;
      }

      // The root itself serves as addonErrorDialog, so both fields point at one ConstraintLayout;
      // a root of another type fails this cast with ClassCastException.
      ConstraintLayout addonErrorDialog = (ConstraintLayout) rootView;

      return new AddonsErrorDialogBinding((ConstraintLayout) rootView, addonDialogDescription,
          addonDialogDismissButton, addonDialogTitle, addonErrorDialog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
