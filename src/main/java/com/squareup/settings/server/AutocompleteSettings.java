package com.squareup.settings.server;

import com.squareup.server.account.status.AccountStatusResponse;

/** Address autocomplete for this account; it reads the status it is made from. */
public class AutocompleteSettings {
  private final AccountStatusResponse response;

  public AutocompleteSettings(AccountStatusResponse response) {
    this.response = response;
  }
}
