// Stand-in for a result of Google's Tap and Pay SDK (TapAndPay.TapAndPay.getActiveWalletId): the status of the
// call and, when it succeeded, the activeWalletId. This build's TapAndPay only answers with a failed status
// (Google Pay unavailable), whose activeWalletId is null.
package com.google.android.gms.tapandpay;

import com.google.android.gms.common.api.Result;

public interface GetActiveWalletIdResult extends Result {
  String getActiveWalletId();
}
