/*
 * Binds the views of the configuring_coupon layout to typed fields, so callers reach the amount
 * input, action bar, error label, expiration disclaimer, barrier and the fixed and percent toggle
 * labels without repeated lookups. Both inflate overloads inflate the layout and hand its root to
 * bind. bind looks up each child by ID and fails fast when one is missing. The root must be a
 * NohoLinearLayout, and every field is set once in the constructor and never changes after that.
 */
package com.squareup.messages.ui.createcoupon.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;

import com.squareup.messages.ui.createcoupon.impl.R;
import com.squareup.noho.NohoActionBar;
import com.squareup.noho.NohoEditRow;
import com.squareup.noho.NohoLabel;
import com.squareup.noho.NohoLinearLayout;

public final class ConfiguringCouponBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it with its concrete
   * NohoLinearLayout type rather than a plain View.
   */
  @NonNull
  private final NohoLinearLayout rootView;

  @NonNull
  public final NohoEditRow amountInput;

  @NonNull
  public final NohoActionBar configuringCouponActionBar;

  @NonNull
  public final NohoLabel createCouponError;

  @NonNull
  public final NohoLabel expirationDisclaimer;

  @NonNull
  public final Barrier toggleableBarrier;

  @NonNull
  public final NohoLabel toggleableFixedAmount;

  @NonNull
  public final NohoLabel toggleablePercentAmount;

  /**
   * Private, so instances come only from bind, and only after every view has been found non-null.
   */
  private ConfiguringCouponBinding(@NonNull NohoLinearLayout rootView,
      @NonNull NohoEditRow amountInput, @NonNull NohoActionBar configuringCouponActionBar,
      @NonNull NohoLabel createCouponError, @NonNull NohoLabel expirationDisclaimer,
      @NonNull Barrier toggleableBarrier, @NonNull NohoLabel toggleableFixedAmount,
      @NonNull NohoLabel toggleablePercentAmount) {
    this.rootView = rootView;
    this.amountInput = amountInput;
    this.configuringCouponActionBar = configuringCouponActionBar;
    this.createCouponError = createCouponError;
    this.expirationDisclaimer = expirationDisclaimer;
    this.toggleableBarrier = toggleableBarrier;
    this.toggleableFixedAmount = toggleableFixedAmount;
    this.toggleablePercentAmount = toggleablePercentAmount;
  }

  @Override
  @NonNull
  public NohoLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfiguringCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfiguringCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the returned view is the layout's own root
    // rather than the parent, which bind needs; attaching is then done by hand. When
    // attachToParent is true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.configuring_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfiguringCouponBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the ID that was
    // not found, so only the code after the block builds the error. Reaching the return inside
    // means all seven views were found.
    missingId: {
      id = R.id.amount_input;
      NohoEditRow amountInput = rootView.findViewById(id);
      if (amountInput == null) {
        break missingId;
      }

      id = R.id.configuring_coupon_action_bar;
      NohoActionBar configuringCouponActionBar = rootView.findViewById(id);
      if (configuringCouponActionBar == null) {
        break missingId;
      }

      id = R.id.create_coupon_error;
      NohoLabel createCouponError = rootView.findViewById(id);
      if (createCouponError == null) {
        break missingId;
      }

      id = R.id.expiration_disclaimer;
      NohoLabel expirationDisclaimer = rootView.findViewById(id);
      if (expirationDisclaimer == null) {
        break missingId;
      }

      id = R.id.toggleable_barrier;
      Barrier toggleableBarrier = rootView.findViewById(id);
      if (toggleableBarrier == null) {
        break missingId;
      }

      id = R.id.toggleable_fixed_amount;
      NohoLabel toggleableFixedAmount = rootView.findViewById(id);
      if (toggleableFixedAmount == null) {
        break missingId;
      }

      id = R.id.toggleable_percent_amount;
      NohoLabel togglePercentAmount = rootView.findViewById(id);
      if (togglePercentAmount == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a NohoLinearLayout, even when all
      // seven children were found.
      return new ConfiguringCouponBinding((NohoLinearLayout) rootView, amountInput,
          configuringCouponActionBar, createCouponError, expirationDisclaimer, toggleableBarrier,
          toggleableFixedAmount, togglePercentAmount);
    }
    // Turns the numeric ID left in id into its resource name, so the exception message names the
    // missing view rather than an opaque integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
