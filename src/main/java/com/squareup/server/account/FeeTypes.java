/*
 * Wraps a possibly null FeeTypesProto and answers fee-type lookups, treating a null proto as
 * having no types. getDefault returns the first entry flagged is_default, otherwise the first
 * entry, or null when the list is empty. withId scans for a matching id with null-safe equality.
 */
package com.squareup.server.account;

import com.squareup.server.account.status.FeeType;
import com.squareup.server.account.status.FeeTypesProto;
import com.squareup.util.Objects;

import java.util.Collections;
import java.util.List;

public class FeeTypes {

  public static FeeTypes fromProto(FeeTypesProto proto) {
    return new FeeTypes(proto);
  }

  private final FeeTypesProto proto;

  private FeeTypes(FeeTypesProto proto) {
    this.proto = proto;
  }

  public List<FeeType> getTypes() {
    return proto == null ? Collections.<FeeType>emptyList() : proto.types;
  }

  public FeeType getDefault() {
    if (proto == null || proto.types.isEmpty()) {
      return null;
    }
    for (FeeType fee : proto.types) {
      if (fee.is_default) {
        return fee;
      }
    }
    // Example: for types [A, B] with neither flagged as default, the result is A.
    return proto.types.get(0);
  }

  public FeeType withId(String id) {
    if (proto == null) {
      return null;
    }
    for (FeeType fee : proto.types) {
      if (Objects.equal(id, fee.id)) {
        return fee;
      }
    }
    return null;
  }

  @Override public String toString() {
    if (proto == null) {
      return "";
    }
    return proto.toString();
  }
}
