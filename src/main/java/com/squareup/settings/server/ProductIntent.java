package com.squareup.settings.server;

/**
 * The product the merchant is best served by. The account status names it in
 * product_intent.best_available as the constant's name.
 */
public enum ProductIntent {
  PRODUCT_INTENT_UNKNOWN,
  PRODUCT_INTENT_POS,
  PRODUCT_INTENT_TERMINAL
}
