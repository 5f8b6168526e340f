// Stand-in for the client builder of Google's Tap and Pay SDK (behind TapAndPay.TAP_AND_PAY_API): it builds
// the client GoogleApiClient.Builder.build() asks for, here one that reports the API unavailable. Written
// in Java because play-services-base passes null options for an API without options.
package com.google.android.gms.tapandpay;

import android.content.Context;
import android.os.Looper;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;

final class UnavailableTapAndPayClientBuilder
    extends Api.AbstractClientBuilder<UnavailableTapAndPayClient, Api.ApiOptions.NoOptions> {
  @Override
  public UnavailableTapAndPayClient buildClient(Context context, Looper looper,
      ClientSettings clientSettings, Api.ApiOptions.NoOptions apiOptions,
      GoogleApiClient.ConnectionCallbacks connectedListener,
      GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
    return new UnavailableTapAndPayClient(looper);
  }
}
