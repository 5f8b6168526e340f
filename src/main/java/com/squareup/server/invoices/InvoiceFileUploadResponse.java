package com.squareup.server.invoices;

import com.squareup.server.SimpleResponse;

/** The answer to an invoice attachment upload: the simple response and the new file's token. */
public class InvoiceFileUploadResponse extends SimpleResponse {
  public final String token;

  public InvoiceFileUploadResponse(boolean success, String token) {
    super(success);
    this.token = token;
  }
}
