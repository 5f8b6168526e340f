/*
 * Defines an immutable protobuf message with four optional fields, a Builder that assembles it,
 * and an adapter that converts it to and from the wire. Decoding reads tags into a Builder and
 * then calls build. Encoding writes each field in tag order and then appends any unknown bytes
 * kept from decoding. Those unknown bytes travel with the instance through newBuilder, equals and
 * hashCode until redact drops them.
 */
package com.squareup.protos.client.bills;

import android.os.Parcelable;
import com.squareup.protos.clientnotifier.service.EntryMethod;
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

/** A tender the buyer paid in their payment app: the payment's nonce and transaction id, how the buyer reached it, and the buyer's cashtag the server returns. */
public final class CashAppTender extends AndroidMessage<CashAppTender, CashAppTender.Builder> {
  /**
   * Static initializers run in textual order, and CREATOR is built from this adapter, so this
   * field must stay above CREATOR.
   */
  public static final ProtoAdapter<CashAppTender> ADAPTER = new ProtoAdapter_CashAppTender();

  /**
   * Parcel support reuses the protobuf encoding through ADAPTER instead of writing each field to
   * the parcel by hand.
   */
  public static final Parcelable.Creator<CashAppTender> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  /**
   * Each tag number here must match the case in decode and the calls in encode and encodedSize; a
   * mismatch would write a field under one number and read it back under another.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String nonce;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String pwc_transaction_id;

  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.clientnotifier.service.EntryMethod#ADAPTER"
  )
  public final EntryMethod entry_method;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String read_only_cashtag;

  /**
   * Constructor for new messages; it starts with no unknown bytes.
   */
  public CashAppTender(String nonce, String pwc_transaction_id, EntryMethod entry_method,
      String read_only_cashtag) {
    this(nonce, pwc_transaction_id, entry_method, read_only_cashtag, ByteString.EMPTY);
  }

  public CashAppTender(String nonce, String pwc_transaction_id, EntryMethod entry_method,
      String read_only_cashtag, ByteString unknownFields) {
    // The superclass keeps unknownFields for encode, equals and newBuilder; a null field value
    // means the field is absent.
    super(ADAPTER, unknownFields);
    this.nonce = nonce;
    this.pwc_transaction_id = pwc_transaction_id;
    this.entry_method = entry_method;
    this.read_only_cashtag = read_only_cashtag;
  }

  /**
   * Copies every field and the unknown bytes, so newBuilder().build() gives a message equal to
   * this one.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.nonce = nonce;
    builder.pwc_transaction_id = pwc_transaction_id;
    builder.entry_method = entry_method;
    builder.read_only_cashtag = read_only_cashtag;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CashAppTender)) return false;
    CashAppTender o = (CashAppTender) other;
    // Unknown bytes count toward equality, so two tenders with the same four fields but different
    // unrecognized wire data are not equal; Internal.equals treats two nulls as equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(nonce, o.nonce)
        && Internal.equals(pwc_transaction_id, o.pwc_transaction_id)
        && Internal.equals(entry_method, o.entry_method)
        && Internal.equals(read_only_cashtag, o.read_only_cashtag);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, which works because every field is
    // final; 0 means not yet computed, so a message whose hash is 0 is recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each field folds in as result*37 plus its hash, with 0 for null; for example, unknown hash
      // 0 and nonce hash 5 give 0*37+5 = 5 before the next field is added.
      result = result * 37 + (nonce != null ? nonce.hashCode() : 0);
      result = result * 37 + (pwc_transaction_id != null ? pwc_transaction_id.hashCode() : 0);
      result = result * 37 + (entry_method != null ? entry_method.hashCode() : 0);
      result = result * 37 + (read_only_cashtag != null ? read_only_cashtag.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // A field prints only when it is set, each one led by ', '; string values pass through
    // Internal.sanitize before they are appended.
    if (nonce != null) builder.append(", nonce=").append(Internal.sanitize(nonce));
    if (pwc_transaction_id != null) builder.append(", pwc_transaction_id=").append(Internal.sanitize(pwc_transaction_id));
    if (entry_method != null) builder.append(", entry_method=").append(entry_method);
    if (read_only_cashtag != null) builder.append(", read_only_cashtag=").append(Internal.sanitize(read_only_cashtag));
    // Replaces the leading ', ' with the type name; with no fields set the length is 0, Math.min
    // keeps the range empty, and the result is CashAppTender{}.
    return builder.replace(0, Math.min(2, builder.length()), "CashAppTender{").append('}').toString();
  }

  /**
   * Mutable collector filled by decode and by callers; setters return the Builder for chaining and
   * do no checks, so any field may stay null.
   */
  public static final class Builder extends Message.Builder<CashAppTender, Builder> {
    public String nonce;

    public String pwc_transaction_id;

    public EntryMethod entry_method;

    public String read_only_cashtag;

    public Builder() {
    }

    public Builder nonce(String nonce) {
      this.nonce = nonce;
      return this;
    }

    public Builder pwc_transaction_id(String pwc_transaction_id) {
      this.pwc_transaction_id = pwc_transaction_id;
      return this;
    }

    public Builder entry_method(EntryMethod entry_method) {
      this.entry_method = entry_method;
      return this;
    }

    public Builder read_only_cashtag(String read_only_cashtag) {
      this.read_only_cashtag = read_only_cashtag;
      return this;
    }

    @Override
    public CashAppTender build() {
      // No field is required, so build succeeds whatever is set; unknown bytes gathered through
      // addUnknownFields are attached here.
      return new CashAppTender(nonce, pwc_transaction_id, entry_method, read_only_cashtag, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CashAppTender extends ProtoAdapter<CashAppTender> {
    public ProtoAdapter_CashAppTender() {
      // Length-delimited encoding means this message is written with a length prefix when nested
      // in another; the type URL identifies it when packed by name.
      super(FieldEncoding.LENGTH_DELIMITED, CashAppTender.class,
          "type.googleapis.com/squareup.client.bills.CashAppTender", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(CashAppTender value) {
      int size = 0;
      // encodedSize must equal the byte count that encode writes, because writers use it for
      // length prefixes. A null field adds 0; for example, nonce "ab" adds 1 key byte, 1 length
      // byte and 2 data bytes, 4 in all.
      size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.nonce);
      size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.pwc_transaction_id);
      size += EntryMethod.ADAPTER.encodedSizeWithTag(3, value.entry_method);
      size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.read_only_cashtag);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CashAppTender value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.nonce);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.pwc_transaction_id);
      EntryMethod.ADAPTER.encodeWithTag(writer, 3, value.entry_method);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.read_only_cashtag);
      // Unknown bytes go last, so data under tags this class does not know survives a decode and
      // re-encode.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CashAppTender decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage bounds this message's bytes, and nextTag returns -1 at their
      // end.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If a tag appears more than once, the setter overwrites the earlier value, so the last
          // one read wins.
          case 1: builder.nonce(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.pwc_transaction_id(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.entry_method(EntryMethod.ADAPTER.decode(reader)); break;
          case 4: builder.read_only_cashtag(ProtoAdapter.STRING.decode(reader)); break;
          // Unrecognized tags are skipped here, but the reader records them, and
          // endMessageAndGetUnknownFields returns them below.
          default: reader.readUnknownField(tag);
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public CashAppTender redact(CashAppTender value) {
      // Only the unknown bytes are dropped; all four known fields are kept unchanged.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
