/*
 * Carries the answer to a cancel checkout call as a proto2 message whose only field is a repeated
 * list of errors under tag 1, plus any unknown fields kept for round trips. The nested adapter
 * sizes, writes and reads that tag and also backs the Android parcel creator. Decoding fills a
 * Builder, and build() turns it into a message through the constructor, which freezes the list.
 * newBuilder goes the other way so a message can be edited into a new one. equals and hashCode
 * take in both the errors and the unknown bytes.
 */
package com.squareup.checkoutfe;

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


/** The answer to a cancel checkout call: empty errors when it was canceled. */
public final class CancelCheckoutResponse extends AndroidMessage<CancelCheckoutResponse, CancelCheckoutResponse.Builder> {
  /**
   * The codec used by the super constructor, the parcel creator, encoding and redaction; it is
   * declared before CREATOR because static fields initialize in order, and CREATOR reads it.
   */
  public static final ProtoAdapter<CancelCheckoutResponse> ADAPTER = new ProtoAdapter_CancelCheckoutResponse();

  public static final Parcelable.Creator<CancelCheckoutResponse> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.connect.v2.resources.Error#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<com.squareup.protos.connect.v2.resources.Error> errors;

  public CancelCheckoutResponse(List<com.squareup.protos.connect.v2.resources.Error> errors) {
    this(errors, ByteString.EMPTY);
  }

  public CancelCheckoutResponse(List<com.squareup.protos.connect.v2.resources.Error> errors, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // An unmodifiable copy, so later edits to the caller's list, such as a Builder's, never reach
    // this message.
    this.errors = Internal.immutableCopyOf("errors", errors);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // The builder needs a list it can change, since decode and callers append to builder.errors
    // directly.
    builder.errors = Internal.copyOf(errors);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CancelCheckoutResponse)) return false;
    CancelCheckoutResponse o = (CancelCheckoutResponse) other;
    // Unknown fields count too, so two responses with the same errors but different unread bytes
    // are not equal.
    return unknownFields().equals(o.unknownFields())
        && errors.equals(o.errors);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited field, with 0 meaning not yet computed; a real hash of 0
    // is simply recomputed on each call. With unknown-field hash u and list hash e the result is u
    // * 37 + e.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + errors.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Each present field is appended as ", name=value", and the first two characters are then
    // replaced by the class prefix. With no errors the builder is empty, min(2, 0) is 0, and the
    // prefix is only inserted, giving "CancelCheckoutResponse{}".
    if (!errors.isEmpty()) builder.append(", errors=").append(errors);
    return builder.replace(0, Math.min(2, builder.length()), "CancelCheckoutResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<CancelCheckoutResponse, Builder> {
    public List<com.squareup.protos.connect.v2.resources.Error> errors;

    public Builder() {
      errors = Internal.newMutableList();
    }

    /**
     * Null elements are rejected here, but the caller's list is kept as is, so changes to it still
     * show up until build() copies it.
     */
    public Builder errors(List<com.squareup.protos.connect.v2.resources.Error> errors) {
      Internal.checkElementsNotNull(errors);
      this.errors = errors;
      return this;
    }

    @Override
    public CancelCheckoutResponse build() {
      return new CancelCheckoutResponse(errors, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CancelCheckoutResponse extends ProtoAdapter<CancelCheckoutResponse> {
    public ProtoAdapter_CancelCheckoutResponse() {
      // The type URL and proto2 syntax name this message for Any packing and for the adapter's
      // handling of fields.
      super(FieldEncoding.LENGTH_DELIMITED, CancelCheckoutResponse.class, "type.googleapis.com/squareup.checkoutfe.CancelCheckoutResponse",
          Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(CancelCheckoutResponse value) {
      // Each error is sized with its tag and length prefix; an empty list adds nothing, and the
      // unknown bytes are counted raw since encode writes them verbatim.
      return 0
          + com.squareup.protos.connect.v2.resources.Error.ADAPTER.asRepeated().encodedSizeWithTag(1, value.errors)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CancelCheckoutResponse value) throws IOException {
      // Errors go first and unknown fields after, matching the sum in encodedSize.
      com.squareup.protos.connect.v2.resources.Error.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.errors);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CancelCheckoutResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message. Each tag 1 appends one error, so their
      // order on the wire is kept; any other tag is set aside as an unknown field.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.errors.add(com.squareup.protos.connect.v2.resources.Error.ADAPTER.decode(reader)); break;
          default: reader.readUnknownField(tag);
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public CancelCheckoutResponse redact(CancelCheckoutResponse value) {
      Builder builder = value.newBuilder();
      // Each error is redacted by its own adapter, and the unknown bytes are dropped because their
      // content can't be checked.
      Internal.redactElements(builder.errors, com.squareup.protos.connect.v2.resources.Error.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
