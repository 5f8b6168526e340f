/*
 * Queued task that sends a cash drawer shift to the service's close-shift call. The shift, the
 * logging copy and the service field come from CashDrawerShiftTask, and injectTask must run first
 * so the service is set.
 */
package com.squareup.queue.cashmanagement;

import com.squareup.protos.client.cashdrawers.CashDrawerShift;
import com.squareup.queue.QueueModule;
import com.squareup.receiving.ReceivedResponse;
import com.squareup.server.SimpleResponse;
import io.reactivex.Single;
import mortar.MortarScope;

/** Sends a shift closed with its counted cash. */
public class CashDrawerShiftClose extends CashDrawerShiftTask {
  public CashDrawerShiftClose(CashDrawerShift shift) {
    super(shift);
  }

  @Override protected void injectTask(QueueModule.Component component, MortarScope scope) {
    component.inject(this);
  }

  @Override protected Single<ReceivedResponse<SimpleResponse>> receivedResponse() {
    return cashManagementService.closeShift(shift).receivedResponse();
  }
}
