/*
 * Starts a gift card lookup by server token. requestGiftCardBalance builds a
 * GetGiftCardByServerTokenRequest from the merchant location token in the account settings and the
 * card's server token, then hands it to GiftCardByTokenCallPresenter.fetch. takeView and dropView
 * pass a FailurePopup straight through to that same presenter.
 */
package com.squareup.ui.activity.billhistory;

import android.view.View;

import com.squareup.caller.FailurePopup;
import com.squareup.protos.client.giftcards.GetGiftCardByServerTokenRequest;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.ui.activity.GiftCardByTokenCallPresenter;

import javax.inject.Inject;

public class GiftCardCheckBalanceStarter {

  private final AccountStatusSettings settings;
  private final GiftCardByTokenCallPresenter giftCardByTokenCallPresenter;

  @Inject GiftCardCheckBalanceStarter(AccountStatusSettings settings,
      GiftCardByTokenCallPresenter giftCardByTokenCallPresenter) {
    this.settings = settings;
    this.giftCardByTokenCallPresenter = giftCardByTokenCallPresenter;
  }

  public void requestGiftCardBalance(View anchor, String serverToken) {
    // The merchant token is read from settings on each request rather than stored, so each call
    // uses the current location settings.
    GetGiftCardByServerTokenRequest request = new GetGiftCardByServerTokenRequest.Builder()
        .merchant_token(settings.getMerchantLocationSettings().getToken())
        .gift_card_server_token(serverToken)
        .build();
    giftCardByTokenCallPresenter.fetch(request);
  }

  public void takeView(FailurePopup failurePopup) {
    giftCardByTokenCallPresenter.takeView(failurePopup);
  }

  public void dropView(FailurePopup failurePopup) {
    giftCardByTokenCallPresenter.dropView(failurePopup);
  }
}
