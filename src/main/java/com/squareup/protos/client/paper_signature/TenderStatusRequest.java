/*
 * Carries two repeated lists, BillAndTender messages under tag 1 and strings under tag 2, and
 * converts them to and from protocol buffer bytes. The Builder starts both lists empty, and decode
 * appends one element for each tag entry it reads. build then passes both lists, with any retained
 * unknown bytes, to the constructor. newBuilder turns a message back into an editable Builder. The
 * adapter's redact redacts each BillAndTender and leaves the strings unchanged.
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

/** Asks how far the server got with the tenders sent to be settled. */
public final class TenderStatusRequest extends AndroidMessage<TenderStatusRequest, TenderStatusRequest.Builder> {
  public static final ProtoAdapter<TenderStatusRequest> ADAPTER = new ProtoAdapter_TenderStatusRequest();

  public static final Parcelable.Creator<TenderStatusRequest> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.paper_signature.BillAndTender#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<BillAndTender> bill_and_tender_list;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
  )
  public final List<String> tender_id_list;

  public TenderStatusRequest(List<BillAndTender> bill_and_tender_list, List<String> tender_id_list) {
    this(bill_and_tender_list, tender_id_list, ByteString.EMPTY);
  }

  public TenderStatusRequest(List<BillAndTender> bill_and_tender_list, List<String> tender_id_list, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.bill_and_tender_list = Internal.immutableCopyOf("bill_and_tender_list", bill_and_tender_list);
    this.tender_id_list = Internal.immutableCopyOf("tender_id_list", tender_id_list);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.bill_and_tender_list = Internal.copyOf(bill_and_tender_list);
    builder.tender_id_list = Internal.copyOf(tender_id_list);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof TenderStatusRequest)) return false;
    TenderStatusRequest o = (TenderStatusRequest) other;
    // The lists compare element by element in order, so the same ids in a different order make two
    // requests unequal; unknown bytes must match too.
    return unknownFields().equals(o.unknownFields())
        && bill_and_tender_list.equals(o.bill_and_tender_list)
        && tender_id_list.equals(o.tender_id_list);
  }

  @Override
  public int hashCode() {
    // Each list adds its List hashCode, which is 1 for an empty list. With both lists empty and
    // unknown bytes hashing to h, the result is (h·37 + 1)·37 + 1, that is h·1369 + 38.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + bill_and_tender_list.hashCode();
      result = result * 37 + tender_id_list.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Empty lists are left out, so a request holding only tender ids a and b prints
    // TenderStatusRequest{tender_id_list=[a, b]}.
    if (!bill_and_tender_list.isEmpty()) builder.append(", bill_and_tender_list=").append(bill_and_tender_list);
    if (!tender_id_list.isEmpty()) builder.append(", tender_id_list=").append(tender_id_list);
    return builder.replace(0, Math.min(2, builder.length()), "TenderStatusRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<TenderStatusRequest, Builder> {
    public List<BillAndTender> bill_and_tender_list;

    public List<String> tender_id_list;

    public Builder() {
      // Both lists start out non-null, so decode can add to them directly.
      bill_and_tender_list = Internal.newMutableList();
      tender_id_list = Internal.newMutableList();
    }

    public Builder bill_and_tender_list(List<BillAndTender> bill_and_tender_list) {
      Internal.checkElementsNotNull(bill_and_tender_list);
      this.bill_and_tender_list = bill_and_tender_list;
      return this;
    }

    /**
     * A null element is rejected here, before build; the list object itself is stored as given, so
     * later changes by the caller are seen at build time.
     */
    public Builder tender_id_list(List<String> tender_id_list) {
      Internal.checkElementsNotNull(tender_id_list);
      this.tender_id_list = tender_id_list;
      return this;
    }

    @Override
    public TenderStatusRequest build() {
      return new TenderStatusRequest(bill_and_tender_list, tender_id_list, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_TenderStatusRequest extends ProtoAdapter<TenderStatusRequest> {
    public ProtoAdapter_TenderStatusRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, TenderStatusRequest.class, "type.googleapis.com/squareup.client.paper_signature.TenderStatusRequest",
          Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(TenderStatusRequest value) {
      int size = 0;
      size += BillAndTender.ADAPTER.asRepeated().encodedSizeWithTag(1, value.bill_and_tender_list);
      // Strings cannot be packed in protobuf, so each id is written as its own tag 2 entry, and
      // decode's case 2 reads them back one at a time.
      size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(2, value.tender_id_list);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, TenderStatusRequest value) throws IOException {
      BillAndTender.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.bill_and_tender_list);
      ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.tender_id_list);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public TenderStatusRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Tags 1 and 2 may be interleaved in the bytes. Each entry appends to its own list, so the
      // order within each list follows the order in the bytes. Other tags are kept as unknown
      // bytes.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.bill_and_tender_list.add(BillAndTender.ADAPTER.decode(reader)); break;
          case 2: builder.tender_id_list.add(ProtoAdapter.STRING.decode(reader)); break;
          default: reader.readUnknownField(tag);
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public TenderStatusRequest redact(TenderStatusRequest value) {
      Builder builder = value.newBuilder();
      // Only BillAndTender elements are redacted; tender id strings are kept as they are, and
      // unknown bytes are dropped.
      Internal.redactElements(builder.bill_and_tender_list, BillAndTender.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
