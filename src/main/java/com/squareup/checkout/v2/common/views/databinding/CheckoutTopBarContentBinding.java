/*
 * Binds the six views of a checkout top bar to final fields: a CheckoutButton action, a divider,
 * two Guidelines, a title text and an up-icon image button. inflate attaches the layout to a
 * parent and then binds against that parent. bind finds each view by ID in order and throws a
 * NullPointerException naming the first one it cannot find.
 */
package com.squareup.checkout.v2.common.views.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.squareup.checkout.v2.common.CheckoutButton;
import com.squareup.checkout.v2.common.views.R;
import com.squareup.marketfont.MarketTextView;

import java.util.Objects;

public final class CheckoutTopBarContentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CheckoutButton checkoutTopBarAction;

  @NonNull
  public final View checkoutTopBarDivider;

  /**
   * A ConstraintLayout Guideline is an invisible reference line for constraints. It is still a
   * View, so it must be present for bind to succeed.
   */
  @NonNull
  public final Guideline checkoutTopBarGuidelineEnd;

  @NonNull
  public final Guideline checkoutTopBarGuidelineStart;

  @NonNull
  public final MarketTextView checkoutTopBarTitle;

  @NonNull
  public final AppCompatImageButton checkoutTopBarUpIcon;

  /**
   * Private, so every instance comes from bind with all six views found.
   */
  private CheckoutTopBarContentBinding(@NonNull View rootView,
      @NonNull CheckoutButton checkoutTopBarAction, @NonNull View checkoutTopBarDivider,
      @NonNull Guideline checkoutTopBarGuidelineEnd, @NonNull Guideline checkoutTopBarGuidelineStart,
      @NonNull MarketTextView checkoutTopBarTitle, @NonNull AppCompatImageButton checkoutTopBarUpIcon) {
    this.rootView = rootView;
    this.checkoutTopBarAction = checkoutTopBarAction;
    this.checkoutTopBarDivider = checkoutTopBarDivider;
    this.checkoutTopBarGuidelineEnd = checkoutTopBarGuidelineEnd;
    this.checkoutTopBarGuidelineStart = checkoutTopBarGuidelineStart;
    this.checkoutTopBarTitle = checkoutTopBarTitle;
    this.checkoutTopBarUpIcon = checkoutTopBarUpIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutTopBarContentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The top bar's views join parent itself, so getRoot on the result returns parent.
    inflater.inflate(R.layout.checkout_top_bar_content, parent);
    return bind(parent);
  }

  @NonNull
  public static CheckoutTopBarContentBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // findViewById's result is cast to the declared type. A view with this ID but of another
      // class therefore throws ClassCastException here instead of producing the missing-view
      // error.
      id = R.id.checkout_top_bar_action;
      CheckoutButton checkoutTopBarAction = rootView.findViewById(id);
      if (checkoutTopBarAction == null) {
        break missingId;
      }

      id = R.id.checkout_top_bar_divider;
      View checkoutTopBarDivider = rootView.findViewById(id);
      if (checkoutTopBarDivider == null) {
        break missingId;
      }

      id = R.id.checkout_top_bar_guideline_end;
      Guideline checkoutTopBarGuidelineEnd = rootView.findViewById(id);
      if (checkoutTopBarGuidelineEnd == null) {
        break missingId;
      }

      id = R.id.checkout_top_bar_guideline_start;
      Guideline checkoutTopBarGuidelineStart = rootView.findViewById(id);
      if (checkoutTopBarGuidelineStart == null) {
        break missingId;
      }

      id = R.id.checkout_top_bar_title;
      MarketTextView checkoutTopBarTitle = rootView.findViewById(id);
      if (checkoutTopBarTitle == null) {
        break missingId;
      }

      id = R.id.checkout_top_bar_up_icon;
      AppCompatImageButton checkoutTopBarUpIcon = rootView.findViewById(id);
      if (checkoutTopBarUpIcon == null) {
        break missingId;
      }

      // Reached only if no lookup broke out, so all six fields are non-null.
      return new CheckoutTopBarContentBinding(rootView, checkoutTopBarAction, checkoutTopBarDivider,
          checkoutTopBarGuidelineEnd, checkoutTopBarGuidelineStart, checkoutTopBarTitle,
          checkoutTopBarUpIcon);
    }
    // Example: if only the up icon is absent, the first five lookups pass and id ends as the up
    // icon's ID, so the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
