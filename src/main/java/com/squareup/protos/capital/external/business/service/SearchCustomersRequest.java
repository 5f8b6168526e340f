/*
 * Carries a list of partner id strings as protobuf field 1 and converts it to and from wire bytes
 * through ADAPTER. Builder collects the ids, decode appends them to the builder's list one entry
 * at a time, and build() passes that list and the unknown fields to the constructor, which fixes
 * them in the message. Unknown fields read by decode are kept, written back by encode after field
 * 1, and count in equals and hashCode.
 */
package com.squareup.protos.capital.external.business.service;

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
import com.squareup.protos.capital.external.business.models.Customer;


/**
 * Finds the capital customers of the given partner ids.
 */
public final class SearchCustomersRequest extends AndroidMessage<SearchCustomersRequest, SearchCustomersRequest.Builder> {
  /**
   * Declared before CREATOR because static fields initialise top to bottom, so CREATOR is built
   * from this adapter rather than from null.
   */
  public static final ProtoAdapter<SearchCustomersRequest> ADAPTER = new ProtoAdapter_SearchCustomersRequest();

  public static final Parcelable.Creator<SearchCustomersRequest> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
  )
  public final List<String> partner_ids;

  public SearchCustomersRequest(List<String> partner_ids) {
    this(partner_ids, ByteString.EMPTY);
  }

  public SearchCustomersRequest(List<String> partner_ids, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.partner_ids = Internal.immutableCopyOf("partner_ids", partner_ids);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.partner_ids = Internal.copyOf(partner_ids);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SearchCustomersRequest)) return false;
    SearchCustomersRequest o = (SearchCustomersRequest) other;
    return unknownFields().equals(o.unknownFields())
        && partner_ids.equals(o.partner_ids);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed, so a
    // real result of 0 is recomputed on every call; for unknown-field hash u and list hash p it is
    // u * 37 + p.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + partner_ids.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (!partner_ids.isEmpty()) builder.append(", partner_ids=").append(Internal.sanitize(partner_ids));
    // Each present field is appended with a leading ", " and replace(0, 2, ...) turns that first
    // prefix into the class name, so an empty list yields SearchCustomersRequest{}.
    return builder.replace(0, 2, "SearchCustomersRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<SearchCustomersRequest, Builder> {
    public List<String> partner_ids = Internal.newMutableList();

    public Builder() {
    }

    public Builder partner_ids(List<String> partner_ids) {
      Internal.checkElementsNotNull(partner_ids);
      // Stores the caller's list itself, so edits made to that list before build() are included.
      this.partner_ids = partner_ids;
      return this;
    }

    @Override
    public SearchCustomersRequest build() {
      return new SearchCustomersRequest(partner_ids, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_SearchCustomersRequest extends ProtoAdapter<SearchCustomersRequest> {
    public ProtoAdapter_SearchCustomersRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, SearchCustomersRequest.class, "type.googleapis.com/squareup.capital.external.business.service.SearchCustomersRequest", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(SearchCustomersRequest value) {
      int size = 0;
      size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, value.partner_ids);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SearchCustomersRequest value) throws IOException {
      ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.partner_ids);
      // Unknown bytes are written back after field 1, so data this class cannot read survives a
      // decode and encode round trip.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SearchCustomersRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each tag-1 entry adds one id, so wire order and duplicates are kept.
          case 1: builder.partner_ids.add(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public SearchCustomersRequest redact(SearchCustomersRequest value) {
      // Only unknown fields are dropped; the partner ids are kept as they are.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
