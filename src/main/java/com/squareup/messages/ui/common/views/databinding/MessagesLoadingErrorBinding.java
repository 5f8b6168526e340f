/*
 * Binds the layout shown when loading fails, holding its title and description labels. inflate
 * creates the view tree and passes it to bind. bind resolves both labels by id and either returns
 * the binding or throws, naming the first absent id.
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
import com.squareup.noho.NohoLabel;

public final class MessagesLoadingErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NohoLabel errorDescription;

  @NonNull
  public final NohoLabel errorTitle;

  private MessagesLoadingErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull NohoLabel errorDescription, @NonNull NohoLabel errorTitle) {
    this.rootView = rootView;
    this.errorDescription = errorDescription;
    this.errorTitle = errorTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessagesLoadingErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessagesLoadingErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only. With attachToParent true and a null parent, addView
    // below fails.
    View root = inflater.inflate(R.layout.messages_loading_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessagesLoadingErrorBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error names the missing one.
    int id;
    missingId: {
      // Description is checked before title, so with both missing the message names the
      // description.
      id = R.id.error_description;
      NohoLabel errorDescription = rootView.findViewById(id);
      if (errorDescription == null) {
        break missingId;
      }

      id = R.id.error_title;
      NohoLabel errorTitle = rootView.findViewById(id);
      if (errorTitle == null) {
        break missingId;
      }

      // The root cast comes after both lookups, so missing labels are reported ahead of a root
      // that is not a ConstraintLayout.
      return new MessagesLoadingErrorBinding((ConstraintLayout) rootView, errorDescription,
          errorTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
