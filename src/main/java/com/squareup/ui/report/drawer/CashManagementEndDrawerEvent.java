package com.squareup.ui.report.drawer;

import com.squareup.analytics.RegisterActionName;
import com.squareup.analytics.event.v1.ActionEvent;

/**
 * Action event for ending a cash drawer shift: whether the shift carries a description, and
 * whether it was ended automatically rather than by the merchant.
 */
public class CashManagementEndDrawerEvent extends ActionEvent {
  public final boolean has_description;
  public final boolean ended_automatically;

  public CashManagementEndDrawerEvent(boolean has_description, boolean ended_automatically) {
    super(RegisterActionName.CASH_MANAGEMENT_END_DRAWER);
    this.has_description = has_description;
    this.ended_automatically = ended_automatically;
  }
}
