/*
 * Holds a deposit cut-off, a required DayTime and an optional same_day_settlement_enabled flag,
 * with ADAPTER converting it to and from protobuf bytes and backing Parcelable support.
 * DayOfWeekDepositSettings nests one as its required tag 2, so a cutoff_at missing here also makes
 * decoding of that outer entry fail. Edits go through newBuilder(), which carries the unknown
 * fields, and then build(), which rejects a null cutoff_at.
 */
package com.squareup.protos.client.depositsettings;

import android.os.Parcelable;

import com.squareup.protos.common.time.DayTime;

import com.squareup.wire.AndroidMessage;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

/**
 * When a day's deposit closes: the [cutoff_at] day and time, and whether what came in by then is deposited the same day.
 */
public final class DepositInterval extends AndroidMessage<DepositInterval, DepositInterval.Builder> {
  public static final ProtoAdapter<DepositInterval> ADAPTER = new ProtoAdapter_DepositInterval();

  public static final Parcelable.Creator<DepositInterval> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.common.time.DayTime#ADAPTER",
      label = WireField.Label.REQUIRED
  )
  public final DayTime cutoff_at;

  /**
   * Null means the flag was not sent; encode() writes it only when it is non-null.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean same_day_settlement_enabled;

  public DepositInterval(DayTime cutoff_at, Boolean same_day_settlement_enabled) {
    this(cutoff_at, same_day_settlement_enabled, ByteString.EMPTY);
  }

  /**
   * Neither constructor checks cutoff_at; a null value is caught only if the record later passes
   * through Builder.build().
   */
  public DepositInterval(DayTime cutoff_at, Boolean same_day_settlement_enabled, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.cutoff_at = cutoff_at;
    this.same_day_settlement_enabled = same_day_settlement_enabled;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.cutoff_at = cutoff_at;
    builder.same_day_settlement_enabled = same_day_settlement_enabled;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof DepositInterval)) return false;
    DepositInterval o = (DepositInterval) other;
    // Internal.equals treats two nulls as equal, so an unset flag equals only another unset flag,
    // not false.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(cutoff_at, o.cutoff_at)
        && Internal.equals(same_day_settlement_enabled, o.same_day_settlement_enabled);
  }

  @Override
  public int hashCode() {
    // Same cached scheme as the other records. With unknown-field hash u and cutoff hash c, a null
    // flag gives (u * 37 + c) * 37, and Boolean.TRUE adds 1231 to that.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (cutoff_at != null ? cutoff_at.hashCode() : 0);
      result = result * 37 + (same_day_settlement_enabled != null ? same_day_settlement_enabled.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (cutoff_at != null) builder.append(", cutoff_at=").append(cutoff_at);
    if (same_day_settlement_enabled != null) builder.append(", same_day_settlement_enabled=").append(same_day_settlement_enabled);
    // The leading ", " of the first present field is replaced by the class name, so only
    // same_day_settlement_enabled = true yields DepositInterval{same_day_settlement_enabled=true}.
    return builder.replace(0, 2, "DepositInterval{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<DepositInterval, Builder> {
    public DayTime cutoff_at;

    public Boolean same_day_settlement_enabled;

    public Builder() {
    }

    public Builder cutoff_at(DayTime cutoff_at) {
      this.cutoff_at = cutoff_at;
      return this;
    }

    public Builder same_day_settlement_enabled(Boolean same_day_settlement_enabled) {
      this.same_day_settlement_enabled = same_day_settlement_enabled;
      return this;
    }

    @Override
    public DepositInterval build() {
      // The required-field check lives only here, so decode() and redact() also throw when
      // cutoff_at is absent.
      if (cutoff_at == null) {
        throw Internal.missingRequiredFields(cutoff_at, "cutoff_at");
      }
      return new DepositInterval(cutoff_at, same_day_settlement_enabled, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_DepositInterval extends ProtoAdapter<DepositInterval> {
    public ProtoAdapter_DepositInterval() {
      super(FieldEncoding.LENGTH_DELIMITED, DepositInterval.class,
          "type.googleapis.com/squareup.client.depositsettings.DepositInterval", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(DepositInterval value) {
      int size = 0;
      // A null flag adds 0. The unknown bytes are counted last, matching the order encode() uses.
      size += DayTime.ADAPTER.encodedSizeWithTag(1, value.cutoff_at);
      size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.same_day_settlement_enabled);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, DepositInterval value) throws IOException {
      DayTime.ADAPTER.encodeWithTag(writer, 1, value.cutoff_at);
      ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.same_day_settlement_enabled);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public DepositInterval decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Reads until nextTag returns -1. A repeated cutoff_at replaces the earlier one instead of
      // merging with it.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.cutoff_at(DayTime.ADAPTER.decode(reader)); break;
          case 2: builder.same_day_settlement_enabled(ProtoAdapter.BOOL.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // Closes the nested message with the token from beginMessage and hands the collected unknown
      // fields to the builder before build() runs the required check.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public DepositInterval redact(DepositInterval value) {
      Builder builder = value.newBuilder();
      // cutoff_at is redacted through DayTime's adapter and the flag is kept. A constructed record
      // with a null cutoff_at throws in the build() that follows.
      if (builder.cutoff_at != null) builder.cutoff_at = DayTime.ADAPTER.redact(builder.cutoff_at);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
