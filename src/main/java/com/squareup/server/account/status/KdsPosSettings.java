/*
 * Wire protocol-buffer message holding one optional boolean, should_send_tickets_to_kds, plus
 * unknown fields preserved from the wire. Builder produces the immutable instances, and
 * ProtoAdapter_KdsPosSettings converts them to and from tag 1, also backing the Parcelable
 * CREATOR. populateDefaults turns an unset flag into false, and overlay takes the other instance's
 * flag when it is set. Both return this when nothing changes.
 */
package com.squareup.server.account.status;

import android.os.Parcelable;

import com.squareup.wire.AndroidMessage;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;
import com.squareup.wired.OverlaysMessage;
import com.squareup.wired.PopulatesDefaults;

import java.io.IOException;

import okio.ByteString;

/** KDS POS Settings. */
public final class KdsPosSettings extends AndroidMessage<KdsPosSettings, KdsPosSettings.Builder>
    implements PopulatesDefaults<KdsPosSettings>, OverlaysMessage<KdsPosSettings> {
  public static final ProtoAdapter<KdsPosSettings> ADAPTER = new ProtoAdapter_KdsPosSettings();
  public static final Parcelable.Creator<KdsPosSettings> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final Boolean DEFAULT_SHOULD_SEND_TICKETS_TO_KDS = false;

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean should_send_tickets_to_kds;

  public KdsPosSettings(Boolean should_send_tickets_to_kds) {
    this(should_send_tickets_to_kds, ByteString.EMPTY);
  }

  /**
   * Unknown fields are kept so encode can write them back and equals can compare them.
   */
  public KdsPosSettings(Boolean should_send_tickets_to_kds, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.should_send_tickets_to_kds = should_send_tickets_to_kds;
  }

  @Override public Builder newBuilder() {
    Builder builder = new Builder();
    builder.should_send_tickets_to_kds = should_send_tickets_to_kds;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof KdsPosSettings)) return false;
    KdsPosSettings o = (KdsPosSettings) other;
    // Null-safe comparison, so two unset flags are equal while unset and false are not.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(should_send_tickets_to_kds, o.should_send_tickets_to_kds);
  }

  @Override public int hashCode() {
    // Cached in the inherited hashCode field, with 0 meaning not computed yet. A true hash of 0 is
    // recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (should_send_tickets_to_kds != null ? should_send_tickets_to_kds.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override public String toString() {
    StringBuilder builder = new StringBuilder();
    if (should_send_tickets_to_kds != null) builder.append(", should_send_tickets_to_kds=").append(should_send_tickets_to_kds);
    // Drops the leading ", " of the one possible entry, giving
    // "KdsPosSettings{should_send_tickets_to_kds=true}" or "KdsPosSettings{}" when unset.
    return builder.replace(0, 2, "KdsPosSettings{").append('}').toString();
  }

  @Override public KdsPosSettings populateDefaults() {
    Builder copy = null;
    // Only a null flag is defaulted, so an explicit true or false is kept and the same instance
    // returned.
    if (should_send_tickets_to_kds == null) {
      copy = requireBuilder(copy).should_send_tickets_to_kds(DEFAULT_SHOULD_SEND_TICKETS_TO_KDS);
    }
    return copy == null ? this : copy.build();  }

  @Override public KdsPosSettings overlay(KdsPosSettings theirs) {
    Builder copy = null;
    // A non-null flag from theirs replaces ours. For example, ours=true over theirs=null stays
    // true, and over theirs=false becomes false.
    if(theirs.should_send_tickets_to_kds != null) {
      copy = requireBuilder(copy).should_send_tickets_to_kds(theirs.should_send_tickets_to_kds);
    }
    return copy == null ? this: copy.build();
  }

  /**
   * Builds a copy lazily, so an overlay or populateDefaults that changes nothing allocates
   * nothing.
   */
  private Builder requireBuilder(Builder copy) {
    return copy == null ? newBuilder() : copy;
  }

  public static final class Builder extends Message.Builder<KdsPosSettings, Builder> {
    public Boolean should_send_tickets_to_kds;

    public Builder() {
    }

    /**
     * Whether to send tickets to KDS
     */
    public Builder should_send_tickets_to_kds(Boolean should_send_tickets_to_kds) {
      this.should_send_tickets_to_kds = should_send_tickets_to_kds;
      return this;
    }

    @Override public KdsPosSettings build() {
      return new KdsPosSettings(should_send_tickets_to_kds, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_KdsPosSettings extends ProtoAdapter<KdsPosSettings> {
    public ProtoAdapter_KdsPosSettings() {
      super(FieldEncoding.LENGTH_DELIMITED, KdsPosSettings.class);
    }

    @Override public int encodedSize(KdsPosSettings value) {
      // A null flag contributes 0 bytes, matching encode, which writes no tag for it.
      return ProtoAdapter.BOOL.encodedSizeWithTag(1, value.should_send_tickets_to_kds)
          + value.unknownFields().size();
    }

    @Override public void encode(ProtoWriter writer, KdsPosSettings value) throws IOException {
      ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.should_send_tickets_to_kds);
      writer.writeBytes(value.unknownFields());
    }

    @Override public KdsPosSettings decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Loops until nextTag returns -1. If tag 1 appears more than once, the last decoded value
      // wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.should_send_tickets_to_kds(ProtoAdapter.BOOL.decode(reader)); break;
          default: {
            // Unrecognized tags are read and kept, then attached to the builder after the loop.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override public KdsPosSettings redact(KdsPosSettings value) {
      // Keeps the flag as it is and removes only the unknown fields.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
