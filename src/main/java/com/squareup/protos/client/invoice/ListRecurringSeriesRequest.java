/*
 * Holds the search, paging and state inputs for listing recurring series as an immutable protobuf
 * message, together with its Builder, its byte adapter and the nested StateFilter enum. All four
 * fields are optional and null when unset; the adapter writes only the set ones under tags 1 to 4
 * plus any kept unknown fields, and decodes tag by tag into a Builder. The enum maps the numbers
 * 1, 2 and 3 to its constants, and a number outside that set is kept as an unknown field instead
 * of failing the decode.
 */
package com.squareup.protos.client.invoice;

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

import okio.ByteString;

/**
 * One page of the merchant's recurring series: a search query, the paging key of the page and its
 * size, and the states to list. Field and enum numbers follow the order the callers name them;
 * nothing else is known of them.
 */
public final class ListRecurringSeriesRequest extends AndroidMessage<ListRecurringSeriesRequest, ListRecurringSeriesRequest.Builder> {
  public static final ProtoAdapter<ListRecurringSeriesRequest> ADAPTER = new ProtoAdapter_ListRecurringSeriesRequest();

  public static final Parcelable.Creator<ListRecurringSeriesRequest> CREATOR = AndroidMessage.newCreator(ADAPTER);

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
   * Boxed so an unset limit (null) differs from 0, which would be encoded as a real value.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer limit;

  /**
   * Inside this class, StateFilter names the nested enum below, not the package-level StateFilter
   * used by ListInvoicesRequest; the $ in the adapter string points at the nested one.
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.protos.client.invoice.ListRecurringSeriesRequest$StateFilter#ADAPTER"
  )
  public final StateFilter state_filter;

  public ListRecurringSeriesRequest(String query, String paging_key, Integer limit,
      StateFilter state_filter) {
    this(query, paging_key, limit, state_filter, ByteString.EMPTY);
  }

  /**
   * unknownFields keeps the raw bytes of tags not read here, so that encode can write them back
   * unchanged.
   */
  public ListRecurringSeriesRequest(String query, String paging_key, Integer limit,
      StateFilter state_filter, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.query = query;
    this.paging_key = paging_key;
    this.limit = limit;
    this.state_filter = state_filter;
  }

  @Override
  public Builder newBuilder() {
    // Copies all four fields and the unknown fields so build() gives an equal message; a new field
    // must also be added to equals, hashCode, toString and the adapter methods.
    Builder builder = new Builder();
    builder.query = query;
    builder.paging_key = paging_key;
    builder.limit = limit;
    builder.state_filter = state_filter;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ListRecurringSeriesRequest)) return false;
    ListRecurringSeriesRequest o = (ListRecurringSeriesRequest) other;
    // Unknown fields count, so messages differing only in extra tags are unequal; Internal.equals
    // treats two nulls as equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(query, o.query)
        && Internal.equals(paging_key, o.paging_key)
        && Internal.equals(limit, o.limit)
        && Internal.equals(state_filter, o.state_filter);
  }

  @Override
  public int hashCode() {
    // Cached in the inherited hashCode field, with 0 meaning not yet computed. With only
    // state_filter = ACTIVE set, the result is u*37^4 plus ACTIVE's hash, where u is the
    // unknown-field hash. Enum hashes are identity hashes, so this value can differ from one
    // process to the next.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (query != null ? query.hashCode() : 0);
      result = result * 37 + (paging_key != null ? paging_key.hashCode() : 0);
      result = result * 37 + (limit != null ? limit.hashCode() : 0);
      result = result * 37 + (state_filter != null ? state_filter.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (query != null) builder.append(", query=").append(Internal.sanitize(query));
    if (paging_key != null) builder.append(", paging_key=").append(Internal.sanitize(paging_key));
    if (limit != null) builder.append(", limit=").append(limit);
    if (state_filter != null) builder.append(", state_filter=").append(state_filter);
    // The leading ", " of the first field is replaced by the class name: query "rent" and limit 20
    // give ListRecurringSeriesRequest{query=rent, limit=20}, and the enum prints by constant name.
    return builder.replace(0, 2, "ListRecurringSeriesRequest{").append('}').toString();
  }

  /**
   * Setters chain and check nothing, so any combination of nulls builds.
   */
  public static final class Builder extends Message.Builder<ListRecurringSeriesRequest, Builder> {
    public String query;

    public String paging_key;

    public Integer limit;

    public StateFilter state_filter;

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

    public Builder state_filter(StateFilter state_filter) {
      this.state_filter = state_filter;
      return this;
    }

    @Override
    public ListRecurringSeriesRequest build() {
      return new ListRecurringSeriesRequest(query, paging_key, limit, state_filter,
          super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ListRecurringSeriesRequest extends ProtoAdapter<ListRecurringSeriesRequest> {
    public ProtoAdapter_ListRecurringSeriesRequest() {
      // LENGTH_DELIMITED because the message is written as a length-prefixed byte run when nested;
      // PROTO_2 keeps unset fields null.
      super(FieldEncoding.LENGTH_DELIMITED, ListRecurringSeriesRequest.class,
          "type.googleapis.com/squareup.client.invoice.ListRecurringSeriesRequest",
          Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(ListRecurringSeriesRequest value) {
      // Must equal the byte count encode writes: the same four tags and adapters, 0 for null
      // fields, plus the raw unknown-field bytes.
      int size = 0;
      size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.query);
      size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.paging_key);
      size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.limit);
      size += StateFilter.ADAPTER.encodedSizeWithTag(4, value.state_filter);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ListRecurringSeriesRequest value) throws IOException {
      // Writes in tag order, skipping null fields, and appends unknown fields last.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.query);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.paging_key);
      ProtoAdapter.INT32.encodeWithTag(writer, 3, value.limit);
      StateFilter.ADAPTER.encodeWithTag(writer, 4, value.state_filter);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ListRecurringSeriesRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Reads until nextTag returns -1 at the end of the message; a repeated tag overwrites the
      // earlier value.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.query(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.paging_key(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.limit(ProtoAdapter.INT32.decode(reader)); break;
          case 4: {
            try {
              builder.state_filter(StateFilter.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // For example, a 9 on the wire has no constant, so the adapter throws; the 9 is kept
              // as an unknown varint under tag 4 and state_filter stays null.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          default: {
            // Other tags are skipped but recorded by the reader and added to the builder after the
            // loop.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public ListRecurringSeriesRequest redact(ListRecurringSeriesRequest value) {
      // No field is redacted, so only the unknown fields are dropped.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Each constant carries the number sent on the wire; 0 has no constant.
   */
  public enum StateFilter implements WireEnum {
    ACTIVE(1),

    DRAFT(2),

    ENDED(3);

    public static final ProtoAdapter<StateFilter> ADAPTER = new ProtoAdapter_StateFilter();

    private final int value;

    StateFilter(int value) {
      this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static StateFilter fromValue(int value) {
      // Used by the adapter when decoding; it returns null for any other number, such as 0 or 4,
      // and the adapter turns that null into the EnumConstantNotFoundException caught in decode.
      switch (value) {
        case 1: return ACTIVE;
        case 2: return DRAFT;
        case 3: return ENDED;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      // This number is what encode writes as a varint, so DRAFT goes out as 2.
      return value;
    }

    /**
     * Wires fromValue into EnumAdapter, which handles the varint reading and writing.
     */
    private static final class ProtoAdapter_StateFilter extends EnumAdapter<StateFilter> {
      ProtoAdapter_StateFilter() {
        super(StateFilter.class);
      }

      @Override
      protected StateFilter fromValue(int value) {
        return StateFilter.fromValue(value);
      }
    }
  }
}
