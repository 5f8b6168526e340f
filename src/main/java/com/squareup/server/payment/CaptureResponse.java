package com.squareup.server.payment;

import com.squareup.server.SimpleResponse;

/** The answer to a capture: the usual success, title and message, and the captured payment's id. */
public class CaptureResponse extends SimpleResponse {
  public final String payment_id;

  public CaptureResponse(boolean success, String title, String message, String paymentId) {
    super(success, title, message);
    this.payment_id = paymentId;
  }
}
