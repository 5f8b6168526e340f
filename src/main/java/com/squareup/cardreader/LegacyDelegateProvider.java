package com.squareup.cardreader;

import com.squareup.cardreaders.CardreaderIdentifier;

/**
 * Gives the legacy payment code a reader's payment callbacks. Apps that run the new reader stack
 * alone have no legacy code to hand them to.
 */
public interface LegacyDelegateProvider {
  /** The legacy listener for the reader with {@code identifier}, or null when there is none. */
  default PaymentFeature delegate(CardreaderIdentifier identifier) {
    return null;
  }
}
