package com.squareup.shared.cart.client;

import com.squareup.protos.client.IdPair;
import com.squareup.shared.cart.models.ClientServerIds;

/** Reads a cart line's id pair as the engines' ids. */
final class ClientServerIdsConverter {
  private ClientServerIdsConverter() {
  }

  /** The ids of {@code idPair}, or null for none. */
  static ClientServerIds convert(IdPair idPair) {
    if (idPair == null) return null;
    return new ClientServerIds(idPair.client_id, idPair.server_id);
  }
}
