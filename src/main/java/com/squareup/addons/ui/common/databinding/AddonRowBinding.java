/*
 * Holds typed references to the nine views of the add-on row layout, found once by id so callers
 * can read fields instead of searching the view tree. inflate adds the layout's views into a
 * caller-supplied parent and then binds against that parent, while bind can be run on any view
 * whose subtree already contains those ids. Lookups run in a fixed order, and the first id not
 * found ends binding with a NullPointerException naming that id's resource, so a partly filled
 * binding is never returned.
 */
package com.squareup.addons.ui.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.squareup.addons.ui.common.R;
import com.squareup.noho.NohoLabel;

import java.util.Objects;

public final class AddonRowBinding implements ViewBinding {
  /**
   * The view the lookups were run against; after inflate this is the parent passed in, not a view
   * created from the layout.
   */
  private final View rootView;

  public final ImageView addOnRowBadgeInstalled;

  public final NohoLabel addOnRowBadgeNew;

  public final CardView addOnRowBadgeNewContainer;

  public final NohoLabel addOnRowDescription;

  public final AppCompatImageView addOnRowIcon;

  public final NohoLabel addOnRowPricing;

  public final NohoLabel addOnRowTitle;

  public final Guideline guideline;

  public final CardView iconCardContainer;

  /**
   * Only bind calls this, after every lookup has produced a non-null view, so no field of a
   * constructed binding is null.
   */
  private AddonRowBinding(View rootView, ImageView addOnRowBadgeInstalled,
      NohoLabel addOnRowBadgeNew, CardView addOnRowBadgeNewContainer, NohoLabel addOnRowDescription,
      AppCompatImageView addOnRowIcon, NohoLabel addOnRowPricing, NohoLabel addOnRowTitle,
      Guideline guideline, CardView iconCardContainer) {
    this.rootView = rootView;
    this.addOnRowBadgeInstalled = addOnRowBadgeInstalled;
    this.addOnRowBadgeNew = addOnRowBadgeNew;
    this.addOnRowBadgeNewContainer = addOnRowBadgeNewContainer;
    this.addOnRowDescription = addOnRowDescription;
    this.addOnRowIcon = addOnRowIcon;
    this.addOnRowPricing = addOnRowPricing;
    this.addOnRowTitle = addOnRowTitle;
    this.guideline = guideline;
    this.iconCardContainer = iconCardContainer;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates the row straight into parent and binds against parent, so getRoot returns that
   * parent; parent must be non-null or this throws before inflating.
   */
  public static AddonRowBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // With a non-null root and no attach flag, LayoutInflater attaches the inflated views to
    // parent, which is why the returned view is not kept and bind searches parent instead.
    inflater.inflate(R.layout.addon_row, parent);
    return bind(parent);
  }

  public static AddonRowBinding bind(View rootView) {
    // Each lookup that fails breaks out with the missing view's id for the error below.
    int id;
    missingId: {
      id = R.id.add_on_row_badge_installed;
      ImageView addOnRowBadgeInstalled = rootView.findViewById(id);
      if (addOnRowBadgeInstalled == null) {
        break missingId;
      }

      id = R.id.add_on_row_badge_new;
      NohoLabel addOnRowBadgeNew = rootView.findViewById(id);
      if (addOnRowBadgeNew == null) {
        break missingId;
      }

      id = R.id.add_on_row_badge_new_container;
      CardView addOnRowBadgeNewContainer = rootView.findViewById(id);
      if (addOnRowBadgeNewContainer == null) {
        break missingId;
      }

      id = R.id.add_on_row_description;
      NohoLabel addOnRowDescription = rootView.findViewById(id);
      if (addOnRowDescription == null) {
        break missingId;
      }

      id = R.id.add_on_row_icon;
      AppCompatImageView addOnRowIcon = rootView.findViewById(id);
      if (addOnRowIcon == null) {
        break missingId;
      }

      id = R.id.add_on_row_pricing;
      NohoLabel addOnRowPricing = rootView.findViewById(id);
      if (addOnRowPricing == null) {
        break missingId;
      }

      id = R.id.add_on_row_title;
      NohoLabel addOnRowTitle = rootView.findViewById(id);
      if (addOnRowTitle == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.icon_card_container;
      CardView iconCardContainer = rootView.findViewById(id);
      if (iconCardContainer == null) {
        break missingId;
      }

      return new AddonRowBinding(rootView, addOnRowBadgeInstalled, addOnRowBadgeNew,
          addOnRowBadgeNewContainer, addOnRowDescription, addOnRowIcon, addOnRowPricing,
          addOnRowTitle, guideline, iconCardContainer);
    }
    // Turns the id of the first failed lookup into its resource name for the message, so the error
    // names the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
