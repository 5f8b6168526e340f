package com.squareup.crm.events;

import com.squareup.analytics.EventNamedAction;
import com.squareup.analytics.event.v1.ActionEvent;

/** An action the merchant took in the customer screens. */
public class CrmEvent extends ActionEvent {
  public CrmEvent(EventNamedAction action) {
    super(action);
  }
}
