/*
 * Holds a bank name, an account type and an account number suffix as an immutable Wire protobuf
 * message written under tags 1, 2 and 3. All three are optional strings; a null one is left off
 * the wire and out of toString. The no-argument and unknown-only constructors make an instance
 * with every field null. Builder fills the fields one by one before build creates the message. The
 * adapter encodes the fields in tag order followed by any unknown bytes, and decode reverses this
 * through a Builder.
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
 * The bank account a customer pays an invoice or a series from by bank transfer: the bank's name,
 * the account's type and the last digits of its number, as the payment method row shows them.
 */
public final class BankTransferDetails extends AndroidMessage<BankTransferDetails, BankTransferDetails.Builder> {
  /**
   * This adapter serves as the superclass adapter of every instance and is also read by CREATOR,
   * so it is declared first to be set before CREATOR needs it.
   */
  public static final ProtoAdapter<BankTransferDetails> ADAPTER = new ProtoAdapter_BankTransferDetails();

  public static final Parcelable.Creator<BankTransferDetails> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  public final String bank_name;

  public final String account_type;

  public final String account_number_suffix;

  /**
   * Chains through to the full constructor with all three strings null and no unknown bytes.
   */
  public BankTransferDetails() {
    this(ByteString.EMPTY);
  }

  public BankTransferDetails(ByteString unknownFields) {
    // Encoding an instance made this way writes only its unknown bytes, since every string is
    // null.
    this(null, null, null, unknownFields);
  }

  /**
   * No argument is checked, so any of the strings may be null.
   */
  public BankTransferDetails(String bank_name, String account_type, String account_number_suffix,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.bank_name = bank_name;
    this.account_type = account_type;
    this.account_number_suffix = account_number_suffix;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.bank_name = bank_name;
    builder.account_type = account_type;
    builder.account_number_suffix = account_number_suffix;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof BankTransferDetails)) return false;
    BankTransferDetails o = (BankTransferDetails) other;
    // Two instances are equal only when all three strings match, with null matching null, and
    // their unknown bytes match too.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(bank_name, o.bank_name)
        && Internal.equals(account_type, o.account_type)
        && Internal.equals(account_number_suffix, o.account_number_suffix);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // Each field is folded in as result*37 plus its hash, in the order bank name, account type,
      // suffix, with null counting as 0. Swapping the values of two fields therefore usually
      // changes the result.
      result = unknownFields().hashCode();
      result = result * 37 + (bank_name != null ? bank_name.hashCode() : 0);
      result = result * 37 + (account_type != null ? account_type.hashCode() : 0);
      result = result * 37 + (account_number_suffix != null ? account_number_suffix.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // The strings go through Internal.sanitize, so characters in them cannot be mistaken for the
    // commas and braces of the output.
    if (bank_name != null) builder.append(", bank_name=").append(Internal.sanitize(bank_name));
    if (account_type != null) builder.append(", account_type=").append(Internal.sanitize(account_type));
    if (account_number_suffix != null) builder.append(", account_number_suffix=").append(Internal.sanitize(account_number_suffix));
    // With only bank_name "X" and the suffix "12" set, the builder holds ", bank_name=X,
    // account_number_suffix=12". replace then turns the first two characters into
    // "BankTransferDetails{", and the closing brace is appended.
    return builder.replace(0, 2, "BankTransferDetails{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<BankTransferDetails, Builder> {
    public String bank_name;

    public String account_type;

    public String account_number_suffix;

    public Builder() {
    }

    public Builder bank_name(String bank_name) {
      this.bank_name = bank_name;
      return this;
    }

    public Builder account_type(String account_type) {
      this.account_type = account_type;
      return this;
    }

    public Builder account_number_suffix(String account_number_suffix) {
      this.account_number_suffix = account_number_suffix;
      return this;
    }

    @Override
    public BankTransferDetails build() {
      // Any builder field left unset stays null in the built message.
      return new BankTransferDetails(bank_name, account_type, account_number_suffix, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_BankTransferDetails extends ProtoAdapter<BankTransferDetails> {
    public ProtoAdapter_BankTransferDetails() {
      super(FieldEncoding.LENGTH_DELIMITED, BankTransferDetails.class,
          "type.googleapis.com/squareup.client.invoice.BankTransferDetails", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(BankTransferDetails value) {
      int size = 0;
      // Each null string adds 0, so the size is the sum over the set fields plus the unknown
      // bytes.
      size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.bank_name);
      size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.account_type);
      size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.account_number_suffix);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, BankTransferDetails value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.bank_name);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.account_type);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.account_number_suffix);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public BankTransferDetails decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        // Tags 1 to 3 map to the three strings in order. If a tag repeats, the later value
        // replaces the earlier one.
        switch (tag) {
          case 1: builder.bank_name(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.account_type(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.account_number_suffix(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Tags outside 1 to 3 are kept and reattached after the loop rather than lost.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public BankTransferDetails redact(BankTransferDetails value) {
      // None of the three strings is changed; redaction only clears the unknown bytes.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
