package com.squareup.settings;

import com.squareup.protos.client.IdPair;
import com.squareup.util.Preconditions;

/**
 * Holds the server ids requested for a bill and its tender, looked up by client id.
 * {@link #NULL} stands for "no ids requested".
 */
public class AddTendersRequestServerIds {

  /**
   * Sentinel compared by identity. Its fields stay null, so the getters must test for it before
   * touching them.
   */
  public static final AddTendersRequestServerIds NULL = new AddTendersRequestServerIds();

  private final IdPair billServerId;
  private final IdPair tenderServerId;

  private AddTendersRequestServerIds() {
    billServerId = null;
    tenderServerId = null;
  }

  public AddTendersRequestServerIds(IdPair billServerId, IdPair tenderServerId) {
    // Both ids are required so that any instance other than NULL can be dereferenced without a
    // check.
    this.billServerId = Preconditions.nonNull(billServerId, "billServerId");
    this.tenderServerId = Preconditions.nonNull(tenderServerId, "tenderServerId");
  }

  /**
   * @return bill server id if it was requested and clientId matches
   * or null otherwise
   */
  public IdPair getBillServerId(String clientId) {
    // Testing for NULL first avoids dereferencing its null field. A null or non-matching clientId
    // fails equals and yields null.
    return this != NULL && billServerId.client_id.equals(clientId) ? billServerId : null;
  }

  /**
   * @return tender server id if it was requested and clientId matches
   * or null otherwise
   */
  public IdPair getTenderServerId(String clientId) {
    return this != NULL && tenderServerId.client_id.equals(clientId) ? tenderServerId : null;
  }
}
