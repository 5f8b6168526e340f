package com.squareup.ui.activity.billhistory;

import android.content.Context;
import android.view.View;

import com.squareup.billhistory.model.BillHistory;
import com.squareup.billhistory.model.TenderHistory;
import com.squareup.billhistoryui.R;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.marketfont.MarketFont;
import com.squareup.phrase.Phrase;
import com.squareup.protos.client.bills.Cart;
import com.squareup.ui.account.view.LineRow;
import com.squareup.util.Strings;

/** The row of a tender's details that names the invoice the bill paid. */
public final class InvoiceNumberRow {

  private InvoiceNumberRow() {
  }

  /**
   * The merchant's number of the invoice that {@code bill} paid (every tender of the bill pays the
   * same invoice), or null when the bill paid no invoice or carries no number for it.
   */
  public static String getInvoiceNumber(TenderHistory tender, BillHistory bill) {
    Cart cart = bill.cart;
    if (cart == null || cart.feature_details == null || cart.feature_details.invoice == null) {
      return null;
    }
    String number = cart.feature_details.invoice.merchant_invoice_number;
    return Strings.isBlank(number) ? null : number;
  }

  public static View createInvoiceNumberRow(String invoiceNumber, Context context) {
    return new LineRow.Builder(context)
        .setWeight(MarketFont.Weight.MEDIUM)
        .setGlyph(GlyphTypeface.Glyph.RECEIPT)
        .setTitle(Phrase.from(context, R.string.receipt_detail_invoice_number)
            .put("invoice_number", invoiceNumber)
            .format())
        .build();
  }
}
