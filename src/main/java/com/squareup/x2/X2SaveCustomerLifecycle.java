package com.squareup.x2;

/**
 * Tells the buyer-facing display of the maker's own hardware when a customer is being saved; each
 * call answers whether that display took it (always false elsewhere).
 */
public interface X2SaveCustomerLifecycle {
  boolean enteringSaveCustomer();

  boolean dismissSaveCustomer();
}
