/*
 * Holds the outcome of a subscription request as one enum field and converts it between Java
 * objects, protobuf bytes and Android parcels. Status maps wire numbers 1 and 2 to SUCCESS and
 * DUPLICATE, and the message adapter uses Status's adapter for tag 1. Decoding accepts status
 * numbers this code does not know: the number is kept as an unknown field instead of failing, and
 * the field stays null.
 */
package com.squareup.protos.postoffice.sms;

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
import okio.ByteString;
import com.squareup.wire.EnumAdapter;
import com.squareup.wire.WireEnum;

/**
 * The answer to a subscription: subscribed, or already subscribed.
 */
public final class SubscribeResponse extends AndroidMessage<SubscribeResponse, SubscribeResponse.Builder> {
  public static final ProtoAdapter<SubscribeResponse> ADAPTER = new ProtoAdapter_SubscribeResponse();

  public static final Parcelable.Creator<SubscribeResponse> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  /**
   * Null when the field is absent or held a number that Status does not define; see decode.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.postoffice.sms.SubscribeResponse$Status#ADAPTER"
  )
  public final Status status;

  public SubscribeResponse(Status status) {
    this(status, ByteString.EMPTY);
  }

  public SubscribeResponse(Status status, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.status = status;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.status = status;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SubscribeResponse)) return false;
    SubscribeResponse o = (SubscribeResponse) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(status, o.status);
  }

  @Override
  public int hashCode() {
    // Cached in the inherited hashCode field, where 0 means not computed, so a true result of 0 is
    // recomputed each time. Enum hash codes are based on identity, so this value is not stable
    // across processes.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (status != null ? status.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (status != null) builder.append(", status=").append(status);
    return builder.replace(0, 2, "SubscribeResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<SubscribeResponse, Builder> {
    public Status status;

    public Builder() {
    }

    public Builder status(Status status) {
      this.status = status;
      return this;
    }

    @Override
    public SubscribeResponse build() {
      // build() performs no check, so a response with no status can be made and encoded.
      return new SubscribeResponse(status, super.buildUnknownFields());
    }
  }

  /**
   * How a subscription went.
   */
  public enum Status implements WireEnum {
    SUCCESS(1),
    DUPLICATE(2);

    /**
     * Declared after the constants, as Java requires in an enum body; it reads and writes each
     * constant as its value.
     */
    public static final ProtoAdapter<Status> ADAPTER = new ProtoAdapter_Status();

    private final int value;

    Status(int value) {
      this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static Status fromValue(int value) {
      // Unknown numbers give null, which EnumAdapter turns into an EnumConstantNotFoundException
      // that decode catches.
      switch (value) {
        case 1: return SUCCESS;
        case 2: return DUPLICATE;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    private static final class ProtoAdapter_Status extends EnumAdapter<Status> {
      ProtoAdapter_Status() {
        super(Status.class);
      }

      @Override
      protected Status fromValue(int value) {
        return Status.fromValue(value);
      }
    }
  }

  private static final class ProtoAdapter_SubscribeResponse extends ProtoAdapter<SubscribeResponse> {
    public ProtoAdapter_SubscribeResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, SubscribeResponse.class, "type.googleapis.com/squareup.postoffice.sms.SubscribeResponse", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(SubscribeResponse value) {
      int size = 0;
      // A null status adds nothing; otherwise the size is the tag plus the varint of the status's
      // value.
      size += Status.ADAPTER.encodedSizeWithTag(1, value.status);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SubscribeResponse value) throws IOException {
      Status.ADAPTER.encodeWithTag(writer, 1, value.status);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SubscribeResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            try {
              // If the number is not a Status, say 3, the exception carries 3 and status stays
              // null. The 3 is kept as an unknown varint under tag 1, so re-encoding writes it
              // back unchanged.
              builder.status(Status.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public SubscribeResponse redact(SubscribeResponse value) {
      // Status holds nothing to hide, so only the unknown fields are cleared, and that includes
      // any kept unknown status number.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
