/*
 * Caches one Gson-backed preference per user id, each stored under the same key in that user's own
 * preferences and defaulting to an empty map when nothing is saved.
 */
package com.squareup.payment.offline;

import android.app.Application;

import com.f2prateek.rx.preferences2.Preference;
import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.gson.RegisterGson;
import com.squareup.settings.Preferences;
import com.squareup.user.Users;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * Holds forwarded payments in per-user preferences, one preference per user id.
 */
public class ForwardedPaymentsProvider {
  private final Application application;
  private final Gson gson;
  /**
   * Filled lazily by getForwardedPayments and never cleared, so repeated calls for one user return
   * the same preference.
   */
  private final Map<String, Preference<Map<String, ForwardedPayment>>> forwardedPaymentsByUserId;

  @Inject ForwardedPaymentsProvider(Application application, @RegisterGson Gson gson) {
    this.application = application;
    this.gson = gson;
    forwardedPaymentsByUserId = new HashMap<>();
  }

  Preference<Map<String, ForwardedPayment>> getForwardedPayments(String userId) {
    Preference<Map<String, ForwardedPayment>> forwardedPayments =
        forwardedPaymentsByUserId.get(userId);
    if (forwardedPayments == null) {
      // The TypeToken keeps the generic map type so Gson can rebuild ForwardedPayment values from
      // the stored JSON.
      forwardedPayments = Preferences.getGsonGeneric(
          RxSharedPreferences.create(Users.getUserPreferences(application, userId)),
          "store-and-forward-forwarded-payments.json",
          gson,
          Collections.emptyMap(),
          new TypeToken<Map<String, ForwardedPayment>>() {
          });
      forwardedPaymentsByUserId.put(userId, forwardedPayments);
    }
    return forwardedPayments;
  }
}
