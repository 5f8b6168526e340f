package com.squareup.settings.server;

import com.squareup.server.account.status.AccountStatusResponse;

/** The business banking part of the account status. */
public class BusinessBankingSettings {
  private final AccountStatusResponse response;

  public BusinessBankingSettings(AccountStatusResponse response) {
    this.response = response;
  }

  /** Whether card spending shows in the balance applet; off when the status leaves it out. */
  public boolean showCardSpend() {
    return response.business_banking != null
        && Boolean.TRUE.equals(response.business_banking.show_card_spend);
  }
}
