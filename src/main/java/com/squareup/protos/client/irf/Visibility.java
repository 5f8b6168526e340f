/*
 * A protobuf message holding only a repeated, ordered list of Criteria under tag 1, which Field
 * refers to through its visibility field. Like the other messages here it cannot change once
 * built, and newBuilder followed by build is the way to alter it.
 */
package com.squareup.protos.client.irf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;
import java.util.List;
import okio.ByteString;

/** When a question is shown: every criterion must hold. */
public final class Visibility extends Message<Visibility, Visibility.Builder> {
  public static final ProtoAdapter<Visibility> ADAPTER = ProtoAdapter.newMessageAdapter(Visibility.class);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.irf.Criteria#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<com.squareup.protos.client.irf.Criteria> criteria;

  public Visibility(List<com.squareup.protos.client.irf.Criteria> criteria) {
    this(criteria, ByteString.EMPTY);
  }

  public Visibility(List<com.squareup.protos.client.irf.Criteria> criteria, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // The label "criteria" names the list in any null error from immutableCopyOf; a Builder that
    // never sets the list passes an empty list, not null.
    this.criteria = Internal.immutableCopyOf("criteria", criteria);
  }

  @Override public Builder newBuilder() {
    Builder builder = new Builder();
    builder.criteria = Internal.copyOf(criteria);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Visibility)) return false;
    Visibility o = (Visibility) other;
    // Criteria compare in order, so the same conditions listed in a different order make two
    // values unequal.
    return unknownFields().equals(o.unknownFields())
        && criteria.equals(o.criteria);
  }

  @Override public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // An empty criteria list hashes as 1, so such a Visibility hashes to u*37 + 1.
      result = result * 37 + criteria.hashCode();
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<Visibility, Builder> {
    public List<com.squareup.protos.client.irf.Criteria> criteria = Internal.newMutableList();

    public Builder() {
    }

    public Builder criteria(List<com.squareup.protos.client.irf.Criteria> criteria) {
      // Null criteria are refused here; the list is taken as given and copied at build.
      Internal.checkElementsNotNull(criteria);
      this.criteria = criteria;
      return this;
    }

    @Override public Visibility build() {
      return new Visibility(criteria, super.buildUnknownFields());
    }
  }
}
