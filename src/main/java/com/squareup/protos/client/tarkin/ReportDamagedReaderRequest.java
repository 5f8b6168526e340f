/*
 * Sends the merchant token, the reader type and the tamper data bytes as a single Wire message,
 * whose adapter is built by reflection from its @WireField tags. The tamper data travels as opaque
 * bytes under tag 3, and this class neither parses nor checks it. Build one through Builder, which
 * leaves unset fields null, and make changed copies through newBuilder, which carries the unknown
 * fields along.
 */
package com.squareup.protos.client.tarkin;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;
import java.util.List;
import okio.ByteString;

/**
 * A tampered reader's tamper data, sent to learn how to replace the reader.
 */
public final class ReportDamagedReaderRequest extends Message<ReportDamagedReaderRequest, ReportDamagedReaderRequest.Builder> {
  /**
   * Reflective adapter; tags 1 to 3 below decide how each field is encoded.
   */
  public static final ProtoAdapter<ReportDamagedReaderRequest> ADAPTER = ProtoAdapter.newMessageAdapter(ReportDamagedReaderRequest.class);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String merchant_token;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.tarkin.ReaderType#ADAPTER"
  )
  public final ReaderType reader_type;

  /**
   * Kept as a ByteString, so exactly the bytes given are the bytes that get encoded.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString tamper_data_message_bytes;

  /**
   * No checks: every argument may be null except unknownFields.
   */
  public ReportDamagedReaderRequest(String merchant_token, ReaderType reader_type, ByteString tamper_data_message_bytes, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.merchant_token = merchant_token;
    this.reader_type = reader_type;
    this.tamper_data_message_bytes = tamper_data_message_bytes;
  }

  @Override public Builder newBuilder() {
    Builder builder = new Builder();
    builder.merchant_token = merchant_token;
    builder.reader_type = reader_type;
    builder.tamper_data_message_bytes = tamper_data_message_bytes;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ReportDamagedReaderRequest)) return false;
    ReportDamagedReaderRequest o = (ReportDamagedReaderRequest) other;
    // The tamper data is compared byte by byte through ByteString.equals. The unknown fields must
    // match too.
    return unknownFields().equals(o.unknownFields()) &&
        java.util.Objects.equals(merchant_token, o.merchant_token) &&
        java.util.Objects.equals(reader_type, o.reader_type) &&
        java.util.Objects.equals(tamper_data_message_bytes, o.tamper_data_message_bytes);
  }

  @Override public int hashCode() {
    // Lazy hash over unknownFields and the three fields; a hash of 0 is recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      result = java.util.Objects.hash(unknownFields(), merchant_token, reader_type, tamper_data_message_bytes);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<ReportDamagedReaderRequest, Builder> {
    public String merchant_token;

    public ReaderType reader_type;

    public ByteString tamper_data_message_bytes;

    public Builder() {
    }

    public Builder merchant_token(String merchant_token) {
      this.merchant_token = merchant_token;
      return this;
    }

    public Builder reader_type(ReaderType reader_type) {
      this.reader_type = reader_type;
      return this;
    }

    public Builder tamper_data_message_bytes(ByteString tamper_data_message_bytes) {
      this.tamper_data_message_bytes = tamper_data_message_bytes;
      return this;
    }

    /**
     * Returns a new immutable request each time, built from the builder's current values.
     */
    @Override public ReportDamagedReaderRequest build() {
      return new ReportDamagedReaderRequest(merchant_token, reader_type, tamper_data_message_bytes, super.buildUnknownFields());
    }
  }
}
