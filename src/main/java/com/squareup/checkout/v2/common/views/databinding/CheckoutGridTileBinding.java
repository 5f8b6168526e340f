/*
 * Holds typed references to the fourteen views of a checkout grid tile layout: image views, text
 * labels, plain views, a ConstraintLayout, a Barrier and a Group. The static inflate adds the
 * layout into a caller's parent and delegates to bind. bind looks each view up under the given
 * root in a fixed order and builds the holder only when all of them are found. If any lookup
 * fails, no instance is created and a NullPointerException names that view's resource. getRoot
 * returns the view bind searched, not necessarily the tile's own ConstraintLayout.
 */
package com.squareup.checkout.v2.common.views.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.squareup.checkout.v2.common.views.R;
import com.squareup.marketfont.MarketTextView;

import java.util.Objects;

public final class CheckoutGridTileBinding implements ViewBinding {
  /**
   * This is the view bind was called with. After inflate it is the caller's parent, so it can also
   * hold views outside the tile.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView checkoutGridTileEmpty;

  @NonNull
  public final MarketTextView checkoutGridTileLabel;

  @NonNull
  public final MarketTextView checkoutGridTileLabelAnimated;

  @NonNull
  public final View checkoutGridTileLabelBackdrop;

  @NonNull
  public final View checkoutGridTileLabelCompactPreviewColor;

  @NonNull
  public final AppCompatImageView checkoutGridTileLabelCompactPreviewIcon;

  /**
   * A ConstraintLayout Barrier draws nothing itself; its position follows the edge of the views it
   * references.
   */
  @NonNull
  public final Barrier checkoutGridTilePreviewBottomBarrier;

  @NonNull
  public final AppCompatImageView checkoutGridTilePreviewImage;

  @NonNull
  public final MarketTextView checkoutGridTilePreviewText;

  @NonNull
  public final AppCompatImageView checkoutGridTileRemoveAction;

  /**
   * Found by ID under rootView. If rootView itself carries this ID, findViewById returns rootView,
   * so this field and getRoot can be the same view.
   */
  @NonNull
  public final ConstraintLayout checkoutGridTileRoot;

  @NonNull
  public final View checkoutGridTileStackedLine1;

  @NonNull
  public final View checkoutGridTileStackedLine2;

  /**
   * A ConstraintLayout Group, so setting its visibility also applies to each view it references.
   */
  @NonNull
  public final Group checkoutGridTileStackedLines;

  /**
   * Private, so instances come only from bind, which passes a non-null value for every argument.
   */
  private CheckoutGridTileBinding(@NonNull View rootView,
      @NonNull AppCompatImageView checkoutGridTileEmpty,
      @NonNull MarketTextView checkoutGridTileLabel,
      @NonNull MarketTextView checkoutGridTileLabelAnimated,
      @NonNull View checkoutGridTileLabelBackdrop,
      @NonNull View checkoutGridTileLabelCompactPreviewColor,
      @NonNull AppCompatImageView checkoutGridTileLabelCompactPreviewIcon,
      @NonNull Barrier checkoutGridTilePreviewBottomBarrier,
      @NonNull AppCompatImageView checkoutGridTilePreviewImage,
      @NonNull MarketTextView checkoutGridTilePreviewText,
      @NonNull AppCompatImageView checkoutGridTileRemoveAction,
      @NonNull ConstraintLayout checkoutGridTileRoot, @NonNull View checkoutGridTileStackedLine1,
      @NonNull View checkoutGridTileStackedLine2, @NonNull Group checkoutGridTileStackedLines) {
    this.rootView = rootView;
    this.checkoutGridTileEmpty = checkoutGridTileEmpty;
    this.checkoutGridTileLabel = checkoutGridTileLabel;
    this.checkoutGridTileLabelAnimated = checkoutGridTileLabelAnimated;
    this.checkoutGridTileLabelBackdrop = checkoutGridTileLabelBackdrop;
    this.checkoutGridTileLabelCompactPreviewColor = checkoutGridTileLabelCompactPreviewColor;
    this.checkoutGridTileLabelCompactPreviewIcon = checkoutGridTileLabelCompactPreviewIcon;
    this.checkoutGridTilePreviewBottomBarrier = checkoutGridTilePreviewBottomBarrier;
    this.checkoutGridTilePreviewImage = checkoutGridTilePreviewImage;
    this.checkoutGridTilePreviewText = checkoutGridTilePreviewText;
    this.checkoutGridTileRemoveAction = checkoutGridTileRemoveAction;
    this.checkoutGridTileRoot = checkoutGridTileRoot;
    this.checkoutGridTileStackedLine1 = checkoutGridTileStackedLine1;
    this.checkoutGridTileStackedLine2 = checkoutGridTileStackedLine2;
    this.checkoutGridTileStackedLines = checkoutGridTileStackedLines;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutGridTileBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // Inflating with a non-null parent attaches the tile's views to parent, which is then the view
    // bind searches.
    inflater.inflate(R.layout.checkout_grid_tile, parent);
    // bind searches the whole parent, and findViewById returns the first match it meets. Views
    // already in parent that share one of these IDs could therefore be found instead of the new
    // ones.
    return bind(parent);
  }

  @NonNull
  public static CheckoutGridTileBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // id is set before each lookup so that, on a break, it names exactly the view that was
      // missing.
      id = R.id.checkout_grid_tile_empty;
      AppCompatImageView checkoutGridTileEmpty = rootView.findViewById(id);
      if (checkoutGridTileEmpty == null) {
        break missingId;
      }

      id = R.id.checkout_grid_tile_label;
      MarketTextView checkoutGridTileLabel = rootView.findViewById(id);
      if (checkoutGridTileLabel == null) {
        break missingId;
      }

      id = R.id.checkout_grid_tile_label_animated;
      MarketTextView checkoutGridTileLabelAnimated = rootView.findViewById(id);
      if (checkoutGridTileLabelAnimated == null) {
        break missingId;
      }

      id = R.id.checkout_grid_tile_label_backdrop;
      View checkoutGridTileLabelBackdrop = rootView.findViewById(id);
      if (checkoutGridTileLabelBackdrop == null) {
        break missingId;
      }

      id = R.id.checkout_grid_tile_label_compact_preview_color;
      View checkoutGridTileLabelCompactPreviewColor = rootView.findViewById(id);
      if (checkoutGridTileLabelCompactPreviewColor == null) {
        break missingId;
      }

      id = R.id.checkout_grid_tile_label_compact_preview_icon;
      AppCompatImageView checkoutGridTileLabelCompactPreviewIcon = rootView.findViewById(id);
      if (checkoutGridTileLabelCompactPreviewIcon == null) {
        break missingId;
      }

      id = R.id.checkout_grid_tile_preview_bottom_barrier;
      // The Barrier, like the Group below, is a View in the hierarchy, so it must be present and
      // found by ID just like the visible views.
      Barrier checkoutGridTilePreviewBottomBarrier = rootView.findViewById(id);
      if (checkoutGridTilePreviewBottomBarrier == null) {
        break missingId;
      }

      id = R.id.checkout_grid_tile_preview_image;
      AppCompatImageView checkoutGridTilePreviewImage = rootView.findViewById(id);
      if (checkoutGridTilePreviewImage == null) {
        break missingId;
      }

      id = R.id.checkout_grid_tile_preview_text;
      MarketTextView checkoutGridTilePreviewText = rootView.findViewById(id);
      if (checkoutGridTilePreviewText == null) {
        break missingId;
      }

      id = R.id.checkout_grid_tile_remove_action;
      AppCompatImageView checkoutGridTileRemoveAction = rootView.findViewById(id);
      if (checkoutGridTileRemoveAction == null) {
        break missingId;
      }

      // The ConstraintLayout is looked up like any child. A layout where it is absent fails here
      // even if every other view was found.
      id = R.id.checkout_grid_tile_root;
      ConstraintLayout checkoutGridTileRoot = rootView.findViewById(id);
      if (checkoutGridTileRoot == null) {
        break missingId;
      }

      id = R.id.checkout_grid_tile_stacked_line_1;
      View checkoutGridTileStackedLine1 = rootView.findViewById(id);
      if (checkoutGridTileStackedLine1 == null) {
        break missingId;
      }

      id = R.id.checkout_grid_tile_stacked_line_2;
      View checkoutGridTileStackedLine2 = rootView.findViewById(id);
      if (checkoutGridTileStackedLine2 == null) {
        break missingId;
      }

      id = R.id.checkout_grid_tile_stacked_lines;
      Group checkoutGridTileStackedLines = rootView.findViewById(id);
      if (checkoutGridTileStackedLines == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed, so every field of the result is non-null.
      return new CheckoutGridTileBinding(rootView, checkoutGridTileEmpty, checkoutGridTileLabel,
          checkoutGridTileLabelAnimated, checkoutGridTileLabelBackdrop,
          checkoutGridTileLabelCompactPreviewColor, checkoutGridTileLabelCompactPreviewIcon,
          checkoutGridTilePreviewBottomBarrier, checkoutGridTilePreviewImage,
          checkoutGridTilePreviewText, checkoutGridTileRemoveAction, checkoutGridTileRoot,
          checkoutGridTileStackedLine1, checkoutGridTileStackedLine2, checkoutGridTileStackedLines);
    }
    // Example: if the label and the remove action are both absent, the label check runs first. id
    // then holds the label's ID, and only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers are not forced to catch it. The message
    // carries the package:type/entry form that getResourceName returns.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
