/*
 * Records the API buyer-started action by passing a fixed action name, plus the caller's clock,
 * client id and start time, to RegisterApiEvent.
 */
package com.squareup.api;

import com.squareup.analytics.RegisterActionName;
import com.squareup.util.Clock;

/**
 * Recorded when the buyer flow is started.
 */
public class BuyerFlowStartedEvent extends RegisterApiEvent {

  public BuyerFlowStartedEvent(Clock clock, String clientId, long requestStartTime) {
    super(clock, RegisterActionName.API_BUYER_STARTED, clientId, requestStartTime);
  }
}
