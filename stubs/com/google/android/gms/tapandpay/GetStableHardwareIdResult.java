// Stand-in for a result of Google's Tap and Pay SDK (TapAndPay.TapAndPay.getStableHardwareId): the status of the
// call and, when it succeeded, the stableHardwareId. This build's TapAndPay only answers with a failed status
// (Google Pay unavailable), whose stableHardwareId is null.
package com.google.android.gms.tapandpay;

import com.google.android.gms.common.api.Result;

public interface GetStableHardwareIdResult extends Result {
  String getStableHardwareId();
}
