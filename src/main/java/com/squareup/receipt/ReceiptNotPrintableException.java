package com.squareup.receipt;

/** A receipt that cannot be printed yet, for example one still without its receipt number. */
public class ReceiptNotPrintableException extends RuntimeException {
  public ReceiptNotPrintableException(String message) {
    super(message);
  }
}
