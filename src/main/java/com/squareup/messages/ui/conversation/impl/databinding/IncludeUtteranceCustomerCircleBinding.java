/*
 * Wraps the customer circle layout, a ConstraintLayout root holding an avatar ImageView. inflate
 * creates the layout, optionally adds it to a parent, and passes the root to bind, which finds the
 * avatar and returns the holder or throws naming the missing ID.
 */
package com.squareup.messages.ui.conversation.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.squareup.messages.ui.conversation.impl.R;

public final class IncludeUtteranceCustomerCircleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatarImage;

  /**
   * Same object as rootView: the circle is the layout's root, so bind takes it from the root
   * instead of searching for it.
   */
  @NonNull
  public final ConstraintLayout customerCircle;

  private IncludeUtteranceCustomerCircleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatarImage, @NonNull ConstraintLayout customerCircle) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.customerCircle = customerCircle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeUtteranceCustomerCircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeUtteranceCustomerCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_utterance_customer_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeUtteranceCustomerCircleBinding bind(@NonNull View rootView) {
    int id;
    // Only the avatar is searched, so avatar_image is the only ID the error path can report.
    missingId: {
      id = R.id.avatar_image;
      ImageView avatarImage = rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the given root is not a ConstraintLayout, before
      // any holder is built.
      ConstraintLayout customerCircle = (ConstraintLayout) rootView;

      return new IncludeUtteranceCustomerCircleBinding((ConstraintLayout) rootView, avatarImage,
          customerCircle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
