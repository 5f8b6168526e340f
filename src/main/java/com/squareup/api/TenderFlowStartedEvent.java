/*
 * Analytics event logged as API_TENDER_STARTED when an API tender flow begins, timed from the
 * transaction start.
 */
package com.squareup.api;

import com.squareup.analytics.RegisterActionName;
import com.squareup.util.Clock;

public class TenderFlowStartedEvent extends RegisterApiEvent {
  public TenderFlowStartedEvent(Clock clock, String clientId, long transactionStartTime) {
    super(clock, RegisterActionName.API_TENDER_STARTED, clientId, transactionStartTime);
  }
}
