package com.squareup.settings.server;

import com.squareup.server.account.status.AccountStatusResponse;

/** The restaurant features of this account; it reads the status and flags it is made from. */
public class RestaurantsSettings {
  private final AccountStatusResponse response;
  private final Features features;

  public RestaurantsSettings(AccountStatusResponse response, Features features) {
    this.response = response;
    this.features = features;
  }
}
