package com.squareup.buyercheckout;

/** The merchant's customer checkout choices, kept on the device. */
public interface CustomerCheckoutSettings {
  /** Whether a sale starts at the customer checkout by default. */
  boolean isDefaultCustomerCheckoutEnabled();

  void setDefaultCustomerCheckoutEnabled(boolean enabled);

  /** Whether the customer checkout skips the cart review screen. */
  boolean isSkipCartScreenEnabled();

  void setSkipCartScreenEnabled(boolean enabled);
}
