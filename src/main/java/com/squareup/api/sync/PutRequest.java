/*
 * An immutable protobuf message, built on the Wire library, that carries a session id (tag 1) and
 * the objects to write in that session (tag 2). The constructor keeps its own unmodifiable copy of
 * the list, and newBuilder hands a mutable copy to a fresh Builder, so neither side's edits reach
 * the other. Fields read from the wire under tags not declared here travel along as unknown
 * fields, and they count in equals and hashCode.
 */
package com.squareup.api.sync;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;
import java.util.List;

import okio.ByteString;

/**
 * Writes objects to the catalog within a session.
 */
public final class PutRequest extends Message<PutRequest, PutRequest.Builder> {
  public static final ProtoAdapter<PutRequest> ADAPTER = ProtoAdapter.newMessageAdapter(PutRequest.class);

  private static final long serialVersionUID = 0L;

  /**
   * Only the proto default; an unset session_id stays null, because the constructor never
   * substitutes this value.
   */
  public static final Long DEFAULT_SESSION_ID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long session_id;

  @WireField(
      tag = 2,
      adapter = "com.squareup.api.sync.ObjectWrapper#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<ObjectWrapper> objects;

  public PutRequest(Long session_id, List<ObjectWrapper> objects) {
    this(session_id, objects, ByteString.EMPTY);
  }

  public PutRequest(Long session_id, List<ObjectWrapper> objects, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.session_id = session_id;
    // Later changes to the caller's list do not reach this message.
    this.objects = Internal.immutableCopyOf("objects", objects);
  }

  @Override public Builder newBuilder() {
    Builder builder = new Builder();
    builder.session_id = session_id;
    // The builder gets its own mutable list, so adding to it leaves this message's list unchanged.
    builder.objects = Internal.copyOf(objects);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PutRequest)) return false;
    PutRequest o = (PutRequest) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(session_id, o.session_id)
        && objects.equals(o.objects);
  }

  @Override public int hashCode() {
    // A cached value of 0 means the hash has not been computed yet; a hash that really is 0 is
    // just recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // With a null session_id this step adds 0, giving unknownFields().hashCode() * 37 before
      // objects is mixed in.
      result = result * 37 + (session_id != null ? session_id.hashCode() : 0);
      result = result * 37 + objects.hashCode();
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<PutRequest, Builder> {
    public Long session_id;

    public List<ObjectWrapper> objects = Internal.newMutableList();

    public Builder() {
    }

    public Builder session_id(Long session_id) {
      this.session_id = session_id;
      return this;
    }

    public Builder objects(List<ObjectWrapper> objects) {
      // The list is kept by reference, not copied, so changes made to it before build() still show
      // up in the built message.
      Internal.checkElementsNotNull(objects);
      this.objects = objects;
      return this;
    }

    @Override public PutRequest build() {
      return new PutRequest(session_id, objects, super.buildUnknownFields());
    }
  }
}
