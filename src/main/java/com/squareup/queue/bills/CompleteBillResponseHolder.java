/*
 * Holds a complete-bill request together with the received response to it, so code handling the
 * response can still read what was sent; both are set once in the constructor and only read
 * afterwards.
 */
package com.squareup.queue.bills;

import com.squareup.protos.client.bills.CompleteBillRequest;
import com.squareup.protos.client.bills.CompleteBillResponse;
import com.squareup.receiving.ReceivedResponse;

/** The answer to a complete-bill call, kept with the request it answers. */
final class CompleteBillResponseHolder {
  private final ReceivedResponse<CompleteBillResponse> receivedResponse;
  private final CompleteBillRequest completeBillRequest;

  CompleteBillResponseHolder(ReceivedResponse<CompleteBillResponse> receivedResponse,
      CompleteBillRequest completeBillRequest) {
    this.receivedResponse = receivedResponse;
    this.completeBillRequest = completeBillRequest;
  }

  ReceivedResponse<CompleteBillResponse> getReceivedResponse() {
    return receivedResponse;
  }

  CompleteBillRequest getCompleteBillRequest() {
    return completeBillRequest;
  }
}
