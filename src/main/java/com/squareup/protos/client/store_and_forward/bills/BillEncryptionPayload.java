/*
 * Holds the contents of an offline bill as an immutable Wire protobuf message under tags 1 to 6: a
 * session token, any number of add-tenders requests, one complete-bill request, per-tender extra
 * details, headers and a creator credential. ExtraTenderDetail is a nested message with its own
 * Builder and adapter, written as each tag 4 entry. In each adapter, decode fills a fresh Builder
 * tag by tag and calls build, while encode and encodedSize walk the same tags in the same order
 * and append the unknown bytes. newBuilder copies a message back into a Builder, which redact uses
 * to produce a cleaned copy.
 */
package com.squareup.protos.client.store_and_forward.bills;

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


/** What is encrypted of an offline bill: the requests that add its tenders and complete it, with what the server needs to replay them. */
public final class BillEncryptionPayload extends AndroidMessage<BillEncryptionPayload, BillEncryptionPayload.Builder> {
  /**
   * Single adapter for this type, used by the superclass, by CREATOR and by any message that nests
   * this one.
   */
  public static final ProtoAdapter<BillEncryptionPayload> ADAPTER = new ProtoAdapter_BillEncryptionPayload();

  /**
   * Built from ADAPTER, so a parcel is read back through the same decode path as the protobuf
   * bytes.
   */
  public static final Parcelable.Creator<BillEncryptionPayload> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String session_token;

  /**
   * Holds one entry per tag 2 occurrence in wire order; equals, hashCode and toString use it
   * without a null check, so the constructor must be given a list, empty when there are none.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.bills.AddTendersRequest#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<com.squareup.protos.client.bills.AddTendersRequest> add_tenders_request;

  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.client.bills.CompleteBillRequest#ADAPTER"
  )
  public final com.squareup.protos.client.bills.CompleteBillRequest complete_bill_request;

  /**
   * Also never null on a built message, one entry per tag 4 occurrence; each entry points at its
   * tender only through its own tender_id, and nothing here matches those ids against
   * add_tenders_request.
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.protos.client.store_and_forward.bills.BillEncryptionPayload$ExtraTenderDetail#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<ExtraTenderDetail> extra_tender_detail;

  @WireField(
      tag = 5,
      adapter = "com.squareup.protos.common.Headers#ADAPTER"
  )
  public final com.squareup.protos.common.Headers headers;

  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String creator_credential;

  public BillEncryptionPayload(String session_token, List<com.squareup.protos.client.bills.AddTendersRequest> add_tenders_request, com.squareup.protos.client.bills.CompleteBillRequest complete_bill_request, List<ExtraTenderDetail> extra_tender_detail, com.squareup.protos.common.Headers headers, String creator_credential) {
    // Same as the full constructor with no unknown bytes.
    this(session_token, add_tenders_request, complete_bill_request, extra_tender_detail, headers, creator_credential, ByteString.EMPTY);
  }

  public BillEncryptionPayload(String session_token, List<com.squareup.protos.client.bills.AddTendersRequest> add_tenders_request, com.squareup.protos.client.bills.CompleteBillRequest complete_bill_request, List<ExtraTenderDetail> extra_tender_detail, com.squareup.protos.common.Headers headers, String creator_credential, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.session_token = session_token;
    this.add_tenders_request = Internal.immutableCopyOf("add_tenders_request", add_tenders_request);
    this.complete_bill_request = complete_bill_request;
    this.extra_tender_detail = Internal.immutableCopyOf("extra_tender_detail", extra_tender_detail);
    this.headers = headers;
    this.creator_credential = creator_credential;
  }

  /**
   * Both lists go through Internal.copyOf, so adding to the builder's lists leaves this message's
   * lists as they were.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.session_token = session_token;
    builder.add_tenders_request = Internal.copyOf(add_tenders_request);
    builder.complete_bill_request = complete_bill_request;
    builder.extra_tender_detail = Internal.copyOf(extra_tender_detail);
    builder.headers = headers;
    builder.creator_credential = creator_credential;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof BillEncryptionPayload)) return false;
    BillEncryptionPayload o = (BillEncryptionPayload) other;
    // Unknown bytes count too, and list equality is order-sensitive, so the same requests in a
    // different order make the messages unequal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(session_token, o.session_token)
        && add_tenders_request.equals(o.add_tenders_request)
        && Internal.equals(complete_bill_request, o.complete_bill_request)
        && extra_tender_detail.equals(o.extra_tender_detail)
        && Internal.equals(headers, o.headers)
        && Internal.equals(creator_credential, o.creator_credential);
  }

  @Override
  public int hashCode() {
    // The inherited hashCode field caches the result, with 0 meaning not yet computed; every field
    // is final, so recomputing always gives the same value.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (session_token != null ? session_token.hashCode() : 0);
      // Each empty list adds 1, the hash the List contract gives an empty list; with no unknown
      // bytes and every field null or empty, the result is
      // ((((0*37+0)*37+1)*37+0)*37+1)*37+0)*37+0, which is 51800.
      result = result * 37 + add_tenders_request.hashCode();
      result = result * 37 + (complete_bill_request != null ? complete_bill_request.hashCode() : 0);
      result = result * 37 + extra_tender_detail.hashCode();
      result = result * 37 + (headers != null ? headers.hashCode() : 0);
      result = result * 37 + (creator_credential != null ? creator_credential.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Each present field adds a leading ", name="; the last line swaps those first two characters
    // for the class name and brace.
    if (session_token != null) builder.append(", session_token=").append(session_token);
    if (!add_tenders_request.isEmpty()) builder.append(", add_tenders_request=").append(add_tenders_request);
    if (complete_bill_request != null) builder.append(", complete_bill_request=").append(complete_bill_request);
    if (!extra_tender_detail.isEmpty()) builder.append(", extra_tender_detail=").append(extra_tender_detail);
    if (headers != null) builder.append(", headers=").append(headers);
    if (creator_credential != null) builder.append(", creator_credential=").append(creator_credential);
    // Math.min keeps the replaced range within the builder; when nothing was appended the result
    // is just "BillEncryptionPayload{}".
    return builder.replace(0, Math.min(2, builder.length()), "BillEncryptionPayload{").append('}').toString();
  }

  /**
   * Mutable holder for the six fields; build passes them with any collected unknown bytes to the
   * constructor, which checks the lists.
   */
  public static final class Builder extends Message.Builder<BillEncryptionPayload, Builder> {
    public String session_token;
    public List<com.squareup.protos.client.bills.AddTendersRequest> add_tenders_request;
    public com.squareup.protos.client.bills.CompleteBillRequest complete_bill_request;
    public List<ExtraTenderDetail> extra_tender_detail;
    public com.squareup.protos.common.Headers headers;
    public String creator_credential;

    /**
     * Both lists start empty and mutable because decode appends to them directly instead of going
     * through the setters.
     */
    public Builder() {
      add_tenders_request = Internal.newMutableList();
      extra_tender_detail = Internal.newMutableList();
    }

    public Builder session_token(String session_token) {
      this.session_token = session_token;
      return this;
    }

    /**
     * Rejects null elements up front, then keeps the caller's list itself, so the caller's later
     * changes before build still show up.
     */
    public Builder add_tenders_request(List<com.squareup.protos.client.bills.AddTendersRequest> add_tenders_request) {
      Internal.checkElementsNotNull(add_tenders_request);
      this.add_tenders_request = add_tenders_request;
      return this;
    }

    public Builder complete_bill_request(com.squareup.protos.client.bills.CompleteBillRequest complete_bill_request) {
      this.complete_bill_request = complete_bill_request;
      return this;
    }

    /**
     * Same rule as add_tenders_request: null elements are rejected and the caller's list is kept
     * rather than copied here.
     */
    public Builder extra_tender_detail(List<ExtraTenderDetail> extra_tender_detail) {
      Internal.checkElementsNotNull(extra_tender_detail);
      this.extra_tender_detail = extra_tender_detail;
      return this;
    }

    public Builder headers(com.squareup.protos.common.Headers headers) {
      this.headers = headers;
      return this;
    }

    public Builder creator_credential(String creator_credential) {
      this.creator_credential = creator_credential;
      return this;
    }

    @Override
    public BillEncryptionPayload build() {
      return new BillEncryptionPayload(session_token, add_tenders_request, complete_bill_request, extra_tender_detail, headers, creator_credential, super.buildUnknownFields());
    }
  }

  /** The receipt choice and signature of one tender, which the requests don't carry. */
  public static final class ExtraTenderDetail extends AndroidMessage<ExtraTenderDetail, ExtraTenderDetail.Builder> {
    public static final ProtoAdapter<ExtraTenderDetail> ADAPTER = new ProtoAdapter_ExtraTenderDetail();

    public static final Parcelable.Creator<ExtraTenderDetail> CREATOR = AndroidMessage.newCreator(ADAPTER);

    private static final long serialVersionUID = 0L;

    /**
     * None of the three fields is checked, so any of them may be null on a built message.
     */
    @WireField(
        tag = 1,
        adapter = "com.squareup.protos.client.IdPair#ADAPTER"
    )
    public final com.squareup.protos.client.IdPair tender_id;

    @WireField(
        tag = 2,
        adapter = "com.squareup.protos.client.ReceiptOption#ADAPTER"
    )
    public final com.squareup.protos.client.ReceiptOption receipt_option;

    @WireField(
        tag = 3,
        adapter = "com.squareup.protos.client.Signature#ADAPTER"
    )
    public final com.squareup.protos.client.Signature signature;

    public ExtraTenderDetail(com.squareup.protos.client.IdPair tender_id, com.squareup.protos.client.ReceiptOption receipt_option, com.squareup.protos.client.Signature signature) {
      // Same as the full constructor with no unknown bytes.
      this(tender_id, receipt_option, signature, ByteString.EMPTY);
    }

    public ExtraTenderDetail(com.squareup.protos.client.IdPair tender_id, com.squareup.protos.client.ReceiptOption receipt_option, com.squareup.protos.client.Signature signature, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.tender_id = tender_id;
      this.receipt_option = receipt_option;
      this.signature = signature;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.tender_id = tender_id;
      builder.receipt_option = receipt_option;
      builder.signature = signature;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof ExtraTenderDetail)) return false;
      ExtraTenderDetail o = (ExtraTenderDetail) other;
      // Unknown bytes are compared along with the three fields.
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(tender_id, o.tender_id)
          && Internal.equals(receipt_option, o.receipt_option)
          && Internal.equals(signature, o.signature);
    }

    @Override
    public int hashCode() {
      // Cached like the outer message, 0 meaning not yet computed; all fields null and no unknown
      // bytes gives 0, so that case is recomputed on each call.
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (tender_id != null ? tender_id.hashCode() : 0);
        result = result * 37 + (receipt_option != null ? receipt_option.hashCode() : 0);
        result = result * 37 + (signature != null ? signature.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (tender_id != null) builder.append(", tender_id=").append(tender_id);
      if (receipt_option != null) builder.append(", receipt_option=").append(receipt_option);
      if (signature != null) builder.append(", signature=").append(signature);
      // Math.min covers the case where all three fields are null and nothing was appended, giving
      // "ExtraTenderDetail{}".
      return builder.replace(0, Math.min(2, builder.length()), "ExtraTenderDetail{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<ExtraTenderDetail, Builder> {
      public com.squareup.protos.client.IdPair tender_id;
      public com.squareup.protos.client.ReceiptOption receipt_option;
      public com.squareup.protos.client.Signature signature;

      /**
       * No lists here, so the constructor has nothing to set up.
       */
      public Builder() {
      }

      public Builder tender_id(com.squareup.protos.client.IdPair tender_id) {
        this.tender_id = tender_id;
        return this;
      }

      public Builder receipt_option(com.squareup.protos.client.ReceiptOption receipt_option) {
        this.receipt_option = receipt_option;
        return this;
      }

      public Builder signature(com.squareup.protos.client.Signature signature) {
        this.signature = signature;
        return this;
      }

      @Override
      public ExtraTenderDetail build() {
        return new ExtraTenderDetail(tender_id, receipt_option, signature, super.buildUnknownFields());
      }
    }

    /**
     * Reads and writes one tag 4 entry of the outer message; the outer adapter reaches it through
     * ExtraTenderDetail.ADAPTER and asRepeated.
     */
    private static final class ProtoAdapter_ExtraTenderDetail extends ProtoAdapter<ExtraTenderDetail> {
      public ProtoAdapter_ExtraTenderDetail() {
        super(FieldEncoding.LENGTH_DELIMITED, ExtraTenderDetail.class, "type.googleapis.com/squareup.client.store_and_forward.bills.BillEncryptionPayload.ExtraTenderDetail",
            Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(ExtraTenderDetail value) {
        // Must count the same tags as encode; null fields add nothing, so with all three null only
        // the unknown bytes are counted.
        return 0
            + com.squareup.protos.client.IdPair.ADAPTER.encodedSizeWithTag(1, value.tender_id)
            + com.squareup.protos.client.ReceiptOption.ADAPTER.encodedSizeWithTag(2, value.receipt_option)
            + com.squareup.protos.client.Signature.ADAPTER.encodedSizeWithTag(3, value.signature)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, ExtraTenderDetail value) throws IOException {
        com.squareup.protos.client.IdPair.ADAPTER.encodeWithTag(writer, 1, value.tender_id);
        com.squareup.protos.client.ReceiptOption.ADAPTER.encodeWithTag(writer, 2, value.receipt_option);
        com.squareup.protos.client.Signature.ADAPTER.encodeWithTag(writer, 3, value.signature);
        // Unknown bytes go out after the known fields so unrecognised tags survive a round trip.
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public ExtraTenderDetail decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        // token marks where this message starts for endMessageAndGetUnknownFields; a later tag 1,
        // 2 or 3 replaces an earlier one through the setter.
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.tender_id(com.squareup.protos.client.IdPair.ADAPTER.decode(reader)); break;
            case 2: builder.receipt_option(com.squareup.protos.client.ReceiptOption.ADAPTER.decode(reader)); break;
            case 3: builder.signature(com.squareup.protos.client.Signature.ADAPTER.decode(reader)); break;
            // Any tag other than 1 to 3 is read past and its bytes kept among the unknown fields.
            default: reader.readUnknownField(tag);
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public ExtraTenderDetail redact(ExtraTenderDetail value) {
        // Works on a fresh builder, so the given message is left as it was; tender_id,
        // receipt_option and signature are kept unchanged, not passed through their own adapters'
        // redact.
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  private static final class ProtoAdapter_BillEncryptionPayload extends ProtoAdapter<BillEncryptionPayload> {
    /**
     * Registers the type URL and proto2 syntax along with the class.
     */
    public ProtoAdapter_BillEncryptionPayload() {
      super(FieldEncoding.LENGTH_DELIMITED, BillEncryptionPayload.class, "type.googleapis.com/squareup.client.store_and_forward.bills.BillEncryptionPayload",
          Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(BillEncryptionPayload value) {
      // Must stay in step with encode: the same six tags through the same adapters; repeated
      // fields add one tagged entry per element, and null or empty fields add nothing.
      return 0
          + ProtoAdapter.STRING.encodedSizeWithTag(1, value.session_token)
          + com.squareup.protos.client.bills.AddTendersRequest.ADAPTER.asRepeated().encodedSizeWithTag(2, value.add_tenders_request)
          + com.squareup.protos.client.bills.CompleteBillRequest.ADAPTER.encodedSizeWithTag(3, value.complete_bill_request)
          + ExtraTenderDetail.ADAPTER.asRepeated().encodedSizeWithTag(4, value.extra_tender_detail)
          + com.squareup.protos.common.Headers.ADAPTER.encodedSizeWithTag(5, value.headers)
          + ProtoAdapter.STRING.encodedSizeWithTag(6, value.creator_credential)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, BillEncryptionPayload value) throws IOException {
      // Fields go out in tag order, each list element as its own tagged entry, followed by the
      // unknown bytes.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.session_token);
      com.squareup.protos.client.bills.AddTendersRequest.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.add_tenders_request);
      com.squareup.protos.client.bills.CompleteBillRequest.ADAPTER.encodeWithTag(writer, 3, value.complete_bill_request);
      ExtraTenderDetail.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.extra_tender_detail);
      com.squareup.protos.common.Headers.ADAPTER.encodeWithTag(writer, 5, value.headers);
      ProtoAdapter.STRING.encodeWithTag(writer, 6, value.creator_credential);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public BillEncryptionPayload decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Reads until nextTag returns -1; single fields take the last value seen for their tag,
      // while tags 2 and 4 append.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.session_token(ProtoAdapter.STRING.decode(reader)); break;
          // Appends straight to the builder's list, which the Builder constructor made mutable,
          // instead of replacing it through the setter.
          case 2: builder.add_tenders_request.add(com.squareup.protos.client.bills.AddTendersRequest.ADAPTER.decode(reader)); break;
          case 3: builder.complete_bill_request(com.squareup.protos.client.bills.CompleteBillRequest.ADAPTER.decode(reader)); break;
          case 4: builder.extra_tender_detail.add(ExtraTenderDetail.ADAPTER.decode(reader)); break;
          case 5: builder.headers(com.squareup.protos.common.Headers.ADAPTER.decode(reader)); break;
          case 6: builder.creator_credential(ProtoAdapter.STRING.decode(reader)); break;
          // Any tag other than 1 to 6 is read past and its bytes kept among the unknown fields.
          default: reader.readUnknownField(tag);
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public BillEncryptionPayload redact(BillEncryptionPayload value) {
      // The builder's lists come from Internal.copyOf, so redacting their elements in place leaves
      // the given message's lists untouched.
      Builder builder = value.newBuilder();
      // Each request in the list is replaced by AddTendersRequest.ADAPTER's redacted form; an
      // empty list is left as it is.
      Internal.redactElements(builder.add_tenders_request, com.squareup.protos.client.bills.AddTendersRequest.ADAPTER);
      // Null checks come first because redact is only called on present values; headers below
      // follows the same rule.
      if (builder.complete_bill_request != null) builder.complete_bill_request = com.squareup.protos.client.bills.CompleteBillRequest.ADAPTER.redact(builder.complete_bill_request);
      // Each detail's redact only drops its unknown bytes, so tender ids, receipt options and
      // signatures pass through.
      Internal.redactElements(builder.extra_tender_detail, ExtraTenderDetail.ADAPTER);
      if (builder.headers != null) builder.headers = com.squareup.protos.common.Headers.ADAPTER.redact(builder.headers);
      // session_token and creator_credential are not touched by redact and reach the result
      // unchanged; only unknown bytes are cleared here.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
