/*
 * Holds one page of settlement history as an immutable Wire message that can also cross a Parcel,
 * with a nested BatchResponse carrying the token for the next page. Each class here has its own
 * ProtoAdapter subclass that sizes, writes, reads and redacts the fields by tag. Decoding fills a
 * Builder field by field and ends with build. Every message, whether decoded or built by hand,
 * therefore comes out of the same constructor.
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
 * One page of the settlement history.
 */
public final class SettlementReportLiteResponse extends AndroidMessage<SettlementReportLiteResponse, SettlementReportLiteResponse.Builder> {
  /**
   * Static fields initialize top to bottom, and CREATOR is built from ADAPTER, so ADAPTER must
   * stay above it.
   */
  public static final ProtoAdapter<SettlementReportLiteResponse> ADAPTER = new ProtoAdapter_SettlementReportLiteResponse();

  public static final Parcelable.Creator<SettlementReportLiteResponse> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.settlements.SettlementReportLiteResponse$BatchResponse#ADAPTER"
  )
  public final BatchResponse batch_response;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.settlements.SettlementReportLite#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<SettlementReportLite> settlements;

  /**
   * Starts with no settlements and no unknown fields.
   */
  public SettlementReportLiteResponse(BatchResponse batch_response) {
    this(batch_response, java.util.Collections.<SettlementReportLite>emptyList(), ByteString.EMPTY);
  }

  public SettlementReportLiteResponse(BatchResponse batch_response, ByteString unknownFields) {
    this(batch_response, java.util.Collections.<SettlementReportLite>emptyList(), unknownFields);
  }

  public SettlementReportLiteResponse(BatchResponse batch_response, List<SettlementReportLite> settlements, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.batch_response = batch_response;
    // settlements goes through Internal.immutableCopyOf instead of being stored as given. The name
    // is passed so that a failure there can name the field.
    this.settlements = Internal.immutableCopyOf("settlements", settlements);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.batch_response = batch_response;
    builder.settlements = Internal.copyOf(settlements);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SettlementReportLiteResponse)) return false;
    SettlementReportLiteResponse o = (SettlementReportLiteResponse) other;
    // batch_response may be null, so it goes through Internal.equals. settlements uses
    // List.equals, element by element in order, so the same settlements in another order are
    // unequal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(batch_response, o.batch_response)
        && settlements.equals(o.settlements);
  }

  @Override
  public int hashCode() {
    // Cached in the base class's hashCode field, with 0 meaning not yet computed. A null
    // batch_response counts as 0. For an unknown-fields hash u, batch hash b and list hash s, the
    // result is (u*37+b)*37+s.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (batch_response != null ? batch_response.hashCode() : 0);
      result = result * 37 + settlements.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Each present field adds ", name=value", and replace(0, 2, ...) then swaps the first ", " for
    // the class name and "{". With only batch_response set, the result is
    // SettlementReportLiteResponse{batch_response=...}. With nothing set, the end index 2 is
    // clamped to the empty length and the result is SettlementReportLiteResponse{}.
    StringBuilder builder = new StringBuilder();
    if (batch_response != null) builder.append(", batch_response=").append(batch_response);
    // An empty list is left out, just as a null field is.
    if (!settlements.isEmpty()) builder.append(", settlements=").append(settlements);
    return builder.replace(0, 2, "SettlementReportLiteResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<SettlementReportLiteResponse, Builder> {
    public BatchResponse batch_response;

    public List<SettlementReportLite> settlements;

    /**
     * The list starts empty and mutable because decode adds to it one element at a time.
     */
    public Builder() {
      settlements = Internal.newMutableList();
    }

    public Builder batch_response(BatchResponse batch_response) {
      this.batch_response = batch_response;
      return this;
    }

    /**
     * After Internal.checkElementsNotNull, the caller's list is kept as given, so the caller's
     * later changes show here until build.
     */
    public Builder settlements(List<SettlementReportLite> settlements) {
      Internal.checkElementsNotNull(settlements);
      this.settlements = settlements;
      return this;
    }

    @Override
    public SettlementReportLiteResponse build() {
      return new SettlementReportLiteResponse(batch_response, settlements, super.buildUnknownFields());
    }
  }

  /**
   * The paging of the answer: the token that asks for the next page, if any.
   */
  public static final class BatchResponse extends AndroidMessage<BatchResponse, BatchResponse.Builder> {
    public static final ProtoAdapter<BatchResponse> ADAPTER = new ProtoAdapter_BatchResponse();

    public static final Parcelable.Creator<BatchResponse> CREATOR = AndroidMessage.newCreator(ADAPTER);

    private static final long serialVersionUID = 0L;

    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String next_batch_token;

    /**
     * A null token is allowed. It is then left out of encoding and of toString, and equals
     * compares it through Internal.equals.
     */
    public BatchResponse(String next_batch_token) {
      this(next_batch_token, ByteString.EMPTY);
    }

    public BatchResponse(String next_batch_token, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.next_batch_token = next_batch_token;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.next_batch_token = next_batch_token;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof BatchResponse)) return false;
      BatchResponse o = (BatchResponse) other;
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(next_batch_token, o.next_batch_token);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (next_batch_token != null ? next_batch_token.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (next_batch_token != null) builder.append(", next_batch_token=").append(next_batch_token);
      return builder.replace(0, 2, "BatchResponse{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<BatchResponse, Builder> {
      public String next_batch_token;

      public Builder() {
      }

      public Builder next_batch_token(String next_batch_token) {
        this.next_batch_token = next_batch_token;
        return this;
      }

      @Override
      public BatchResponse build() {
        return new BatchResponse(next_batch_token, super.buildUnknownFields());
      }
    }

    /**
     * Sizes, writes and reads the one field by hand under tag 1. The type URL and Syntax.PROTO_2
     * passed to the super constructor describe the message to Wire.
     */
    private static final class ProtoAdapter_BatchResponse extends ProtoAdapter<BatchResponse> {
      public ProtoAdapter_BatchResponse() {
        super(FieldEncoding.LENGTH_DELIMITED, BatchResponse.class, "type.googleapis.com/squareup.client.settlements.SettlementReportLiteResponse.BatchResponse", Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(BatchResponse value) {
        int size = 0;
        // Must stay in step with encode, because an enclosing message writes this size as the
        // length ahead of these bytes.
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.next_batch_token);
        return size + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, BatchResponse value) throws IOException {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.next_batch_token);
        // Unknown fields are written after the known ones, as the raw bytes kept from decoding.
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public BatchResponse decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        // nextTag returns -1 at the end of this message. If tag 1 appears twice, the later value
        // replaces the earlier one, so the last one read wins.
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.next_batch_token(ProtoAdapter.STRING.decode(reader)); break;
            default: {
              // Unread tags are skipped here and collected by the reader, then added to the
              // Builder when the message ends.
              reader.readUnknownField(tag);
            }
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public BatchResponse redact(BatchResponse value) {
        // Only the unknown fields are dropped; the token has no redaction marking, so it stays.
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  private static final class ProtoAdapter_SettlementReportLiteResponse extends ProtoAdapter<SettlementReportLiteResponse> {
    public ProtoAdapter_SettlementReportLiteResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, SettlementReportLiteResponse.class, "type.googleapis.com/squareup.client.settlements.SettlementReportLiteResponse", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(SettlementReportLiteResponse value) {
      int size = 0;
      // A null batch_response adds 0, and the repeated field is sized entry by entry, each entry
      // under tag 2.
      size += SettlementReportLiteResponse.BatchResponse.ADAPTER.encodedSizeWithTag(1, value.batch_response);
      size += SettlementReportLite.ADAPTER.asRepeated().encodedSizeWithTag(2, value.settlements);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SettlementReportLiteResponse value) throws IOException {
      SettlementReportLiteResponse.BatchResponse.ADAPTER.encodeWithTag(writer, 1, value.batch_response);
      // Known fields go out in tag order, followed by the raw unknown bytes. encodedSize must
      // total exactly these writes.
      SettlementReportLite.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.settlements);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SettlementReportLiteResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If tag 1 occurs twice, the later BatchResponse replaces the earlier one.
          case 1: builder.batch_response(SettlementReportLiteResponse.BatchResponse.ADAPTER.decode(reader)); break;
          // Each tag 2 adds one settlement, so the list keeps arrival order. For example, three
          // tag 2 entries decode to a list of three.
          case 2: builder.settlements.add(SettlementReportLite.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public SettlementReportLiteResponse redact(SettlementReportLiteResponse value) {
      Builder builder = value.newBuilder();
      // Nested messages are redacted through their own adapters, with each settlement handled by
      // Internal.redactElements, before the unknown fields are cleared.
      if (builder.batch_response != null) builder.batch_response = SettlementReportLiteResponse.BatchResponse.ADAPTER.redact(builder.batch_response);
      builder.settlements = Internal.redactElements(builder.settlements, SettlementReportLite.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
