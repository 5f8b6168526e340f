/*
 * Lists the owner kinds with their protobuf numbers and maps numbers back to constants; ADAPTER
 * reads and writes them as varints through fromValue.
 */
package com.squareup.protos.banking;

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


/** What kind of owner a balance belongs to: the whole merchant or one of its units (locations). */
public enum OwnerType implements WireEnum {
  /**
   * Number 0 is a listed constant, so a zero on the wire decodes to UNKNOWN_OWNER_TYPE rather than
   * failing.
   */
  UNKNOWN_OWNER_TYPE(0),
  MERCHANT(1),
  UNIT(2);

  public static final ProtoAdapter<OwnerType> ADAPTER = new ProtoAdapter_OwnerType();

  private final int value;

  OwnerType(int value) {
    this.value = value;
  }

  /** The constant for {@code value}, or null. */
  public static OwnerType fromValue(int value) {
    // Returns null for any number other than 0, 1 and 2, and the adapter treats that null as an
    // unlisted value and throws.
    switch (value) {
      case 0: return UNKNOWN_OWNER_TYPE;
      case 1: return MERCHANT;
      case 2: return UNIT;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    // The number written to the wire, for example 2 for UNIT.
    return value;
  }

  private static final class ProtoAdapter_OwnerType extends EnumAdapter<OwnerType> {
    ProtoAdapter_OwnerType() {
      super(OwnerType.class, Syntax.PROTO_2, null);
    }

    @Override
    protected OwnerType fromValue(int value) {
      return OwnerType.fromValue(value);
    }
  }
}
