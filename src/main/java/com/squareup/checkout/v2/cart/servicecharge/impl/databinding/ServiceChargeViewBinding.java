/*
 * Binds service_charge_view, a ConstraintLayout screen for one service charge. Its children are a
 * quantity label and stepper row, a remove button, a sales tax checkable group inside a scroll
 * container with its label, and an action bar. inflate builds the tree detached, optionally
 * attaches it to a parent, and passes it to bind. bind resolves each child by id in a fixed order,
 * and serviceChargeRootLayout is taken from the root itself rather than looked up.
 */
package com.squareup.checkout.v2.cart.servicecharge.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.squareup.checkout.v2.cart.servicecharge.impl.R;
import com.squareup.checkout.v2.common.CheckoutButton;
import com.squareup.checkout.v2.common.QuantityStepperRow;
import com.squareup.noho.NohoActionBar;
import com.squareup.noho.NohoCheckableGroup;
import com.squareup.noho.NohoLabel;

public final class ServiceChargeViewBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final NohoLabel quantityLabel;

  public final QuantityStepperRow quantityStepperRow;

  public final CheckoutButton removeServiceChargeButton;

  public final NohoCheckableGroup salesTaxCheckableGroup;

  public final ScrollView salesTaxContainer;

  public final NohoLabel salesTaxLabel;

  /**
   * Refers to the same object that getRoot returns, since bind sets both from rootView.
   */
  public final ConstraintLayout serviceChargeRootLayout;

  public final NohoActionBar stableActionBar;

  private ServiceChargeViewBinding(ConstraintLayout rootView, NohoLabel quantityLabel,
      QuantityStepperRow quantityStepperRow, CheckoutButton removeServiceChargeButton,
      NohoCheckableGroup salesTaxCheckableGroup, ScrollView salesTaxContainer,
      NohoLabel salesTaxLabel, ConstraintLayout serviceChargeRootLayout,
      NohoActionBar stableActionBar) {
    this.rootView = rootView;
    this.quantityLabel = quantityLabel;
    this.quantityStepperRow = quantityStepperRow;
    this.removeServiceChargeButton = removeServiceChargeButton;
    this.salesTaxCheckableGroup = salesTaxCheckableGroup;
    this.salesTaxContainer = salesTaxContainer;
    this.salesTaxLabel = salesTaxLabel;
    this.serviceChargeRootLayout = serviceChargeRootLayout;
    this.stableActionBar = stableActionBar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ServiceChargeViewBinding inflate(LayoutInflater inflater) {
    // Inflates without a parent, leaving the caller to place the root in a hierarchy.
    return inflate(inflater, null, false);
  }

  public static ServiceChargeViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating detached and adding afterwards keeps root equal to the layout's own top view, the
    // view bind expects.
    View root = inflater.inflate(R.layout.service_charge_view, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ServiceChargeViewBinding bind(View rootView) {
    // On a missing view, id holds the resource id reported in the exception.
    int id;
    // Children are looked up in field order, so when several are absent the exception names the
    // first one missing in that sequence.
    missingId: {
      id = R.id.quantity_label;
      NohoLabel quantityLabel = rootView.findViewById(id);
      if (quantityLabel == null) {
        break missingId;
      }

      id = R.id.quantity_stepper_row;
      QuantityStepperRow quantityStepperRow = rootView.findViewById(id);
      if (quantityStepperRow == null) {
        break missingId;
      }

      id = R.id.remove_service_charge_button;
      CheckoutButton removeServiceChargeButton = rootView.findViewById(id);
      if (removeServiceChargeButton == null) {
        break missingId;
      }

      id = R.id.sales_tax_checkable_group;
      NohoCheckableGroup salesTaxCheckableGroup = rootView.findViewById(id);
      if (salesTaxCheckableGroup == null) {
        break missingId;
      }

      id = R.id.sales_tax_container;
      // The sales tax container must be a ScrollView; a lookup that finds a view of another type
      // throws ClassCastException rather than reaching the missing-view path.
      ScrollView salesTaxContainer = rootView.findViewById(id);
      if (salesTaxContainer == null) {
        break missingId;
      }

      id = R.id.sales_tax_label;
      NohoLabel salesTaxLabel = rootView.findViewById(id);
      if (salesTaxLabel == null) {
        break missingId;
      }

      // The root layout id names the root view itself, so no lookup or null check is needed. The
      // cast still runs before the action bar lookup, so a root of the wrong type throws
      // ClassCastException even if the action bar is also absent.
      ConstraintLayout serviceChargeRootLayout = (ConstraintLayout) rootView;

      id = R.id.stable_action_bar;
      NohoActionBar stableActionBar = rootView.findViewById(id);
      if (stableActionBar == null) {
        break missingId;
      }

      // rootView is passed twice, once as the binding root and once as serviceChargeRootLayout.
      return new ServiceChargeViewBinding((ConstraintLayout) rootView, quantityLabel,
          quantityStepperRow, removeServiceChargeButton, salesTaxCheckableGroup, salesTaxContainer,
          salesTaxLabel, serviceChargeRootLayout, stableActionBar);
    }
    // Only a failed findViewById leads here; id still holds the lookup that failed, and its
    // resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
