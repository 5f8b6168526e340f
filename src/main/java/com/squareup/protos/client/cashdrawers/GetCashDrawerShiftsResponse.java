/*
 * Holds a list of cash drawer shifts as an immutable proto2 message and converts it between
 * objects, protobuf bytes and Android parcels. ADAPTER is written out by hand: encode writes each
 * shift under tag 1 and then the retained unknown bytes, and decode fills a Builder that build()
 * turns into a new message. CREATOR reuses ADAPTER for parcels, and any change goes through
 * newBuilder(), edits on the builder, then build().
 */
package com.squareup.protos.client.cashdrawers;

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
import java.util.List;

import okio.ByteString;

public final class GetCashDrawerShiftsResponse extends AndroidMessage<GetCashDrawerShiftsResponse, GetCashDrawerShiftsResponse.Builder> {
  public static final ProtoAdapter<GetCashDrawerShiftsResponse> ADAPTER = new ProtoAdapter_GetCashDrawerShiftsResponse();

  /**
   * Built from ADAPTER, so it must stay declared after it; static fields initialize in textual
   * order and ADAPTER would still be null if this came first.
   */
  public static final Parcelable.Creator<GetCashDrawerShiftsResponse> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.cashdrawers.CashDrawerShift#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<CashDrawerShift> cash_drawer_shifts;

  public GetCashDrawerShiftsResponse(List<CashDrawerShift> cash_drawer_shifts) {
    this(cash_drawer_shifts, ByteString.EMPTY);
  }

  public GetCashDrawerShiftsResponse(List<CashDrawerShift> cash_drawer_shifts,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // The list from Internal.immutableCopyOf is what equals, hashCode, toString and the adapter
    // read, all without a null check.
    this.cash_drawer_shifts = Internal.immutableCopyOf("cash_drawer_shifts", cash_drawer_shifts);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.cash_drawer_shifts = Internal.copyOf(cash_drawer_shifts);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetCashDrawerShiftsResponse)) return false;
    GetCashDrawerShiftsResponse o = (GetCashDrawerShiftsResponse) other;
    return unknownFields().equals(o.unknownFields())
        && cash_drawer_shifts.equals(o.cash_drawer_shifts);
  }

  @Override
  public int hashCode() {
    // A cached 0 means not computed yet, so a hash that really is 0 is recomputed on each call; an
    // unknown-field hash of 5 and a list hash of 2 give 5 * 37 + 2 = 187.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + cash_drawer_shifts.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (!cash_drawer_shifts.isEmpty()) builder.append(", cash_drawer_shifts=").append(cash_drawer_shifts);
    // The leading ", " of the first appended field is overwritten by the name prefix: a list [s]
    // gives "GetCashDrawerShiftsResponse{cash_drawer_shifts=[s]}", and an empty list gives
    // "GetCashDrawerShiftsResponse{}" because replace on an empty builder just inserts.
    return builder.replace(0, 2, "GetCashDrawerShiftsResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetCashDrawerShiftsResponse, Builder> {
    public List<CashDrawerShift> cash_drawer_shifts;

    public Builder() {
      cash_drawer_shifts = Internal.newMutableList();
    }

    public Builder cash_drawer_shifts(List<CashDrawerShift> cash_drawer_shifts) {
      // Null elements are rejected, but the caller's list itself is kept, so changes made to it
      // before build() still show up.
      Internal.checkElementsNotNull(cash_drawer_shifts);
      this.cash_drawer_shifts = cash_drawer_shifts;
      return this;
    }

    @Override
    public GetCashDrawerShiftsResponse build() {
      return new GetCashDrawerShiftsResponse(cash_drawer_shifts, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetCashDrawerShiftsResponse extends ProtoAdapter<GetCashDrawerShiftsResponse> {
    public ProtoAdapter_GetCashDrawerShiftsResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, GetCashDrawerShiftsResponse.class,
          "type.googleapis.com/squareup.client.cashdrawers.GetCashDrawerShiftsResponse",
          Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(GetCashDrawerShiftsResponse value) {
      int size = 0;
      // Must count exactly what encode writes, since an enclosing message uses this size for its
      // length prefix.
      size += CashDrawerShift.ADAPTER.asRepeated().encodedSizeWithTag(1, value.cash_drawer_shifts);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetCashDrawerShiftsResponse value) throws IOException {
      CashDrawerShift.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.cash_drawer_shifts);
      // Writing the retained unknown bytes back lets fields this class doesn't know survive a
      // decode and re-encode.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetCashDrawerShiftsResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each tag-1 record adds one shift, so entries keep their arrival order; other tags are
          // saved for endMessageAndGetUnknownFields, which must run only after nextTag returns -1.
          case 1: builder.cash_drawer_shifts.add(CashDrawerShift.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GetCashDrawerShiftsResponse redact(GetCashDrawerShiftsResponse value) {
      Builder builder = value.newBuilder();
      // Each shift goes through CashDrawerShift's own redaction, and unknown fields are dropped
      // because their contents can't be inspected.
      Internal.redactElements(builder.cash_drawer_shifts, CashDrawerShift.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
