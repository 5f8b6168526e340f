/*
 * Binds the edit_tax layout: a NohoLinearLayout root holding sixteen named child views that cover
 * tax name and percentage, enable, include and custom-amount toggles, item, service and exemption
 * selectors, hint labels, buttons, a ScrollView and an action bar. inflate builds the tree and
 * calls bind. bind resolves each child by id in a fixed sequence and constructs the binding only
 * when all sixteen lookups succeed. The first absent view ends the search, and its id is reported
 * in a NullPointerException.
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

public final class EditTaxBinding implements ViewBinding {
  @NonNull
  private final NohoLinearLayout rootView;

  @NonNull
  public final NohoLabel applyTax;

  @NonNull
  public final NohoCheckableRow customAmounts;

  @NonNull
  public final NohoButton deleteTaxButton;

  @NonNull
  public final NohoCheckableRow enableTax;

  @NonNull
  public final NohoLabel exemptTax;

  @NonNull
  public final NohoButton exemptTaxButton;

  @NonNull
  public final NohoLabel exemptTaxHint;

  @NonNull
  public final NohoRow exemptTaxSelector;

  @NonNull
  public final NohoCheckableRow includeTax;

  @NonNull
  public final NohoLabel includeTaxHint;

  @NonNull
  public final NohoRow itemsSelector;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final NohoRow servicesSelector;

  @NonNull
  public final NohoActionBar stableActionBar;

  @NonNull
  public final NohoEditRow taxName;

  @NonNull
  public final NohoEditRow taxPercentage;

  private EditTaxBinding(@NonNull NohoLinearLayout rootView, @NonNull NohoLabel applyTax,
      @NonNull NohoCheckableRow customAmounts, @NonNull NohoButton deleteTaxButton,
      @NonNull NohoCheckableRow enableTax, @NonNull NohoLabel exemptTax,
      @NonNull NohoButton exemptTaxButton, @NonNull NohoLabel exemptTaxHint,
      @NonNull NohoRow exemptTaxSelector, @NonNull NohoCheckableRow includeTax,
      @NonNull NohoLabel includeTaxHint, @NonNull NohoRow itemsSelector,
      @NonNull ScrollView scrollView, @NonNull NohoRow servicesSelector,
      @NonNull NohoActionBar stableActionBar, @NonNull NohoEditRow taxName,
      @NonNull NohoEditRow taxPercentage) {
    this.rootView = rootView;
    this.applyTax = applyTax;
    this.customAmounts = customAmounts;
    this.deleteTaxButton = deleteTaxButton;
    this.enableTax = enableTax;
    this.exemptTax = exemptTax;
    this.exemptTaxButton = exemptTaxButton;
    this.exemptTaxHint = exemptTaxHint;
    this.exemptTaxSelector = exemptTaxSelector;
    this.includeTax = includeTax;
    this.includeTaxHint = includeTaxHint;
    this.itemsSelector = itemsSelector;
    this.scrollView = scrollView;
    this.servicesSelector = servicesSelector;
    this.stableActionBar = stableActionBar;
    this.taxName = taxName;
    this.taxPercentage = taxPercentage;
  }

  @Override
  @NonNull
  public NohoLinearLayout getRoot() {
    // Returns the root as NohoLinearLayout, narrowing ViewBinding's View return type, so callers
    // need no cast.
    return rootView;
  }

  @NonNull
  public static EditTaxBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root's
    // layout attributes are not applied and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditTaxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take parent-specific layout params.
    // Attachment follows only on request, and a true flag with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.edit_tax, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditTaxBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.apply_tax;
      // Lookups run in alphabetical order of id name. The first one that returns null decides
      // which id the exception names, and any later views are not checked.
      NohoLabel applyTax = rootView.findViewById(id);
      if (applyTax == null) {
        break missingId;
      }

      id = R.id.custom_amounts;
      NohoCheckableRow customAmounts = rootView.findViewById(id);
      if (customAmounts == null) {
        break missingId;
      }

      id = R.id.delete_tax_button;
      NohoButton deleteTaxButton = rootView.findViewById(id);
      if (deleteTaxButton == null) {
        break missingId;
      }

      id = R.id.enable_tax;
      NohoCheckableRow enableTax = rootView.findViewById(id);
      if (enableTax == null) {
        break missingId;
      }

      id = R.id.exempt_tax;
      NohoLabel exemptTax = rootView.findViewById(id);
      if (exemptTax == null) {
        break missingId;
      }

      id = R.id.exempt_tax_button;
      NohoButton exemptTaxButton = rootView.findViewById(id);
      if (exemptTaxButton == null) {
        break missingId;
      }

      id = R.id.exempt_tax_hint;
      NohoLabel exemptTaxHint = rootView.findViewById(id);
      if (exemptTaxHint == null) {
        break missingId;
      }

      id = R.id.exempt_tax_selector;
      NohoRow exemptTaxSelector = rootView.findViewById(id);
      if (exemptTaxSelector == null) {
        break missingId;
      }

      id = R.id.include_tax;
      NohoCheckableRow includeTax = rootView.findViewById(id);
      if (includeTax == null) {
        break missingId;
      }

      id = R.id.include_tax_hint;
      NohoLabel includeTaxHint = rootView.findViewById(id);
      if (includeTaxHint == null) {
        break missingId;
      }

      id = R.id.items_selector;
      NohoRow itemsSelector = rootView.findViewById(id);
      if (itemsSelector == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      // scroll_view must resolve to a ScrollView or a subclass. Any other View type with this id
      // throws ClassCastException rather than the missing-view error.
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.services_selector;
      NohoRow servicesSelector = rootView.findViewById(id);
      if (servicesSelector == null) {
        break missingId;
      }

      id = R.id.stable_action_bar;
      NohoActionBar stableActionBar = rootView.findViewById(id);
      if (stableActionBar == null) {
        break missingId;
      }

      id = R.id.tax_name;
      NohoEditRow taxName = rootView.findViewById(id);
      if (taxName == null) {
        break missingId;
      }

      id = R.id.tax_percentage;
      // Passing this check means all sixteen lookups returned non-null.
      NohoEditRow taxPercentage = rootView.findViewById(id);
      if (taxPercentage == null) {
        break missingId;
      }

      // rootView is cast to NohoLinearLayout only after every child is found, so a wrong root type
      // shows up as ClassCastException and not as a missing id.
      return new EditTaxBinding((NohoLinearLayout) rootView, applyTax, customAmounts,
          deleteTaxButton, enableTax, exemptTax, exemptTaxButton, exemptTaxHint, exemptTaxSelector,
          includeTax, includeTaxHint, itemsSelector, scrollView, servicesSelector, stableActionBar,
          taxName, taxPercentage);
    }
    // Example: if apply_tax through services_selector are all found but stable_action_bar is null,
    // id holds R.id.stable_action_bar. The message then reads "Missing required view with ID: "
    // followed by its package:id/stable_action_bar name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
