/*
 * Queued task that asks the cash management service to email a shift report, passing the client
 * key, drawer id, user token and address exactly as given. The four strings are serialized with
 * the task, while the service is transient and only set by injectTask, which must run before
 * receivedResponse.
 */
package com.squareup.queue.cashmanagement;

import com.squareup.queue.QueueModule;
import com.squareup.queue.Retrofit2Task;
import com.squareup.receiving.ReceivedResponse;
import com.squareup.server.SimpleResponse;
import com.squareup.server.cashmanagement.CashManagementService;
import io.reactivex.Single;
import javax.inject.Inject;
import mortar.MortarScope;

/** Emails the report of a cash drawer shift to an address the merchant gave. */
public class CashDrawerShiftEmail extends Retrofit2Task<SimpleResponse, QueueModule.Component>
    implements QueueModule.LoggedInQueueModuleTask {
  final String clientKey;
  final String drawerId;
  final String userToken;
  final String email;

  @Inject transient CashManagementService cashManagementService;

  public CashDrawerShiftEmail(String clientKey, String drawerId, String userToken, String email) {
    this.clientKey = clientKey;
    this.drawerId = drawerId;
    this.userToken = userToken;
    this.email = email;
  }

  @Override protected void injectTask(QueueModule.Component component, MortarScope scope) {
    component.inject(this);
  }

  @Override protected Single<ReceivedResponse<SimpleResponse>> receivedResponse() {
    return cashManagementService.emailShift(clientKey, drawerId, userToken, email)
        .receivedResponse();
  }

  /** The address stays out of the logs. */
  @Override public Object secureCopyWithoutPIIForLogs() {
    // Only the drawer id is kept, leaving the client key and user token out of the logs as well.
    return "CashDrawerShiftEmail{drawerId=" + drawerId + "}";
  }
}
