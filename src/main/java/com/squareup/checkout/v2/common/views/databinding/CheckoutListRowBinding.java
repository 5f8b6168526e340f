/*
 * Binds the nine views of a checkout list row layout to final fields: a Barrier, image views, a
 * divider, and title, description, value and thumbnail text labels. inflate puts the layout into a
 * parent and calls bind on that parent. bind looks each view up in a fixed sequence and returns a
 * holder only when none is missing. A missing view stops the sequence and raises a
 * NullPointerException naming that view's resource, so a partly filled binding is never returned.
 */
package com.squareup.checkout.v2.common.views.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;

import com.squareup.checkout.v2.common.views.R;
import com.squareup.marketfont.MarketTextView;

import java.util.Objects;

public final class CheckoutListRowBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * A ConstraintLayout Barrier draws nothing; it takes its place from the views it references.
   */
  @NonNull
  public final Barrier barrierValueStart;

  @NonNull
  public final AppCompatImageView checkoutListRowAccessory;

  @NonNull
  public final MarketTextView checkoutListRowDescription;

  @NonNull
  public final View checkoutListRowDivider;

  @NonNull
  public final AppCompatImageView checkoutListRowThumbnail;

  @NonNull
  public final MarketTextView checkoutListRowThumbnailText;

  @NonNull
  public final MarketTextView checkoutListRowTitle;

  @NonNull
  public final MarketTextView checkoutListRowValue;

  @NonNull
  public final MarketTextView checkoutListRowValueAnimated;

  /**
   * Private, so an instance exists only after bind has found all nine views.
   */
  private CheckoutListRowBinding(@NonNull View rootView, @NonNull Barrier barrierValueStart,
      @NonNull AppCompatImageView checkoutListRowAccessory,
      @NonNull MarketTextView checkoutListRowDescription, @NonNull View checkoutListRowDivider,
      @NonNull AppCompatImageView checkoutListRowThumbnail,
      @NonNull MarketTextView checkoutListRowThumbnailText,
      @NonNull MarketTextView checkoutListRowTitle, @NonNull MarketTextView checkoutListRowValue,
      @NonNull MarketTextView checkoutListRowValueAnimated) {
    this.rootView = rootView;
    this.barrierValueStart = barrierValueStart;
    this.checkoutListRowAccessory = checkoutListRowAccessory;
    this.checkoutListRowDescription = checkoutListRowDescription;
    this.checkoutListRowDivider = checkoutListRowDivider;
    this.checkoutListRowThumbnail = checkoutListRowThumbnail;
    this.checkoutListRowThumbnailText = checkoutListRowThumbnailText;
    this.checkoutListRowTitle = checkoutListRowTitle;
    this.checkoutListRowValue = checkoutListRowValue;
    this.checkoutListRowValueAnimated = checkoutListRowValueAnimated;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the view bind searched. After inflate this is the caller's parent rather than a view
    // belonging to the row itself.
    return rootView;
  }

  @NonNull
  public static CheckoutListRowBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // With a non-null parent, this overload attaches the row's views to parent, which is then the
    // view bind searches.
    inflater.inflate(R.layout.checkout_list_row, parent);
    // If parent already holds views with any of these IDs, findViewById may return one of those
    // first.
    return bind(parent);
  }

  @NonNull
  public static CheckoutListRowBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // Lookup order decides which ID is reported when several views are missing: the barrier is
      // checked first and the animated value last.
      id = R.id.barrier_value_start;
      Barrier barrierValueStart = rootView.findViewById(id);
      if (barrierValueStart == null) {
        break missingId;
      }

      id = R.id.checkout_list_row_accessory;
      AppCompatImageView checkoutListRowAccessory = rootView.findViewById(id);
      if (checkoutListRowAccessory == null) {
        break missingId;
      }

      id = R.id.checkout_list_row_description;
      MarketTextView checkoutListRowDescription = rootView.findViewById(id);
      if (checkoutListRowDescription == null) {
        break missingId;
      }

      id = R.id.checkout_list_row_divider;
      View checkoutListRowDivider = rootView.findViewById(id);
      if (checkoutListRowDivider == null) {
        break missingId;
      }

      id = R.id.checkout_list_row_thumbnail;
      AppCompatImageView checkoutListRowThumbnail = rootView.findViewById(id);
      if (checkoutListRowThumbnail == null) {
        break missingId;
      }

      id = R.id.checkout_list_row_thumbnail_text;
      MarketTextView checkoutListRowThumbnailText = rootView.findViewById(id);
      if (checkoutListRowThumbnailText == null) {
        break missingId;
      }

      id = R.id.checkout_list_row_title;
      MarketTextView checkoutListRowTitle = rootView.findViewById(id);
      if (checkoutListRowTitle == null) {
        break missingId;
      }

      id = R.id.checkout_list_row_value;
      MarketTextView checkoutListRowValue = rootView.findViewById(id);
      if (checkoutListRowValue == null) {
        break missingId;
      }

      id = R.id.checkout_list_row_value_animated;
      MarketTextView checkoutListRowValueAnimated = rootView.findViewById(id);
      if (checkoutListRowValueAnimated == null) {
        break missingId;
      }

      // Only reached when every lookup returned a view; each break path skips it.
      return new CheckoutListRowBinding(rootView, barrierValueStart, checkoutListRowAccessory,
          checkoutListRowDescription, checkoutListRowDivider, checkoutListRowThumbnail,
          checkoutListRowThumbnailText, checkoutListRowTitle, checkoutListRowValue,
          checkoutListRowValueAnimated);
    }
    // Example: a row layout lacking both the divider and the title stops at the divider, which is
    // checked fourth, so only the divider's name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
