/*
 * Describes a points expiration policy as a type enum plus an optional nested
 * ExpirationCalendarPeriod, carried as an immutable Wire message that can also cross Android
 * Parcels. The adapter encodes the type as field 1 and the nested period as length-delimited field
 * 2. It delegates to ExpirationCalendarPeriod.ADAPTER for that period's size, bytes, decoding and
 * redaction. populateDefaults fills a null type and recurses into a present period. overlay
 * replaces whole fields, so a nested period from the other message is taken as a unit rather than
 * merged, and both methods return this when no field changes.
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

public final class ExpirationPolicy extends AndroidMessage<ExpirationPolicy, ExpirationPolicy.Builder> implements PopulatesDefaults<ExpirationPolicy>, OverlaysMessage<ExpirationPolicy> {
  public static final ProtoAdapter<ExpirationPolicy> ADAPTER = new ProtoAdapter_ExpirationPolicy();

  public static final Parcelable.Creator<ExpirationPolicy> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  /**
   * populateDefaults applies this to a null type. expiration_period has no default and stays null.
   */
  public static final LoyaltyPointsExpirationPolicy.Type DEFAULT_TYPE = LoyaltyPointsExpirationPolicy.Type.UNKNOWN;

  @WireField(
      tag = 1,
      adapter = "com.squareup.server.account.status.LoyaltyPointsExpirationPolicy$Type#ADAPTER"
  )
  public final LoyaltyPointsExpirationPolicy.Type type;

  /**
   * This is a nested message whose own unknown fields travel inside it, separate from this
   * message's unknownFields.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.server.account.status.ExpirationCalendarPeriod#ADAPTER"
  )
  public final ExpirationCalendarPeriod expiration_period;

  public ExpirationPolicy(LoyaltyPointsExpirationPolicy.Type type, ExpirationCalendarPeriod expiration_period) {
    this(type, expiration_period, ByteString.EMPTY);
  }

  public ExpirationPolicy(LoyaltyPointsExpirationPolicy.Type type, ExpirationCalendarPeriod expiration_period,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.type = type;
    this.expiration_period = expiration_period;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.type = type;
    builder.expiration_period = expiration_period;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ExpirationPolicy)) return false;
    ExpirationPolicy o = (ExpirationPolicy) other;
    // The nested period is compared with its own equals, so its unknown fields affect this result
    // too.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(type, o.type)
        && Internal.equals(expiration_period, o.expiration_period);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (type != null ? type.hashCode() : 0);
      // The nested period contributes its own cached hash, or 0 when absent.
      result = result * 37 + (expiration_period != null ? expiration_period.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (type != null) builder.append(", type=").append(type);
    if (expiration_period != null) builder.append(", expiration_period=").append(expiration_period);
    return builder.replace(0, 2, "ExpirationPolicy{").append('}').toString();
  }

  @Override
  public ExpirationPolicy populateDefaults() {
    Builder builder = null;
    if (this.type == null) {
      builder = requireBuilder(builder).type(DEFAULT_TYPE);
    }
    // A null period stays null rather than gaining a default period. The nested call returns the
    // same instance when it had nothing to fill, and the identity check then avoids building a
    // copy. For example, a policy with type set and period {null, 5} yields a new policy whose
    // period is {DO_NOT_USE, 5}.
    if (this.expiration_period != null) {
      ExpirationCalendarPeriod res_expiration_period = this.expiration_period.populateDefaults();
      if (res_expiration_period != this.expiration_period) {
        builder = requireBuilder(builder).expiration_period(res_expiration_period);
      }
    }
    return builder == null ? this : builder.build();
  }

  @Override
  public ExpirationPolicy overlay(ExpirationPolicy other) {
    Builder builder = null;
    if (other.type != null) {
      builder = requireBuilder(builder).type(other.type);
    }
    // The other period replaces this one whole. Overlaying period {unit=null, period=2} onto a
    // policy whose period has a unit leaves the result with a null unit, because
    // ExpirationCalendarPeriod.overlay is not called here.
    if (other.expiration_period != null) {
      builder = requireBuilder(builder).expiration_period(other.expiration_period);
    }
    return builder == null ? this : builder.build();
  }

  private Builder requireBuilder(Builder builder) {
    return builder == null ? newBuilder() : builder;
  }

  public static final class Builder extends Message.Builder<ExpirationPolicy, Builder> {
    public LoyaltyPointsExpirationPolicy.Type type;

    public ExpirationCalendarPeriod expiration_period;

    public Builder() {
    }

    public Builder type(LoyaltyPointsExpirationPolicy.Type type) {
      this.type = type;
      return this;
    }

    public Builder expiration_period(ExpirationCalendarPeriod expiration_period) {
      this.expiration_period = expiration_period;
      return this;
    }

    @Override
    public ExpirationPolicy build() {
      return new ExpirationPolicy(type, expiration_period, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ExpirationPolicy extends ProtoAdapter<ExpirationPolicy> {
    ProtoAdapter_ExpirationPolicy() {
      super(FieldEncoding.LENGTH_DELIMITED, ExpirationPolicy.class);
    }

    @Override
    public int encodedSize(ExpirationPolicy value) {
      // The nested size from ExpirationCalendarPeriod.ADAPTER includes its tag and length prefix,
      // and a null period adds 0.
      return LoyaltyPointsExpirationPolicy.Type.ADAPTER.encodedSizeWithTag(1, value.type)
          + ExpirationCalendarPeriod.ADAPTER.encodedSizeWithTag(2, value.expiration_period)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ExpirationPolicy value) throws IOException {
      LoyaltyPointsExpirationPolicy.Type.ADAPTER.encodeWithTag(writer, 1, value.type);
      ExpirationCalendarPeriod.ADAPTER.encodeWithTag(writer, 2, value.expiration_period);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ExpirationPolicy decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      while (true) {
        int tag = reader.nextTag();
        if (tag == -1) break;
        switch (tag) {
          case 1: {
            try {
              builder.type(LoyaltyPointsExpirationPolicy.Type.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // Keeps an unrecognized type number as a varint unknown field on tag 1, so it is
              // written back out on encode.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 2: {
            // Decodes the nested message from its length-delimited bytes. A second tag 2 replaces
            // the earlier period instead of merging with it.
            builder.expiration_period(ExpirationCalendarPeriod.ADAPTER.decode(reader));
            break;
          }
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public ExpirationPolicy redact(ExpirationPolicy value) {
      Builder builder = value.newBuilder();
      // Redaction recurses into the period so its unknown fields are stripped as well, before this
      // message's own unknown bytes are cleared.
      if (builder.expiration_period != null) builder.expiration_period = ExpirationCalendarPeriod.ADAPTER.redact(builder.expiration_period);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
