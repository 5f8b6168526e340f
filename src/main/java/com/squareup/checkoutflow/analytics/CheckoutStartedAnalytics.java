/*
 * Logs one "Checkout: Started" action event per call. The event carries the checkout's client id,
 * its amount and whether card network sounds are allowed at that moment.
 */
package com.squareup.checkoutflow.analytics;

import com.squareup.analytics.Analytics;
import com.squareup.brandaudio.PaymentSoundSettings;
import com.squareup.eventstream.v1.EventStream;
import com.squareup.eventstream.v1.EventStreamEvent;
import com.squareup.settings.server.Features;

import javax.inject.Inject;

/** Logs the start of a checkout, with the settings that shape it. */
public class CheckoutStartedAnalytics {
  private final Analytics analytics;
  private final PaymentSoundSettings paymentSoundSettings;

  @Inject public CheckoutStartedAnalytics(Analytics analytics, Features features,
      PaymentSoundSettings paymentSoundSettings) {
    this.analytics = analytics;
    this.paymentSoundSettings = paymentSoundSettings;
  }

  public void logCheckoutStarted(String checkoutClientId, Long amount) {
    // The sound setting is read on each call, so the event reflects the setting when the checkout
    // starts, not when this object was built.
    analytics.logEvent(new CheckoutStartedEvent(checkoutClientId, amount,
        paymentSoundSettings.getAllowCardNetworkSounds()));
  }

  static class CheckoutStartedEvent extends EventStreamEvent {
    final String checkout_client_id;
    /**
     * Boxed, so a null amount passes through to the event as given.
     */
    final Long amount;
    final boolean card_network_sounds_allowed;

    CheckoutStartedEvent(String checkoutClientId, Long amount, boolean cardNetworkSoundsAllowed) {
      super(EventStream.Name.ACTION, "Checkout: Started");
      this.checkout_client_id = checkoutClientId;
      this.amount = amount;
      this.card_network_sounds_allowed = cardNetworkSoundsAllowed;
    }
  }
}
