/*
 * Binds the payment type view: a title, subtitle and helper message, an image and a button. Here
 * the layout is inflated straight into a required parent, and that parent becomes the root, so the
 * children are looked up beneath it. bind checks the five IDs in field order and throws a
 * NullPointerException naming the first one it cannot find.
 */
package com.squareup.invoices.applet.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.squareup.invoices.applet.impl.R;
import com.squareup.marketfont.MarketButton;
import com.squareup.widgets.MessageView;

import java.util.Objects;

public final class InvoicePaymentTypeViewBinding implements ViewBinding {
  /**
   * Holds whatever view bind received; after inflate this is the parent group itself, not a view
   * taken from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final MarketButton paymentTypeButton;

  @NonNull
  public final MessageView paymentTypeHelperText;

  @NonNull
  public final ImageView paymentTypeImage;

  @NonNull
  public final MessageView paymentTypeSubtitle;

  @NonNull
  public final MessageView paymentTypeTitle;

  private InvoicePaymentTypeViewBinding(@NonNull View rootView,
      @NonNull MarketButton paymentTypeButton, @NonNull MessageView paymentTypeHelperText,
      @NonNull ImageView paymentTypeImage, @NonNull MessageView paymentTypeSubtitle,
      @NonNull MessageView paymentTypeTitle) {
    this.rootView = rootView;
    this.paymentTypeButton = paymentTypeButton;
    this.paymentTypeHelperText = paymentTypeHelperText;
    this.paymentTypeImage = paymentTypeImage;
    this.paymentTypeSubtitle = paymentTypeSubtitle;
    this.paymentTypeTitle = paymentTypeTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static InvoicePaymentTypeViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is mandatory because the layout's views are added to it directly. A null parent
    // fails here with the message parent, before anything is inflated.
    Objects.requireNonNull(parent, "parent");
    // With a non-null parent, this two-argument form attaches the inflated content to parent,
    // which is why bind is then given parent rather than the return value.
    inflater.inflate(R.layout.invoice_payment_type_view, parent);
    return bind(parent);
  }

  @NonNull
  public static InvoicePaymentTypeViewBinding bind(@NonNull View rootView) {
    // Records the ID being looked up, so the error path after the labeled block can name it.
    int id;
    missingId: {
      id = R.id.payment_type_button;
      MarketButton paymentTypeButton = rootView.findViewById(id);
      if (paymentTypeButton == null) {
        break missingId;
      }

      id = R.id.payment_type_helper_text;
      MessageView paymentTypeHelperText = rootView.findViewById(id);
      if (paymentTypeHelperText == null) {
        break missingId;
      }

      id = R.id.payment_type_image;
      ImageView paymentTypeImage = rootView.findViewById(id);
      if (paymentTypeImage == null) {
        break missingId;
      }

      id = R.id.payment_type_subtitle;
      MessageView paymentTypeSubtitle = rootView.findViewById(id);
      if (paymentTypeSubtitle == null) {
        break missingId;
      }

      id = R.id.payment_type_title;
      MessageView paymentTypeTitle = rootView.findViewById(id);
      if (paymentTypeTitle == null) {
        break missingId;
      }

      // No cast is needed because the root is kept as a plain View, so any view containing these
      // five children can be bound.
      return new InvoicePaymentTypeViewBinding(rootView, paymentTypeButton, paymentTypeHelperText,
          paymentTypeImage, paymentTypeSubtitle, paymentTypeTitle);
    }
    // Reached only when a lookup breaks out; the ID is converted to its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
