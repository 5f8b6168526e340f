/*
 * Exposes one accessor per object: the signed-in user's token, the transaction, the account's
 * currency and settings, and the services that validating and starting an API request use.
 */
package com.squareup.api;

import com.squareup.crm.services.RolodexServiceHelper;
import com.squareup.jailkeeper.JailKeeper;
import com.squareup.payment.Transaction;
import com.squareup.permissions.PasscodeEmployeeManagement;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.user.UserToken;

/**
 * What an API request's validation and its start read from the login session's graph.
 */
public interface ApiValidationLoggedInComponent {
  /**
   * Qualified with UserToken, so it resolves to the token binding rather than any other String.
   */
  @UserToken String userToken();

  PasscodeEmployeeManagement passcodeEmployeeManagement();

  Transaction transaction();

  CurrencyCode currencyCode();

  RolodexServiceHelper rolodexServiceHelper();

  JailKeeper jailKeeper();

  AccountStatusSettings accountStatusSettings();
}
