/*
 * Wraps a single optional flag, tag 1, in an immutable Wire message with the same lifecycle as the
 * other messages here. Builder constructs it, the adapter encodes and decodes it while keeping
 * unknown tags, and populateDefaults and overlay return either this instance or a rebuilt copy.
 * Null means unset, and only populateDefaults turns it into false.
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

public final class BbQualifier extends AndroidMessage<BbQualifier, BbQualifier.Builder>
    implements PopulatesDefaults<BbQualifier>,
    OverlaysMessage<BbQualifier> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<BbQualifier> ADAPTER = new ProtoAdapter_BbQualifier();

  public static final Parcelable.Creator<BbQualifier> CREATOR = AndroidMessage.newCreator(ADAPTER);

  /**
   * Only populateDefaults substitutes this value; a decoded message with tag 1 absent keeps a null
   * flag.
   */
  public static final Boolean DEFAULT_ENABLE_KYB_VERIFICATION_PROCESS = false;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean enable_kyb_verification_process;

  public BbQualifier(Boolean enable_kyb_verification_process) {
    this(enable_kyb_verification_process, ByteString.EMPTY);
  }

  /**
   * unknownFields keeps bytes of tags other than 1 so that a re-encode reproduces them.
   */
  public BbQualifier(Boolean enable_kyb_verification_process, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.enable_kyb_verification_process = enable_kyb_verification_process;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.enable_kyb_verification_process = enable_kyb_verification_process;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof BbQualifier)) return false;
    BbQualifier o = (BbQualifier) other;
    // Unknown bytes count toward equality, so two messages with the same flag but different extra
    // tags differ.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(enable_kyb_verification_process, o.enable_kyb_verification_process);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // Zero in the inherited cache means not yet computed, so only the first call does the work
    // unless the hash is truly 0.
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (enable_kyb_verification_process != null ? enable_kyb_verification_process.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (enable_kyb_verification_process != null) builder.append(", enable_kyb_verification_process=").append(enable_kyb_verification_process);
    // With the flag null nothing is appended, replace clamps to the empty buffer, and the output
    // is "BbQualifier{}". Otherwise the leading ", " is swapped for the prefix.
    return builder.replace(0, 2, "BbQualifier{").append('}').toString();
  }

  @Override
  public BbQualifier populateDefaults() {
    // A non-null flag, true or false, returns this same instance. A null flag returns a copy
    // holding false plus the original unknown fields.
    Builder builder = null;
    if (enable_kyb_verification_process == null) {
      builder = requireBuilder(builder)
          .enable_kyb_verification_process(DEFAULT_ENABLE_KYB_VERIFICATION_PROCESS);
    }
    return builder == null ? this : builder.build();
  }

  @Override
  public BbQualifier overlay(BbQualifier overlay) {
    // If the argument's flag is null, this instance comes back unchanged. Otherwise the result
    // takes the argument's flag and keeps this message's unknown fields. A null argument throws
    // NullPointerException.
    Builder builder = null;
    if (overlay.enable_kyb_verification_process != null) {
      builder = requireBuilder(builder)
          .enable_kyb_verification_process(overlay.enable_kyb_verification_process);
    }
    return builder == null ? this : builder.build();
  }

  private Builder requireBuilder(Builder builder) {
    return builder == null ? newBuilder() : builder;
  }

  public static final class Builder extends Message.Builder<BbQualifier, Builder> {
    public Boolean enable_kyb_verification_process;

    /**
     * Enable KYB verification process.
     */
    public Builder enable_kyb_verification_process(Boolean enable_kyb_verification_process) {
      this.enable_kyb_verification_process = enable_kyb_verification_process;
      return this;
    }

    @Override
    public BbQualifier build() {
      // The unknown bytes come from newBuilder or decode through addUnknownFields.
      return new BbQualifier(enable_kyb_verification_process, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_BbQualifier extends ProtoAdapter<BbQualifier> {
    public ProtoAdapter_BbQualifier() {
      super(FieldEncoding.LENGTH_DELIMITED, BbQualifier.class);
    }

    @Override
    public int encodedSize(BbQualifier value) {
      // A null flag contributes no bytes, so an empty message with no unknown fields has size 0.
      return ProtoAdapter.BOOL.encodedSizeWithTag(1, value.enable_kyb_verification_process)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, BbQualifier value) throws IOException {
      ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.enable_kyb_verification_process);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public BbQualifier decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // The loop ends when nextTag returns -1. A repeated tag 1 leaves the last value decoded.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.enable_kyb_verification_process(ProtoAdapter.BOOL.decode(reader)); break;
          default: reader.readUnknownField(tag); break;
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public BbQualifier redact(BbQualifier value) {
      // The flag is kept and only the unknown bytes are cleared from the returned copy.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
