/*
 * Bundles a mapping token with a LoyaltyAccountMapping message in an immutable proto2 request. The
 * private adapter behind ADAPTER encodes the token at tag 1 and the nested mapping at tag 2. It
 * hands the nested bytes and their size to LoyaltyAccountMapping.ADAPTER and decodes into a
 * Builder. Redaction and parceling also run through ADAPTER, so the nested mapping's own adapter
 * decides how that part is hidden. Unknown fields are kept through decode, encode and newBuilder,
 * and only redact removes them.
 */
package com.squareup.protos.client.loyalty;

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

/** Replaces the account mapping of a token by another. */
public final class UpdateLoyaltyAccountMappingRequest extends AndroidMessage<UpdateLoyaltyAccountMappingRequest, UpdateLoyaltyAccountMappingRequest.Builder> {
  /**
   * ADAPTER must be declared before CREATOR, since Java initializes static fields in textual order
   * and CREATOR reads ADAPTER.
   */
  public static final ProtoAdapter<UpdateLoyaltyAccountMappingRequest> ADAPTER = new ProtoAdapter_UpdateLoyaltyAccountMappingRequest();

  public static final Parcelable.Creator<UpdateLoyaltyAccountMappingRequest> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  /**
   * Tag 1, a plain string, left null when the wire carries no tag 1.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String loyalty_account_mapping_token;

  /**
   * A nested message whose encoding, size and redaction all come from
   * LoyaltyAccountMapping.ADAPTER. Its length prefix is computed from that adapter's encodedSize.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.loyalty.LoyaltyAccountMapping#ADAPTER"
  )
  public final LoyaltyAccountMapping loyalty_account_mapping;

  /**
   * Creates the request with no unknown fields.
   */
  public UpdateLoyaltyAccountMappingRequest(String loyalty_account_mapping_token, LoyaltyAccountMapping loyalty_account_mapping) {
    this(loyalty_account_mapping_token, loyalty_account_mapping, ByteString.EMPTY);
  }

  public UpdateLoyaltyAccountMappingRequest(String loyalty_account_mapping_token, LoyaltyAccountMapping loyalty_account_mapping, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.loyalty_account_mapping_token = loyalty_account_mapping_token;
    this.loyalty_account_mapping = loyalty_account_mapping;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.loyalty_account_mapping_token = loyalty_account_mapping_token;
    builder.loyalty_account_mapping = loyalty_account_mapping;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UpdateLoyaltyAccountMappingRequest)) return false;
    UpdateLoyaltyAccountMappingRequest o = (UpdateLoyaltyAccountMappingRequest) other;
    // The nested mapping is compared with its own equals, and Internal.equals lets two nulls
    // match.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(loyalty_account_mapping_token, o.loyalty_account_mapping_token)
        && Internal.equals(loyalty_account_mapping, o.loyalty_account_mapping);
  }

  @Override
  public int hashCode() {
    // The inherited hashCode field caches the value, and 0 means it has not been computed. For
    // example, an unknown hash of 5, a token hash of 2 and a mapping hash of 9 give (5 * 37 + 2) *
    // 37 + 9 = 6928.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (loyalty_account_mapping_token != null ? loyalty_account_mapping_token.hashCode() : 0);
      result = result * 37 + (loyalty_account_mapping != null ? loyalty_account_mapping.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // The token prints raw, and the nested mapping prints through its own toString.
    if (loyalty_account_mapping_token != null) builder.append(", loyalty_account_mapping_token=").append(loyalty_account_mapping_token);
    if (loyalty_account_mapping != null) builder.append(", loyalty_account_mapping=").append(loyalty_account_mapping);
    // Replacing the first two characters removes the leading comma and space. With no fields set
    // the length is 0, so the output is UpdateLoyaltyAccountMappingRequest{}.
    return builder.replace(0, Math.min(2, builder.length()), "UpdateLoyaltyAccountMappingRequest{").append('}').toString();
  }

  /**
   * A mutable holder with chaining setters. Nothing is validated, and build() accepts null for
   * either field.
   */
  public static final class Builder extends Message.Builder<UpdateLoyaltyAccountMappingRequest, Builder> {
    public String loyalty_account_mapping_token;

    public LoyaltyAccountMapping loyalty_account_mapping;

    public Builder() {
    }

    public Builder loyalty_account_mapping_token(String loyalty_account_mapping_token) {
      this.loyalty_account_mapping_token = loyalty_account_mapping_token;
      return this;
    }

    public Builder loyalty_account_mapping(LoyaltyAccountMapping loyalty_account_mapping) {
      this.loyalty_account_mapping = loyalty_account_mapping;
      return this;
    }

    @Override
    public UpdateLoyaltyAccountMappingRequest build() {
      return new UpdateLoyaltyAccountMappingRequest(loyalty_account_mapping_token, loyalty_account_mapping, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_UpdateLoyaltyAccountMappingRequest extends ProtoAdapter<UpdateLoyaltyAccountMappingRequest> {
    public ProtoAdapter_UpdateLoyaltyAccountMappingRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, UpdateLoyaltyAccountMappingRequest.class, "type.googleapis.com/squareup.client.loyalty.UpdateLoyaltyAccountMappingRequest",
          Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(UpdateLoyaltyAccountMappingRequest value) {
      // The nested mapping's size includes its own tag and length prefix, taken from its adapter,
      // and null fields add 0. The total must equal the bytes encode writes.
      return 0
          + ProtoAdapter.STRING.encodedSizeWithTag(1, value.loyalty_account_mapping_token)
          + LoyaltyAccountMapping.ADAPTER.encodedSizeWithTag(2, value.loyalty_account_mapping)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UpdateLoyaltyAccountMappingRequest value) throws IOException {
      // Writes the token first and then the nested mapping, skipping nulls, and finishes with the
      // unknown bytes verbatim.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.loyalty_account_mapping_token);
      LoyaltyAccountMapping.ADAPTER.encodeWithTag(writer, 2, value.loyalty_account_mapping);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UpdateLoyaltyAccountMappingRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token returned here must be passed to endMessageAndGetUnknownFields once nextTag
      // returns -1 at the end of this message.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.loyalty_account_mapping_token(ProtoAdapter.STRING.decode(reader)); break;
          // A second tag 2 replaces the earlier mapping instead of merging its fields.
          case 2: builder.loyalty_account_mapping(LoyaltyAccountMapping.ADAPTER.decode(reader)); break;
          // Unlisted tags are kept by the reader rather than rejected, and they reappear through
          // endMessageAndGetUnknownFields.
          default: reader.readUnknownField(tag);
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public UpdateLoyaltyAccountMappingRequest redact(UpdateLoyaltyAccountMappingRequest value) {
      Builder builder = value.newBuilder();
      // The nested mapping is replaced by its redacted form, and the token is kept. Unknown fields
      // are cleared after newBuilder has copied them in.
      if (builder.loyalty_account_mapping != null) builder.loyalty_account_mapping = LoyaltyAccountMapping.ADAPTER.redact(builder.loyalty_account_mapping);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
