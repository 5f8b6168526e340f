/*
 * Defines the Wire protocol-buffer request for a bill-family lookup, scoped by merchant token, a
 * list of unit tokens, an optional Query, a pagination token, a limit and a flag for related
 * bills. Two nested messages refine the search: Query holds free text, a bill token, a payment
 * token and an InstrumentSearch, and InstrumentSearch pairs a card entry method with a
 * PaymentInstrument. All three types share one shape: final public fields, a Builder whose build()
 * attaches unknown bytes, newBuilder() to copy back into a Builder, and a private adapter that
 * sizes, encodes, decodes and redacts. The outer message nests Query under tag 3 and Query nests
 * InstrumentSearch under tag 4, so encoding, decoding and redaction recurse through those
 * adapters. Each ADAPTER also backs its type's Parcelable CREATOR.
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

/** Lists bills with the bills related to them (their refunds). */
public final class GetBillFamiliesRequest extends AndroidMessage<GetBillFamiliesRequest, GetBillFamiliesRequest.Builder> {
  /**
   * Declared before CREATOR so the next initializer receives a non-null adapter.
   */
  public static final ProtoAdapter<GetBillFamiliesRequest> ADAPTER = new ProtoAdapter_GetBillFamiliesRequest();

  public static final Parcelable.Creator<GetBillFamiliesRequest> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String merchant_token;

  /**
   * Repeated string field: each element is written as its own tag-2 record, and decoding appends
   * each tag-2 record it meets, keeping arrival order.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
  )
  public final List<String> unit_token;

  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.client.bills.GetBillFamiliesRequest$Query#ADAPTER"
  )
  public final Query query;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String pagination_token;

  /**
   * Boxed Integer so an unset limit (null) differs from 0; null is left out of the encoding
   * entirely, while 0 is written.
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer limit;

  /**
   * Boxed Boolean: null leaves tag 6 out of the encoding, while an explicit false is still
   * written.
   */
  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean exclude_related_bills;

  public GetBillFamiliesRequest(String merchant_token, List<String> unit_token, Query query, String pagination_token, Integer limit, Boolean exclude_related_bills) {
    this(merchant_token, unit_token, query, pagination_token, limit, exclude_related_bills, ByteString.EMPTY);
  }

  public GetBillFamiliesRequest(String merchant_token, List<String> unit_token, Query query, String pagination_token, Integer limit, Boolean exclude_related_bills, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.merchant_token = merchant_token;
    // equals, hashCode and toString all call methods on unit_token with no null check, so the
    // value stored here must never be null.
    this.unit_token = Internal.immutableCopyOf("unit_token", unit_token);
    this.query = query;
    this.pagination_token = pagination_token;
    this.limit = limit;
    this.exclude_related_bills = exclude_related_bills;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.merchant_token = merchant_token;
    // The builder is given a list made by Internal.copyOf rather than the field itself, because
    // the builder's list is one that decode and callers append to.
    builder.unit_token = Internal.copyOf(unit_token);
    builder.query = query;
    builder.pagination_token = pagination_token;
    builder.limit = limit;
    builder.exclude_related_bills = exclude_related_bills;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetBillFamiliesRequest)) return false;
    GetBillFamiliesRequest o = (GetBillFamiliesRequest) other;
    // unit_token uses List.equals, so the same tokens in another order make two requests unequal,
    // unlike the scalar fields which are compared one to one.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(merchant_token, o.merchant_token)
        && unit_token.equals(o.unit_token)
        && Internal.equals(query, o.query)
        && Internal.equals(pagination_token, o.pagination_token)
        && Internal.equals(limit, o.limit)
        && Internal.equals(exclude_related_bills, o.exclude_related_bills);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // Computed once and cached in hashCode; a result of exactly 0 is indistinguishable from
    // not-yet-computed and is recomputed each call.
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (merchant_token != null ? merchant_token.hashCode() : 0);
      // The list's own hash depends on element order and is added without a null guard, relying on
      // unit_token never being null.
      result = result * 37 + unit_token.hashCode();
      result = result * 37 + (query != null ? query.hashCode() : 0);
      result = result * 37 + (pagination_token != null ? pagination_token.hashCode() : 0);
      result = result * 37 + (limit != null ? limit.hashCode() : 0);
      result = result * 37 + (exclude_related_bills != null ? exclude_related_bills.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (merchant_token != null) builder.append(", merchant_token=").append(merchant_token);
    // An empty unit_token list is omitted from the text, the same way a null scalar field is.
    if (!unit_token.isEmpty()) builder.append(", unit_token=").append(unit_token);
    if (query != null) builder.append(", query=").append(query);
    if (pagination_token != null) builder.append(", pagination_token=").append(pagination_token);
    if (limit != null) builder.append(", limit=").append(limit);
    if (exclude_related_bills != null) builder.append(", exclude_related_bills=").append(exclude_related_bills);
    // With merchant_token "M" and limit 10 the buffer is ", merchant_token=M, limit=10"; replacing
    // its first two characters yields GetBillFamiliesRequest{merchant_token=M, limit=10}, and with
    // nothing set the result is GetBillFamiliesRequest{}.
    return builder.replace(0, Math.min(2, builder.length()), "GetBillFamiliesRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetBillFamiliesRequest, Builder> {
    public String merchant_token;

    public List<String> unit_token;

    public Query query;

    public String pagination_token;

    public Integer limit;

    public Boolean exclude_related_bills;

    public Builder() {
      // Starts with an empty mutable list so decode can append tag-2 values straight to unit_token
      // without calling the setter.
      unit_token = Internal.newMutableList();
    }

    public Builder merchant_token(String merchant_token) {
      this.merchant_token = merchant_token;
      return this;
    }

    /**
     * Keeps the caller's list by reference instead of appending to the current one, so any earlier
     * tokens are replaced and later changes the caller makes to that list show up until build()
     * runs.
     */
    public Builder unit_token(List<String> unit_token) {
      Internal.checkElementsNotNull(unit_token);
      this.unit_token = unit_token;
      return this;
    }

    public Builder query(Query query) {
      this.query = query;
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

    public Builder exclude_related_bills(Boolean exclude_related_bills) {
      this.exclude_related_bills = exclude_related_bills;
      return this;
    }

    @Override
    public GetBillFamiliesRequest build() {
      // buildUnknownFields supplies the bytes gathered by addUnknownFields, so unknown data kept
      // from decode or newBuilder carries over.
      return new GetBillFamiliesRequest(merchant_token, unit_token, query, pagination_token, limit, exclude_related_bills, super.buildUnknownFields());
    }
  }

  /**
   * Search criteria nested in the request under tag 3; every field is optional, and the adapter
   * writes only the ones set, in tag order 1 to 4.
   */
  public static final class Query extends AndroidMessage<Query, Query.Builder> {
    public static final ProtoAdapter<Query> ADAPTER = new ProtoAdapter_Query();

    public static final Parcelable.Creator<Query> CREATOR = AndroidMessage.newCreator(ADAPTER);

    private static final long serialVersionUID = 0L;

    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String query_string;

    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String bill_server_token;

    @WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String payment_token;

    @WireField(
        tag = 4,
        adapter = "com.squareup.protos.client.bills.GetBillFamiliesRequest$InstrumentSearch#ADAPTER"
    )
    public final InstrumentSearch instrument_search;

    public Query(String query_string, String bill_server_token, String payment_token, InstrumentSearch instrument_search) {
      this(query_string, bill_server_token, payment_token, instrument_search, ByteString.EMPTY);
    }

    /**
     * Stores all four values as given; any may be null and is then treated as absent by every
     * method below.
     */
    public Query(String query_string, String bill_server_token, String payment_token, InstrumentSearch instrument_search, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.query_string = query_string;
      this.bill_server_token = bill_server_token;
      this.payment_token = payment_token;
      this.instrument_search = instrument_search;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.query_string = query_string;
      builder.bill_server_token = bill_server_token;
      builder.payment_token = payment_token;
      builder.instrument_search = instrument_search;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof Query)) return false;
      Query o = (Query) other;
      // Equal only when unknown fields and all four criteria match; two nulls in the same field
      // count as equal.
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(query_string, o.query_string)
          && Internal.equals(bill_server_token, o.bill_server_token)
          && Internal.equals(payment_token, o.payment_token)
          && Internal.equals(instrument_search, o.instrument_search);
    }

    @Override
    public int hashCode() {
      // Same cached scheme as the outer message: four fields folded in order with multiplier 37,
      // with 0 meaning not yet computed.
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (query_string != null ? query_string.hashCode() : 0);
        result = result * 37 + (bill_server_token != null ? bill_server_token.hashCode() : 0);
        result = result * 37 + (payment_token != null ? payment_token.hashCode() : 0);
        result = result * 37 + (instrument_search != null ? instrument_search.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (query_string != null) builder.append(", query_string=").append(query_string);
      if (bill_server_token != null) builder.append(", bill_server_token=").append(bill_server_token);
      if (payment_token != null) builder.append(", payment_token=").append(payment_token);
      if (instrument_search != null) builder.append(", instrument_search=").append(instrument_search);
      // With only payment_token "P" the buffer is ", payment_token=P" and the result is
      // Query{payment_token=P}; with no criteria set it is Query{}.
      return builder.replace(0, Math.min(2, builder.length()), "Query{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<Query, Builder> {
      public String query_string;

      public String bill_server_token;

      public String payment_token;

      public InstrumentSearch instrument_search;

      public Builder() {
      }

      public Builder query_string(String query_string) {
        this.query_string = query_string;
        return this;
      }

      public Builder bill_server_token(String bill_server_token) {
        this.bill_server_token = bill_server_token;
        return this;
      }

      public Builder payment_token(String payment_token) {
        this.payment_token = payment_token;
        return this;
      }

      public Builder instrument_search(InstrumentSearch instrument_search) {
        this.instrument_search = instrument_search;
        return this;
      }

      @Override
      public Query build() {
        // Unknown bytes gathered by the builder go into the new Query, so fields this type does
        // not know survive a decode and re-encode.
        return new Query(query_string, bill_server_token, payment_token, instrument_search, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_Query extends ProtoAdapter<Query> {
      public ProtoAdapter_Query() {
        super(FieldEncoding.LENGTH_DELIMITED, Query.class, "type.googleapis.com/squareup.client.bills.GetBillFamiliesRequest.Query",
            Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(Query value) {
        int size = 0;
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.query_string);
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.bill_server_token);
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.payment_token);
        // InstrumentSearch is sized by its own adapter, which counts its fields and unknown bytes;
        // a null instrument_search adds nothing.
        size += InstrumentSearch.ADAPTER.encodedSizeWithTag(4, value.instrument_search);
        return size + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, Query value) throws IOException {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.query_string);
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.bill_server_token);
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.payment_token);
        InstrumentSearch.ADAPTER.encodeWithTag(writer, 4, value.instrument_search);
        // Writes in the same tag order that encodedSize counts, then appends unknown bytes
        // unchanged.
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public Query decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        // Tags 1 to 4 go to their setters; a repeated tag overwrites the earlier value, and any
        // other tag is buffered as unknown until the message ends.
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.query_string(ProtoAdapter.STRING.decode(reader)); break;
            case 2: builder.bill_server_token(ProtoAdapter.STRING.decode(reader)); break;
            case 3: builder.payment_token(ProtoAdapter.STRING.decode(reader)); break;
            case 4: builder.instrument_search(InstrumentSearch.ADAPTER.decode(reader)); break;
            default: reader.readUnknownField(tag);
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public Query redact(Query value) {
        Builder builder = value.newBuilder();
        // Only the nested InstrumentSearch is passed through redaction; query_string,
        // bill_server_token and payment_token keep their values, and unknown fields are then
        // dropped.
        if (builder.instrument_search != null) builder.instrument_search = InstrumentSearch.ADAPTER.redact(builder.instrument_search);
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /** A card to look for, as read or keyed. */
  public static final class InstrumentSearch extends AndroidMessage<InstrumentSearch, InstrumentSearch.Builder> {
    public static final ProtoAdapter<InstrumentSearch> ADAPTER = new ProtoAdapter_InstrumentSearch();

    public static final Parcelable.Creator<InstrumentSearch> CREATOR = AndroidMessage.newCreator(ADAPTER);

    private static final long serialVersionUID = 0L;

    /**
     * Enum field; a number that has no matching constant is not stored here but kept as an unknown
     * field by the decoder.
     */
    @WireField(
        tag = 1,
        adapter = "com.squareup.protos.client.bills.CardTender$Card$EntryMethod#ADAPTER"
    )
    public final CardTender.Card.EntryMethod entry_method;

    @WireField(
        tag = 2,
        adapter = "com.squareup.protos.client.bills.PaymentInstrument#ADAPTER"
    )
    public final PaymentInstrument payment_instrument;

    public InstrumentSearch(CardTender.Card.EntryMethod entry_method, PaymentInstrument payment_instrument) {
      this(entry_method, payment_instrument, ByteString.EMPTY);
    }

    /**
     * Either value may be null; a null field is skipped in encoding, hashing and text output.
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
      // Equal only when unknown fields, entry_method and payment_instrument all match, with two
      // nulls counting as equal.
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
      // With only entry_method set the result is InstrumentSearch{entry_method=...}; with nothing
      // set it is InstrumentSearch{}.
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
        return new InstrumentSearch(entry_method, payment_instrument, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_InstrumentSearch extends ProtoAdapter<InstrumentSearch> {
      public ProtoAdapter_InstrumentSearch() {
        super(FieldEncoding.LENGTH_DELIMITED, InstrumentSearch.class, "type.googleapis.com/squareup.client.bills.GetBillFamiliesRequest.InstrumentSearch",
            Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(InstrumentSearch value) {
        int size = 0;
        size += CardTender.Card.EntryMethod.ADAPTER.encodedSizeWithTag(1, value.entry_method);
        size += PaymentInstrument.ADAPTER.encodedSizeWithTag(2, value.payment_instrument);
        // A null entry_method or payment_instrument adds 0 bytes, so an empty search is sized by
        // its unknown fields alone.
        return size + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, InstrumentSearch value) throws IOException {
        CardTender.Card.EntryMethod.ADAPTER.encodeWithTag(writer, 1, value.entry_method);
        PaymentInstrument.ADAPTER.encodeWithTag(writer, 2, value.payment_instrument);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public InstrumentSearch decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            // Enum decoding can fail for numbers with no known constant, so this case is wrapped
            // in its own try block instead of sharing the one-line form of the other tags.
            case 1: {
              try {
                builder.entry_method(CardTender.Card.EntryMethod.ADAPTER.decode(reader));
              } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                // The failed number is recorded as an unknown varint field under tag 1, so
                // entry_method stays null but re-encoding writes the original number back out
                // instead of losing it.
                builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
              }
              break;
            }
            case 2: builder.payment_instrument(PaymentInstrument.ADAPTER.decode(reader)); break;
            default: reader.readUnknownField(tag);
          }
        }
        // Closes this nested message with its own token, separate from the enclosing Query's, and
        // collects the fields buffered here.
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public InstrumentSearch redact(InstrumentSearch value) {
        Builder builder = value.newBuilder();
        // Only payment_instrument is redacted, through its own adapter when present; entry_method
        // is kept, and unknown fields are cleared, including any entry-method number stored there
        // by decode.
        if (builder.payment_instrument != null) builder.payment_instrument = PaymentInstrument.ADAPTER.redact(builder.payment_instrument);
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  private static final class ProtoAdapter_GetBillFamiliesRequest extends ProtoAdapter<GetBillFamiliesRequest> {
    public ProtoAdapter_GetBillFamiliesRequest() {
      // The type URL names this message when it is packed inside a google.protobuf.Any.
      super(FieldEncoding.LENGTH_DELIMITED, GetBillFamiliesRequest.class, "type.googleapis.com/squareup.client.bills.GetBillFamiliesRequest",
          Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(GetBillFamiliesRequest value) {
      int size = 0;
      size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.merchant_token);
      // asRepeated sums one tag, length and body per element, so an empty list adds 0; tokens "a"
      // and "bc" take 1+1+1 and 1+1+2 bytes, 7 in all.
      size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(2, value.unit_token);
      size += Query.ADAPTER.encodedSizeWithTag(3, value.query);
      size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.pagination_token);
      // Sized as a varint after a one-byte tag: limit 50 takes 2 bytes, 200 takes 3, and a
      // negative value takes the full 11 since int32 negatives are written as 10-byte varints.
      size += ProtoAdapter.INT32.encodedSizeWithTag(5, value.limit);
      size += ProtoAdapter.BOOL.encodedSizeWithTag(6, value.exclude_related_bills);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetBillFamiliesRequest value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.merchant_token);
      // Writes one tag-2 record per element in list order, matching the per-element size counted
      // in encodedSize.
      ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.unit_token);
      Query.ADAPTER.encodeWithTag(writer, 3, value.query);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.pagination_token);
      ProtoAdapter.INT32.encodeWithTag(writer, 5, value.limit);
      ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.exclude_related_bills);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetBillFamiliesRequest decode(ProtoReader reader) throws IOException {
      // A fresh Builder starts with an empty mutable unit_token list, which the tag-2 case below
      // relies on.
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.merchant_token(ProtoAdapter.STRING.decode(reader)); break;
          // Each tag-2 record appends one string, so repeated records accumulate in order rather
          // than replacing each other as the scalar tags do.
          case 2: builder.unit_token.add(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.query(Query.ADAPTER.decode(reader)); break;
          case 4: builder.pagination_token(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.limit(ProtoAdapter.INT32.decode(reader)); break;
          case 6: builder.exclude_related_bills(ProtoAdapter.BOOL.decode(reader)); break;
          default: reader.readUnknownField(tag);
        }
      }
      // The token from beginMessage closes this message and returns every unrecognised field
      // buffered by readUnknownField, so it survives re-encoding.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GetBillFamiliesRequest redact(GetBillFamiliesRequest value) {
      Builder builder = value.newBuilder();
      // Only the nested Query is redacted; merchant_token, unit_token, pagination_token, limit and
      // exclude_related_bills keep their values, and the unknown fields are then cleared.
      if (builder.query != null) builder.query = Query.ADAPTER.redact(builder.query);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
