/*
 * Analytics event for the "deposits_bank_linking_attempts" catalog that records one bank-linking
 * attempt: a description, whether it succeeded, and optionally whether the routing number changed
 * and the state of the existing account. The full constructor sets all four fields, while the
 * short one leaves the two optional fields null.
 */
package com.squareup.log.deposits;

import com.squareup.eventstream.v2.AppEvent;

public class BankLinkingAttemptEvent extends AppEvent {
  private static final String CATALOG_NAME = "deposits_bank_linking_attempts";

  // String --- Free-form description
  private final String deposits_bank_linking_attempts_description;

  // Boolean --- True if the linking was successful, false if otherwise
  private final boolean deposits_bank_linking_attempts_is_successful;

  // Boolean nullable --- True if the routing number changed, otherwise false
  private final Boolean deposits_bank_linking_attempts_routing_number_changed;

  // String nullable --- State of the existing account
  private final String deposits_bank_linking_attempts_existing_account_state;

  /**
   * The routing-number argument is a primitive, so after autoboxing an event built here always has
   * a non-null routing_number_changed value, though the account state may still be null.
   */
  public BankLinkingAttemptEvent(
      String deposits_bank_linking_attempts_description,
      boolean deposits_bank_linking_attempts_is_successful,
      boolean deposits_bank_linking_attempts_routing_number_changed,
      String deposits_bank_linking_attempts_existing_account_state) {
    super(CATALOG_NAME);

    this.deposits_bank_linking_attempts_description = deposits_bank_linking_attempts_description;
    this.deposits_bank_linking_attempts_is_successful = deposits_bank_linking_attempts_is_successful;
    this.deposits_bank_linking_attempts_routing_number_changed = deposits_bank_linking_attempts_routing_number_changed;
    this.deposits_bank_linking_attempts_existing_account_state = deposits_bank_linking_attempts_existing_account_state;
  }

  /**
   * The Boolean argument is unboxed into the primitive field, so it must not be null or the
   * constructor throws NullPointerException.
   */
  public BankLinkingAttemptEvent(
      String deposits_bank_linking_attempts_description,
      Boolean deposits_bank_linking_attempts_is_successful) {
    super(CATALOG_NAME);

    this.deposits_bank_linking_attempts_description = deposits_bank_linking_attempts_description;
    this.deposits_bank_linking_attempts_is_successful = deposits_bank_linking_attempts_is_successful;
    this.deposits_bank_linking_attempts_routing_number_changed = null;
    this.deposits_bank_linking_attempts_existing_account_state = null;
  }
}
