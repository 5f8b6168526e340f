/*
 * Bundles a core dump with the identifiers needed to file it: opaque key and data bytes, the
 * merchant token, the reader type and the reader's serial number. It is a Wire message with a
 * reflective adapter, so the tag in each field's @WireField annotation fixes where that field sits
 * on the wire. Every field is optional and may be null, and build fills in nothing by itself.
 * Unknown fields survive decode, newBuilder and build, and count in equals and hashCode.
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
 * A reader's core dump, sent to the server for diagnosis.
 */
public final class ReportCoredumpRequest extends Message<ReportCoredumpRequest, ReportCoredumpRequest.Builder> {
  public static final ProtoAdapter<ReportCoredumpRequest> ADAPTER = ProtoAdapter.newMessageAdapter(ReportCoredumpRequest.class);

  private static final long serialVersionUID = 0L;

  /**
   * Tag 1. Both the key and the data are raw ByteStrings; this message does not look inside either
   * of them.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString coredump_key;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString coredump_data;

  /**
   * Tag 3, a plain string that this message does not check or reformat.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String merchant_token;

  /**
   * Tag 4, encoded as the ReaderType number, not its name.
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.protos.client.tarkin.ReaderType#ADAPTER"
  )
  public final ReaderType reader_type;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String reader_serial_number;

  /**
   * Stores the arguments as given, without any checks; null is allowed for every field.
   */
  public ReportCoredumpRequest(ByteString coredump_key, ByteString coredump_data, String merchant_token, ReaderType reader_type, String reader_serial_number, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.coredump_key = coredump_key;
    this.coredump_data = coredump_data;
    this.merchant_token = merchant_token;
    this.reader_type = reader_type;
    this.reader_serial_number = reader_serial_number;
  }

  /**
   * Copies all five fields by reference. ByteString and String are immutable, so the builder
   * cannot change this message through them.
   */
  @Override public Builder newBuilder() {
    Builder builder = new Builder();
    builder.coredump_key = coredump_key;
    builder.coredump_data = coredump_data;
    builder.merchant_token = merchant_token;
    builder.reader_type = reader_type;
    builder.reader_serial_number = reader_serial_number;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ReportCoredumpRequest)) return false;
    ReportCoredumpRequest o = (ReportCoredumpRequest) other;
    // The dump bytes are compared by content through ByteString.equals, so two requests holding
    // the same dump are equal even when they are different objects.
    return unknownFields().equals(o.unknownFields()) &&
        java.util.Objects.equals(coredump_key, o.coredump_key) &&
        java.util.Objects.equals(coredump_data, o.coredump_data) &&
        java.util.Objects.equals(merchant_token, o.merchant_token) &&
        java.util.Objects.equals(reader_type, o.reader_type) &&
        java.util.Objects.equals(reader_serial_number, o.reader_serial_number);
  }

  @Override public int hashCode() {
    // Lazy hash over unknownFields and all five fields. It is recomputed on every call when the
    // hash comes out as 0.
    int result = hashCode;
    if (result == 0) {
      result = java.util.Objects.hash(unknownFields(), coredump_key, coredump_data, merchant_token, reader_type, reader_serial_number);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<ReportCoredumpRequest, Builder> {
    public ByteString coredump_key;

    public ByteString coredump_data;

    public String merchant_token;

    public ReaderType reader_type;

    public String reader_serial_number;

    public Builder() {
    }

    public Builder coredump_key(ByteString coredump_key) {
      this.coredump_key = coredump_key;
      return this;
    }

    public Builder coredump_data(ByteString coredump_data) {
      this.coredump_data = coredump_data;
      return this;
    }

    public Builder merchant_token(String merchant_token) {
      this.merchant_token = merchant_token;
      return this;
    }

    public Builder reader_type(ReaderType reader_type) {
      this.reader_type = reader_type;
      return this;
    }

    public Builder reader_serial_number(String reader_serial_number) {
      this.reader_serial_number = reader_serial_number;
      return this;
    }

    /**
     * Takes the unknown fields collected so far through addUnknownFields. A field set to null is
     * simply absent once the message is encoded.
     */
    @Override public ReportCoredumpRequest build() {
      return new ReportCoredumpRequest(coredump_key, coredump_data, merchant_token, reader_type, reader_serial_number, super.buildUnknownFields());
    }
  }
}
