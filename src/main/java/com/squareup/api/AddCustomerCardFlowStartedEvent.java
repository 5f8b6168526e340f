/*
 * Analytics event for the start of an API card-store flow, logged under the action name
 * API_STORE_CARD_STARTED.
 */
package com.squareup.api;

import com.squareup.analytics.RegisterActionName;
import com.squareup.util.Clock;

@SuppressWarnings("ConstantConditions")
public class AddCustomerCardFlowStartedEvent extends RegisterApiEvent {

  public AddCustomerCardFlowStartedEvent(
    Clock clock,
    String clientId,
    long requestStartTime) {
    super(clock, RegisterActionName.API_STORE_CARD_STARTED, clientId, requestStartTime);
  }
}
