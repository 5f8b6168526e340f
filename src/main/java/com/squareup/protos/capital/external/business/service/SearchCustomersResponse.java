/*
 * Carries the found Customer messages as repeated protobuf field 1, with each entry encoded,
 * decoded and redacted by Customer.ADAPTER. The outer adapter only frames the list and passes
 * unknown fields through: decode adds each nested customer to the builder's list as it arrives and
 * keeps unrecognised tags, and encode writes the customers and then those unknown bytes. The
 * constructors fix the list, newBuilder reopens it for editing, and build() fixes it again.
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
 * The customers found.
 */
public final class SearchCustomersResponse extends AndroidMessage<SearchCustomersResponse, SearchCustomersResponse.Builder> {
  public static final ProtoAdapter<SearchCustomersResponse> ADAPTER = new ProtoAdapter_SearchCustomersResponse();

  public static final Parcelable.Creator<SearchCustomersResponse> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.capital.external.business.models.Customer#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Customer> customers;

  public SearchCustomersResponse(List<Customer> customers) {
    this(customers, ByteString.EMPTY);
  }

  public SearchCustomersResponse(List<Customer> customers, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // The message's list is fixed here; a builder or decode works on its own mutable list and
    // reaches this field only through build().
    this.customers = Internal.immutableCopyOf("customers", customers);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.customers = Internal.copyOf(customers);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SearchCustomersResponse)) return false;
    SearchCustomersResponse o = (SearchCustomersResponse) other;
    // Compares unknown fields first, then the customer lists element by element in order, so the
    // same customers in a different order are not equal.
    return unknownFields().equals(o.unknownFields())
        && customers.equals(o.customers);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + customers.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Unlike the request, the list is appended without Internal.sanitize, so the text comes from
    // each Customer's own toString.
    if (!customers.isEmpty()) builder.append(", customers=").append(customers);
    return builder.replace(0, 2, "SearchCustomersResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<SearchCustomersResponse, Builder> {
    public List<Customer> customers = Internal.newMutableList();

    public Builder() {
    }

    public Builder customers(List<Customer> customers) {
      Internal.checkElementsNotNull(customers);
      // Keeps the caller's list, not a copy; decode instead appends to the list created by the
      // field initialiser.
      this.customers = customers;
      return this;
    }

    @Override
    public SearchCustomersResponse build() {
      return new SearchCustomersResponse(customers, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_SearchCustomersResponse extends ProtoAdapter<SearchCustomersResponse> {
    public ProtoAdapter_SearchCustomersResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, SearchCustomersResponse.class, "type.googleapis.com/squareup.capital.external.business.service.SearchCustomersResponse", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(SearchCustomersResponse value) {
      int size = 0;
      // Counts a tag, a length prefix and the nested Customer bytes for every entry, plus the
      // unknown-field bytes; this must match what encode writes.
      size += Customer.ADAPTER.asRepeated().encodedSizeWithTag(1, value.customers);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SearchCustomersResponse value) throws IOException {
      Customer.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.customers);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SearchCustomersResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Customer.ADAPTER.decode reads one nested customer from the current length-delimited
          // entry; a second tag-1 entry adds a second customer rather than replacing the first.
          case 1: builder.customers.add(Customer.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public SearchCustomersResponse redact(SearchCustomersResponse value) {
      Builder builder = value.newBuilder();
      // Replaces each customer with the value Customer.ADAPTER.redact returns, before the unknown
      // fields are dropped; what is removed depends on that adapter.
      Internal.redactElements(builder.customers, Customer.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
