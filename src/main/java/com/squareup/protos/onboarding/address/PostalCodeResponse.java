/*
 * Holds a protobuf message whose only field is a repeated list of global addresses, encoded as tag
 * 1 through the Wire runtime and parcelable on Android. The constructors freeze the list into an
 * immutable copy, newBuilder hands back a mutable copy, and build() feeds the builder's list and
 * its collected unknown fields back through the constructor. The nested adapter is the single path
 * to and from bytes. Its decode appends one address per tag-1 record into a builder. Its encode
 * writes the list followed by any unrecognized bytes kept from decoding, so fields this class
 * doesn't know survive a round trip.
 */
package com.squareup.protos.onboarding.address;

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

/** The addresses (city and state) found for a postal code; empty when none. */
public final class PostalCodeResponse extends AndroidMessage<PostalCodeResponse, PostalCodeResponse.Builder> {
  public static final ProtoAdapter<PostalCodeResponse> ADAPTER = new ProtoAdapter_PostalCodeResponse();

  /**
   * Parcels are written and read through ADAPTER, so parceling a message uses the same protobuf
   * bytes as the network form.
   */
  public static final Parcelable.Creator<PostalCodeResponse> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.common.location.GlobalAddress#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<com.squareup.protos.common.location.GlobalAddress> address;

  public PostalCodeResponse(List<com.squareup.protos.common.location.GlobalAddress> address) {
    this(address, ByteString.EMPTY);
  }

  public PostalCodeResponse(List<com.squareup.protos.common.location.GlobalAddress> address, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Copying here means later edits to the caller's list never reach this message.
    this.address = Internal.immutableCopyOf("address", address);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // The builder gets its own mutable copy, so adding to it leaves this message's list untouched.
    builder.address = Internal.copyOf(address);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PostalCodeResponse)) return false;
    PostalCodeResponse o = (PostalCodeResponse) other;
    // Unknown fields take part in equality, so two responses with the same addresses but different
    // unrecognized bytes are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(address, o.address);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // Zero marks the cached hash in the inherited field as not yet computed; a message whose hash
    // really is zero just recomputes it on each call.
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (address != null ? address.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (!address.isEmpty()) builder.append(", address=").append(address);
    // The text starts with ", address=[...]" and its first two characters are swapped for the
    // prefix; with no addresses the text is empty, Math.min(2, 0) is 0, and the result is
    // "PostalCodeResponse{}".
    return builder.replace(0, Math.min(2, builder.length()), "PostalCodeResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<PostalCodeResponse, Builder> {
    public List<com.squareup.protos.common.location.GlobalAddress> address;

    public Builder() {
      address = Internal.newMutableList();
    }

    public Builder address(List<com.squareup.protos.common.location.GlobalAddress> address) {
      Internal.checkElementsNotNull(address);
      // The list is stored as given, not copied, so changes to it before build() show up in the
      // built message.
      this.address = address;
      return this;
    }

    @Override
    public PostalCodeResponse build() {
      return new PostalCodeResponse(address, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_PostalCodeResponse extends ProtoAdapter<PostalCodeResponse> {
    public ProtoAdapter_PostalCodeResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, PostalCodeResponse.class, "type.googleapis.com/squareup.onboarding.address.PostalCodeResponse",
          Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(PostalCodeResponse value) {
      return 0
          + com.squareup.protos.common.location.GlobalAddress.ADAPTER.asRepeated().encodedSizeWithTag(1, value.address)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PostalCodeResponse value) throws IOException {
      com.squareup.protos.common.location.GlobalAddress.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.address);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PostalCodeResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message, which ends the loop.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each tag-1 record adds one address, so addresses keep wire order and repeated records
          // accumulate.
          case 1: builder.address.add(com.squareup.protos.common.location.GlobalAddress.ADAPTER.decode(reader)); break;
          default: reader.readUnknownField(tag);
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public PostalCodeResponse redact(PostalCodeResponse value) {
      Builder builder = value.newBuilder();
      Internal.redactElements(builder.address, com.squareup.protos.common.location.GlobalAddress.ADAPTER);
      // Redaction drops unrecognized bytes as well as redacting each address through the address
      // adapter.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
