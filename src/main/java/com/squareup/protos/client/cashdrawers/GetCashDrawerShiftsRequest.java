/*
 * Holds a shift query as an immutable message: a merchant id, start and end dates, a boolean flag,
 * a list of shift states and a list of id strings. The Builder starts both lists empty and
 * mutable. build() passes them to the constructor, which stores unmodifiable versions, and
 * newBuilder() hands back mutable copies, so edits never reach an existing request. The adapter
 * writes tags 1 to 6, with each list element under its own tag. decode appends elements one at a
 * time and keeps unknown tags and unrecognised state numbers as unknown bytes.
 */
package com.squareup.protos.client.cashdrawers;

import android.os.Parcelable;

import com.squareup.protos.client.ISO8601Date;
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
import java.util.List;

import okio.ByteString;

/**
 * Asks for a merchant's shifts between two dates, optionally only those in some states.
 */
public final class GetCashDrawerShiftsRequest extends AndroidMessage<GetCashDrawerShiftsRequest, GetCashDrawerShiftsRequest.Builder> {
  /**
   * Declared ahead of CREATOR, which reads this value during class initialisation.
   */
  public static final ProtoAdapter<GetCashDrawerShiftsRequest> ADAPTER = new ProtoAdapter_GetCashDrawerShiftsRequest();

  public static final Parcelable.Creator<GetCashDrawerShiftsRequest> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String merchant_id;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.ISO8601Date#ADAPTER"
  )
  public final ISO8601Date start_date;

  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.client.ISO8601Date#ADAPTER"
  )
  public final ISO8601Date end_date;

  /**
   * Boxed so that an unset flag stays null and is left out of the encoding, which is distinct from
   * an explicit false.
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean ignore_device_header_for_filter;

  /**
   * The constructor stores this through Internal.immutableCopyOf. equals, hashCode and toString
   * then call list methods on it without null checks.
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.protos.client.cashdrawers.CashDrawerShift$State#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<CashDrawerShift.State> include_state;

  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
  )
  public final List<String> selected_client_cash_drawer_shift_id;

  /**
   * Form for callers with no selected ids: that list becomes empty and the unknown bytes become
   * ByteString.EMPTY.
   */
  public GetCashDrawerShiftsRequest(String merchant_id, ISO8601Date start_date,
      ISO8601Date end_date, Boolean ignore_device_header_for_filter,
      List<CashDrawerShift.State> include_state) {
    this(merchant_id, start_date, end_date, ignore_device_header_for_filter, include_state,
        ByteString.EMPTY);
  }

  /**
   * Forwards an empty list for selected_client_cash_drawer_shift_id to the full constructor,
   * keeping the given unknown bytes.
   */
  public GetCashDrawerShiftsRequest(String merchant_id, ISO8601Date start_date,
      ISO8601Date end_date, Boolean ignore_device_header_for_filter,
      List<CashDrawerShift.State> include_state, ByteString unknownFields) {
    this(merchant_id, start_date, end_date, ignore_device_header_for_filter, include_state,
        java.util.Collections.<String>emptyList(), unknownFields);
  }

  public GetCashDrawerShiftsRequest(String merchant_id, ISO8601Date start_date,
      ISO8601Date end_date, Boolean ignore_device_header_for_filter,
      List<CashDrawerShift.State> include_state, List<String> selected_client_cash_drawer_shift_id,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.merchant_id = merchant_id;
    this.start_date = start_date;
    this.end_date = end_date;
    this.ignore_device_header_for_filter = ignore_device_header_for_filter;
    // Internal.immutableCopyOf gives the message a list of its own, so later changes to the
    // caller's or builder's list cannot alter this request or its cached hash. The name string
    // labels any error it raises.
    this.include_state = Internal.immutableCopyOf("include_state", include_state);
    this.selected_client_cash_drawer_shift_id = Internal.immutableCopyOf(
        "selected_client_cash_drawer_shift_id", selected_client_cash_drawer_shift_id);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.merchant_id = merchant_id;
    builder.start_date = start_date;
    builder.end_date = end_date;
    builder.ignore_device_header_for_filter = ignore_device_header_for_filter;
    // Internal.copyOf gives the builder its own mutable lists, so adding to them leaves this
    // request unchanged.
    builder.include_state = Internal.copyOf(include_state);
    builder.selected_client_cash_drawer_shift_id =
        Internal.copyOf(selected_client_cash_drawer_shift_id);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetCashDrawerShiftsRequest)) return false;
    GetCashDrawerShiftsRequest o = (GetCashDrawerShiftsRequest) other;
    // The lists are compared in order with List.equals, so the same states in a different order
    // make two requests unequal. For the flag, null and false count as different.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(merchant_id, o.merchant_id)
        && Internal.equals(start_date, o.start_date)
        && Internal.equals(end_date, o.end_date)
        && Internal.equals(ignore_device_header_for_filter, o.ignore_device_header_for_filter)
        && include_state.equals(o.include_state)
        && selected_client_cash_drawer_shift_id.equals(o.selected_client_cash_drawer_shift_id);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (merchant_id != null ? merchant_id.hashCode() : 0);
      result = result * 37 + (start_date != null ? start_date.hashCode() : 0);
      result = result * 37 + (end_date != null ? end_date.hashCode() : 0);
      result = result * 37 + (ignore_device_header_for_filter != null ? ignore_device_header_for_filter.hashCode() : 0);
      // Each list hashes by element order, so reordering changes the result. An empty list adds 1
      // at its step, the hash a Java List gives when empty.
      result = result * 37 + include_state.hashCode();
      result = result * 37 + selected_client_cash_drawer_shift_id.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (merchant_id != null) {
      builder.append(", merchant_id=").append(Internal.sanitize(merchant_id));
    }
    if (start_date != null) builder.append(", start_date=").append(start_date);
    if (end_date != null) builder.append(", end_date=").append(end_date);
    if (ignore_device_header_for_filter != null) {
      builder.append(", ignore_device_header_for_filter=").append(ignore_device_header_for_filter);
    }
    // Empty lists are left out of the text just as nulls are. The ids go through Internal.sanitize
    // as a list, while the states print through their own toString.
    if (!include_state.isEmpty()) builder.append(", include_state=").append(include_state);
    if (!selected_client_cash_drawer_shift_id.isEmpty()) {
      builder.append(", selected_client_cash_drawer_shift_id=")
          .append(Internal.sanitize(selected_client_cash_drawer_shift_id));
    }
    return builder.replace(0, 2, "GetCashDrawerShiftsRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetCashDrawerShiftsRequest, Builder> {
    public String merchant_id;

    public ISO8601Date start_date;

    public ISO8601Date end_date;

    public Boolean ignore_device_header_for_filter;

    public List<CashDrawerShift.State> include_state;

    public List<String> selected_client_cash_drawer_shift_id;

    /**
     * Both lists start empty and mutable so that decode can append with add() directly rather than
     * going through the setters.
     */
    public Builder() {
      include_state = Internal.newMutableList();
      selected_client_cash_drawer_shift_id = Internal.newMutableList();
    }

    public Builder merchant_id(String merchant_id) {
      this.merchant_id = merchant_id;
      return this;
    }

    public Builder start_date(ISO8601Date start_date) {
      this.start_date = start_date;
      return this;
    }

    public Builder end_date(ISO8601Date end_date) {
      this.end_date = end_date;
      return this;
    }

    public Builder ignore_device_header_for_filter(Boolean ignore_device_header_for_filter) {
      this.ignore_device_header_for_filter = ignore_device_header_for_filter;
      return this;
    }

    /**
     * Rejects a list holding a null element, then keeps the caller's list itself. The copy is only
     * made in build(), so changing that list before build() still changes the request.
     */
    public Builder include_state(List<CashDrawerShift.State> include_state) {
      Internal.checkElementsNotNull(include_state);
      this.include_state = include_state;
      return this;
    }

    public Builder selected_client_cash_drawer_shift_id(
        List<String> selected_client_cash_drawer_shift_id) {
      Internal.checkElementsNotNull(selected_client_cash_drawer_shift_id);
      this.selected_client_cash_drawer_shift_id = selected_client_cash_drawer_shift_id;
      return this;
    }

    @Override
    public GetCashDrawerShiftsRequest build() {
      return new GetCashDrawerShiftsRequest(merchant_id, start_date, end_date,
          ignore_device_header_for_filter, include_state, selected_client_cash_drawer_shift_id,
          super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetCashDrawerShiftsRequest extends ProtoAdapter<GetCashDrawerShiftsRequest> {
    public ProtoAdapter_GetCashDrawerShiftsRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, GetCashDrawerShiftsRequest.class,
          "type.googleapis.com/squareup.client.cashdrawers.GetCashDrawerShiftsRequest",
          Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(GetCashDrawerShiftsRequest value) {
      int size = 0;
      size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.merchant_id);
      size += ISO8601Date.ADAPTER.encodedSizeWithTag(2, value.start_date);
      size += ISO8601Date.ADAPTER.encodedSizeWithTag(3, value.end_date);
      size += ProtoAdapter.BOOL.encodedSizeWithTag(4, value.ignore_device_header_for_filter);
      // asRepeated writes each element with its own tag, so three states give three tag-and-value
      // pairs. This sum must agree with what encode writes below.
      size += CashDrawerShift.State.ADAPTER.asRepeated().encodedSizeWithTag(5, value.include_state);
      size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(6,
          value.selected_client_cash_drawer_shift_id);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetCashDrawerShiftsRequest value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.merchant_id);
      ISO8601Date.ADAPTER.encodeWithTag(writer, 2, value.start_date);
      ISO8601Date.ADAPTER.encodeWithTag(writer, 3, value.end_date);
      ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.ignore_device_header_for_filter);
      CashDrawerShift.State.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.include_state);
      ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 6,
          value.selected_client_cash_drawer_shift_id);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetCashDrawerShiftsRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.merchant_id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.start_date(ISO8601Date.ADAPTER.decode(reader)); break;
          case 3: builder.end_date(ISO8601Date.ADAPTER.decode(reader)); break;
          case 4: builder.ignore_device_header_for_filter(ProtoAdapter.BOOL.decode(reader)); break;
          // Each tag-5 entry appends one state. A number with no State constant is stored instead
          // as a VARINT unknown field under tag 5. For example, two entries whose second has no
          // constant yield a list of one, with the second number kept in the unknown bytes for
          // re-encoding.
          case 5: {
            try {
              builder.include_state.add(CashDrawerShift.State.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          // Ids are appended in the order they arrive, and duplicates are kept.
          case 6: builder.selected_client_cash_drawer_shift_id.add(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GetCashDrawerShiftsRequest redact(GetCashDrawerShiftsRequest value) {
      // Only the two dates go through ISO8601Date's redaction. The merchant id, the flag and both
      // lists are kept, and the unknown bytes are dropped.
      Builder builder = value.newBuilder();
      if (builder.start_date != null) {
        builder.start_date = ISO8601Date.ADAPTER.redact(builder.start_date);
      }
      if (builder.end_date != null) {
        builder.end_date = ISO8601Date.ADAPTER.redact(builder.end_date);
      }
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
