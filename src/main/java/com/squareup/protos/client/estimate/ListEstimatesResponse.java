/*
 * Carries one page of a listing: a Status, a list of EstimateDisplayDetails in the order received,
 * and a paging key for the next page, null when absent. The list is never null on a built message:
 * the constructor takes an immutable copy, and the Builder starts with an empty mutable list that
 * decode appends to. ADAPTER writes status, then one tag 2 record per list element, then the key
 * and unknown fields; CREATOR parcels through ADAPTER. newBuilder() gives a Builder holding a
 * mutable copy of the list.
 */
package com.squareup.protos.client.estimate;

import android.os.Parcelable;

import com.squareup.protos.client.Status;
import com.squareup.protos.client.estimate.EstimateDisplayDetails;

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

/**
 * One page of estimates and the key of the next page. Field numbers follow the order the callers name the fields; nothing else is known of them.
 */
public final class ListEstimatesResponse extends AndroidMessage<ListEstimatesResponse, ListEstimatesResponse.Builder> {
  public static final ProtoAdapter<ListEstimatesResponse> ADAPTER = new ProtoAdapter_ListEstimatesResponse();

  public static final Parcelable.Creator<ListEstimatesResponse> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.Status#ADAPTER"
  )
  public final Status status;

  /**
   * Repeated: each element is its own tag 2 record, and an empty list writes nothing.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.estimate.EstimateDisplayDetails#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<EstimateDisplayDetails> estimate_display_details;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String paging_key;

  public ListEstimatesResponse(Status status, List<EstimateDisplayDetails> estimate_display_details, String paging_key) {
    this(status, estimate_display_details, paging_key, ByteString.EMPTY);
  }

  public ListEstimatesResponse(Status status, List<EstimateDisplayDetails> estimate_display_details, String paging_key, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.status = status;
    // Internal.immutableCopyOf rejects a null list or null element with an exception naming this
    // field, and copies the list so later changes to the caller's list do not reach the message.
    this.estimate_display_details = Internal.immutableCopyOf("estimate_display_details", estimate_display_details);
    this.paging_key = paging_key;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.status = status;
    // A mutable copy, so edits to the builder's list leave this message's list untouched.
    builder.estimate_display_details = Internal.copyOf(estimate_display_details);
    builder.paging_key = paging_key;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ListEstimatesResponse)) return false;
    ListEstimatesResponse o = (ListEstimatesResponse) other;
    // The list is compared with plain equals because it is never null; order matters, so the same
    // elements in another order are unequal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(status, o.status)
        && estimate_display_details.equals(o.estimate_display_details)
        && Internal.equals(paging_key, o.paging_key);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (status != null ? status.hashCode() : 0);
      // No null check is needed for the list; an empty list still adds its own hashCode to the
      // sum.
      result = result * 37 + estimate_display_details.hashCode();
      result = result * 37 + (paging_key != null ? paging_key.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (status != null) builder.append(", status=").append(status);
    // An empty list is left out, so a page with no estimates prints the same as one where the
    // field was never sent.
    if (!estimate_display_details.isEmpty()) builder.append(", estimate_display_details=").append(estimate_display_details);
    if (paging_key != null) builder.append(", paging_key=").append(paging_key);
    return builder.replace(0, 2, "ListEstimatesResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ListEstimatesResponse, Builder> {
    public Status status;
    public List<EstimateDisplayDetails> estimate_display_details;
    public String paging_key;

    public Builder() {
      // Starts non-null so decode can add elements one at a time without a setter call.
      estimate_display_details = Internal.newMutableList();
    }

    public Builder status(Status status) {
      this.status = status;
      return this;
    }

    public Builder estimate_display_details(List<EstimateDisplayDetails> estimate_display_details) {
      // Throws if any element is null, then keeps the caller's list itself; build() is what takes
      // the copy, so changes to that list between this call and build() show up in the message.
      Internal.checkElementsNotNull(estimate_display_details);
      this.estimate_display_details = estimate_display_details;
      return this;
    }

    public Builder paging_key(String paging_key) {
      this.paging_key = paging_key;
      return this;
    }

    @Override
    public ListEstimatesResponse build() {
      return new ListEstimatesResponse(status, estimate_display_details, paging_key, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ListEstimatesResponse extends ProtoAdapter<ListEstimatesResponse> {
    public ProtoAdapter_ListEstimatesResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, ListEstimatesResponse.class,
          "type.googleapis.com/squareup.client.estimate.ListEstimatesResponse", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(ListEstimatesResponse value) {
      int size = 0;
      size += Status.ADAPTER.encodedSizeWithTag(1, value.status);
      // asRepeated() sums a tag, length and body per element; two elements cost two separate tag 2
      // records.
      size += EstimateDisplayDetails.ADAPTER.asRepeated().encodedSizeWithTag(2, value.estimate_display_details);
      size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.paging_key);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ListEstimatesResponse value) throws IOException {
      Status.ADAPTER.encodeWithTag(writer, 1, value.status);
      EstimateDisplayDetails.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.estimate_display_details);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.paging_key);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ListEstimatesResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.status(Status.ADAPTER.decode(reader)); break;
          // Each tag 2 record appends one element, so elements come back in the order they were
          // written; other tags overwrite or become unknown fields.
          case 2: builder.estimate_display_details.add(EstimateDisplayDetails.ADAPTER.decode(reader)); break;
          case 3: builder.paging_key(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public ListEstimatesResponse redact(ListEstimatesResponse value) {
      Builder builder = value.newBuilder();
      if (builder.status != null) builder.status = Status.ADAPTER.redact(builder.status);
      // redactElements replaces each element of the builder's list in place with its redacted
      // form; that list must be mutable, which newBuilder() ensures.
      Internal.redactElements(builder.estimate_display_details, EstimateDisplayDetails.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
