// Stand-in for AutoValue's final AutoValue_Transaction of the point-of-sale SDK (the maker's
// library): the concrete Transaction that the generated code ($$AutoValue_Transaction and on)
// makes.
package com.squareup.sdk.pos.transaction;

import java.util.Set;

final class AutoValue_Transaction extends $$AutoValue_Transaction {
  AutoValue_Transaction(String clientId, String serverId, String locationId, DateTime createdAt,
      Order order, Set<Tender> autoTenders) {
    super(clientId, serverId, locationId, createdAt, order, autoTenders);
  }
}
