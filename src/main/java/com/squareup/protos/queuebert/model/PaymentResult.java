/*
 * Holds one payment's result as an immutable protocol-buffer message: a key, a PaymentStatus, a
 * payment id, and an optional error title and message. Instances come from the constructors, from
 * Builder.build, or from ADAPTER decoding bytes, and newBuilder copies a message back into a
 * Builder for edits. CREATOR reuses ADAPTER to pass messages through an Android Parcel. Any field
 * may be null when absent, and tags not listed here are kept as raw bytes in unknownFields, so a
 * decode followed by a re-encode does not drop them.
 */
package com.squareup.protos.queuebert.model;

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


/** The server's answer about one forwarded payment. */
public final class PaymentResult extends AndroidMessage<PaymentResult, PaymentResult.Builder> {
  /**
   * Declared before CREATOR because static fields initialize in order and CREATOR is built from
   * this adapter; swapping them would hand newCreator a null.
   */
  public static final ProtoAdapter<PaymentResult> ADAPTER = new ProtoAdapter_PaymentResult();

  public static final Parcelable.Creator<PaymentResult> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String unique_key;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.queuebert.model.PaymentStatus#ADAPTER"
  )
  public final PaymentStatus status;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String payment_id;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String error_title;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String error_message;

  public PaymentResult(String unique_key, PaymentStatus status, String payment_id, String error_title, String error_message) {
    this(unique_key, status, payment_id, error_title, error_message, ByteString.EMPTY);
  }

  public PaymentResult(String unique_key, PaymentStatus status, String payment_id, String error_title, String error_message, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.unique_key = unique_key;
    this.status = status;
    this.payment_id = payment_id;
    this.error_title = error_title;
    this.error_message = error_message;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.unique_key = unique_key;
    builder.status = status;
    builder.payment_id = payment_id;
    builder.error_title = error_title;
    builder.error_message = error_message;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PaymentResult)) return false;
    PaymentResult o = (PaymentResult) other;
    // Unknown fields take part in equality, so two results with the same five fields differ if
    // only one was decoded with an extra tag.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(unique_key, o.unique_key)
        && Internal.equals(status, o.status)
        && Internal.equals(payment_id, o.payment_id)
        && Internal.equals(error_title, o.error_title)
        && Internal.equals(error_message, o.error_message);
  }

  @Override
  public int hashCode() {
    // The inherited hashCode field caches the result, with 0 meaning not yet computed, so a hash
    // that comes out as 0 is recomputed on each call. Each field folds in as result * 37 plus its
    // hash, and a null field counts as 0.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (unique_key != null ? unique_key.hashCode() : 0);
      result = result * 37 + (status != null ? status.hashCode() : 0);
      result = result * 37 + (payment_id != null ? payment_id.hashCode() : 0);
      result = result * 37 + (error_title != null ? error_title.hashCode() : 0);
      result = result * 37 + (error_message != null ? error_message.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (unique_key != null) builder.append(", unique_key=").append(unique_key);
    if (status != null) builder.append(", status=").append(status);
    if (payment_id != null) builder.append(", payment_id=").append(payment_id);
    if (error_title != null) builder.append(", error_title=").append(error_title);
    if (error_message != null) builder.append(", error_message=").append(error_message);
    // Each present field adds a ", name=value" part, and the first two characters are swapped for
    // the prefix. With only unique_key "k" this gives "PaymentResult{unique_key=k}". With no
    // fields, Math.min gives 0, so the prefix is inserted and the result is "PaymentResult{}".
    return builder.replace(0, Math.min(2, builder.length()), "PaymentResult{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<PaymentResult, Builder> {
    public String unique_key;
    public PaymentStatus status;
    public String payment_id;
    public String error_title;
    public String error_message;

    public Builder() {
    }

    public Builder unique_key(String unique_key) {
      this.unique_key = unique_key;
      return this;
    }

    public Builder status(PaymentStatus status) {
      this.status = status;
      return this;
    }

    public Builder payment_id(String payment_id) {
      this.payment_id = payment_id;
      return this;
    }

    public Builder error_title(String error_title) {
      this.error_title = error_title;
      return this;
    }

    public Builder error_message(String error_message) {
      this.error_message = error_message;
      return this;
    }

    @Override
    public PaymentResult build() {
      // Passes in the unknown fields gathered through addUnknownFields, such as those found by
      // decode.
      return new PaymentResult(unique_key, status, payment_id, error_title, error_message, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_PaymentResult extends ProtoAdapter<PaymentResult> {
    public ProtoAdapter_PaymentResult() {
      // LENGTH_DELIMITED lets the message nest as a length-prefixed field. The type URL names it,
      // as used when it is packed into a protobuf Any, and PROTO_2 keeps unset fields null.
      super(FieldEncoding.LENGTH_DELIMITED, PaymentResult.class, "type.googleapis.com/squareup.queuebert.model.PaymentResult",
          Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(PaymentResult value) {
      // Must equal the number of bytes encode writes; encodedSizeWithTag gives 0 for a null field.
      // Adding a field needs a matching term here, in encode and in decode.
      return 0
          + ProtoAdapter.STRING.encodedSizeWithTag(1, value.unique_key)
          + PaymentStatus.ADAPTER.encodedSizeWithTag(2, value.status)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.payment_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.error_title)
          + ProtoAdapter.STRING.encodedSizeWithTag(5, value.error_message)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PaymentResult value) throws IOException {
      // Known fields are written in tag order, each skipped when null, and the unknown-field bytes
      // are appended unchanged at the end.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.unique_key);
      PaymentStatus.ADAPTER.encodeWithTag(writer, 2, value.status);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.payment_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.error_title);
      ProtoAdapter.STRING.encodeWithTag(writer, 5, value.error_message);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PaymentResult decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must be handed back to endMessageAndGetUnknownFields below,
      // and nextTag returns -1 once this message's bytes end. A repeated tag calls the setter
      // again, so the later value wins.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.unique_key(ProtoAdapter.STRING.decode(reader)); break;
          case 2: {
            try {
              builder.status(PaymentStatus.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // A status number with no PaymentStatus constant, such as 9, makes the enum adapter
              // throw. The raw number is then kept as an unknown varint under tag 2 while status
              // stays null, so re-encoding still writes it.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 3: builder.payment_id(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.error_title(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.error_message(ProtoAdapter.STRING.decode(reader)); break;
          default: reader.readUnknownField(tag);
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public PaymentResult redact(PaymentResult value) {
      // Copies every field unchanged and drops only the unknown fields, since none of these fields
      // is marked for redaction.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
