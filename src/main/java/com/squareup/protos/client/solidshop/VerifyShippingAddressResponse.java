/*
 * Holds the server's answer to a shipping-address check as an immutable Wire protobuf message with
 * tags 1 to 5, built through Builder and read or written by the private adapter. decode fills a
 * fresh Builder tag by tag and then calls build. encode and encodedSize walk the same tags in the
 * same order and append the unknown bytes. newBuilder goes the other way, so a message can be
 * changed and rebuilt. A verification status whose number matches none of the four constants is
 * kept among the unknown bytes rather than dropped, so it is written back out unchanged.
 */
package com.squareup.protos.client.solidshop;

import android.os.Parcelable;

import com.squareup.protos.client.Status;
import com.squareup.protos.common.location.GlobalAddress;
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
 * The check of a shipping address: its status, and the address as corrected with the names of the
 * fields that were corrected; the token names the checked address, and [status] says how the call
 * went.
 */
public final class VerifyShippingAddressResponse extends AndroidMessage<VerifyShippingAddressResponse, VerifyShippingAddressResponse.Builder> {
  /**
   * Single adapter for this type, used by the superclass, by CREATOR and by any message that nests
   * this one.
   */
  public static final ProtoAdapter<VerifyShippingAddressResponse> ADAPTER = new ProtoAdapter_VerifyShippingAddressResponse();

  /**
   * Built from ADAPTER, so a parcel is read back through the same decode path as the protobuf
   * bytes.
   */
  public static final Parcelable.Creator<VerifyShippingAddressResponse> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  /**
   * Null when tag 1 was absent or held a number outside the four constants; in the second case the
   * number is kept among the unknown bytes instead.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.solidshop.VerifyShippingAddressResponse$AddressVerificationStatus#ADAPTER"
  )
  public final AddressVerificationStatus verification_status;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.common.location.GlobalAddress#ADAPTER"
  )
  public final GlobalAddress corrected_address;

  /**
   * equals, hashCode and toString use this list without a null check, so the constructor must be
   * given a list, empty when there are no entries.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
  )
  public final List<String> corrected_field;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String token;

  @WireField(
      tag = 5,
      adapter = "com.squareup.protos.client.Status#ADAPTER"
  )
  public final Status status;

  /**
   * Same as the full constructor with no unknown bytes.
   */
  public VerifyShippingAddressResponse(AddressVerificationStatus verification_status,
      GlobalAddress corrected_address, List<String> corrected_field, String token, Status status) {
    this(verification_status, corrected_address, corrected_field, token, status, ByteString.EMPTY);
  }

  public VerifyShippingAddressResponse(AddressVerificationStatus verification_status,
      GlobalAddress corrected_address, List<String> corrected_field, String token, Status status,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.verification_status = verification_status;
    this.corrected_address = corrected_address;
    this.corrected_field = Internal.immutableCopyOf("corrected_field", corrected_field);
    this.token = token;
    this.status = status;
  }

  /**
   * The list goes through Internal.copyOf rather than being shared, so adding to the builder's
   * list leaves this message's list as it was.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.verification_status = verification_status;
    builder.corrected_address = corrected_address;
    builder.corrected_field = Internal.copyOf(corrected_field);
    builder.token = token;
    builder.status = status;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof VerifyShippingAddressResponse)) return false;
    VerifyShippingAddressResponse o = (VerifyShippingAddressResponse) other;
    // Unknown bytes count too, so two messages that differ only in a tag this class doesn't know
    // are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(verification_status, o.verification_status)
        && Internal.equals(corrected_address, o.corrected_address)
        && corrected_field.equals(o.corrected_field)
        && Internal.equals(token, o.token)
        && Internal.equals(status, o.status);
  }

  @Override
  public int hashCode() {
    // The inherited hashCode field caches the result, with 0 meaning not yet computed; a hash that
    // works out to exactly 0 is recomputed on each call, giving the same value every time since
    // all fields are final.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (verification_status != null ? verification_status.hashCode() : 0);
      result = result * 37 + (corrected_address != null ? corrected_address.hashCode() : 0);
      // An empty list adds 1, the hash the List contract gives an empty list.
      result = result * 37 + corrected_field.hashCode();
      result = result * 37 + (token != null ? token.hashCode() : 0);
      result = result * 37 + (status != null ? status.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Each present field adds a leading ", name=" and the final replace swaps the first two
    // characters for the class name and brace; with only status set, ", status=X" becomes
    // "VerifyShippingAddressResponse{status=X}".
    if (verification_status != null) {
      builder.append(", verification_status=").append(verification_status);
    }
    if (corrected_address != null) builder.append(", corrected_address=").append(corrected_address);
    // corrected_field and token pass through Internal.sanitize before printing, unlike the other
    // fields.
    if (!corrected_field.isEmpty()) builder.append(", corrected_field=").append(Internal.sanitize(corrected_field));
    if (token != null) builder.append(", token=").append(Internal.sanitize(token));
    if (status != null) builder.append(", status=").append(status);
    return builder.replace(0, 2, "VerifyShippingAddressResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<VerifyShippingAddressResponse, Builder> {
    public AddressVerificationStatus verification_status;

    public GlobalAddress corrected_address;

    public List<String> corrected_field;

    public String token;

    public Status status;

    /**
     * The list starts empty and mutable because decode appends to it directly instead of going
     * through the setter.
     */
    public Builder() {
      corrected_field = Internal.newMutableList();
    }

    public Builder verification_status(AddressVerificationStatus verification_status) {
      this.verification_status = verification_status;
      return this;
    }

    public Builder corrected_address(GlobalAddress corrected_address) {
      this.corrected_address = corrected_address;
      return this;
    }

    /**
     * Rejects null elements up front, then keeps the caller's list itself, so changes the caller
     * makes to it before build still show up in the message.
     */
    public Builder corrected_field(List<String> corrected_field) {
      Internal.checkElementsNotNull(corrected_field);
      this.corrected_field = corrected_field;
      return this;
    }

    public Builder token(String token) {
      this.token = token;
      return this;
    }

    public Builder status(Status status) {
      this.status = status;
      return this;
    }

    @Override
    public VerifyShippingAddressResponse build() {
      return new VerifyShippingAddressResponse(verification_status, corrected_address,
          corrected_field, token, status, super.buildUnknownFields());
    }
  }

  /**
   * encodedSize and encode must visit the same tags with the same adapters; a parent writing this
   * message as a length-delimited field relies on encodedSize to give the byte count that encode
   * then writes.
   */
  private static final class ProtoAdapter_VerifyShippingAddressResponse extends ProtoAdapter<VerifyShippingAddressResponse> {
    public ProtoAdapter_VerifyShippingAddressResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, VerifyShippingAddressResponse.class,
          "type.googleapis.com/squareup.client.solidshop.VerifyShippingAddressResponse",
          Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(VerifyShippingAddressResponse value) {
      int size = 0;
      // encodedSizeWithTag adds nothing for a null value, so absent fields cost no bytes, matching
      // encode, which writes nothing for them.
      size += AddressVerificationStatus.ADAPTER.encodedSizeWithTag(1, value.verification_status);
      size += GlobalAddress.ADAPTER.encodedSizeWithTag(2, value.corrected_address);
      size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(3, value.corrected_field);
      size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.token);
      size += Status.ADAPTER.encodedSizeWithTag(5, value.status);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, VerifyShippingAddressResponse value) throws IOException {
      AddressVerificationStatus.ADAPTER.encodeWithTag(writer, 1, value.verification_status);
      GlobalAddress.ADAPTER.encodeWithTag(writer, 2, value.corrected_address);
      ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 3, value.corrected_field);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.token);
      Status.ADAPTER.encodeWithTag(writer, 5, value.status);
      // Unknown bytes go out after the known fields, so tags this class doesn't know survive a
      // decode and encode round trip.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public VerifyShippingAddressResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // token marks where this message starts, for endMessageAndGetUnknownFields at the end; the
      // loop stops when nextTag returns -1.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            // A number outside the four constants makes the enum adapter throw; the number is then
            // stored as a varint unknown field under tag 1, so a 7 leaves verification_status null
            // and encode writes tag 1 with 7 back out.
            try {
              builder.verification_status(AddressVerificationStatus.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 2: builder.corrected_address(GlobalAddress.ADAPTER.decode(reader)); break;
          // Each tag 3 occurrence appends one string, so the entries keep their wire order.
          case 3: builder.corrected_field.add(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.token(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.status(Status.ADAPTER.decode(reader)); break;
          default: {
            // Any tag other than 1 to 5 is read past here and its bytes end up among the unknown
            // fields.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public VerifyShippingAddressResponse redact(VerifyShippingAddressResponse value) {
      // Works on a fresh builder, so the given message is left as it was; verification_status,
      // corrected_field and token are kept unchanged, and all unknown bytes are dropped.
      Builder builder = value.newBuilder();
      if (builder.corrected_address != null) {
        builder.corrected_address = GlobalAddress.ADAPTER.redact(builder.corrected_address);
      }
      if (builder.status != null) builder.status = Status.ADAPTER.redact(builder.status);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public enum AddressVerificationStatus implements WireEnum {
    UNKNOWN_STATUS(0),

    VALIDATED(1),

    VALIDATION_SERVICE_ERROR(2),

    FAILED(3);

    public static final ProtoAdapter<AddressVerificationStatus> ADAPTER = new ProtoAdapter_AddressVerificationStatus();

    private final int value;

    AddressVerificationStatus(int value) {
      this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static AddressVerificationStatus fromValue(int value) {
      switch (value) {
        case 0: return UNKNOWN_STATUS;
        case 1: return VALIDATED;
        case 2: return VALIDATION_SERVICE_ERROR;
        case 3: return FAILED;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    /**
     * Turns a wire number into a constant through fromValue; a null from fromValue is what leads
     * to the EnumConstantNotFoundException caught in decode.
     */
    private static final class ProtoAdapter_AddressVerificationStatus extends EnumAdapter<AddressVerificationStatus> {
      ProtoAdapter_AddressVerificationStatus() {
        super(AddressVerificationStatus.class);
      }

      @Override
      protected AddressVerificationStatus fromValue(int value) {
        return AddressVerificationStatus.fromValue(value);
      }
    }
  }
}
