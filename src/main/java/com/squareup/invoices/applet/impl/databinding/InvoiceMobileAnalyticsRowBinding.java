/*
 * Wraps an inflated invoice analytics row and exposes its views as final fields. The row is a
 * LinearLayout holding draft, outstanding and paid sections, each with a container, header and
 * amount text, plus an overview header. Both inflate overloads end in bind, as does handing over
 * an existing view. bind looks up every child by ID and only then calls the private constructor. A
 * missing child stops binding with a NullPointerException naming that ID, so a built instance
 * holds all ten child views.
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

public final class InvoiceMobileAnalyticsRowBinding implements ViewBinding {
  /**
   * Same object as the view passed to bind, cast to LinearLayout; getRoot hands it back so callers
   * can attach the whole row.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MarketTextView draftAmount;

  @NonNull
  public final LinearLayout draftContainer;

  @NonNull
  public final MarketTextView draftHeader;

  @NonNull
  public final MarketTextView outstandingAmount;

  @NonNull
  public final LinearLayout outstandingContainer;

  @NonNull
  public final MarketTextView outstandingHeader;

  @NonNull
  public final MarketTextView overviewHeader;

  @NonNull
  public final MarketTextView paidAmount;

  @NonNull
  public final LinearLayout paidContainer;

  @NonNull
  public final MarketTextView paidHeader;

  /**
   * Private, so an instance can only come from bind, after every lookup has succeeded.
   */
  private InvoiceMobileAnalyticsRowBinding(@NonNull LinearLayout rootView,
      @NonNull MarketTextView draftAmount, @NonNull LinearLayout draftContainer,
      @NonNull MarketTextView draftHeader, @NonNull MarketTextView outstandingAmount,
      @NonNull LinearLayout outstandingContainer, @NonNull MarketTextView outstandingHeader,
      @NonNull MarketTextView overviewHeader, @NonNull MarketTextView paidAmount,
      @NonNull LinearLayout paidContainer, @NonNull MarketTextView paidHeader) {
    this.rootView = rootView;
    this.draftAmount = draftAmount;
    this.draftContainer = draftContainer;
    this.draftHeader = draftHeader;
    this.outstandingAmount = outstandingAmount;
    this.outstandingContainer = outstandingContainer;
    this.outstandingHeader = outstandingHeader;
    this.overviewHeader = overviewHeader;
    this.paidAmount = paidAmount;
    this.paidContainer = paidContainer;
    this.paidHeader = paidHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InvoiceMobileAnalyticsRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the row is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvoiceMobileAnalyticsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build LayoutParams suited to that parent
    // without adding the view. The row is attached below only on request, and then parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.invoice_mobile_analytics_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvoiceMobileAnalyticsRowBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // Any null lookup breaks out of this labeled block, skipping the constructor and falling
    // through to the throw. Lookups run in field order, so with both draft_header and paid_header
    // absent, only draft_header is reported.
    missingId: {
      id = R.id.draft_amount;
      MarketTextView draftAmount = rootView.findViewById(id);
      if (draftAmount == null) {
        break missingId;
      }

      id = R.id.draft_container;
      LinearLayout draftContainer = rootView.findViewById(id);
      if (draftContainer == null) {
        break missingId;
      }

      id = R.id.draft_header;
      MarketTextView draftHeader = rootView.findViewById(id);
      if (draftHeader == null) {
        break missingId;
      }

      id = R.id.outstanding_amount;
      MarketTextView outstandingAmount = rootView.findViewById(id);
      if (outstandingAmount == null) {
        break missingId;
      }

      id = R.id.outstanding_container;
      LinearLayout outstandingContainer = rootView.findViewById(id);
      if (outstandingContainer == null) {
        break missingId;
      }

      id = R.id.outstanding_header;
      MarketTextView outstandingHeader = rootView.findViewById(id);
      if (outstandingHeader == null) {
        break missingId;
      }

      id = R.id.overview_header;
      MarketTextView overviewHeader = rootView.findViewById(id);
      if (overviewHeader == null) {
        break missingId;
      }

      id = R.id.paid_amount;
      MarketTextView paidAmount = rootView.findViewById(id);
      if (paidAmount == null) {
        break missingId;
      }

      id = R.id.paid_container;
      LinearLayout paidContainer = rootView.findViewById(id);
      if (paidContainer == null) {
        break missingId;
      }

      id = R.id.paid_header;
      MarketTextView paidHeader = rootView.findViewById(id);
      if (paidHeader == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound view is not a LinearLayout, even when all ten
      // children were found.
      return new InvoiceMobileAnalyticsRowBinding((LinearLayout) rootView, draftAmount,
          draftContainer, draftHeader, outstandingAmount, outstandingContainer, outstandingHeader,
          overviewHeader, paidAmount, paidContainer, paidHeader);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its
    // package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
