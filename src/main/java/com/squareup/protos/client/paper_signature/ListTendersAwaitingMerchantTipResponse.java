/*
 * Carries the tenders awaiting a merchant tip as two repeated lists, plus an optional backoff
 * value in seconds, together with a Builder and a proto2 adapter. decode fills a new Builder: it
 * appends one element for each occurrence of tag 1 or tag 2 and sets the backoff from tag 3.
 * build() then passes the builder's lists to the constructor, which runs each one through
 * Internal.immutableCopyOf. newBuilder goes the other way, so an existing response can be edited
 * and rebuilt. encode and encodedSize walk the same three tags in the same order and must stay in
 * step, because a length-delimited message is prefixed with the size that encodedSize reports.
 */
package com.squareup.protos.client.paper_signature;

import android.os.Parcelable;
import com.squareup.wire.AndroidMessage;
import com.squareup.wire.EnumAdapter;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;
import java.io.IOException;
import java.util.List;
import okio.ByteString;

/** The tenders awaiting a tip, in the new and the legacy formats. */
public final class ListTendersAwaitingMerchantTipResponse extends AndroidMessage<ListTendersAwaitingMerchantTipResponse, ListTendersAwaitingMerchantTipResponse.Builder> {
  public static final ProtoAdapter<ListTendersAwaitingMerchantTipResponse> ADAPTER = new ProtoAdapter_ListTendersAwaitingMerchantTipResponse();

  /**
   * Must stay below ADAPTER, because newCreator reads ADAPTER while this class initialises.
   */
  public static final Parcelable.Creator<ListTendersAwaitingMerchantTipResponse> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  /**
   * Tag 1, repeated. Each TenderWithBillId is written as its own entry under tag 1, and decode
   * appends the entries in the order they appear on the wire.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.paper_signature.TenderWithBillId#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<TenderWithBillId> tender_with_bill_id;

  /**
   * Tag 2, repeated, holding the legacy PaperSignatureTender form. Nothing in this class ties its
   * elements to those of tender_with_bill_id by position.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.paper_signature.PaperSignatureTender#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<PaperSignatureTender> tender_awaiting_merchant_tip_list;

  /**
   * Tag 3, an optional int32 that is null when absent. hashCode counts null as 0, and equals
   * compares this field through Internal.equals.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer next_request_backoff_seconds;

  public ListTendersAwaitingMerchantTipResponse(List<TenderWithBillId> tender_with_bill_id, List<PaperSignatureTender> tender_awaiting_merchant_tip_list, Integer next_request_backoff_seconds) {
    this(tender_with_bill_id, tender_awaiting_merchant_tip_list, next_request_backoff_seconds, ByteString.EMPTY);
  }

  /**
   * Each list is passed through Internal.immutableCopyOf under its own field name. The Integer is
   * stored exactly as given, so a null backoff stays null.
   */
  public ListTendersAwaitingMerchantTipResponse(List<TenderWithBillId> tender_with_bill_id, List<PaperSignatureTender> tender_awaiting_merchant_tip_list, Integer next_request_backoff_seconds, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.tender_with_bill_id = Internal.immutableCopyOf("tender_with_bill_id", tender_with_bill_id);
    this.tender_awaiting_merchant_tip_list = Internal.immutableCopyOf("tender_awaiting_merchant_tip_list", tender_awaiting_merchant_tip_list);
    this.next_request_backoff_seconds = next_request_backoff_seconds;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.tender_with_bill_id = Internal.copyOf(tender_with_bill_id);
    builder.tender_awaiting_merchant_tip_list = Internal.copyOf(tender_awaiting_merchant_tip_list);
    builder.next_request_backoff_seconds = next_request_backoff_seconds;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ListTendersAwaitingMerchantTipResponse)) return false;
    ListTendersAwaitingMerchantTipResponse o = (ListTendersAwaitingMerchantTipResponse) other;
    // Unknown fields count toward equality. Two responses with the same known fields but different
    // unrecognised bytes are therefore unequal.
    return unknownFields().equals(o.unknownFields())
        && tender_with_bill_id.equals(o.tender_with_bill_id)
        && tender_awaiting_merchant_tip_list.equals(o.tender_awaiting_merchant_tip_list)
        && Internal.equals(next_request_backoff_seconds, o.next_request_backoff_seconds);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies the running result by 37 before adding the next field's hash. The
      // order of the fields therefore matters: swapping the contents of the two lists changes the
      // result.
      result = result * 37 + tender_with_bill_id.hashCode();
      result = result * 37 + tender_awaiting_merchant_tip_list.hashCode();
      result = result * 37 + (next_request_backoff_seconds != null ? next_request_backoff_seconds.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Empty lists and a null backoff are left out of the text. Each part starts with ", " so that
    // the replace below can turn the first separator into the opening. For example, a response
    // with only a backoff of 30 prints as
    // ListTendersAwaitingMerchantTipResponse{next_request_backoff_seconds=30}.
    if (!tender_with_bill_id.isEmpty()) builder.append(", tender_with_bill_id=").append(tender_with_bill_id);
    if (!tender_awaiting_merchant_tip_list.isEmpty()) builder.append(", tender_awaiting_merchant_tip_list=").append(tender_awaiting_merchant_tip_list);
    if (next_request_backoff_seconds != null) builder.append(", next_request_backoff_seconds=").append(next_request_backoff_seconds);
    return builder.replace(0, Math.min(2, builder.length()), "ListTendersAwaitingMerchantTipResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ListTendersAwaitingMerchantTipResponse, Builder> {
    public List<TenderWithBillId> tender_with_bill_id;

    public List<PaperSignatureTender> tender_awaiting_merchant_tip_list;

    public Integer next_request_backoff_seconds;

    public Builder() {
      // Both lists start out empty and mutable, because decode calls add on these fields directly
      // instead of going through the setters.
      tender_with_bill_id = Internal.newMutableList();
      tender_awaiting_merchant_tip_list = Internal.newMutableList();
    }

    /**
     * The elements are checked with Internal.checkElementsNotNull, and then the caller's list is
     * stored by reference. Any later change the caller makes to that list is seen by build().
     */
    public Builder tender_with_bill_id(List<TenderWithBillId> tender_with_bill_id) {
      Internal.checkElementsNotNull(tender_with_bill_id);
      this.tender_with_bill_id = tender_with_bill_id;
      return this;
    }

    public Builder tender_awaiting_merchant_tip_list(List<PaperSignatureTender> tender_awaiting_merchant_tip_list) {
      Internal.checkElementsNotNull(tender_awaiting_merchant_tip_list);
      this.tender_awaiting_merchant_tip_list = tender_awaiting_merchant_tip_list;
      return this;
    }

    public Builder next_request_backoff_seconds(Integer next_request_backoff_seconds) {
      this.next_request_backoff_seconds = next_request_backoff_seconds;
      return this;
    }

    @Override
    public ListTendersAwaitingMerchantTipResponse build() {
      return new ListTendersAwaitingMerchantTipResponse(tender_with_bill_id, tender_awaiting_merchant_tip_list, next_request_backoff_seconds, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ListTendersAwaitingMerchantTipResponse extends ProtoAdapter<ListTendersAwaitingMerchantTipResponse> {
    public ProtoAdapter_ListTendersAwaitingMerchantTipResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, ListTendersAwaitingMerchantTipResponse.class, "type.googleapis.com/squareup.client.paper_signature.ListTendersAwaitingMerchantTipResponse",
          Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(ListTendersAwaitingMerchantTipResponse value) {
      int size = 0;
      // The repeated adapter sizes each element with its own tag prefix. This must match the
      // element-by-element writes in encode.
      size += TenderWithBillId.ADAPTER.asRepeated().encodedSizeWithTag(1, value.tender_with_bill_id);
      size += PaperSignatureTender.ADAPTER.asRepeated().encodedSizeWithTag(2, value.tender_awaiting_merchant_tip_list);
      size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.next_request_backoff_seconds);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ListTendersAwaitingMerchantTipResponse value) throws IOException {
      TenderWithBillId.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.tender_with_bill_id);
      PaperSignatureTender.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.tender_awaiting_merchant_tip_list);
      ProtoAdapter.INT32.encodeWithTag(writer, 3, value.next_request_backoff_seconds);
      // Unknown fields are written after the known tags. Unrecognised data read by decode
      // therefore survives a decode followed by a re-encode.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ListTendersAwaitingMerchantTipResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // There is one add for each occurrence of the tag. For example, three tag-1 records on
          // the wire give a three-element list, in the order they were read.
          case 1: builder.tender_with_bill_id.add(TenderWithBillId.ADAPTER.decode(reader)); break;
          case 2: builder.tender_awaiting_merchant_tip_list.add(PaperSignatureTender.ADAPTER.decode(reader)); break;
          // A repeated tag 3 is not treated as an error. The setter is simply called again, so the
          // last value read wins.
          case 3: builder.next_request_backoff_seconds(ProtoAdapter.INT32.decode(reader)); break;
          default: reader.readUnknownField(tag);
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public ListTendersAwaitingMerchantTipResponse redact(ListTendersAwaitingMerchantTipResponse value) {
      Builder builder = value.newBuilder();
      // Each element in both lists is replaced by its adapter's redacted form. The backoff value
      // is left as it is, and the unknown fields are dropped on the next line.
      Internal.redactElements(builder.tender_with_bill_id, TenderWithBillId.ADAPTER);
      Internal.redactElements(builder.tender_awaiting_merchant_tip_list, PaperSignatureTender.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
