/*
 * Holds a name, an email and a phone number as three optional strings in an immutable message. A
 * Builder assembles or edits one, and an adapter maps the strings to protobuf fields 1, 2 and 3.
 * Decoding fills a Builder field by field and then builds it. Encoding writes only the non-null
 * fields, followed by any unknown bytes kept from decoding. equals and hashCode compare all three
 * strings together with those unknown bytes, so two recipients that differ only in unread fields
 * are not equal.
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

/** The person a contract is sent to. */
public final class Recipient extends AndroidMessage<Recipient, Recipient.Builder> {
  public static final ProtoAdapter<Recipient> ADAPTER = new ProtoAdapter_Recipient();

  public static final Parcelable.Creator<Recipient> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String name;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String email;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String phone_number;

  /**
   * Convenience form that uses ByteString.EMPTY as the unknown fields, as for a message built by
   * hand.
   */
  public Recipient(String name, String email, String phone_number) {
    this(name, email, phone_number, ByteString.EMPTY);
  }

  public Recipient(String name, String email, String phone_number, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.name = name;
    this.email = email;
    this.phone_number = phone_number;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.name = name;
    builder.email = email;
    builder.phone_number = phone_number;
    // Carries the unknown bytes over, so a round trip through newBuilder and build keeps them.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Recipient)) return false;
    Recipient o = (Recipient) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(name, o.name)
        && Internal.equals(email, o.email)
        && Internal.equals(phone_number, o.phone_number);
  }

  @Override
  public int hashCode() {
    // Cached in the inherited hashCode field, where 0 means not yet computed. Each step multiplies
    // by 37 and adds the next field's hash, or 0 for null, so the order name, email, phone_number
    // matters.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (name != null ? name.hashCode() : 0);
      result = result * 37 + (email != null ? email.hashCode() : 0);
      result = result * 37 + (phone_number != null ? phone_number.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (name != null) builder.append(", name=").append(name);
    if (email != null) builder.append(", email=").append(email);
    if (phone_number != null) builder.append(", phone_number=").append(phone_number);
    // Drops the first ", ", so a recipient with only name set to x prints as Recipient{name=x},
    // and one with nothing set prints as Recipient{}. All three strings are printed as stored.
    return builder.replace(0, Math.min(2, builder.length()), "Recipient{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<Recipient, Builder> {
    public String name;

    public String email;

    public String phone_number;

    public Builder() {
    }

    public Builder name(String name) {
      this.name = name;
      return this;
    }

    public Builder email(String email) {
      this.email = email;
      return this;
    }

    public Builder phone_number(String phone_number) {
      this.phone_number = phone_number;
      return this;
    }

    @Override
    public Recipient build() {
      // Takes the unknown fields collected by addUnknownFields during decode or newBuilder.
      return new Recipient(name, email, phone_number, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Recipient extends ProtoAdapter<Recipient> {
    public ProtoAdapter_Recipient() {
      super(FieldEncoding.LENGTH_DELIMITED, Recipient.class, "type.googleapis.com/squareup.contracts.v2.common.model.Recipient",
          Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(Recipient value) {
      // The sum must match what encode writes; null fields count 0.
      return 0
          + ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.email)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.phone_number)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Recipient value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.email);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.phone_number);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Recipient decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Tags may come in any order or repeat. A repeated tag overwrites the earlier value, since
      // each case just calls the setter.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.name(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.email(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.phone_number(ProtoAdapter.STRING.decode(reader)); break;
          // Unrecognised tags are kept, so encoding again passes them through.
          default: reader.readUnknownField(tag);
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public Recipient redact(Recipient value) {
      Builder builder = value.newBuilder();
      // No field is marked redacted here, so the name, email and number stay; only the unknown
      // bytes are cleared.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
