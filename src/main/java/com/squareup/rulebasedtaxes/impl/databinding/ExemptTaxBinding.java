/*
 * Binds the exempt_tax layout: a NohoLinearLayout root holding ten child views, including an
 * amount edit row, checkable rows for item price, total price and dining options, item and
 * dining-option selectors, a header, a delete button, a ScrollView and an action bar. inflate
 * creates the tree and passes it to bind. bind resolves each child by id in a fixed order and
 * builds the binding only if every one is present. Otherwise it throws a NullPointerException
 * naming the first id it failed to find.
 */
package com.squareup.rulebasedtaxes.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.squareup.noho.NohoActionBar;
import com.squareup.noho.NohoButton;
import com.squareup.noho.NohoCheckableRow;
import com.squareup.noho.NohoEditRow;
import com.squareup.noho.NohoLabel;
import com.squareup.noho.NohoLinearLayout;
import com.squareup.noho.NohoRow;
import com.squareup.rulebasedtaxes.impl.R;

public final class ExemptTaxBinding implements ViewBinding {
  @NonNull
  private final NohoLinearLayout rootView;

  @NonNull
  public final NohoEditRow amount;

  @NonNull
  public final NohoButton deleteExemptionButton;

  @NonNull
  public final NohoCheckableRow diningOptions;

  @NonNull
  public final NohoRow diningOptionsSelector;

  @NonNull
  public final NohoLabel exemptTaxHeader;

  @NonNull
  public final NohoCheckableRow itemPriceBelow;

  @NonNull
  public final NohoRow itemsSelector;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final NohoActionBar stableActionBar;

  @NonNull
  public final NohoCheckableRow totalPriceBelow;

  /**
   * The constructor is private, so a binding exists only after bind has found all ten children.
   * Each field is set exactly once here.
   */
  private ExemptTaxBinding(@NonNull NohoLinearLayout rootView, @NonNull NohoEditRow amount,
      @NonNull NohoButton deleteExemptionButton, @NonNull NohoCheckableRow diningOptions,
      @NonNull NohoRow diningOptionsSelector, @NonNull NohoLabel exemptTaxHeader,
      @NonNull NohoCheckableRow itemPriceBelow, @NonNull NohoRow itemsSelector,
      @NonNull ScrollView scrollView, @NonNull NohoActionBar stableActionBar,
      @NonNull NohoCheckableRow totalPriceBelow) {
    this.rootView = rootView;
    this.amount = amount;
    this.deleteExemptionButton = deleteExemptionButton;
    this.diningOptions = diningOptions;
    this.diningOptionsSelector = diningOptionsSelector;
    this.exemptTaxHeader = exemptTaxHeader;
    this.itemPriceBelow = itemPriceBelow;
    this.itemsSelector = itemsSelector;
    this.scrollView = scrollView;
    this.stableActionBar = stableActionBar;
    this.totalPriceBelow = totalPriceBelow;
  }

  @Override
  @NonNull
  public NohoLinearLayout getRoot() {
    // Returns the root as NohoLinearLayout, narrowing the View return type of ViewBinding.
    return rootView;
  }

  @NonNull
  public static ExemptTaxBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes have no container to resolve against, and
    // the view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExemptTaxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params during inflation, while the explicit addView below attaches
    // only on request. A true flag with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.exempt_tax, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExemptTaxBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.amount;
      // Lookups go in alphabetical order of id name. findViewById searches rootView and its
      // descendants, and a view with this id but a different class throws ClassCastException on
      // assignment.
      NohoEditRow amount = rootView.findViewById(id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.delete_exemption_button;
      NohoButton deleteExemptionButton = rootView.findViewById(id);
      if (deleteExemptionButton == null) {
        break missingId;
      }

      id = R.id.dining_options;
      NohoCheckableRow diningOptions = rootView.findViewById(id);
      if (diningOptions == null) {
        break missingId;
      }

      id = R.id.dining_options_selector;
      NohoRow diningOptionsSelector = rootView.findViewById(id);
      if (diningOptionsSelector == null) {
        break missingId;
      }

      id = R.id.exempt_tax_header;
      NohoLabel exemptTaxHeader = rootView.findViewById(id);
      if (exemptTaxHeader == null) {
        break missingId;
      }

      id = R.id.item_price_below;
      NohoCheckableRow itemPriceBelow = rootView.findViewById(id);
      if (itemPriceBelow == null) {
        break missingId;
      }

      id = R.id.items_selector;
      NohoRow itemsSelector = rootView.findViewById(id);
      if (itemsSelector == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      // Only a ScrollView or a subclass is accepted under scroll_view; other types fail the
      // assignment with ClassCastException.
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.stable_action_bar;
      NohoActionBar stableActionBar = rootView.findViewById(id);
      if (stableActionBar == null) {
        break missingId;
      }

      id = R.id.total_price_below;
      NohoCheckableRow totalPriceBelow = rootView.findViewById(id);
      if (totalPriceBelow == null) {
        // Reaching past this check means all ten lookups succeeded.
        break missingId;
      }

      // The root cast to NohoLinearLayout comes last, so a mismatched root type throws
      // ClassCastException only after every child was found.
      return new ExemptTaxBinding((NohoLinearLayout) rootView, amount, deleteExemptionButton,
          diningOptions, diningOptionsSelector, exemptTaxHeader, itemPriceBelow, itemsSelector,
          scrollView, stableActionBar, totalPriceBelow);
    }
    // Example: if amount and delete_exemption_button are found but dining_options is null, id
    // holds R.id.dining_options. The message ends with that view's package:id/dining_options
    // resource name, and no later lookups run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
