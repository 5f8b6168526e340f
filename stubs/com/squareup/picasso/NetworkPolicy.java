// Stand-in for the picasso library's NetworkPolicy: how a load may use the network.
package com.squareup.picasso;

public enum NetworkPolicy {
  NO_CACHE,
  NO_STORE,
  /** Loads only what is cached, without the network. */
  OFFLINE
}
