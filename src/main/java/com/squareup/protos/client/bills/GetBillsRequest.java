/*
 * Builds the request for listing a merchant's bills: a merchant token, optional QueryParams, a
 * pagination token and an INT32 limit. QueryParams holds a free-text query_string and an
 * InstrumentSearch, and InstrumentSearch pairs a CardTender.Card.EntryMethod with a
 * PaymentInstrument. Each of the three message types is immutable, made through its own Builder
 * and turned to and from protobuf bytes by its own ProtoAdapter. The outer adapter hands tag 2 to
 * QueryParams.ADAPTER, which in turn hands its tag 2 to InstrumentSearch.ADAPTER. Unknown tags,
 * and entry-method numbers the enum does not know, are kept through a decode and re-encode.
 */
package com.squareup.protos.client.bills;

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

/** Lists bills, by a text query or by the instrument that paid them. */
public final class GetBillsRequest extends AndroidMessage<GetBillsRequest, GetBillsRequest.Builder> {
  /**
   * This single instance backs the constructors, CREATOR, and all encoding, decoding and redaction
   * of the outer request.
   */
  public static final ProtoAdapter<GetBillsRequest> ADAPTER = new ProtoAdapter_GetBillsRequest();

  public static final Parcelable.Creator<GetBillsRequest> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String merchant_token;

  /**
   * Optional nested message; a null value is simply not written, so the request carries only the
   * merchant, token and limit.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.bills.GetBillsRequest$QueryParams#ADAPTER"
  )
  public final QueryParams query_params;

  /**
   * Optional tag 3, passed through unchanged. Nothing here reads or checks it.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String pagination_token;

  /**
   * Integer rather than int, so "not set" (null, not written) stays distinct from 0. No range is
   * checked: a negative value is still encoded, and as a protobuf int32 it takes a 10-byte varint.
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer limit;

  public GetBillsRequest(String merchant_token, QueryParams query_params, String pagination_token, Integer limit) {
    // The short constructor adds empty unknown fields, so a request made in code round-trips to
    // exactly its four fields.
    this(merchant_token, query_params, pagination_token, limit, ByteString.EMPTY);
  }

  public GetBillsRequest(String merchant_token, QueryParams query_params, String pagination_token, Integer limit, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.merchant_token = merchant_token;
    this.query_params = query_params;
    this.pagination_token = pagination_token;
    this.limit = limit;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.merchant_token = merchant_token;
    // The nested QueryParams is shared between the message and the builder rather than copied; it
    // is immutable, so neither side can change it.
    builder.query_params = query_params;
    builder.pagination_token = pagination_token;
    builder.limit = limit;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetBillsRequest)) return false;
    GetBillsRequest o = (GetBillsRequest) other;
    // All four fields and the unknown bytes must match. Internal.equals lets two nulls count as
    // equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(merchant_token, o.merchant_token)
        && Internal.equals(query_params, o.query_params)
        && Internal.equals(pagination_token, o.pagination_token)
        && Internal.equals(limit, o.limit);
  }

  @Override
  public int hashCode() {
    // The hash is computed once and cached in the inherited field. A real hash of 0 is recomputed
    // each call, which gives the same value.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (merchant_token != null ? merchant_token.hashCode() : 0);
      result = result * 37 + (query_params != null ? query_params.hashCode() : 0);
      result = result * 37 + (pagination_token != null ? pagination_token.hashCode() : 0);
      result = result * 37 + (limit != null ? limit.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (merchant_token != null) builder.append(", merchant_token=").append(merchant_token);
    if (query_params != null) builder.append(", query_params=").append(query_params);
    if (pagination_token != null) builder.append(", pagination_token=").append(pagination_token);
    if (limit != null) builder.append(", limit=").append(limit);
    // Only non-null fields appear. For example, a request with only limit 20 prints as
    // "GetBillsRequest{limit=20}", because the leading ", " is replaced by the type name.
    return builder.replace(0, Math.min(2, builder.length()), "GetBillsRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetBillsRequest, Builder> {
    public String merchant_token;

    public QueryParams query_params;

    public String pagination_token;

    public Integer limit;

    /**
     * There are no list fields to set up, so every field starts null and stays unset unless a
     * setter or decode fills it.
     */
    public Builder() {
    }

    public Builder merchant_token(String merchant_token) {
      this.merchant_token = merchant_token;
      return this;
    }

    public Builder query_params(QueryParams query_params) {
      this.query_params = query_params;
      return this;
    }

    public Builder pagination_token(String pagination_token) {
      this.pagination_token = pagination_token;
      return this;
    }

    public Builder limit(Integer limit) {
      this.limit = limit;
      return this;
    }

    @Override
    public GetBillsRequest build() {
      // Builds with whatever fields were set; nothing here rejects a missing merchant_token or
      // query_params.
      return new GetBillsRequest(merchant_token, query_params, pagination_token, limit, super.buildUnknownFields());
    }
  }

  /**
   * Both criteria are optional and nothing here makes them exclusive, so a request may carry a
   * query_string, an instrument_search, both or neither.
   */
  public static final class QueryParams extends AndroidMessage<QueryParams, QueryParams.Builder> {
    public static final ProtoAdapter<QueryParams> ADAPTER = new ProtoAdapter_QueryParams();

    public static final Parcelable.Creator<QueryParams> CREATOR = AndroidMessage.newCreator(ADAPTER);

    private static final long serialVersionUID = 0L;

    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String query_string;

    @WireField(
        tag = 2,
        adapter = "com.squareup.protos.client.bills.GetBillsRequest$InstrumentSearch#ADAPTER"
    )
    public final InstrumentSearch instrument_search;

    public QueryParams(String query_string, InstrumentSearch instrument_search) {
      this(query_string, instrument_search, ByteString.EMPTY);
    }

    /**
     * The nested InstrumentSearch is stored as given; it is an immutable message, so holding the
     * reference is enough.
     */
    public QueryParams(String query_string, InstrumentSearch instrument_search, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.query_string = query_string;
      this.instrument_search = instrument_search;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.query_string = query_string;
      builder.instrument_search = instrument_search;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof QueryParams)) return false;
      QueryParams o = (QueryParams) other;
      // A query string of null and one of "" are not equal, because Internal.equals only treats
      // two nulls as the same.
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(query_string, o.query_string)
          && Internal.equals(instrument_search, o.instrument_search);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (query_string != null ? query_string.hashCode() : 0);
        result = result * 37 + (instrument_search != null ? instrument_search.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (query_string != null) builder.append(", query_string=").append(query_string);
      if (instrument_search != null) builder.append(", instrument_search=").append(instrument_search);
      // With only query_string "abc", the text is "QueryParams{query_string=abc}"; with nothing
      // set, it is "QueryParams{}".
      return builder.replace(0, Math.min(2, builder.length()), "QueryParams{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<QueryParams, Builder> {
      public String query_string;

      public InstrumentSearch instrument_search;

      public Builder() {
      }

      public Builder query_string(String query_string) {
        this.query_string = query_string;
        return this;
      }

      public Builder instrument_search(InstrumentSearch instrument_search) {
        this.instrument_search = instrument_search;
        return this;
      }

      @Override
      public QueryParams build() {
        // Unknown fields collected during decode or copied by newBuilder are attached here.
        return new QueryParams(query_string, instrument_search, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_QueryParams extends ProtoAdapter<QueryParams> {
      public ProtoAdapter_QueryParams() {
        super(FieldEncoding.LENGTH_DELIMITED, QueryParams.class, "type.googleapis.com/squareup.client.bills.GetBillsRequest.QueryParams",
            Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(QueryParams value) {
        int size = 0;
        // For example, query_string "abc" adds one tag byte, one length byte and three data bytes,
        // which is 5. A null instrument_search adds 0, plus whatever unknown bytes follow.
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.query_string);
        size += InstrumentSearch.ADAPTER.encodedSizeWithTag(2, value.instrument_search);
        return size + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, QueryParams value) throws IOException {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.query_string);
        InstrumentSearch.ADAPTER.encodeWithTag(writer, 2, value.instrument_search);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public QueryParams decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            // A repeated tag 1 or tag 2 overwrites the earlier value, so the last one read wins.
            case 1: builder.query_string(ProtoAdapter.STRING.decode(reader)); break;
            case 2: builder.instrument_search(InstrumentSearch.ADAPTER.decode(reader)); break;
            // Anything other than tags 1 and 2 is kept as an unknown field rather than failing the
            // decode.
            default: reader.readUnknownField(tag);
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public QueryParams redact(QueryParams value) {
        Builder builder = value.newBuilder();
        // Only the nested instrument search goes through redaction. query_string is kept as it is,
        // and unknown fields are cleared.
        if (builder.instrument_search != null) builder.instrument_search = InstrumentSearch.ADAPTER.redact(builder.instrument_search);
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /** A card to look for, as read or keyed. */
  public static final class InstrumentSearch extends AndroidMessage<InstrumentSearch, InstrumentSearch.Builder> {
    /**
     * Used by QueryParams for its tag 2 and for InstrumentSearch messages on their own.
     */
    public static final ProtoAdapter<InstrumentSearch> ADAPTER = new ProtoAdapter_InstrumentSearch();

    public static final Parcelable.Creator<InstrumentSearch> CREATOR = AndroidMessage.newCreator(ADAPTER);

    private static final long serialVersionUID = 0L;

    /**
     * Written on the wire as the enum's varint number. A number this enum doesn't know leaves the
     * field null; decode keeps that number as an unknown field instead.
     */
    @WireField(
        tag = 1,
        adapter = "com.squareup.protos.client.bills.CardTender$Card$EntryMethod#ADAPTER"
    )
    public final CardTender.Card.EntryMethod entry_method;

    /**
     * Optional nested message, encoded by PaymentInstrument.ADAPTER and passed through its redact
     * in redact below.
     */
    @WireField(
        tag = 2,
        adapter = "com.squareup.protos.client.bills.PaymentInstrument#ADAPTER"
    )
    public final PaymentInstrument payment_instrument;

    public InstrumentSearch(CardTender.Card.EntryMethod entry_method, PaymentInstrument payment_instrument) {
      this(entry_method, payment_instrument, ByteString.EMPTY);
    }

    /**
     * Both fields may be null; nothing here requires an entry method to go with an instrument.
     */
    public InstrumentSearch(CardTender.Card.EntryMethod entry_method, PaymentInstrument payment_instrument, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.entry_method = entry_method;
      this.payment_instrument = payment_instrument;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.entry_method = entry_method;
      builder.payment_instrument = payment_instrument;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof InstrumentSearch)) return false;
      InstrumentSearch o = (InstrumentSearch) other;
      // Enum constants are compared by Internal.equals, which here means the same constant or both
      // null.
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(entry_method, o.entry_method)
          && Internal.equals(payment_instrument, o.payment_instrument);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (entry_method != null ? entry_method.hashCode() : 0);
        result = result * 37 + (payment_instrument != null ? payment_instrument.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (entry_method != null) builder.append(", entry_method=").append(entry_method);
      if (payment_instrument != null) builder.append(", payment_instrument=").append(payment_instrument);
      // Null fields are left out, so an empty search prints as "InstrumentSearch{}".
      return builder.replace(0, Math.min(2, builder.length()), "InstrumentSearch{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<InstrumentSearch, Builder> {
      public CardTender.Card.EntryMethod entry_method;

      public PaymentInstrument payment_instrument;

      public Builder() {
      }

      public Builder entry_method(CardTender.Card.EntryMethod entry_method) {
        this.entry_method = entry_method;
        return this;
      }

      public Builder payment_instrument(PaymentInstrument payment_instrument) {
        this.payment_instrument = payment_instrument;
        return this;
      }

      @Override
      public InstrumentSearch build() {
        // Any unknown entry-method number that decode stored as an unknown field reaches the
        // message through buildUnknownFields here.
        return new InstrumentSearch(entry_method, payment_instrument, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_InstrumentSearch extends ProtoAdapter<InstrumentSearch> {
      public ProtoAdapter_InstrumentSearch() {
        super(FieldEncoding.LENGTH_DELIMITED, InstrumentSearch.class, "type.googleapis.com/squareup.client.bills.GetBillsRequest.InstrumentSearch",
            Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(InstrumentSearch value) {
        int size = 0;
        // An enum field costs one tag byte plus the varint of its number; a null field adds
        // nothing.
        size += CardTender.Card.EntryMethod.ADAPTER.encodedSizeWithTag(1, value.entry_method);
        size += PaymentInstrument.ADAPTER.encodedSizeWithTag(2, value.payment_instrument);
        return size + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, InstrumentSearch value) throws IOException {
        CardTender.Card.EntryMethod.ADAPTER.encodeWithTag(writer, 1, value.entry_method);
        PaymentInstrument.ADAPTER.encodeWithTag(writer, 2, value.payment_instrument);
        // Unknown bytes come after the known fields. Any unknown entry-method number caught by
        // decode is written back from here.
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public InstrumentSearch decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            // A number the enum doesn't know makes decode throw EnumConstantNotFoundException.
            case 1: {
              try {
                builder.entry_method(CardTender.Card.EntryMethod.ADAPTER.decode(reader));
              } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                // The raw number is kept as an unknown varint under tag 1, so entry_method stays
                // null. Re-encoding still writes that number, and the message is not rejected.
                builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
              }
              break;
            }
            case 2: builder.payment_instrument(PaymentInstrument.ADAPTER.decode(reader)); break;
            default: reader.readUnknownField(tag);
          }
        }
        // Collects the bytes of every tag read through readUnknownField; the enum fallback above
        // was already added to the builder directly.
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public InstrumentSearch redact(InstrumentSearch value) {
        Builder builder = value.newBuilder();
        // Only payment_instrument is redacted through its adapter. entry_method is kept, and
        // unknown fields, including any stored entry-method number, are cleared.
        if (builder.payment_instrument != null) builder.payment_instrument = PaymentInstrument.ADAPTER.redact(builder.payment_instrument);
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  private static final class ProtoAdapter_GetBillsRequest extends ProtoAdapter<GetBillsRequest> {
    public ProtoAdapter_GetBillsRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, GetBillsRequest.class, "type.googleapis.com/squareup.client.bills.GetBillsRequest",
          Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(GetBillsRequest value) {
      int size = 0;
      // Must match encode field for field. For example, limit 50 adds one tag byte plus one varint
      // byte, which is 2, while a null field adds 0.
      size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.merchant_token);
      size += QueryParams.ADAPTER.encodedSizeWithTag(2, value.query_params);
      size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.pagination_token);
      size += ProtoAdapter.INT32.encodedSizeWithTag(4, value.limit);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetBillsRequest value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.merchant_token);
      QueryParams.ADAPTER.encodeWithTag(writer, 2, value.query_params);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.pagination_token);
      ProtoAdapter.INT32.encodeWithTag(writer, 4, value.limit);
      // Unknown fields follow the four known tags, so bytes from unrecognised tags are sent on
      // unchanged.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetBillsRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.merchant_token(ProtoAdapter.STRING.decode(reader)); break;
          // The nested bytes are handed to QueryParams.ADAPTER, which reads up to the end of its
          // own length-delimited record and then returns here.
          case 2: builder.query_params(QueryParams.ADAPTER.decode(reader)); break;
          case 3: builder.pagination_token(ProtoAdapter.STRING.decode(reader)); break;
          // INT32 decodes the varint back into a signed 32-bit Integer, so a negative limit that
          // was sent arrives negative.
          case 4: builder.limit(ProtoAdapter.INT32.decode(reader)); break;
          default: reader.readUnknownField(tag);
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GetBillsRequest redact(GetBillsRequest value) {
      Builder builder = value.newBuilder();
      // merchant_token, pagination_token and limit are kept. Only query_params is redacted, and
      // its own adapter then redacts instrument_search in turn.
      if (builder.query_params != null) builder.query_params = QueryParams.ADAPTER.redact(builder.query_params);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
