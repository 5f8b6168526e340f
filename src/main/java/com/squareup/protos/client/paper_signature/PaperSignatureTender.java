/*
 * Describes one tender awaiting a tip through six optional fields: two string ids, a sale time, a
 * TenderState value and two Money amounts. The fields are public, final and may be null. The
 * Builder mirrors them with plain setters, and build() passes them, together with any unknown
 * fields, to the full constructor. The adapter writes tags 1 to 6 in order and reads them in any
 * order. Unrecognised tags and unrecognised TenderState numbers are both sent to the unknown
 * fields, so that they survive a round trip. redact keeps the ids and the state, but redacts the
 * nested time and money values.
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

/** A tender awaiting a tip, in the legacy (pre-bills) format. */
public final class PaperSignatureTender extends AndroidMessage<PaperSignatureTender, PaperSignatureTender.Builder> {
  public static final ProtoAdapter<PaperSignatureTender> ADAPTER = new ProtoAdapter_PaperSignatureTender();

  public static final Parcelable.Creator<PaperSignatureTender> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  /**
   * Tag 1, a string. When it is null it is left out of toString and adds 0 to hashCode.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String tender_id;

  /**
   * Tag 2, a string. Like tender_id, redact passes it through unchanged.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String bill_id;

  /**
   * Tag 3, a nested DateTime. When it is present, redact runs it through DateTime.ADAPTER.redact.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.common.time.DateTime#ADAPTER"
  )
  public final com.squareup.protos.common.time.DateTime sale_time_at;

  /**
   * Tag 4, a TenderState sent as a varint. If a number is not known to TenderState, that
   * occurrence leaves this field unset, and the number is stored in the unknown fields instead.
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.protos.client.paper_signature.TenderState#ADAPTER"
  )
  public final TenderState current_state;

  /**
   * Tag 5, a Money value. When it is present, redact runs it through Money.ADAPTER.redact.
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.protos.common.Money#ADAPTER"
  )
  public final com.squareup.protos.common.Money total_money;

  /**
   * Tag 6, a Money value of the same type as total_money, with the same redaction, but kept as a
   * separate field.
   */
  @WireField(
      tag = 6,
      adapter = "com.squareup.protos.common.Money#ADAPTER"
  )
  public final com.squareup.protos.common.Money tip_money;

  public PaperSignatureTender(String tender_id, String bill_id, com.squareup.protos.common.time.DateTime sale_time_at, TenderState current_state, com.squareup.protos.common.Money total_money, com.squareup.protos.common.Money tip_money) {
    this(tender_id, bill_id, sale_time_at, current_state, total_money, tip_money, ByteString.EMPTY);
  }

  /**
   * Every argument is stored as given, with no null checks and no copying, because each field is a
   * single optional value.
   */
  public PaperSignatureTender(String tender_id, String bill_id, com.squareup.protos.common.time.DateTime sale_time_at, TenderState current_state, com.squareup.protos.common.Money total_money, com.squareup.protos.common.Money tip_money, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.tender_id = tender_id;
    this.bill_id = bill_id;
    this.sale_time_at = sale_time_at;
    this.current_state = current_state;
    this.total_money = total_money;
    this.tip_money = tip_money;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.tender_id = tender_id;
    builder.bill_id = bill_id;
    builder.sale_time_at = sale_time_at;
    builder.current_state = current_state;
    builder.total_money = total_money;
    builder.tip_money = tip_money;
    // The unknown fields are carried into the builder, so an edited copy still writes them back.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PaperSignatureTender)) return false;
    PaperSignatureTender o = (PaperSignatureTender) other;
    // The unknown fields are compared first, and then each nullable field is compared through
    // Internal.equals.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(tender_id, o.tender_id)
        && Internal.equals(bill_id, o.bill_id)
        && Internal.equals(sale_time_at, o.sale_time_at)
        && Internal.equals(current_state, o.current_state)
        && Internal.equals(total_money, o.total_money)
        && Internal.equals(tip_money, o.tip_money);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Worked example, in wrapping int arithmetic: if only tender_id is set and u is the hash of
      // the unknown fields, the result is u*37^6 + hash(tender_id)*37^5. Each later null term adds
      // 0 before the next multiply.
      result = result * 37 + (tender_id != null ? tender_id.hashCode() : 0);
      result = result * 37 + (bill_id != null ? bill_id.hashCode() : 0);
      result = result * 37 + (sale_time_at != null ? sale_time_at.hashCode() : 0);
      result = result * 37 + (current_state != null ? current_state.hashCode() : 0);
      result = result * 37 + (total_money != null ? total_money.hashCode() : 0);
      result = result * 37 + (tip_money != null ? tip_money.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Only non-null fields are shown. For example, a tender with only tender_id "t1" prints as
    // PaperSignatureTender{tender_id=t1}.
    if (tender_id != null) builder.append(", tender_id=").append(tender_id);
    if (bill_id != null) builder.append(", bill_id=").append(bill_id);
    if (sale_time_at != null) builder.append(", sale_time_at=").append(sale_time_at);
    if (current_state != null) builder.append(", current_state=").append(current_state);
    if (total_money != null) builder.append(", total_money=").append(total_money);
    if (tip_money != null) builder.append(", tip_money=").append(tip_money);
    return builder.replace(0, Math.min(2, builder.length()), "PaperSignatureTender{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<PaperSignatureTender, Builder> {
    public String tender_id;

    public String bill_id;

    public com.squareup.protos.common.time.DateTime sale_time_at;

    public TenderState current_state;

    public com.squareup.protos.common.Money total_money;

    public com.squareup.protos.common.Money tip_money;

    /**
     * Every field starts out null, and there are no lists to set up.
     */
    public Builder() {
    }

    public Builder tender_id(String tender_id) {
      this.tender_id = tender_id;
      return this;
    }

    public Builder bill_id(String bill_id) {
      this.bill_id = bill_id;
      return this;
    }

    public Builder sale_time_at(com.squareup.protos.common.time.DateTime sale_time_at) {
      this.sale_time_at = sale_time_at;
      return this;
    }

    public Builder current_state(TenderState current_state) {
      this.current_state = current_state;
      return this;
    }

    public Builder total_money(com.squareup.protos.common.Money total_money) {
      this.total_money = total_money;
      return this;
    }

    public Builder tip_money(com.squareup.protos.common.Money tip_money) {
      this.tip_money = tip_money;
      return this;
    }

    @Override
    public PaperSignatureTender build() {
      // build() does no validation, so a tender with all six fields null can still be built.
      return new PaperSignatureTender(tender_id, bill_id, sale_time_at, current_state, total_money, tip_money, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_PaperSignatureTender extends ProtoAdapter<PaperSignatureTender> {
    public ProtoAdapter_PaperSignatureTender() {
      super(FieldEncoding.LENGTH_DELIMITED, PaperSignatureTender.class, "type.googleapis.com/squareup.client.paper_signature.PaperSignatureTender",
          Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(PaperSignatureTender value) {
      int size = 0;
      // Each line here must match the write for the same tag in encode. Otherwise the size prefix
      // written before this message inside a parent message would be wrong.
      size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.tender_id);
      size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.bill_id);
      size += com.squareup.protos.common.time.DateTime.ADAPTER.encodedSizeWithTag(3, value.sale_time_at);
      size += TenderState.ADAPTER.encodedSizeWithTag(4, value.current_state);
      size += com.squareup.protos.common.Money.ADAPTER.encodedSizeWithTag(5, value.total_money);
      size += com.squareup.protos.common.Money.ADAPTER.encodedSizeWithTag(6, value.tip_money);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PaperSignatureTender value) throws IOException {
      // Tags are written in ascending order from 1 to 6. decode does not depend on this order.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.tender_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.bill_id);
      com.squareup.protos.common.time.DateTime.ADAPTER.encodeWithTag(writer, 3, value.sale_time_at);
      TenderState.ADAPTER.encodeWithTag(writer, 4, value.current_state);
      com.squareup.protos.common.Money.ADAPTER.encodeWithTag(writer, 5, value.total_money);
      com.squareup.protos.common.Money.ADAPTER.encodeWithTag(writer, 6, value.tip_money);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PaperSignatureTender decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.tender_id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.bill_id(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.sale_time_at(com.squareup.protos.common.time.DateTime.ADAPTER.decode(reader)); break;
          // The catch keeps an unrecognised enum number. e.value is added back as a varint under
          // tag 4, so a re-encode writes it out again, even though current_state stays unset for
          // that occurrence.
          case 4: {
            try {
              builder.current_state(TenderState.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 5: builder.total_money(com.squareup.protos.common.Money.ADAPTER.decode(reader)); break;
          case 6: builder.tip_money(com.squareup.protos.common.Money.ADAPTER.decode(reader)); break;
          // Any other tag, including tags from a newer schema, is read and kept so that
          // endMessageAndGetUnknownFields returns it.
          default: reader.readUnknownField(tag);
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public PaperSignatureTender redact(PaperSignatureTender value) {
      Builder builder = value.newBuilder();
      // Only the nested time and money values are redacted. Both ids and the state enum pass
      // through unchanged.
      if (builder.sale_time_at != null) builder.sale_time_at = com.squareup.protos.common.time.DateTime.ADAPTER.redact(builder.sale_time_at);
      if (builder.total_money != null) builder.total_money = com.squareup.protos.common.Money.ADAPTER.redact(builder.total_money);
      if (builder.tip_money != null) builder.tip_money = com.squareup.protos.common.Money.ADAPTER.redact(builder.tip_money);
      // Clearing the unknown fields also drops any unrecognised TenderState number that decode
      // kept under tag 4.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
