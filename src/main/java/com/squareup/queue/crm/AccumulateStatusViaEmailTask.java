/*
 * Holds an email address or email id together with bill, tender and cart data as a logged-in queue
 * task, but its response step makes no server call. The constructor stores all six values and then
 * requires that emailAddress or emailId is non-blank. The copy made for logs swaps the address for
 * a marker string and keeps every other field as it is.
 */
package com.squareup.queue.crm;

import com.squareup.protos.client.IdPair;
import com.squareup.protos.client.bills.Cart;
import com.squareup.protos.client.bills.Tender;
import com.squareup.queue.QueueModule;
import com.squareup.queue.Retrofit2Task;
import com.squareup.receiving.ReceivedResponse;
import com.squareup.server.SimpleResponse;
import com.squareup.util.Preconditions;
import com.squareup.util.Strings;

import io.reactivex.Single;

import mortar.MortarScope;

@Deprecated
public class AccumulateStatusViaEmailTask //
    extends Retrofit2Task<SimpleResponse, QueueModule.Component> //
    implements QueueModule.LoggedInQueueModuleTask {

  // Either one of which may be blank, but not both.
  final String emailAddress;
  final String emailId;

  final IdPair billIdPair;
  final IdPair tenderIdPair;
  final Tender.Type tenderType;
  final Cart cart;

  public AccumulateStatusViaEmailTask(String emailAddress, String emailId, IdPair billIdPair, IdPair tenderIdPair,
      Tender.Type tenderType,
      Cart cart) {
    this.emailAddress = emailAddress;
    this.emailId = emailId;
    this.billIdPair = billIdPair;
    this.tenderIdPair = tenderIdPair;
    this.tenderType = tenderType;
    this.cart = cart;

    // This runs after every field is assigned, so a failing check ends construction with no task
    // returned.
    Preconditions.checkState(!Strings.isBlank(emailAddress) || !Strings.isBlank(emailId),
        "At least one of emailAddress and emailId should be set.");
  }

  @Override public String toString() {
    // billIdPair is left out of this text, although the other five fields are printed.
    return String.format(
        "AccumulateStatusViaEmailTask{emailAddress='%s', emailId='%s', tenderIdPair='%s', tenderType='%s', cart='%s'}",
        emailAddress, emailId, tenderIdPair, tenderType, cart);
  }

  @Override public Object secureCopyWithoutPIIForLogs() {
    // Both markers are non-blank, so the copy passes the constructor check even when emailAddress
    // was blank and only emailId held a value.
    return new AccumulateStatusViaEmailTask(Strings.isBlank(emailAddress) ? "BLANK" : "REDACTED", emailId,
        billIdPair, tenderIdPair, tenderType, cart);
  }

  @Override public void injectTask(QueueModule.Component component, MortarScope scope) {
    component.inject(this);
  }

  @Override protected Single<ReceivedResponse<SimpleResponse>> receivedResponse() {
    // No request is sent, and the Single emits this single response as soon as it is subscribed
    // to.
    return Single.just(successfulResponse(false));
  }
}
