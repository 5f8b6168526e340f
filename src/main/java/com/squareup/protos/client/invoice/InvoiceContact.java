/*
 * Defines an immutable protobuf (proto2) message holding an invoice payer's contact token, name,
 * email, phone, company, tax id and a nested billing address, built with Wire for Android.
 * Instances are made through the Builder or the constructors and are never changed afterwards;
 * newBuilder copies one back into a mutable Builder. The nested adapter writes each set field
 * under its tag number and reads tags back into a Builder, so encodedSize and encode must stay in
 * step. Bytes under tags this class does not know are kept as unknown fields and written out again
 * unchanged.
 */
package com.squareup.protos.client.invoice;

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

/**
 * The payer of an invoice or an estimate: the directory contact it came from, the payer's name,
 * email and phone. Field numbers follow the order the callers name them; nothing else is known of
 * them.
 */
public final class InvoiceContact extends AndroidMessage<InvoiceContact, InvoiceContact.Builder> {
  /**
   * ADAPTER must be declared before CREATOR, because static fields are initialized in textual
   * order and newCreator reads ADAPTER; swapping them would hand newCreator a null.
   */
  public static final ProtoAdapter<InvoiceContact> ADAPTER = new ProtoAdapter_InvoiceContact();

  /**
   * Lets Android parcel an instance by encoding it with ADAPTER.
   */
  public static final Parcelable.Creator<InvoiceContact> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String contact_token;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String buyer_name;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String buyer_email;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String buyer_phone_number;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String buyer_company_name;

  @WireField(
      tag = 6,
      adapter = "com.squareup.protos.common.location.GlobalAddress#ADAPTER"
  )
  public final com.squareup.protos.common.location.GlobalAddress buyer_billing_address;

  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String buyer_tax_id;

  /**
   * Delegates with ByteString.EMPTY, so a contact built here carries no unknown fields.
   */
  public InvoiceContact(String contact_token, String buyer_name, String buyer_email,
      String buyer_phone_number, String buyer_company_name, com.squareup.protos.common.location.GlobalAddress buyer_billing_address, String buyer_tax_id) {
    this(contact_token, buyer_name, buyer_email, buyer_phone_number, buyer_company_name, buyer_billing_address, buyer_tax_id, ByteString.EMPTY);
  }

  public InvoiceContact(String contact_token, String buyer_name, String buyer_email,
      String buyer_phone_number, String buyer_company_name, com.squareup.protos.common.location.GlobalAddress buyer_billing_address, String buyer_tax_id, ByteString unknownFields) {
    // Any field may be null, meaning it is unset; nothing is checked here.
    super(ADAPTER, unknownFields);
    this.contact_token = contact_token;
    this.buyer_name = buyer_name;
    this.buyer_email = buyer_email;
    this.buyer_phone_number = buyer_phone_number;
    this.buyer_company_name = buyer_company_name;
    this.buyer_billing_address = buyer_billing_address;
    this.buyer_tax_id = buyer_tax_id;
  }

  /**
   * Copies every field and the unknown fields, so a contact taken through newBuilder and build
   * comes out equal to the original.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.contact_token = contact_token;
    builder.buyer_name = buyer_name;
    builder.buyer_email = buyer_email;
    builder.buyer_phone_number = buyer_phone_number;
    builder.buyer_company_name = buyer_company_name;
    builder.buyer_billing_address = buyer_billing_address;
    builder.buyer_tax_id = buyer_tax_id;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof InvoiceContact)) return false;
    InvoiceContact o = (InvoiceContact) other;
    // Unknown fields are compared too, so two contacts with the same seven fields but different
    // unknown bytes are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(contact_token, o.contact_token)
        && Internal.equals(buyer_name, o.buyer_name)
        && Internal.equals(buyer_email, o.buyer_email)
        && Internal.equals(buyer_phone_number, o.buyer_phone_number)
        && Internal.equals(buyer_company_name, o.buyer_company_name)
        && Internal.equals(buyer_billing_address, o.buyer_billing_address)
        && Internal.equals(buyer_tax_id, o.buyer_tax_id);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, with zero meaning not yet computed; a
    // hash that really comes out as zero is recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies by 37 and adds the field's hash, or 0 when the field is null, so
      // field order changes the result.
      result = result * 37 + (contact_token != null ? contact_token.hashCode() : 0);
      result = result * 37 + (buyer_name != null ? buyer_name.hashCode() : 0);
      result = result * 37 + (buyer_email != null ? buyer_email.hashCode() : 0);
      result = result * 37 + (buyer_phone_number != null ? buyer_phone_number.hashCode() : 0);
      result = result * 37 + (buyer_company_name != null ? buyer_company_name.hashCode() : 0);
      result = result * 37 + (buyer_billing_address != null ? buyer_billing_address.hashCode() : 0);
      result = result * 37 + (buyer_tax_id != null ? buyer_tax_id.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // The first four fields pass through Internal.sanitize; company name, address and tax id are
    // appended as they are.
    if (contact_token != null) {
      builder.append(", contact_token=").append(Internal.sanitize(contact_token));
    }
    if (buyer_name != null) builder.append(", buyer_name=").append(Internal.sanitize(buyer_name));
    if (buyer_email != null) {
      builder.append(", buyer_email=").append(Internal.sanitize(buyer_email));
    }
    if (buyer_phone_number != null) {
      builder.append(", buyer_phone_number=").append(Internal.sanitize(buyer_phone_number));
    }
    if (buyer_company_name != null) builder.append(", buyer_company_name=").append(buyer_company_name);
    if (buyer_billing_address != null) builder.append(", buyer_billing_address=").append(buyer_billing_address);
    if (buyer_tax_id != null) builder.append(", buyer_tax_id=").append(buyer_tax_id);
    // Each part begins with ", ", and replace swaps the first two characters for the type name.
    // For example, when no field is set, the buffer is empty, and replace clamps its end to length
    // 0, so the result is "InvoiceContact{}".
    return builder.replace(0, 2, "InvoiceContact{").append('}').toString();
  }

  /**
   * Mutable holder used by newBuilder and decode; the setters overwrite without checks and return
   * this for chaining.
   */
  public static final class Builder extends Message.Builder<InvoiceContact, Builder> {
    public String contact_token;

    public String buyer_name;

    public String buyer_email;

    public String buyer_phone_number;

    public String buyer_company_name;

    public com.squareup.protos.common.location.GlobalAddress buyer_billing_address;

    public String buyer_tax_id;

    public Builder() {
    }

    public Builder contact_token(String contact_token) {
      this.contact_token = contact_token;
      return this;
    }

    public Builder buyer_name(String buyer_name) {
      this.buyer_name = buyer_name;
      return this;
    }

    public Builder buyer_email(String buyer_email) {
      this.buyer_email = buyer_email;
      return this;
    }

    public Builder buyer_phone_number(String buyer_phone_number) {
      this.buyer_phone_number = buyer_phone_number;
      return this;
    }

    public Builder buyer_company_name(String buyer_company_name) {
      this.buyer_company_name = buyer_company_name;
      return this;
    }

    public Builder buyer_billing_address(com.squareup.protos.common.location.GlobalAddress buyer_billing_address) {
      this.buyer_billing_address = buyer_billing_address;
      return this;
    }

    public Builder buyer_tax_id(String buyer_tax_id) {
      this.buyer_tax_id = buyer_tax_id;
      return this;
    }

    @Override
    public InvoiceContact build() {
      // Attaches the unknown fields gathered through addUnknownFields, such as the ones decode
      // reads.
      return new InvoiceContact(contact_token, buyer_name, buyer_email, buyer_phone_number, buyer_company_name, buyer_billing_address, buyer_tax_id,
          super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_InvoiceContact extends ProtoAdapter<InvoiceContact> {
    public ProtoAdapter_InvoiceContact() {
      // Length-delimited encoding means that, when nested in another message, this one is written
      // with a length prefix; the type URL names it, for example inside an Any.
      super(FieldEncoding.LENGTH_DELIMITED, InvoiceContact.class,
          "type.googleapis.com/squareup.client.invoice.InvoiceContact", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(InvoiceContact value) {
      // Wire's encodedSizeWithTag adds nothing for a null value, so only set fields count. The
      // total must match the bytes encode writes, because it is used as the length prefix.
      int size = 0;
      size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.contact_token);
      size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.buyer_name);
      size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.buyer_email);
      size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.buyer_phone_number);
      size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.buyer_company_name);
      size += com.squareup.protos.common.location.GlobalAddress.ADAPTER.encodedSizeWithTag(6, value.buyer_billing_address);
      size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.buyer_tax_id);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, InvoiceContact value) throws IOException {
      // Fields are written in tag order 1 to 7, with null ones skipped, and then the unknown field
      // bytes are appended unchanged.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.contact_token);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.buyer_name);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.buyer_email);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.buyer_phone_number);
      ProtoAdapter.STRING.encodeWithTag(writer, 5, value.buyer_company_name);
      com.squareup.protos.common.location.GlobalAddress.ADAPTER.encodeWithTag(writer, 6, value.buyer_billing_address);
      ProtoAdapter.STRING.encodeWithTag(writer, 7, value.buyer_tax_id);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public InvoiceContact decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must be handed to endMessageAndGetUnknownFields below to close
      // this message and collect what it skipped.
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message. If a tag appears twice, the setter
      // overwrites it, so the last value wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.contact_token(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.buyer_name(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.buyer_email(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.buyer_phone_number(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.buyer_company_name(ProtoAdapter.STRING.decode(reader)); break;
          case 6: builder.buyer_billing_address(com.squareup.protos.common.location.GlobalAddress.ADAPTER.decode(reader)); break;
          case 7: builder.buyer_tax_id(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Unknown tags are read and kept rather than dropped, so they survive a re-encode.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public InvoiceContact redact(InvoiceContact value) {
      // Only the billing address is passed through its own adapter's redact. The string fields
      // carry no redaction mark and are kept, while unknown fields are cleared, since their
      // contents cannot be judged.
      Builder builder = value.newBuilder();
      if (builder.buyer_billing_address != null) {
        builder.buyer_billing_address = com.squareup.protos.common.location.GlobalAddress.ADAPTER.redact(builder.buyer_billing_address);
      }
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
