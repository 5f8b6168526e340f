/*
 * Carries the query for one page of estimates: a StateFilter, a free-text query, a paging key and
 * a page size, all optional and null when unset. ADAPTER encodes them as tags 1 to 4 followed by
 * unknown fields. On decode it maps the tag 1 number through StateFilter.fromValue and keeps
 * numbers it does not recognise as unknown fields instead of failing. CREATOR parcels the message
 * on Android through ADAPTER. Fields never change after construction; callers copy into a Builder
 * with newBuilder(), set fields with the chained setters and call build().
 */
package com.squareup.protos.client.estimate;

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
 * One page of the merchant's estimates: the states to list, a search query, the paging key of the
 * page and its size. Field and enum numbers follow the order the callers name them; nothing else is
 * known of them.
 */
public final class ListEstimatesRequest extends AndroidMessage<ListEstimatesRequest, ListEstimatesRequest.Builder> {
  public static final ProtoAdapter<ListEstimatesRequest> ADAPTER = new ProtoAdapter_ListEstimatesRequest();

  public static final Parcelable.Creator<ListEstimatesRequest> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  /**
   * Written on the wire as the int from getValue(), not as the constant's ordinal or name.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.estimate.ListEstimatesRequest$StateFilter#ADAPTER"
  )
  public final StateFilter state_filter;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String query;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String paging_key;

  /**
   * A boxed Integer, so an unset limit (null) is distinct from 0 and is left out of the encoding;
   * INT32 writes a negative number as a ten-byte varint.
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer limit;

  public ListEstimatesRequest(StateFilter state_filter, String query, String paging_key,
      Integer limit) {
    this(state_filter, query, paging_key, limit, ByteString.EMPTY);
  }

  public ListEstimatesRequest(StateFilter state_filter, String query, String paging_key,
      Integer limit, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.state_filter = state_filter;
    this.query = query;
    this.paging_key = paging_key;
    this.limit = limit;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.state_filter = state_filter;
    builder.query = query;
    builder.paging_key = paging_key;
    builder.limit = limit;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ListEstimatesRequest)) return false;
    ListEstimatesRequest o = (ListEstimatesRequest) other;
    // The enum compares by identity inside Internal.equals; the two strings and the Integer
    // compare by value.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(state_filter, o.state_filter)
        && Internal.equals(query, o.query)
        && Internal.equals(paging_key, o.paging_key)
        && Internal.equals(limit, o.limit);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (state_filter != null ? state_filter.hashCode() : 0);
      result = result * 37 + (query != null ? query.hashCode() : 0);
      result = result * 37 + (paging_key != null ? paging_key.hashCode() : 0);
      result = result * 37 + (limit != null ? limit.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (state_filter != null) builder.append(", state_filter=").append(state_filter);
    // query and paging_key pass through Internal.sanitize, which escapes characters such as commas
    // and braces so their text cannot blur the field separators; state_filter prints its constant
    // name and limit its number.
    if (query != null) builder.append(", query=").append(Internal.sanitize(query));
    if (paging_key != null) builder.append(", paging_key=").append(Internal.sanitize(paging_key));
    if (limit != null) builder.append(", limit=").append(limit);
    return builder.replace(0, 2, "ListEstimatesRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ListEstimatesRequest, Builder> {
    public StateFilter state_filter;

    public String query;

    public String paging_key;

    public Integer limit;

    public Builder() {
    }

    public Builder state_filter(StateFilter state_filter) {
      this.state_filter = state_filter;
      return this;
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

    @Override
    public ListEstimatesRequest build() {
      return new ListEstimatesRequest(state_filter, query, paging_key, limit,
          super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ListEstimatesRequest extends ProtoAdapter<ListEstimatesRequest> {
    public ProtoAdapter_ListEstimatesRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, ListEstimatesRequest.class,
          "type.googleapis.com/squareup.client.estimate.ListEstimatesRequest", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(ListEstimatesRequest value) {
      int size = 0;
      size += StateFilter.ADAPTER.encodedSizeWithTag(1, value.state_filter);
      size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.query);
      size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.paging_key);
      // With all four fields null and no unknown fields the size is 0; each set field adds its key
      // plus payload, e.g. limit 20 adds 2 bytes, one for the tag 4 key and one for the varint 20.
      size += ProtoAdapter.INT32.encodedSizeWithTag(4, value.limit);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ListEstimatesRequest value) throws IOException {
      StateFilter.ADAPTER.encodeWithTag(writer, 1, value.state_filter);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.query);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.paging_key);
      ProtoAdapter.INT32.encodeWithTag(writer, 4, value.limit);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ListEstimatesRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // The enum needs its own try block: when fromValue returns null the adapter throws
          // EnumConstantNotFoundException, and the raw number is stored as an unknown varint on
          // tag 1, so re-encoding sends it back unchanged while state_filter stays null or keeps
          // an earlier value. For example, wire value 12 matches no constant and becomes unknown
          // field 1 = 12.
          case 1: {
            try {
              builder.state_filter(StateFilter.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 2: builder.query(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.paging_key(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.limit(ProtoAdapter.INT32.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public ListEstimatesRequest redact(ListEstimatesRequest value) {
      // No field here is a nested message, so redaction keeps all four values and only drops the
      // unknown fields.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Each constant's wire number is the value passed to its constructor, UNKNOWN being 0 and
   * ARCHIVED 9; these numbers must stay fixed, since decode and fromValue map numbers, not names.
   */
  public enum StateFilter implements WireEnum {
    UNKNOWN(0),

    ALL(1),

    DRAFT(2),

    SCHEDULED(3),

    PENDING(4),

    ACCEPTED(5),

    EXPIRED(6),

    INVOICED(7),

    UNSUCCESSFUL(8),

    ARCHIVED(9);

    public static final ProtoAdapter<StateFilter> ADAPTER = new ProtoAdapter_StateFilter();

    private final int value;

    StateFilter(int value) {
      this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static StateFilter fromValue(int value) {
      // Any number outside 0 to 9, negatives included, falls to default and returns null; the
      // switch must list every constant, or that constant could be sent but never read back.
      switch (value) {
        case 0: return UNKNOWN;
        case 1: return ALL;
        case 2: return DRAFT;
        case 3: return SCHEDULED;
        case 4: return PENDING;
        case 5: return ACCEPTED;
        case 6: return EXPIRED;
        case 7: return INVOICED;
        case 8: return UNSUCCESSFUL;
        case 9: return ARCHIVED;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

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
