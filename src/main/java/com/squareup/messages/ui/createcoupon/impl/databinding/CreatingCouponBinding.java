/*
 * Binds the creating_coupon layout, whose root is a NohoConstraintLayout, to its single action bar
 * child. Both inflate overloads go through bind, which fails with the missing view's resource name
 * if the action bar is absent.
 */
package com.squareup.messages.ui.createcoupon.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.squareup.messages.ui.createcoupon.impl.R;
import com.squareup.noho.NohoActionBar;
import com.squareup.noho.NohoConstraintLayout;

public final class CreatingCouponBinding implements ViewBinding {
  @NonNull
  private final NohoConstraintLayout rootView;

  @NonNull
  public final NohoActionBar creatingCouponActionBar;

  private CreatingCouponBinding(@NonNull NohoConstraintLayout rootView,
      @NonNull NohoActionBar creatingCouponActionBar) {
    this.rootView = rootView;
    this.creatingCouponActionBar = creatingCouponActionBar;
  }

  @Override
  @NonNull
  public NohoConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreatingCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreatingCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so that bind receives the layout root, then attaches by
    // hand. parent must be non-null when attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.creating_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreatingCouponBinding bind(@NonNull View rootView) {
    // Looks up the required view; if it is missing, it is reported by its ID.
    int id;
    // A missing action bar breaks to the code after this block, which reports its ID. On success,
    // the cast throws if the root is some other view type.
    missingId: {
      id = R.id.creating_coupon_action_bar;
      NohoActionBar creatingCouponActionBar = rootView.findViewById(id);
      if (creatingCouponActionBar == null) {
        break missingId;
      }

      return new CreatingCouponBinding((NohoConstraintLayout) rootView, creatingCouponActionBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
