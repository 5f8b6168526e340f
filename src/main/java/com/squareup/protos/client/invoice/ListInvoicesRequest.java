/*
 * Holds the optional inputs for listing invoices as an immutable protobuf message, with a Builder
 * to assemble it and an adapter that converts it to and from bytes. A null field means the field
 * was not set, and the adapter writes only non-null fields, each under its fixed tag, followed by
 * any unknown fields kept from decoding. Decoding reads the stream tag by tag into a Builder and
 * then calls build(), so newBuilder() followed by build() gives back an equal message. The same
 * adapter backs the Parcelable CREATOR, so parceling goes through the encoded bytes.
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
 * Asks for a page of the unit's invoices matching a query, a state filter, a contact or a recurring
 * series.
 */
public final class ListInvoicesRequest extends AndroidMessage<ListInvoicesRequest, ListInvoicesRequest.Builder> {
  /**
   * ADAPTER must stay above CREATOR: static fields initialize in textual order, and newCreator
   * reads ADAPTER at that moment, so swapping the two would pass it null.
   */
  public static final ProtoAdapter<ListInvoicesRequest> ADAPTER = new ProtoAdapter_ListInvoicesRequest();

  public static final Parcelable.Creator<ListInvoicesRequest> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String query;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String paging_key;

  /**
   * Boxed so that an unset limit (null) differs from 0; a 0 is a real value and is encoded.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer limit;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean sort_ascending;

  /**
   * Refers to the package-level StateFilter type; a wire number that type does not know leaves
   * this null (see decode).
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.protos.client.invoice.StateFilter#ADAPTER"
  )
  public final StateFilter state_filter;

  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String contact_token;

  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String parent_series_token;

  public ListInvoicesRequest(String query, String paging_key, Integer limit, Boolean sort_ascending,
      StateFilter state_filter, String contact_token, String parent_series_token) {
    this(query, paging_key, limit, sort_ascending, state_filter, contact_token, parent_series_token,
        ByteString.EMPTY);
  }

  /**
   * unknownFields holds the raw bytes of tags this class does not read; encode writes them back
   * unchanged, so re-encoding a decoded message keeps them.
   */
  public ListInvoicesRequest(String query, String paging_key, Integer limit, Boolean sort_ascending,
      StateFilter state_filter, String contact_token, String parent_series_token,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.query = query;
    this.paging_key = paging_key;
    this.limit = limit;
    this.sort_ascending = sort_ascending;
    this.state_filter = state_filter;
    this.contact_token = contact_token;
    this.parent_series_token = parent_series_token;
  }

  @Override
  public Builder newBuilder() {
    // Copies every field and the unknown fields so build() returns an equal message; a new field
    // must also be added here, in equals, hashCode, toString, encodedSize, encode and decode.
    Builder builder = new Builder();
    builder.query = query;
    builder.paging_key = paging_key;
    builder.limit = limit;
    builder.sort_ascending = sort_ascending;
    builder.state_filter = state_filter;
    builder.contact_token = contact_token;
    builder.parent_series_token = parent_series_token;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ListInvoicesRequest)) return false;
    ListInvoicesRequest o = (ListInvoicesRequest) other;
    // Unknown fields count toward equality, so two messages with the same known fields but
    // different extra tags are unequal; Internal.equals treats two nulls as equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(query, o.query)
        && Internal.equals(paging_key, o.paging_key)
        && Internal.equals(limit, o.limit)
        && Internal.equals(sort_ascending, o.sort_ascending)
        && Internal.equals(state_filter, o.state_filter)
        && Internal.equals(contact_token, o.contact_token)
        && Internal.equals(parent_series_token, o.parent_series_token);
  }

  @Override
  public int hashCode() {
    // Reuses the hash cached in the inherited hashCode field, where 0 means not yet computed;
    // since every field is final the cache never goes stale, and a hash that really is 0 is just
    // recomputed each call. Each step multiplies by 37 and adds the field's hash (0 for null),
    // wrapping on overflow; with unknown-field hash u and only limit=5 set the result is u*37^7 +
    // 5*37^4.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (query != null ? query.hashCode() : 0);
      result = result * 37 + (paging_key != null ? paging_key.hashCode() : 0);
      result = result * 37 + (limit != null ? limit.hashCode() : 0);
      result = result * 37 + (sort_ascending != null ? sort_ascending.hashCode() : 0);
      result = result * 37 + (state_filter != null ? state_filter.hashCode() : 0);
      result = result * 37 + (contact_token != null ? contact_token.hashCode() : 0);
      result = result * 37 + (parent_series_token != null ? parent_series_token.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // String fields go through Internal.sanitize; numbers, booleans and the enum are appended as
    // they are.
    if (query != null) builder.append(", query=").append(Internal.sanitize(query));
    if (paging_key != null) builder.append(", paging_key=").append(Internal.sanitize(paging_key));
    if (limit != null) builder.append(", limit=").append(limit);
    if (sort_ascending != null) builder.append(", sort_ascending=").append(sort_ascending);
    if (state_filter != null) builder.append(", state_filter=").append(state_filter);
    if (contact_token != null) {
      builder.append(", contact_token=").append(Internal.sanitize(contact_token));
    }
    if (parent_series_token != null) {
      builder.append(", parent_series_token=").append(Internal.sanitize(parent_series_token));
    }
    // Every present field starts with ", ", and the replace swaps those first two characters for
    // the class name and brace: ", limit=5" becomes ListInvoicesRequest{limit=5}. With nothing
    // set, replace clamps its end to the empty length and yields ListInvoicesRequest{}.
    return builder.replace(0, 2, "ListInvoicesRequest{").append('}').toString();
  }

  /**
   * Mutable counterpart of the message: fields may be set directly or through the chaining
   * setters, and nothing is validated, so build() accepts any mix of nulls.
   */
  public static final class Builder extends Message.Builder<ListInvoicesRequest, Builder> {
    public String query;

    public String paging_key;

    public Integer limit;

    public Boolean sort_ascending;

    public StateFilter state_filter;

    public String contact_token;

    public String parent_series_token;

    public Builder() {
    }

    public Builder query(String query) {
      this.query = query;
      return this;
    }

    public Builder paging_key(String paging_key) {
      this.paging_key = paging_key;
      return this;
    }

    public Builder limit(Integer limit) {
      this.limit = limit;
      return this;
    }

    public Builder sort_ascending(Boolean sort_ascending) {
      this.sort_ascending = sort_ascending;
      return this;
    }

    public Builder state_filter(StateFilter state_filter) {
      this.state_filter = state_filter;
      return this;
    }

    public Builder contact_token(String contact_token) {
      this.contact_token = contact_token;
      return this;
    }

    public Builder parent_series_token(String parent_series_token) {
      this.parent_series_token = parent_series_token;
      return this;
    }

    @Override
    public ListInvoicesRequest build() {
      // buildUnknownFields returns whatever was added through addUnknownField(s) on this builder,
      // including what decode collected.
      return new ListInvoicesRequest(query, paging_key, limit, sort_ascending, state_filter,
          contact_token, parent_series_token, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ListInvoicesRequest extends ProtoAdapter<ListInvoicesRequest> {
    public ProtoAdapter_ListInvoicesRequest() {
      // LENGTH_DELIMITED because a message nested in another is written as a length-prefixed byte
      // run; PROTO_2 means unset fields stay null instead of taking defaults.
      super(FieldEncoding.LENGTH_DELIMITED, ListInvoicesRequest.class,
          "type.googleapis.com/squareup.client.invoice.ListInvoicesRequest", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(ListInvoicesRequest value) {
      // Must count exactly the bytes encode writes, since writers use it for length prefixes: it
      // uses the same tags and adapters, null fields add 0 just as encode skips them, and the raw
      // unknown-field bytes are added at the end.
      int size = 0;
      size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.query);
      size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.paging_key);
      size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.limit);
      size += ProtoAdapter.BOOL.encodedSizeWithTag(4, value.sort_ascending);
      size += StateFilter.ADAPTER.encodedSizeWithTag(5, value.state_filter);
      size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.contact_token);
      size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.parent_series_token);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ListInvoicesRequest value) throws IOException {
      // Fields go out in tag order, each left out when null, and the unknown fields are appended
      // last as raw bytes.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.query);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.paging_key);
      ProtoAdapter.INT32.encodeWithTag(writer, 3, value.limit);
      ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.sort_ascending);
      StateFilter.ADAPTER.encodeWithTag(writer, 5, value.state_filter);
      ProtoAdapter.STRING.encodeWithTag(writer, 6, value.contact_token);
      ProtoAdapter.STRING.encodeWithTag(writer, 7, value.parent_series_token);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ListInvoicesRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage marks this message's bounds and must be passed back to
      // endMessageAndGetUnknownFields after the loop.
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message; a tag seen twice overwrites the earlier
      // value through its setter.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.query(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.paging_key(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.limit(ProtoAdapter.INT32.decode(reader)); break;
          case 4: builder.sort_ascending(ProtoAdapter.BOOL.decode(reader)); break;
          case 5: {
            try {
              builder.state_filter(StateFilter.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // A number with no matching constant (say 42) throws, and it is kept as an unknown
              // varint under tag 5 so re-encoding still sends it, while state_filter stays null.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 6: builder.contact_token(ProtoAdapter.STRING.decode(reader)); break;
          case 7: builder.parent_series_token(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Unrecognized tags are skipped here but recorded by the reader, which returns them at
            // endMessageAndGetUnknownFields.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public ListInvoicesRequest redact(ListInvoicesRequest value) {
      // No field here gets redacted, so redact only drops the unknown fields, whose contents
      // cannot be inspected.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
