/*
 * Carries one client key and a list of single-tender tip requests, and converts them to and from
 * protocol buffer bytes. Callers fill a Builder and call build, which passes the fields and any
 * retained unknown bytes to the constructor. newBuilder goes the other way, so a message can be
 * edited into a new one. The private adapter does the wire work: encodedSize and encode handle tag
 * 1, then tag 2, then the unknown bytes. decode fills a Builder tag by tag, and redact drops
 * unknown bytes and redacts each nested request.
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

/** Saves the tips of several tenders under one client key. */
public final class SubmitTipBatchRequest extends AndroidMessage<SubmitTipBatchRequest, SubmitTipBatchRequest.Builder> {
  /**
   * ADAPTER is declared before CREATOR because static fields initialize in order; CREATOR reads
   * ADAPTER and would receive null if the two declarations were swapped.
   */
  public static final ProtoAdapter<SubmitTipBatchRequest> ADAPTER = new ProtoAdapter_SubmitTipBatchRequest();

  public static final Parcelable.Creator<SubmitTipBatchRequest> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String client_unique_key;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.paper_signature.SubmitTipRequest#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<SubmitTipRequest> submit_tip_request;

  public SubmitTipBatchRequest(String client_unique_key, List<SubmitTipRequest> submit_tip_request) {
    this(client_unique_key, submit_tip_request, ByteString.EMPTY);
  }

  public SubmitTipBatchRequest(String client_unique_key, List<SubmitTipRequest> submit_tip_request, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.client_unique_key = client_unique_key;
    this.submit_tip_request = Internal.immutableCopyOf("submit_tip_request", submit_tip_request);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.client_unique_key = client_unique_key;
    builder.submit_tip_request = Internal.copyOf(submit_tip_request);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SubmitTipBatchRequest)) return false;
    SubmitTipBatchRequest o = (SubmitTipBatchRequest) other;
    // Unknown fields take part in equality, so two requests with the same key and list but
    // different retained unknown bytes are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(client_unique_key, o.client_unique_key)
        && submit_tip_request.equals(o.submit_tip_request);
  }

  @Override
  public int hashCode() {
    // The inherited hashCode field caches the result, and zero means not yet computed, so a hash
    // that really comes out as zero is recomputed on every call. Each field is folded in with
    // factor 37, and a null key adds 0.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (client_unique_key != null ? client_unique_key.hashCode() : 0);
      result = result * 37 + submit_tip_request.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (client_unique_key != null) builder.append(", client_unique_key=").append(client_unique_key);
    if (!submit_tip_request.isEmpty()) builder.append(", submit_tip_request=").append(submit_tip_request);
    // Each present field was appended with a leading comma and space, and the first two characters
    // are then replaced by the class name and brace. With key k and an empty list this gives
    // SubmitTipBatchRequest{client_unique_key=k}. With nothing set, min(2, 0) is 0, so the prefix
    // is only inserted, giving SubmitTipBatchRequest{}.
    return builder.replace(0, Math.min(2, builder.length()), "SubmitTipBatchRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<SubmitTipBatchRequest, Builder> {
    public String client_unique_key;

    public List<SubmitTipRequest> submit_tip_request;

    public Builder() {
      // The list starts out non-null so that decode can call add on it directly.
      submit_tip_request = Internal.newMutableList();
    }

    public Builder client_unique_key(String client_unique_key) {
      this.client_unique_key = client_unique_key;
      return this;
    }

    /**
     * Null elements are rejected here, but the given list object itself is stored, so any later
     * change the caller makes to it is seen at build time.
     */
    public Builder submit_tip_request(List<SubmitTipRequest> submit_tip_request) {
      Internal.checkElementsNotNull(submit_tip_request);
      this.submit_tip_request = submit_tip_request;
      return this;
    }

    @Override
    public SubmitTipBatchRequest build() {
      return new SubmitTipBatchRequest(client_unique_key, submit_tip_request, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_SubmitTipBatchRequest extends ProtoAdapter<SubmitTipBatchRequest> {
    public ProtoAdapter_SubmitTipBatchRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, SubmitTipBatchRequest.class, "type.googleapis.com/squareup.client.paper_signature.SubmitTipBatchRequest",
          Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(SubmitTipBatchRequest value) {
      int size = 0;
      size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.client_unique_key);
      size += SubmitTipRequest.ADAPTER.asRepeated().encodedSizeWithTag(2, value.submit_tip_request);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SubmitTipBatchRequest value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.client_unique_key);
      SubmitTipRequest.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.submit_tip_request);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SubmitTipBatchRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message. Each tag 2 entry appends one request. A
      // second tag 1 calls the setter again, so the last key wins. Any other tag is kept by
      // readUnknownField and comes back from endMessageAndGetUnknownFields.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.client_unique_key(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.submit_tip_request.add(SubmitTipRequest.ADAPTER.decode(reader)); break;
          default: reader.readUnknownField(tag);
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public SubmitTipBatchRequest redact(SubmitTipBatchRequest value) {
      Builder builder = value.newBuilder();
      // Nested requests are redacted one element at a time and unknown bytes are dropped, while
      // client_unique_key is kept unchanged.
      Internal.redactElements(builder.submit_tip_request, SubmitTipRequest.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
