/*
 * Lists the server's states for a forwarded payment as protocol-buffer enum numbers 0 to 6, and
 * maps numbers back to constants when decoding.
 */
package com.squareup.protos.queuebert.model;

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


/** Where the server is with a payment that was stored on the device and forwarded later. */
public enum PaymentStatus implements WireEnum {
  UNKNOWN_PAYMENT_STATUS(0),
  UNPROCESSED(1),
  AUTHORIZE_PENDING(2),
  AUTHORIZE_SUCCESS(3),
  AUTHORIZE_FAILURE(4),
  CAPTURE_SUCCESS(5),
  CAPTURE_FAILURE(6);

  public static final ProtoAdapter<PaymentStatus> ADAPTER = new ProtoAdapter_PaymentStatus();

  private final int value;

  PaymentStatus(int value) {
    this.value = value;
  }

  /** The constant for {@code value}, or null. */
  public static PaymentStatus fromValue(int value) {
    switch (value) {
      case 0: return UNKNOWN_PAYMENT_STATUS;
      case 1: return UNPROCESSED;
      case 2: return AUTHORIZE_PENDING;
      case 3: return AUTHORIZE_SUCCESS;
      case 4: return AUTHORIZE_FAILURE;
      case 5: return CAPTURE_SUCCESS;
      case 6: return CAPTURE_FAILURE;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    // The number written on the wire for this constant. It must match its case in fromValue so
    // that each value decodes back to itself.
    return value;
  }

  private static final class ProtoAdapter_PaymentStatus extends EnumAdapter<PaymentStatus> {
    ProtoAdapter_PaymentStatus() {
      super(PaymentStatus.class, Syntax.PROTO_2, null);
    }

    @Override
    protected PaymentStatus fromValue(int value) {
      // Lets the shared EnumAdapter turn a wire number into a constant.
      return PaymentStatus.fromValue(value);
    }
  }
}
