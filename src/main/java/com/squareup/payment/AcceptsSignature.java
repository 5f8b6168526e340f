package com.squareup.payment;

import com.squareup.protos.common.Money;
import com.squareup.signature.SignatureAsJson;

/** A payment or tender that the buyer may sign for, on the screen or on the printed receipt. */
public interface AcceptsSignature {
  boolean askForSignature();

  /** The amount from which a signature is asked for. */
  Money getSignatureRequiredThreshold();

  boolean signOnPrintedReceipt();

  void setVectorSignature(SignatureAsJson signature);
}
