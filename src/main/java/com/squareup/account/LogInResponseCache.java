package com.squareup.account;

import com.squareup.accountstatus.QuietServerPreferences;
import com.squareup.receiving.SuccessOrFailure;
import com.squareup.server.account.status.AccountStatusResponse;
import com.squareup.server.account.status.Preferences;
import com.squareup.server.account.status.PreferencesRequest;

import io.reactivex.Single;

/** The session token and account status kept between runs. */
public interface LogInResponseCache {
  /** Loads what was kept; {@code service} sends preference changes to the server. */
  void init(QuietServerPreferences service);

  /** The account status, or the empty one when signed out. */
  AccountStatusResponse getCanonicalStatus();

  /** The session token, empty when signed out. */
  String getSessionToken();

  /** Keeps {@code sessionToken} with an empty account status. */
  void replaceCache(String sessionToken);

  void replaceCache(String sessionToken, AccountStatusResponse newCanonicalStatus);

  /** Forgets the session and the status. */
  void clearCache();

  /** Called once the signed-in part of the app is up. */
  void onLoggedIn();

  /** Changes the merchant's preferences, answering with the preferences now in force. */
  Single<SuccessOrFailure<Preferences>> setPreferences(PreferencesRequest requestBody);
}
