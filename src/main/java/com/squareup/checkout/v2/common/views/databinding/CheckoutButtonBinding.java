/*
 * Binds the subtitle and title text views of a checkout button layout to typed final fields, so
 * callers avoid repeated lookups. inflate adds the layout's views into a caller's parent and
 * passes that same parent to bind. bind finds each view by ID and throws a NullPointerException
 * naming the first one it cannot find. After inflate, the parent becomes the binding's root.
 */
package com.squareup.checkout.v2.common.views.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.squareup.checkout.v2.common.views.R;
import com.squareup.marketfont.MarketTextView;

import java.util.Objects;

public final class CheckoutButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MarketTextView checkoutButtonSubtitle;

  @NonNull
  public final MarketTextView checkoutButtonTitle;

  private CheckoutButtonBinding(@NonNull View rootView,
      @NonNull MarketTextView checkoutButtonSubtitle, @NonNull MarketTextView checkoutButtonTitle) {
    this.rootView = rootView;
    this.checkoutButtonSubtitle = checkoutButtonSubtitle;
    this.checkoutButtonTitle = checkoutButtonTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // This two-argument overload attaches the inflated views to parent because parent is non-null,
    // which is why bind searches parent rather than a returned view.
    inflater.inflate(R.layout.checkout_button, parent);
    return bind(parent);
  }

  @NonNull
  public static CheckoutButtonBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.checkout_button_subtitle;
      MarketTextView checkoutButtonSubtitle = rootView.findViewById(id);
      if (checkoutButtonSubtitle == null) {
        break missingId;
      }

      id = R.id.checkout_button_title;
      MarketTextView checkoutButtonTitle = rootView.findViewById(id);
      if (checkoutButtonTitle == null) {
        break missingId;
      }

      return new CheckoutButtonBinding(rootView, checkoutButtonSubtitle, checkoutButtonTitle);
    }
    // Only a break reaches this line, so id still holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
