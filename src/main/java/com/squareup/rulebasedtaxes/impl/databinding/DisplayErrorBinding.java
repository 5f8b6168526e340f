/*
 * Binds the display_error layout, a NohoLinearLayout root that must contain a NohoMessageView with
 * id error_message_view. inflate creates the tree and calls bind. bind returns a binding holding
 * both views, or throws a NullPointerException that names the id when the message view is absent.
 */
package com.squareup.rulebasedtaxes.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.squareup.noho.NohoLinearLayout;
import com.squareup.noho.NohoMessageView;
import com.squareup.rulebasedtaxes.impl.R;

public final class DisplayErrorBinding implements ViewBinding {
  @NonNull
  private final NohoLinearLayout rootView;

  @NonNull
  public final NohoMessageView errorMessageView;

  private DisplayErrorBinding(@NonNull NohoLinearLayout rootView,
      @NonNull NohoMessageView errorMessageView) {
    this.rootView = rootView;
    this.errorMessageView = errorMessageView;
  }

  @Override
  @NonNull
  public NohoLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DisplayErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DisplayErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params suited to parent;
    // the explicit addView then attaches it only on request.
    View root = inflater.inflate(R.layout.display_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DisplayErrorBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.error_message_view;
      // A view found under this id that is not a NohoMessageView throws ClassCastException rather
      // than reaching the missing-view message.
      NohoMessageView errorMessageView = rootView.findViewById(id);
      if (errorMessageView == null) {
        break missingId;
      }

      return new DisplayErrorBinding((NohoLinearLayout) rootView, errorMessageView);
    }
    // With one lookup, the only way here is a missing error_message_view. getResourceName turns
    // its int id into a readable package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
