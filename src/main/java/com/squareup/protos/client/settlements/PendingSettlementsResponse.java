/*
 * Reply listing settlements not yet sent: at most one report on sales still being collected and
 * any number of reports waiting to go out, each a SettlementReportWrapper. The private adapter
 * writes them as tag 1 and repeated tag 2. Its decode fills a fresh Builder, whose list must be
 * mutable so each tag 2 can be appended. The message keeps its list through
 * Internal.immutableCopyOf, and equals, hashCode and toString call that list with no null check.
 * Unread tags ride along as raw bytes through newBuilder, build and encode, and redact clears
 * them.
 */
package com.squareup.protos.client.settlements;

import android.os.Parcelable;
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
 * The settlements not sent yet: the sales still collecting, and the settlements waiting to be sent.
 */
public final class PendingSettlementsResponse extends AndroidMessage<PendingSettlementsResponse, PendingSettlementsResponse.Builder> {
  /**
   * Declared before CREATOR because static fields are set in order and CREATOR reads ADAPTER.
   */
  public static final ProtoAdapter<PendingSettlementsResponse> ADAPTER = new ProtoAdapter_PendingSettlementsResponse();

  public static final Parcelable.Creator<PendingSettlementsResponse> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.settlements.SettlementReportWrapper#ADAPTER"
  )
  public final SettlementReportWrapper active_sales_report;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.settlements.SettlementReportWrapper#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<SettlementReportWrapper> pending_settlement_report;

  /**
   * Shorthand for a reply with no unread tags.
   */
  public PendingSettlementsResponse(SettlementReportWrapper active_sales_report, List<SettlementReportWrapper> pending_settlement_report) {
    this(active_sales_report, pending_settlement_report, ByteString.EMPTY);
  }

  public PendingSettlementsResponse(SettlementReportWrapper active_sales_report, List<SettlementReportWrapper> pending_settlement_report, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.active_sales_report = active_sales_report;
    // The stored list is the one Internal.immutableCopyOf gives back, not the argument itself.
    this.pending_settlement_report = Internal.immutableCopyOf("pending_settlement_report", pending_settlement_report);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.active_sales_report = active_sales_report;
    // The builder gets its list from Internal.copyOf rather than this field, and redact later
    // edits that list in place.
    builder.pending_settlement_report = Internal.copyOf(pending_settlement_report);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PendingSettlementsResponse)) return false;
    PendingSettlementsResponse o = (PendingSettlementsResponse) other;
    // Unknown bytes are compared too; a null active report equals only another null one, and list
    // order counts.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(active_sales_report, o.active_sales_report)
        && pending_settlement_report.equals(o.pending_settlement_report);
  }

  @Override
  public int hashCode() {
    // hashCode is Message's cache field; 0 means not computed yet, so a result of 0 is worked out
    // again on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (active_sales_report != null ? active_sales_report.hashCode() : 0);
      result = result * 37 + pending_settlement_report.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (active_sales_report != null) builder.append(", active_sales_report=").append(active_sales_report);
    if (!pending_settlement_report.isEmpty()) builder.append(", pending_settlement_report=").append(pending_settlement_report);
    // Each part starts with ", ", and replace swaps those first two characters for the class name
    // and brace. Example: only the active report set gives
    // PendingSettlementsResponse{active_sales_report=...}; with nothing set, the empty builder
    // becomes PendingSettlementsResponse{}.
    return builder.replace(0, 2, "PendingSettlementsResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<PendingSettlementsResponse, Builder> {
    public SettlementReportWrapper active_sales_report;

    public List<SettlementReportWrapper> pending_settlement_report;

    /**
     * Starts with a mutable list so decode can add each tag 2 entry without calling the setter.
     */
    public Builder() {
      pending_settlement_report = Internal.newMutableList();
    }

    public Builder active_sales_report(SettlementReportWrapper active_sales_report) {
      this.active_sales_report = active_sales_report;
      return this;
    }

    /**
     * After the element check the caller's list is kept by reference, so changes to it before
     * build show up in the message.
     */
    public Builder pending_settlement_report(List<SettlementReportWrapper> pending_settlement_report) {
      Internal.checkElementsNotNull(pending_settlement_report);
      this.pending_settlement_report = pending_settlement_report;
      return this;
    }

    @Override
    public PendingSettlementsResponse build() {
      return new PendingSettlementsResponse(active_sales_report, pending_settlement_report, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_PendingSettlementsResponse extends ProtoAdapter<PendingSettlementsResponse> {
    public ProtoAdapter_PendingSettlementsResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, PendingSettlementsResponse.class, "type.googleapis.com/squareup.client.settlements.PendingSettlementsResponse", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(PendingSettlementsResponse value) {
      // Must match what encode writes, the fields and then the raw unknown bytes, because a parent
      // uses this size as the length prefix.
      int size = 0;
      size += SettlementReportWrapper.ADAPTER.encodedSizeWithTag(1, value.active_sales_report);
      // asRepeated sizes each element with its own tag 2, the same way encode writes them.
      size += SettlementReportWrapper.ADAPTER.asRepeated().encodedSizeWithTag(2, value.pending_settlement_report);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PendingSettlementsResponse value) throws IOException {
      SettlementReportWrapper.ADAPTER.encodeWithTag(writer, 1, value.active_sales_report);
      SettlementReportWrapper.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.pending_settlement_report);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PendingSettlementsResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage is handed back to endMessageAndGetUnknownFields, which returns
      // the unread tags gathered in between.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A second tag 1 replaces the first, and tag 2 values are appended in the order they
          // arrive.
          case 1: builder.active_sales_report(SettlementReportWrapper.ADAPTER.decode(reader)); break;
          case 2: builder.pending_settlement_report.add(SettlementReportWrapper.ADAPTER.decode(reader)); break;
          default: {
            // Unread tags are kept, so encoding the reply again writes them back.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public PendingSettlementsResponse redact(PendingSettlementsResponse value) {
      Builder builder = value.newBuilder();
      if (builder.active_sales_report != null) builder.active_sales_report = SettlementReportWrapper.ADAPTER.redact(builder.active_sales_report);
      // Redacts every pending report inside the builder's list, redacts the active report only
      // when present, then clears the unknown bytes.
      Internal.redactElements(builder.pending_settlement_report, SettlementReportWrapper.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
