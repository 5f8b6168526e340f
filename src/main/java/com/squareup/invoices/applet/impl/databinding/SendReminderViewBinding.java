/*
 * Wraps the view tree of the send_reminder_view resource, whose root must be a LinearLayout. It
 * exposes typed references to three children: a confirmation message, an editable custom message
 * and that message's title. Either inflate overload funnels into bind, which finds all three
 * children by ID. bind returns a binding only when every child is present, and otherwise throws a
 * NullPointerException naming the first missing ID.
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
import com.squareup.marketfont.MarketTextView;
import com.squareup.widgets.MessageView;
import com.squareup.widgets.SelectableEditText;

public final class SendReminderViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MessageView invoiceReminderConfirmationMessage;

  @NonNull
  public final SelectableEditText invoiceReminderCustomMessage;

  @NonNull
  public final MarketTextView invoiceReminderCustomMessageTitle;

  private SendReminderViewBinding(@NonNull LinearLayout rootView,
      @NonNull MessageView invoiceReminderConfirmationMessage,
      @NonNull SelectableEditText invoiceReminderCustomMessage,
      @NonNull MarketTextView invoiceReminderCustomMessageTitle) {
    this.rootView = rootView;
    this.invoiceReminderConfirmationMessage = invoiceReminderConfirmationMessage;
    this.invoiceReminderCustomMessage = invoiceReminderCustomMessage;
    this.invoiceReminderCustomMessageTitle = invoiceReminderCustomMessageTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SendReminderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SendReminderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout parameters only. Attaching happens separately through
    // addView, so the root, not the parent, is what gets bound.
    View root = inflater.inflate(R.layout.send_reminder_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SendReminderViewBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id holding that view's ID.
    int id;
    missingId: {
      // The three lookups run in a fixed order, and id is reassigned before each one. On the first
      // null, id therefore names exactly the view that was not found, and later lookups are
      // skipped.
      id = R.id.invoice_reminder_confirmation_message;
      MessageView invoiceReminderConfirmationMessage = rootView.findViewById(id);
      if (invoiceReminderConfirmationMessage == null) {
        break missingId;
      }

      id = R.id.invoice_reminder_custom_message;
      SelectableEditText invoiceReminderCustomMessage = rootView.findViewById(id);
      if (invoiceReminderCustomMessage == null) {
        break missingId;
      }

      id = R.id.invoice_reminder_custom_message_title;
      MarketTextView invoiceReminderCustomMessageTitle = rootView.findViewById(id);
      if (invoiceReminderCustomMessageTitle == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; another root type throws ClassCastException even
      // when all three children exist.
      return new SendReminderViewBinding((LinearLayout) rootView, invoiceReminderConfirmationMessage,
          invoiceReminderCustomMessage, invoiceReminderCustomMessageTitle);
    }
    // The numeric ID is turned into its resource name so the exception says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
