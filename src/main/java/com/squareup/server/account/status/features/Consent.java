/*
 * Models a protobuf message holding two optional boolean flags, tags 1 and 2, plus any
 * unrecognised field bytes kept for re-encoding. The nested adapter defines the byte layout used
 * both for protobuf streams and, through CREATOR, for Android parcels. Changes go through Builder:
 * populateDefaults fills nulls with false and overlay copies the other message's non-null flags,
 * each returning this when no field changes.
 */
package com.squareup.server.account.status.features;

import android.os.Parcelable;

import com.squareup.wire.AndroidMessage;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;
import com.squareup.wired.OverlaysMessage;
import com.squareup.wired.PopulatesDefaults;

import java.io.IOException;

import okio.ByteString;

public final class Consent extends AndroidMessage<Consent, Consent.Builder>
    implements PopulatesDefaults<Consent>, OverlaysMessage<Consent> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<Consent> ADAPTER = new ProtoAdapter_Consent();

  public static final Parcelable.Creator<Consent> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final Boolean DEFAULT_SHOULD_INITIALIZE_CONSENT_LIBRARY = false;

  /**
   * Aliases the first default rather than holding its own literal, so both defaults are false and
   * editing DEFAULT_SHOULD_INITIALIZE_CONSENT_LIBRARY changes this one too.
   */
  public static final Boolean DEFAULT_SHOULD_ENABLE_CONSENT_HANDLING = DEFAULT_SHOULD_INITIALIZE_CONSENT_LIBRARY;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean should_initialize_consent_library;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean should_enable_consent_handling;

  public Consent(Boolean should_initialize_consent_library, Boolean should_enable_consent_handling) {
    this(should_initialize_consent_library, should_enable_consent_handling, ByteString.EMPTY);
  }

  public Consent(Boolean should_initialize_consent_library, Boolean should_enable_consent_handling, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.should_initialize_consent_library = should_initialize_consent_library;
    this.should_enable_consent_handling = should_enable_consent_handling;
  }

  @Override public Consent.Builder newBuilder() {
    Consent.Builder builder = new Consent.Builder();
    builder.should_initialize_consent_library = should_initialize_consent_library;
    builder.should_enable_consent_handling = should_enable_consent_handling;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Consent)) return false;
    Consent o = (Consent) other;
    // Equality needs both flags and the unknown bytes to match; Internal.equals counts two nulls
    // as equal, so an unset flag never equals one set to false.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(should_initialize_consent_library, o.should_initialize_consent_library)
        && Internal.equals(should_enable_consent_handling, o.should_enable_consent_handling);
  }

  @Override public int hashCode() {
    int result = hashCode;
    // Cached in the inherited hashCode field with 0 as not-yet-computed; fields are folded in tag
    // order, multiplying by 37 each step, and a true hash of 0 is recomputed each call.
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (should_initialize_consent_library != null ? should_initialize_consent_library.hashCode() : 0);
      result = result * 37 + (should_enable_consent_handling != null ? should_enable_consent_handling.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override public String toString() {
    StringBuilder builder = new StringBuilder();
    if (should_initialize_consent_library != null) builder.append(", should_initialize_consent_library=").append(should_initialize_consent_library);
    if (should_enable_consent_handling != null) builder.append(", should_enable_consent_handling=").append(should_enable_consent_handling);
    // replace(0, 2) swaps the first field's leading ", " for the prefix; with both flags null the
    // result is Consent{}, and with only the second set it is
    // Consent{should_enable_consent_handling=true}.
    return builder.replace(0, 2, "Consent{").append('}').toString();
  }

  @Override public Consent populateDefaults() {
    // Both checks share one lazily made builder, so a message with both flags null yields one new
    // instance with both set to false, and one with both set is returned as is.
    Consent.Builder builder = null;

    if (should_initialize_consent_library == null) {
      builder = requireBuilder(builder).should_initialize_consent_library(DEFAULT_SHOULD_INITIALIZE_CONSENT_LIBRARY);
    }

    if (should_enable_consent_handling == null) {
      builder = requireBuilder(builder).should_enable_consent_handling(DEFAULT_SHOULD_ENABLE_CONSENT_HANDLING);
    }

    return builder == null ? this : builder.build();
  }

  /**
   * Example: this has (true, null) and other has (null, false); only the second check fires,
   * giving (true, false) with this message's unknown fields; other's unknown fields are never
   * taken, and a null other throws NullPointerException.
   */
  @Override public Consent overlay(Consent other) {
    Consent.Builder builder = null;

    if (other.should_initialize_consent_library != null) {
      builder = requireBuilder(builder).should_initialize_consent_library(other.should_initialize_consent_library);
    }

    if (other.should_enable_consent_handling != null) {
      builder = requireBuilder(builder).should_enable_consent_handling(other.should_enable_consent_handling);
    }

    return builder == null ? this : builder.build();
  }

  private Builder requireBuilder(Builder builder) {
    return builder == null ? newBuilder() : builder;
  }

  private static final class ProtoAdapter_Consent extends ProtoAdapter<Consent> {
    public ProtoAdapter_Consent() {
      super(FieldEncoding.LENGTH_DELIMITED, Consent.class);
    }

    @Override
    public int encodedSize(Consent value) {
      // Must equal the byte count encode writes: each set flag costs two bytes, since tags 1 and 2
      // both fit in a one-byte key and a boolean is a one-byte varint, and each null flag costs
      // none.
      return ProtoAdapter.BOOL.encodedSizeWithTag(1, value.should_initialize_consent_library)
          + ProtoAdapter.BOOL.encodedSizeWithTag(2, value.should_enable_consent_handling)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Consent value) throws IOException {
      ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.should_initialize_consent_library);
      ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.should_enable_consent_handling);
      // Unknown bytes are written last, after the known tags, whatever position they held in the
      // input.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Consent decode(ProtoReader reader) throws IOException {
      Consent.Builder builder = new Consent.Builder();
      long token = reader.beginMessage();
      // Loops until nextTag returns -1 at the end of this message; a repeated tag overwrites the
      // earlier value.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.should_initialize_consent_library(ProtoAdapter.BOOL.decode(reader)); break;
          case 2: builder.should_enable_consent_handling(ProtoAdapter.BOOL.decode(reader)); break;
          default: {
            // Skipped fields are buffered by the reader and returned by
            // endMessageAndGetUnknownFields, which needs the token from beginMessage.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public Consent redact(Consent value) {
      Consent.Builder builder = value.newBuilder();
      // Neither flag is marked redacted, so only the unknown fields are removed.
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<Consent, Builder> {
    public Boolean should_initialize_consent_library;

    public Boolean should_enable_consent_handling;

    public Builder should_initialize_consent_library(Boolean should_initialize_consent_library) {
      this.should_initialize_consent_library = should_initialize_consent_library;
      return this;
    }

    public Builder should_enable_consent_handling(Boolean should_enable_consent_handling) {
      this.should_enable_consent_handling = should_enable_consent_handling;
      return this;
    }

    @Override public Consent build() {
      return new Consent(should_initialize_consent_library, should_enable_consent_handling, super.buildUnknownFields());
    }
  }
}
