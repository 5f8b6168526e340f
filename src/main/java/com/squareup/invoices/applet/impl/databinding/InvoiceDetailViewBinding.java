/*
 * Binds the invoice detail layout to typed fields for its view animator, content area, scroll
 * container, error message and progress bar. The LinearLayout root is exposed twice, through
 * getRoot and as invoiceDetailContainer. inflate creates the tree and may attach it, and bind
 * resolves the children in a fixed order and throws as soon as one is missing, naming it.
 */
package com.squareup.invoices.applet.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.squareup.invoices.applet.impl.R;
import com.squareup.marin.widgets.MarinGlyphMessage;
import com.squareup.widgets.SquareViewAnimator;

public final class InvoiceDetailViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SquareViewAnimator invoiceDetailAnimator;

  @NonNull
  public final LinearLayout invoiceDetailContainer;

  @NonNull
  public final LinearLayout invoiceDetailContent;

  @NonNull
  public final ScrollView invoiceDetailContentContainer;

  @NonNull
  public final MarinGlyphMessage invoiceDetailErrorMessage;

  @NonNull
  public final ProgressBar invoiceDetailProgressBar;

  /**
   * bind passes the same object here as rootView and as invoiceDetailContainer, so the two fields
   * are aliases.
   */
  private InvoiceDetailViewBinding(@NonNull LinearLayout rootView,
      @NonNull SquareViewAnimator invoiceDetailAnimator,
      @NonNull LinearLayout invoiceDetailContainer, @NonNull LinearLayout invoiceDetailContent,
      @NonNull ScrollView invoiceDetailContentContainer,
      @NonNull MarinGlyphMessage invoiceDetailErrorMessage,
      @NonNull ProgressBar invoiceDetailProgressBar) {
    this.rootView = rootView;
    this.invoiceDetailAnimator = invoiceDetailAnimator;
    this.invoiceDetailContainer = invoiceDetailContainer;
    this.invoiceDetailContent = invoiceDetailContent;
    this.invoiceDetailContentContainer = invoiceDetailContentContainer;
    this.invoiceDetailErrorMessage = invoiceDetailErrorMessage;
    this.invoiceDetailProgressBar = invoiceDetailProgressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InvoiceDetailViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvoiceDetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attachToParent false gives the root the parent's layout
    // parameters; attachment happens only through the addView that follows.
    View root = inflater.inflate(R.layout.invoice_detail_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvoiceDetailViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The animator is searched first, so it is the one named when several children are absent.
      id = R.id.invoice_detail_animator;
      SquareViewAnimator invoiceDetailAnimator = rootView.findViewById(id);
      if (invoiceDetailAnimator == null) {
        break missingId;
      }

      // The root layout itself serves as the detail container.
      LinearLayout invoiceDetailContainer = (LinearLayout) rootView;

      // The content LinearLayout and its ScrollView container are separate lookups, and either one
      // missing ends binding.
      id = R.id.invoice_detail_content;
      LinearLayout invoiceDetailContent = rootView.findViewById(id);
      if (invoiceDetailContent == null) {
        break missingId;
      }

      id = R.id.invoice_detail_content_container;
      ScrollView invoiceDetailContentContainer = rootView.findViewById(id);
      if (invoiceDetailContentContainer == null) {
        break missingId;
      }

      id = R.id.invoice_detail_error_message;
      MarinGlyphMessage invoiceDetailErrorMessage = rootView.findViewById(id);
      if (invoiceDetailErrorMessage == null) {
        break missingId;
      }

      id = R.id.invoice_detail_progress_bar;
      ProgressBar invoiceDetailProgressBar = rootView.findViewById(id);
      if (invoiceDetailProgressBar == null) {
        break missingId;
      }

      // Every value passed here is non-null: the five looked-up views passed their null checks,
      // and the container is the root itself.
      return new InvoiceDetailViewBinding((LinearLayout) rootView, invoiceDetailAnimator,
          invoiceDetailContainer, invoiceDetailContent, invoiceDetailContentContainer,
          invoiceDetailErrorMessage, invoiceDetailProgressBar);
    }
    // For example, if only invoice_detail_error_message is missing, the first three lookups
    // succeed, id is set to that resource before the break, and the progress bar is never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
