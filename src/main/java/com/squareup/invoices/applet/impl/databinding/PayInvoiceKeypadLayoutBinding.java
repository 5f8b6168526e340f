/*
 * Wraps the view tree of the pay_invoice_keypad_layout resource, whose root must be a
 * LinearLayout, and holds a typed reference to its payment amount options container. Both inflate
 * overloads end in bind, and bind can also be called directly on a root that already exists. bind
 * looks the child up by ID and throws a NullPointerException naming the ID if it is absent.
 */
package com.squareup.invoices.applet.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.squareup.invoices.applet.impl.R;

public final class PayInvoiceKeypadLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout paymentAmountOptionsContainer;

  private PayInvoiceKeypadLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout paymentAmountOptionsContainer) {
    this.rootView = rootView;
    this.paymentAmountOptionsContainer = paymentAmountOptionsContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayInvoiceKeypadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayInvoiceKeypadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here, so the view returned is always the layout's own
    // root. The root is attached by addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.pay_invoice_keypad_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayInvoiceKeypadLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id holding that view's ID.
    int id;
    missingId: {
      id = R.id.payment_amount_options_container;
      LinearLayout paymentAmountOptionsContainer = rootView.findViewById(id);
      if (paymentAmountOptionsContainer == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new PayInvoiceKeypadLayoutBinding((LinearLayout) rootView, paymentAmountOptionsContainer
          );
    }
    // getResourceName turns the numeric ID into a readable resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
