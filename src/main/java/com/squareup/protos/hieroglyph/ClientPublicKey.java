/*
 * Holds a protobuf message with one bytes field, public_key, and a repeated bytes field,
 * attestation_certs, that gets one entry per tag 2 read. The constructor stores the list through
 * Internal.immutableCopyOf, while newBuilder gives Builder the list through Internal.copyOf, so
 * edits happen on the builder side. The nested adapter sizes, writes and reads the fields by tag
 * and keeps unknown tags. Redaction removes only the unknown fields.
 */
package com.squareup.protos.hieroglyph;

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


/** The device's public key, with the certificate chain that attests it was made in the device's key store. */
public final class ClientPublicKey extends AndroidMessage<ClientPublicKey, ClientPublicKey.Builder> {
  public static final ProtoAdapter<ClientPublicKey> ADAPTER = new ProtoAdapter_ClientPublicKey();

  public static final Parcelable.Creator<ClientPublicKey> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString public_key;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES",
      label = WireField.Label.REPEATED
  )
  public final List<ByteString> attestation_certs;

  public ClientPublicKey(ByteString public_key, List<ByteString> attestation_certs) {
    this(public_key, attestation_certs, ByteString.EMPTY);
  }

  public ClientPublicKey(ByteString public_key, List<ByteString> attestation_certs, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.public_key = public_key;
    this.attestation_certs = Internal.immutableCopyOf("attestation_certs", attestation_certs);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.public_key = public_key;
    builder.attestation_certs = Internal.copyOf(attestation_certs);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ClientPublicKey)) return false;
    ClientPublicKey o = (ClientPublicKey) other;
    // public_key may be null, so it goes through Internal.equals. The cert lists are compared with
    // List.equals, which checks order, so the same certs in another order are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(public_key, o.public_key)
        && attestation_certs.equals(o.attestation_certs);
  }

  @Override
  public int hashCode() {
    // Cached in hashCode, with 0 meaning not computed. It starts from the unknown fields' hash,
    // then for each field multiplies by 37 and adds that field's hash, using 0 for a null key. For
    // example, unknown 0, key null and certs hash 5 give (0*37+0)*37+5 = 5.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (public_key != null ? public_key.hashCode() : 0);
      result = result * 37 + attestation_certs.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Each present field adds a ", name=value" piece. A null key or an empty cert list is left
    // out.
    if (public_key != null) builder.append(", public_key=").append(public_key);
    if (!attestation_certs.isEmpty()) builder.append(", attestation_certs=").append(attestation_certs);
    // The leading ", " is replaced with "ClientPublicKey{". For example, ", public_key=K" becomes
    // "ClientPublicKey{public_key=K}".
    return builder.replace(0, Math.min(2, builder.length()), "ClientPublicKey{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ClientPublicKey, Builder> {
    public ByteString public_key;
    public List<ByteString> attestation_certs;

    public Builder() {
      // Starts with an empty mutable list so decode can add certs to it one at a time.
      attestation_certs = Internal.newMutableList();
    }

    public Builder public_key(ByteString public_key) {
      this.public_key = public_key;
      return this;
    }

    public Builder attestation_certs(List<ByteString> attestation_certs) {
      // Rejects a list holding null, then keeps the caller's list itself until build.
      Internal.checkElementsNotNull(attestation_certs);
      this.attestation_certs = attestation_certs;
      return this;
    }

    @Override
    public ClientPublicKey build() {
      return new ClientPublicKey(public_key, attestation_certs, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ClientPublicKey extends ProtoAdapter<ClientPublicKey> {
    public ProtoAdapter_ClientPublicKey() {
      super(FieldEncoding.LENGTH_DELIMITED, ClientPublicKey.class, "type.googleapis.com/squareup.hieroglyph.ClientPublicKey",
          Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(ClientPublicKey value) {
      return 0
          + ProtoAdapter.BYTES.encodedSizeWithTag(1, value.public_key)
          + ProtoAdapter.BYTES.asRepeated().encodedSizeWithTag(2, value.attestation_certs)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ClientPublicKey value) throws IOException {
      ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.public_key);
      ProtoAdapter.BYTES.asRepeated().encodeWithTag(writer, 2, value.attestation_certs);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ClientPublicKey decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.public_key(ProtoAdapter.BYTES.decode(reader)); break;
          // Each tag 2 appends one cert in wire order. A repeated tag 1 overwrites the key, so the
          // last one read wins.
          case 2: builder.attestation_certs.add(ProtoAdapter.BYTES.decode(reader)); break;
          default: reader.readUnknownField(tag);
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public ClientPublicKey redact(ClientPublicKey value) {
      // Keeps the key and certs as they are and drops only the unknown fields.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
