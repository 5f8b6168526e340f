/*
 * Maps the four request outcomes to the wire integers 0 to 3 and back, with a Wire adapter that
 * reads and writes each constant as its integer. When the adapter decodes, it goes through its own
 * fromValue to the enum's static fromValue, so both directions share one table.
 */
package com.squareup.protos.customers;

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

/** How a request to the customers service went. */
public enum RequestStatus implements WireEnum {
  STATUS_UNKNOWN(0),
  STATUS_SUCCESS(1),
  STATUS_FAILURE(2),
  STATUS_NOT_FOUND(3);

  public static final ProtoAdapter<RequestStatus> ADAPTER = new ProtoAdapter_RequestStatus();

  private final int value;

  RequestStatus(int value) {
    this.value = value;
  }

  /** The constant for {@code value}, or null. */
  public static RequestStatus fromValue(int value) {
    // Any number outside 0 to 3 gives null, for example 7. When decoding, the Wire EnumAdapter
    // turns that null into an EnumConstantNotFoundException.
    switch (value) {
      case 0: return STATUS_UNKNOWN;
      case 1: return STATUS_SUCCESS;
      case 2: return STATUS_FAILURE;
      case 3: return STATUS_NOT_FOUND;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  private static final class ProtoAdapter_RequestStatus extends EnumAdapter<RequestStatus> {
    ProtoAdapter_RequestStatus() {
      super(RequestStatus.class, Syntax.PROTO_2, null);
    }

    @Override
    protected RequestStatus fromValue(int value) {
      return RequestStatus.fromValue(value);
    }
  }
}
