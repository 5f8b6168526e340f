/*
 * Holds a protobuf message that pairs a KeyScope with ciphertext bytes; both are null when absent.
 * The constructor stores them as given, newBuilder moves them and the unknown fields into a
 * mutable Builder, and build makes a new message. The nested adapter writes key_scope under tag 1
 * through KeyScope's adapter and key_ciphertext under tag 2. Its decode keeps a scope number it
 * does not know instead of failing.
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


/** A key from the key service, encrypted with the device's public key, and what it is for. */
public final class WrappedKey extends AndroidMessage<WrappedKey, WrappedKey.Builder> {
  public static final ProtoAdapter<WrappedKey> ADAPTER = new ProtoAdapter_WrappedKey();

  public static final Parcelable.Creator<WrappedKey> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.hieroglyph.KeyScope#ADAPTER"
  )
  public final KeyScope key_scope;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString key_ciphertext;

  public WrappedKey(KeyScope key_scope, ByteString key_ciphertext) {
    this(key_scope, key_ciphertext, ByteString.EMPTY);
  }

  public WrappedKey(KeyScope key_scope, ByteString key_ciphertext, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.key_scope = key_scope;
    this.key_ciphertext = key_ciphertext;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.key_scope = key_scope;
    builder.key_ciphertext = key_ciphertext;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof WrappedKey)) return false;
    WrappedKey o = (WrappedKey) other;
    // Both fields may be null, so each goes through Internal.equals after the unknown fields are
    // compared.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(key_scope, o.key_scope)
        && Internal.equals(key_ciphertext, o.key_ciphertext);
  }

  @Override
  public int hashCode() {
    // Computed once and cached in hashCode. A null field adds 0, so with both fields null the
    // result is the unknown-field hash times 37 times 37.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (key_scope != null ? key_scope.hashCode() : 0);
      result = result * 37 + (key_ciphertext != null ? key_ciphertext.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Only non-null fields are added, each prefixed by ", ". The replace below strips that prefix
    // from the first one.
    if (key_scope != null) builder.append(", key_scope=").append(key_scope);
    if (key_ciphertext != null) builder.append(", key_ciphertext=").append(key_ciphertext);
    return builder.replace(0, Math.min(2, builder.length()), "WrappedKey{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<WrappedKey, Builder> {
    public KeyScope key_scope;
    public ByteString key_ciphertext;

    public Builder() {
    }

    public Builder key_scope(KeyScope key_scope) {
      this.key_scope = key_scope;
      return this;
    }

    public Builder key_ciphertext(ByteString key_ciphertext) {
      this.key_ciphertext = key_ciphertext;
      return this;
    }

    @Override
    public WrappedKey build() {
      return new WrappedKey(key_scope, key_ciphertext, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_WrappedKey extends ProtoAdapter<WrappedKey> {
    public ProtoAdapter_WrappedKey() {
      super(FieldEncoding.LENGTH_DELIMITED, WrappedKey.class, "type.googleapis.com/squareup.hieroglyph.WrappedKey",
          Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(WrappedKey value) {
      return 0
          + KeyScope.ADAPTER.encodedSizeWithTag(1, value.key_scope)
          + ProtoAdapter.BYTES.encodedSizeWithTag(2, value.key_ciphertext)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, WrappedKey value) throws IOException {
      KeyScope.ADAPTER.encodeWithTag(writer, 1, value.key_scope);
      ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.key_ciphertext);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public WrappedKey decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A scope number that KeyScope does not list, such as 9, makes the adapter throw. The
          // catch keeps that value as a varint unknown field under tag 1, so key_scope stays null
          // but re-encoding still writes the 9.
          case 1: {
            try {
              builder.key_scope(KeyScope.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          // A later tag 2 replaces an earlier one, so the last ciphertext read wins.
          case 2: builder.key_ciphertext(ProtoAdapter.BYTES.decode(reader)); break;
          default: reader.readUnknownField(tag);
        }
      }
      // Adds the unknown fields gathered since beginMessage, after any scope number the catch
      // above already added.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public WrappedKey redact(WrappedKey value) {
      // Keeps the scope and ciphertext and clears only the unknown fields, including a scope
      // number that decode saved there.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
