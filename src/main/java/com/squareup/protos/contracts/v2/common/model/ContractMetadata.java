/*
 * Summarises one contract as a Wire protobuf message that also travels as an Android Parcelable
 * through CREATOR: three strings under tags 1 to 3, a nested Recipient under tag 4 and a
 * ContractStatus enum under tag 5. The Builder collects the five fields for the constructor, and
 * newBuilder copies them back with the unknown fields. ADAPTER writes the tags in ascending order,
 * then the raw unknown bytes, and decodes through a fresh Builder. It keeps status numbers it
 * cannot map as unknown fields, and its redact passes the recipient through Recipient's adapter.
 */
package com.squareup.protos.contracts.v2.common.model;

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

/** A contract's summary: its token, title, number, recipient and status. */
public final class ContractMetadata extends AndroidMessage<ContractMetadata, ContractMetadata.Builder> {
  public static final ProtoAdapter<ContractMetadata> ADAPTER = new ProtoAdapter_ContractMetadata();

  public static final Parcelable.Creator<ContractMetadata> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String contract_token;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String contract_title;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String contract_number;

  @WireField(
      tag = 4,
      adapter = "com.squareup.protos.contracts.v2.common.model.Recipient#ADAPTER"
  )
  public final Recipient recipient;

  @WireField(
      tag = 5,
      adapter = "com.squareup.protos.contracts.v2.common.model.ContractStatus#ADAPTER"
  )
  public final ContractStatus status;

  public ContractMetadata(String contract_token, String contract_title, String contract_number, Recipient recipient, ContractStatus status) {
    this(contract_token, contract_title, contract_number, recipient, status, ByteString.EMPTY);
  }

  public ContractMetadata(String contract_token, String contract_title, String contract_number, Recipient recipient, ContractStatus status, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.contract_token = contract_token;
    this.contract_title = contract_title;
    this.contract_number = contract_number;
    this.recipient = recipient;
    // None of the five fields is checked, so any of them may be null; toString, equals and
    // hashCode each allow for that.
    this.status = status;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.contract_token = contract_token;
    builder.contract_title = contract_title;
    builder.contract_number = contract_number;
    builder.recipient = recipient;
    builder.status = status;
    // Carrying the unknown fields over also keeps any status number that decode could not map, so
    // a rebuilt copy still encodes it.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ContractMetadata)) return false;
    ContractMetadata o = (ContractMetadata) other;
    // Internal.equals treats two nulls as equal, so two summaries with no recipient and matching
    // other fields compare equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(contract_token, o.contract_token)
        && Internal.equals(contract_title, o.contract_title)
        && Internal.equals(contract_number, o.contract_number)
        && Internal.equals(recipient, o.recipient)
        && Internal.equals(status, o.status);
  }

  @Override
  public int hashCode() {
    // Cached in the inherited hashCode field, where 0 means not yet computed. Starting from
    // unknownFields' hash, each field in turn multiplies the running value by 37 and adds its own
    // hash, or 0 for null, so reordering these lines changes every hash.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (contract_token != null ? contract_token.hashCode() : 0);
      result = result * 37 + (contract_title != null ? contract_title.hashCode() : 0);
      result = result * 37 + (contract_number != null ? contract_number.hashCode() : 0);
      result = result * 37 + (recipient != null ? recipient.hashCode() : 0);
      result = result * 37 + (status != null ? status.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (contract_token != null) builder.append(", contract_token=").append(contract_token);
    if (contract_title != null) builder.append(", contract_title=").append(contract_title);
    if (contract_number != null) builder.append(", contract_number=").append(contract_number);
    if (recipient != null) builder.append(", recipient=").append(recipient);
    if (status != null) builder.append(", status=").append(status);
    // Only fields that are set appear, each after ", ". With only token t1 and title Lease, the
    // result is ContractMetadata{contract_token=t1, contract_title=Lease}; with all five null it
    // is ContractMetadata{}.
    return builder.replace(0, Math.min(2, builder.length()), "ContractMetadata{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ContractMetadata, Builder> {
    public String contract_token;

    public String contract_title;

    public String contract_number;

    public Recipient recipient;

    public ContractStatus status;

    public Builder() {
    }

    public Builder contract_token(String contract_token) {
      this.contract_token = contract_token;
      return this;
    }

    public Builder contract_title(String contract_title) {
      this.contract_title = contract_title;
      return this;
    }

    public Builder contract_number(String contract_number) {
      this.contract_number = contract_number;
      return this;
    }

    public Builder recipient(Recipient recipient) {
      this.recipient = recipient;
      return this;
    }

    public Builder status(ContractStatus status) {
      this.status = status;
      return this;
    }

    @Override
    public ContractMetadata build() {
      // buildUnknownFields supplies whatever was added through addUnknownField or
      // addUnknownFields, including an unmapped status number from decode.
      return new ContractMetadata(contract_token, contract_title, contract_number, recipient, status, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ContractMetadata extends ProtoAdapter<ContractMetadata> {
    public ProtoAdapter_ContractMetadata() {
      super(FieldEncoding.LENGTH_DELIMITED, ContractMetadata.class, "type.googleapis.com/squareup.contracts.v2.common.model.ContractMetadata",
          Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(ContractMetadata value) {
      // Each null field adds nothing here, matching encode, which skips it. The sum must equal the
      // number of bytes encode writes, because it serves as the length prefix when this message is
      // nested.
      return 0
          + ProtoAdapter.STRING.encodedSizeWithTag(1, value.contract_token)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.contract_title)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.contract_number)
          + Recipient.ADAPTER.encodedSizeWithTag(4, value.recipient)
          + ContractStatus.ADAPTER.encodedSizeWithTag(5, value.status)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ContractMetadata value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.contract_token);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.contract_title);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.contract_number);
      Recipient.ADAPTER.encodeWithTag(writer, 4, value.recipient);
      ContractStatus.ADAPTER.encodeWithTag(writer, 5, value.status);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ContractMetadata decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.contract_token(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.contract_title(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.contract_number(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.recipient(Recipient.ADAPTER.decode(reader)); break;
          // ContractStatus.ADAPTER throws EnumConstantNotFoundException when tag 5 holds a number
          // with no constant. The number is then kept as an unknown varint field under tag 5 and
          // status stays null, so encoding the message again still writes that number; equals sees
          // it only through unknownFields.
          case 5: {
            try {
              builder.status(ContractStatus.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          // Any other tag is saved by readUnknownField and gathered into unknownFields after the
          // loop.
          default: reader.readUnknownField(tag);
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public ContractMetadata redact(ContractMetadata value) {
      Builder builder = value.newBuilder();
      // Only the recipient is redacted, while token, title, number and status pass through
      // unchanged. Clearing the unknown fields also drops any status number that decode kept
      // there.
      if (builder.recipient != null) builder.recipient = Recipient.ADAPTER.redact(builder.recipient);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
