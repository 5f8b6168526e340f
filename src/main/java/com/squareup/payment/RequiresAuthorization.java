package com.squareup.payment;

import com.squareup.protos.client.IdPair;
import com.squareup.protos.client.bills.CancelBillRequest;
import com.squareup.protos.common.Money;
import com.squareup.queue.CancelTask;
import com.squareup.queue.CaptureTask;
import java.security.InvalidKeyException;

/**
 * A payment that is authorized first and captured (or canceled) later, by the buyer's action or
 * by the auto-capture timers.
 */
public interface RequiresAuthorization {
  String getUniqueClientId();

  IdPair getBillId();

  Money getTotal();

  void authorize();

  boolean hasRequestedAuthorization();

  boolean capture(boolean userInitiated) throws InvalidKeyException;

  boolean isCaptured();

  void cancel(CancelBillRequest.CancelBillType reason);

  CaptureTask createCaptureTask(boolean userInitiated);

  CancelTask createCancelTask(CancelBillRequest.CancelBillType reason);

  /** Whether the quick auto-capture timer may capture the payment. */
  boolean canQuickCapture();

  boolean canAutoCapture();

  void restartAutoCaptureTimer();

  boolean billAllowsMultipleCheckouts();
}
