package com.squareup.queue.cashmanagement;

import com.squareup.protos.client.cashdrawers.CashDrawerShift;
import com.squareup.queue.QueueModule;
import com.squareup.queue.Retrofit2Task;
import com.squareup.server.SimpleResponse;
import com.squareup.server.cashmanagement.CashManagementService;
import javax.inject.Inject;
import mortar.MortarScope;

/** A queued change to a cash drawer shift, sent with the shift as it stands after the change. */
abstract class CashDrawerShiftTask extends Retrofit2Task<SimpleResponse, QueueModule.Component>
    implements QueueModule.LoggedInQueueModuleTask {
  final CashDrawerShift shift;

  @Inject transient CashManagementService cashManagementService;

  CashDrawerShiftTask(CashDrawerShift shift) {
    this.shift = shift;
  }

  /** Names the shift only: its amounts, employees and description stay out of the logs. */
  @Override public Object secureCopyWithoutPIIForLogs() {
    return getClass().getSimpleName() + "{shift=" + shift.client_cash_drawer_shift_id + "}";
  }

  @Override public String toString() {
    return getClass().getSimpleName() + "{shift=" + shift + "}";
  }
}
