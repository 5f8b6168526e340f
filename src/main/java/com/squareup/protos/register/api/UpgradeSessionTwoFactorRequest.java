/*
 * Wraps one optional TwoFactorDetails value as a protobuf message that can be built, compared,
 * printed, encoded and parcelled. ProtoAdapter_UpgradeSessionTwoFactorRequest writes the field
 * under tag 1 and then any bytes kept from unrecognized tags. It reads a stream back through a
 * Builder, so tags this class does not know survive a decode-then-encode round trip. newBuilder
 * and Builder.build carry the field and those unknown bytes both ways, and redact relies on that
 * to rebuild a copy.
 */
package com.squareup.protos.register.api;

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

/** Upgrades a session with a verified two-factor code. */
public final class UpgradeSessionTwoFactorRequest extends AndroidMessage<UpgradeSessionTwoFactorRequest, UpgradeSessionTwoFactorRequest.Builder> {
  /**
   * Static fields initialize top to bottom, so ADAPTER must stay above CREATOR; if it were moved
   * below, newCreator would be handed null.
   */
  public static final ProtoAdapter<UpgradeSessionTwoFactorRequest> ADAPTER = new ProtoAdapter_UpgradeSessionTwoFactorRequest();

  public static final Parcelable.Creator<UpgradeSessionTwoFactorRequest> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.multipass.common.TwoFactorDetails#ADAPTER"
  )
  public final com.squareup.protos.multipass.common.TwoFactorDetails two_factor_details;

  public UpgradeSessionTwoFactorRequest(com.squareup.protos.multipass.common.TwoFactorDetails two_factor_details) {
    this(two_factor_details, ByteString.EMPTY);
  }

  public UpgradeSessionTwoFactorRequest(com.squareup.protos.multipass.common.TwoFactorDetails two_factor_details, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.two_factor_details = two_factor_details;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.two_factor_details = two_factor_details;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UpgradeSessionTwoFactorRequest)) return false;
    UpgradeSessionTwoFactorRequest o = (UpgradeSessionTwoFactorRequest) other;
    // Unknown bytes count toward equality, so two requests with equal details differ if only one
    // was decoded with an extra tag; Internal.equals lets both details be null.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(two_factor_details, o.two_factor_details);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed; a
    // result that is itself 0 is recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (two_factor_details != null ? two_factor_details.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (two_factor_details != null) builder.append(", two_factor_details=").append(two_factor_details);
    // Each present field is appended with a leading ", " and the first two characters are then
    // replaced by the class name and brace, so ", two_factor_details=X" becomes
    // "UpgradeSessionTwoFactorRequest{two_factor_details=X}". With nothing appended, Math.min
    // gives 0 and the result is "UpgradeSessionTwoFactorRequest{}".
    return builder.replace(0, Math.min(2, builder.length()), "UpgradeSessionTwoFactorRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<UpgradeSessionTwoFactorRequest, Builder> {
    public com.squareup.protos.multipass.common.TwoFactorDetails two_factor_details;

    public Builder() {
    }

    public Builder two_factor_details(com.squareup.protos.multipass.common.TwoFactorDetails two_factor_details) {
      this.two_factor_details = two_factor_details;
      return this;
    }

    @Override
    public UpgradeSessionTwoFactorRequest build() {
      return new UpgradeSessionTwoFactorRequest(two_factor_details, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_UpgradeSessionTwoFactorRequest extends ProtoAdapter<UpgradeSessionTwoFactorRequest> {
    public ProtoAdapter_UpgradeSessionTwoFactorRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, UpgradeSessionTwoFactorRequest.class, "type.googleapis.com/squareup.register.api.UpgradeSessionTwoFactorRequest",
          Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(UpgradeSessionTwoFactorRequest value) {
      // Must match what encode writes; a null field adds 0 because encodedSizeWithTag writes no
      // tag for null.
      return 0
          + com.squareup.protos.multipass.common.TwoFactorDetails.ADAPTER.encodedSizeWithTag(1, value.two_factor_details)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UpgradeSessionTwoFactorRequest value) throws IOException {
      com.squareup.protos.multipass.common.TwoFactorDetails.ADAPTER.encodeWithTag(writer, 1, value.two_factor_details);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UpgradeSessionTwoFactorRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message. A tag 1 seen twice leaves the later value
      // in the builder, and every other tag is read into the unknown-field buffer.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.two_factor_details(com.squareup.protos.multipass.common.TwoFactorDetails.ADAPTER.decode(reader)); break;
          default: reader.readUnknownField(tag);
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public UpgradeSessionTwoFactorRequest redact(UpgradeSessionTwoFactorRequest value) {
      Builder builder = value.newBuilder();
      // Only the nested details go through their adapter's redact; clearing the unknown fields
      // keeps unread data out of the redacted copy.
      if (builder.two_factor_details != null) builder.two_factor_details = com.squareup.protos.multipass.common.TwoFactorDetails.ADAPTER.redact(builder.two_factor_details);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
