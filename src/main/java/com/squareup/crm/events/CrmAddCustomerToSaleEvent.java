package com.squareup.crm.events;

import com.squareup.analytics.RegisterActionName;
import com.squareup.analytics.event.v1.DetailEvent;

/**
 * A customer added to the sale; {@code detail} tells where they were found (among the recent
 * customers or by a search).
 */
public class CrmAddCustomerToSaleEvent extends DetailEvent {
  public CrmAddCustomerToSaleEvent(String detail) {
    super(RegisterActionName.CRM_ADD_CUSTOMER_TO_SALE, detail);
  }
}
