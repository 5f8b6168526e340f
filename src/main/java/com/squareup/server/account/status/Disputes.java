/*
 * Wraps one optional flag telling whether there are active disputes as a Wire protobuf message,
 * tag 1 encoded as a bool. The flag has three states: null when absent on the wire, or true or
 * false. populateDefaults turns null into false, and overlay copies the flag from another message
 * only when that message's flag is non-null. Both return the same instance when nothing changes
 * and otherwise build a new one through requireBuilder.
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

public final class Disputes extends AndroidMessage<Disputes, Disputes.Builder>
    implements PopulatesDefaults<Disputes>, OverlaysMessage<Disputes> {
  public static final ProtoAdapter<Disputes> ADAPTER = new ProtoAdapter_Disputes();
  /**
   * CREATOR reads ADAPTER during static initialization, so ADAPTER must be declared above it.
   */
  public static final Parcelable.Creator<Disputes> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  /**
   * Applied by populateDefaults to a null flag, so after that call the flag reads false rather
   * than null.
   */
  public static final Boolean DEFAULT_HAS_ACTIVE_DISPUTES = false;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean has_active_disputes;

  public Disputes(Boolean has_active_disputes) {
    this(has_active_disputes, ByteString.EMPTY);
  }

  public Disputes(Boolean has_active_disputes, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.has_active_disputes = has_active_disputes;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.has_active_disputes = has_active_disputes;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Disputes)) return false;
    Disputes o = (Disputes) other;
    // Unknown fields take part in equality, so equal flags alone do not make two messages equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(has_active_disputes, o.has_active_disputes);
  }

  @Override
  public int hashCode() {
    // Cached in the inherited hashCode field with 0 as not yet computed; a real hash of 0 is
    // recomputed each call with the same result.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (has_active_disputes != null ? has_active_disputes.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (has_active_disputes != null) builder.append(", has_active_disputes=").append(has_active_disputes);
    // The leading ", " is replaced by the prefix: true gives "Disputes{has_active_disputes=true}",
    // and a null flag leaves the builder empty so the result is "Disputes{}".
    return builder.replace(0, 2, "Disputes{").append('}').toString();
  }

  @Override public Disputes populateDefaults() {
    Builder builder = null;

    if (this.has_active_disputes == null) {
      builder = requireBuilder(builder);
      builder.has_active_disputes(DEFAULT_HAS_ACTIVE_DISPUTES);
    }

    // An explicit false or true counts as set, so the same instance comes back untouched.
    return builder == null ? this : builder.build();
  }

  /**
   * message must be non-null. Only null counts as unset, so a false in message overrides a true
   * here: {true} overlaid with {false} gives {false}, while overlaying {null} returns this same
   * instance.
   */
  @Override public Disputes overlay(Disputes message) {
    Builder builder = null;

    if (message.has_active_disputes != null) {
      builder = requireBuilder(builder);
      builder.has_active_disputes(message.has_active_disputes);
    }

    return builder == null ? this : builder.build();
  }

  private Builder requireBuilder(Builder builder) {
    return builder == null ? newBuilder() : builder;
  }

  public static final class Builder extends Message.Builder<Disputes, Builder> {
    public Boolean has_active_disputes;

    public Builder() {
    }

    public Builder has_active_disputes(Boolean has_active_disputes) {
      this.has_active_disputes = has_active_disputes;
      return this;
    }

    @Override
    public Disputes build() {
      return new Disputes(has_active_disputes, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Disputes extends ProtoAdapter<Disputes> {
    public ProtoAdapter_Disputes() {
      super(FieldEncoding.LENGTH_DELIMITED, Disputes.class);
    }

    @Override
    public int encodedSize(Disputes value) {
      // Must match encode below: the flag under tag 1, then the raw unknown-field bytes.
      return ProtoAdapter.BOOL.encodedSizeWithTag(1, value.has_active_disputes)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Disputes value) throws IOException {
      ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.has_active_disputes);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Disputes decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If tag 1 appears more than once, the last value read wins.
          case 1: builder.has_active_disputes(ProtoAdapter.BOOL.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public Disputes redact(Disputes value) {
      // The flag is not marked redacted, so redaction removes only the unknown fields.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
