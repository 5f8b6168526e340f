/*
 * Carries one Estimate to be stored as a draft, null if unset. ADAPTER writes it as tag 1,
 * length-delimited by Estimate's adapter, followed by unknown fields, and decode builds it back
 * through a Builder; CREATOR gives Android parceling the same bytes. The message is immutable;
 * newBuilder() and build() make edited copies.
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
 * Saves an estimate as a draft. Field numbers follow the order the callers name the fields; nothing else is known of them.
 */
public final class SaveDraftEstimateRequest extends AndroidMessage<SaveDraftEstimateRequest, SaveDraftEstimateRequest.Builder> {
  public static final ProtoAdapter<SaveDraftEstimateRequest> ADAPTER = new ProtoAdapter_SaveDraftEstimateRequest();

  /**
   * Must follow ADAPTER, which it reads during static initialisation.
   */
  public static final Parcelable.Creator<SaveDraftEstimateRequest> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.estimate.Estimate#ADAPTER"
  )
  public final Estimate estimate;

  public SaveDraftEstimateRequest(Estimate estimate) {
    // A request made in code carries no unknown fields.
    this(estimate, ByteString.EMPTY);
  }

  public SaveDraftEstimateRequest(Estimate estimate, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.estimate = estimate;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.estimate = estimate;
    // The Estimate reference is handed over as is, and unknown fields go with it, so build()
    // without edits encodes to the same bytes.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SaveDraftEstimateRequest)) return false;
    SaveDraftEstimateRequest o = (SaveDraftEstimateRequest) other;
    // Unknown bytes and the Estimate's own equals both decide; two requests with null estimates
    // and no unknown fields are equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(estimate, o.estimate);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // The whole Estimate's hashCode feeds the sum, so the first call costs as much as hashing
      // the nested estimate; later calls return the cached value unless it was 0.
      result = result * 37 + (estimate != null ? estimate.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // The nested estimate prints in full through its own toString.
    if (estimate != null) builder.append(", estimate=").append(estimate);
    return builder.replace(0, 2, "SaveDraftEstimateRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<SaveDraftEstimateRequest, Builder> {
    public Estimate estimate;

    public Builder() {
    }

    public Builder estimate(Estimate estimate) {
      this.estimate = estimate;
      return this;
    }

    @Override
    public SaveDraftEstimateRequest build() {
      return new SaveDraftEstimateRequest(estimate, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_SaveDraftEstimateRequest extends ProtoAdapter<SaveDraftEstimateRequest> {
    public ProtoAdapter_SaveDraftEstimateRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, SaveDraftEstimateRequest.class,
          "type.googleapis.com/squareup.client.estimate.SaveDraftEstimateRequest", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(SaveDraftEstimateRequest value) {
      int size = 0;
      // A null estimate adds 0 bytes; otherwise the size covers tag 1, the length prefix and the
      // estimate's body, which must match what encode writes.
      size += Estimate.ADAPTER.encodedSizeWithTag(1, value.estimate);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SaveDraftEstimateRequest value) throws IOException {
      Estimate.ADAPTER.encodeWithTag(writer, 1, value.estimate);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SaveDraftEstimateRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // A second tag 1 record replaces the first Estimate rather than merging with it.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.estimate(Estimate.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public SaveDraftEstimateRequest redact(SaveDraftEstimateRequest value) {
      Builder builder = value.newBuilder();
      // Whatever Estimate's adapter redacts is removed from the nested estimate, and unknown
      // fields are cleared.
      if (builder.estimate != null) builder.estimate = Estimate.ADAPTER.redact(builder.estimate);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
