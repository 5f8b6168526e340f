package com.squareup.payment.tender;

import com.squareup.protos.client.bills.Tender;

/**
 * Starts the Tender proto of every tender the app sends, with what the app adds to each one; the
 * tender fills in its own ids, type, method and amounts.
 */
public interface TenderProtoFactory {
  Tender.Builder startTender();
}
