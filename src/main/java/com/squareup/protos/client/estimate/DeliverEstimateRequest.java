/*
 * Holds an Estimate and a Boolean flag as a proto2 message that Wire encodes, decodes and parcels
 * on Android. Instances are immutable; newBuilder, the setters and build make a changed copy and
 * carry over unknown fields. The private adapter writes estimate at tag 1, the flag at tag 2 and
 * then the kept unknown bytes, and decode reads the same tags back into a Builder. redact redacts
 * the nested estimate, keeps the flag and drops unknown fields. CREATOR parcels through the same
 * adapter.
 */
package com.squareup.protos.client.estimate;

import android.os.Parcelable;

import com.squareup.protos.client.estimate.Estimate;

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

/**
 * Sends (or schedules) an estimate to its recipients. Field numbers follow the order the callers name the fields; nothing else is known of them.
 */
public final class DeliverEstimateRequest extends AndroidMessage<DeliverEstimateRequest, DeliverEstimateRequest.Builder> {
  /**
   * One shared adapter drives encoding, decoding, sizing, redaction and the Parcelable CREATOR.
   */
  public static final ProtoAdapter<DeliverEstimateRequest> ADAPTER = new ProtoAdapter_DeliverEstimateRequest();

  public static final Parcelable.Creator<DeliverEstimateRequest> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.estimate.Estimate#ADAPTER"
  )
  public final Estimate estimate;

  /**
   * A boxed Boolean, so null (field absent) is distinct from false; encode and encodedSize handle
   * each field through its adapter's WithTag call, and toString leaves it out when null.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean send_update_email_to_recipients;

  /**
   * Same as the three-argument constructor with no unknown fields.
   */
  public DeliverEstimateRequest(Estimate estimate, Boolean send_update_email_to_recipients) {
    this(estimate, send_update_email_to_recipients, ByteString.EMPTY);
  }

  public DeliverEstimateRequest(Estimate estimate, Boolean send_update_email_to_recipients, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.estimate = estimate;
    this.send_update_email_to_recipients = send_update_email_to_recipients;
  }

  @Override
  public Builder newBuilder() {
    // Copies both fields and the unknown fields, so build on the unchanged builder gives an equal
    // request.
    Builder builder = new Builder();
    builder.estimate = estimate;
    builder.send_update_email_to_recipients = send_update_email_to_recipients;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof DeliverEstimateRequest)) return false;
    DeliverEstimateRequest o = (DeliverEstimateRequest) other;
    // Both fields and the unknown bytes must match; a request whose flag is null is not equal to
    // one whose flag is false.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(estimate, o.estimate)
        && Internal.equals(send_update_email_to_recipients, o.send_update_email_to_recipients);
  }

  @Override
  public int hashCode() {
    // Cached in the inherited hashCode field, with 0 meaning not yet computed. Each field folds in
    // as result*37 + hash, with null adding 0, so unknown hash 1, estimate hash 3 and a null flag
    // give (1*37+3)*37+0 = 1480.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (estimate != null ? estimate.hashCode() : 0);
      result = result * 37 + (send_update_email_to_recipients != null ? send_update_email_to_recipients.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Only non-null fields appear; the first one's ", " prefix is replaced by
    // "DeliverEstimateRequest{", so with just the flag set to true the output is
    // "DeliverEstimateRequest{send_update_email_to_recipients=true}".
    StringBuilder builder = new StringBuilder();
    if (estimate != null) builder.append(", estimate=").append(estimate);
    if (send_update_email_to_recipients != null) builder.append(", send_update_email_to_recipients=").append(send_update_email_to_recipients);
    return builder.replace(0, 2, "DeliverEstimateRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<DeliverEstimateRequest, Builder> {
    public Estimate estimate;
    public Boolean send_update_email_to_recipients;

    public Builder() {
    }

    public Builder estimate(Estimate estimate) {
      this.estimate = estimate;
      return this;
    }

    public Builder send_update_email_to_recipients(Boolean send_update_email_to_recipients) {
      this.send_update_email_to_recipients = send_update_email_to_recipients;
      return this;
    }

    @Override
    public DeliverEstimateRequest build() {
      return new DeliverEstimateRequest(estimate, send_update_email_to_recipients, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_DeliverEstimateRequest extends ProtoAdapter<DeliverEstimateRequest> {
    public ProtoAdapter_DeliverEstimateRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, DeliverEstimateRequest.class,
          "type.googleapis.com/squareup.client.estimate.DeliverEstimateRequest", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(DeliverEstimateRequest value) {
      // Sums the same pieces, in the same order, that encode writes, so a change to one method
      // must be matched in the other.
      int size = 0;
      size += Estimate.ADAPTER.encodedSizeWithTag(1, value.estimate);
      size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.send_update_email_to_recipients);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, DeliverEstimateRequest value) throws IOException {
      Estimate.ADAPTER.encodeWithTag(writer, 1, value.estimate);
      ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.send_update_email_to_recipients);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public DeliverEstimateRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Fields may arrive in any order and are read until nextTag returns -1; a repeated tag
      // overwrites the earlier value in the builder.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.estimate(Estimate.ADAPTER.decode(reader)); break;
          case 2: builder.send_update_email_to_recipients(ProtoAdapter.BOOL.decode(reader)); break;
          default: {
            // Tags other than 1 and 2 are skipped here and returned by
            // endMessageAndGetUnknownFields, so they are written back on the next encode.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public DeliverEstimateRequest redact(DeliverEstimateRequest value) {
      // Only estimate is redacted; send_update_email_to_recipients passes through unchanged, and
      // unknown fields are cleared.
      Builder builder = value.newBuilder();
      if (builder.estimate != null) builder.estimate = Estimate.ADAPTER.redact(builder.estimate);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
