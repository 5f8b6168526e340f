/*
 * Pairs a SettlementReport with a send date as an immutable Wire message that can cross a Parcel.
 * Its own ProtoAdapter writes the report under tag 1 and the date under tag 2, delegating each to
 * the nested type's ADAPTER. Decoding reads them back into a Builder, whose build calls the
 * two-field constructor along with the unknown fields. Redaction passes down into both nested
 * messages.
 */
package com.squareup.protos.client.settlements;

import android.os.Parcelable;
import com.squareup.protos.common.time.DateTime;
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
import java.util.List;
import okio.ByteString;

/**
 * A settlement with the date its money is sent.
 */
public final class SettlementReportWrapper extends AndroidMessage<SettlementReportWrapper, SettlementReportWrapper.Builder> {
  /**
   * CREATOR below is built from ADAPTER, and static fields initialize top to bottom, so this line
   * must stay first.
   */
  public static final ProtoAdapter<SettlementReportWrapper> ADAPTER = new ProtoAdapter_SettlementReportWrapper();

  public static final Parcelable.Creator<SettlementReportWrapper> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.settlements.SettlementReport#ADAPTER"
  )
  public final SettlementReport settlement;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.common.time.DateTime#ADAPTER"
  )
  public final DateTime send_date;

  /**
   * Either value may be null, and the message then encodes neither of them.
   */
  public SettlementReportWrapper(SettlementReport settlement, DateTime send_date) {
    this(settlement, send_date, ByteString.EMPTY);
  }

  public SettlementReportWrapper(SettlementReport settlement, DateTime send_date, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.settlement = settlement;
    this.send_date = send_date;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.settlement = settlement;
    builder.send_date = send_date;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SettlementReportWrapper)) return false;
    SettlementReportWrapper o = (SettlementReportWrapper) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(settlement, o.settlement)
        && Internal.equals(send_date, o.send_date);
  }

  @Override
  public int hashCode() {
    // Cached as 0 until first computed, with nulls counting as 0. For an unknown-fields hash u,
    // report hash r and date hash d, the result is (u*37+r)*37+d.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (settlement != null ? settlement.hashCode() : 0);
      result = result * 37 + (send_date != null ? send_date.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // With both fields null, replace clamps its end to the empty length and the text is
    // SettlementReportWrapper{}.
    StringBuilder builder = new StringBuilder();
    if (settlement != null) builder.append(", settlement=").append(settlement);
    if (send_date != null) builder.append(", send_date=").append(send_date);
    return builder.replace(0, 2, "SettlementReportWrapper{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<SettlementReportWrapper, Builder> {
    public SettlementReport settlement;

    public DateTime send_date;

    public Builder() {
    }

    public Builder settlement(SettlementReport settlement) {
      this.settlement = settlement;
      return this;
    }

    public Builder send_date(DateTime send_date) {
      this.send_date = send_date;
      return this;
    }

    @Override
    public SettlementReportWrapper build() {
      return new SettlementReportWrapper(settlement, send_date, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_SettlementReportWrapper extends ProtoAdapter<SettlementReportWrapper> {
    public ProtoAdapter_SettlementReportWrapper() {
      super(FieldEncoding.LENGTH_DELIMITED, SettlementReportWrapper.class, "type.googleapis.com/squareup.client.settlements.SettlementReportWrapper", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(SettlementReportWrapper value) {
      int size = 0;
      // Must add up to what encode writes, because an enclosing message writes this size as the
      // length ahead of these bytes.
      size += SettlementReport.ADAPTER.encodedSizeWithTag(1, value.settlement);
      size += DateTime.ADAPTER.encodedSizeWithTag(2, value.send_date);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SettlementReportWrapper value) throws IOException {
      SettlementReport.ADAPTER.encodeWithTag(writer, 1, value.settlement);
      DateTime.ADAPTER.encodeWithTag(writer, 2, value.send_date);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SettlementReportWrapper decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated tag keeps the last value read. Unknown tags go to the reader and are put
          // back onto the Builder at the end.
          case 1: builder.settlement(SettlementReport.ADAPTER.decode(reader)); break;
          case 2: builder.send_date(DateTime.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public SettlementReportWrapper redact(SettlementReportWrapper value) {
      Builder builder = value.newBuilder();
      // Each nested message is redacted by its own adapter, and null ones are skipped, before the
      // unknown fields are cleared.
      if (builder.settlement != null) builder.settlement = SettlementReport.ADAPTER.redact(builder.settlement);
      if (builder.send_date != null) builder.send_date = DateTime.ADAPTER.redact(builder.send_date);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
