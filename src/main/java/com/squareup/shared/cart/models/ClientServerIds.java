/*
 * Pairs a line's client and server ids into a value usable as a map key, as the per-line maps of
 * the search's candidates are keyed.
 */
package com.squareup.shared.cart.models;

import java.util.Objects;

/**
 * The client and server ids of a cart line. Two ids are equal when both parts are.
 */
public final class ClientServerIds {
  private final String clientId;
  private final String serverId;

  public ClientServerIds(String clientId, String serverId) {
    this.clientId = clientId;
    this.serverId = serverId;
  }

  public String getClientId() {
    return clientId;
  }

  public String getServerId() {
    return serverId;
  }

  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof ClientServerIds)) return false;
    ClientServerIds that = (ClientServerIds) o;
    // Either part may be null and two nulls match, so (c1, null) equals (c1, null) but not (c1,
    // s1).
    return Objects.equals(clientId, that.clientId) && Objects.equals(serverId, that.serverId);
  }

  @Override public int hashCode() {
    // Hashes the same two parts that equals compares, so equal ids always hash alike.
    return Objects.hash(clientId, serverId);
  }

  @Override public String toString() {
    return "ClientServerIds{clientId=" + clientId + ", serverId=" + serverId + "}";
  }
}
