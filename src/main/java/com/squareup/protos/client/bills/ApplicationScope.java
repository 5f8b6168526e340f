/*
 * Maps the wire numbers 0 to 4 to five scope constants and back, and supplies a proto2 enum
 * adapter. The adapter reads a number through fromValue and writes one through getValue, so
 * encoding and decoding rely on the same number for each constant.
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

/** Whether a discount or fee applies to the whole cart or to single itemizations. */
public enum ApplicationScope implements WireEnum {
  UNKNOWN(0),
  CART_LEVEL(1),
  ITEMIZATION_LEVEL(2),
  CART_LEVEL_FIXED(3),
  ITEMIZATION_LEVEL_PER_QUANTITY(4);

  public static final ProtoAdapter<ApplicationScope> ADAPTER = new ProtoAdapter_ApplicationScope();

  private final int value;

  ApplicationScope(int value) {
    this.value = value;
  }

  /** The constant for {@code value}, or null. */
  public static ApplicationScope fromValue(int value) {
    // Each case must return the constant whose constructor received the same number. For example,
    // 3 gives CART_LEVEL_FIXED, while 5 or -1 fall through to the default branch.
    switch (value) {
      case 0: return UNKNOWN;
      case 1: return CART_LEVEL;
      case 2: return ITEMIZATION_LEVEL;
      case 3: return CART_LEVEL_FIXED;
      case 4: return ITEMIZATION_LEVEL_PER_QUANTITY;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  private static final class ProtoAdapter_ApplicationScope extends EnumAdapter<ApplicationScope> {
    ProtoAdapter_ApplicationScope() {
      // Registered as proto2. Decoding hands each number it reads to the static lookup below.
      super(ApplicationScope.class, Syntax.PROTO_2, null);
    }

    @Override
    protected ApplicationScope fromValue(int value) {
      return ApplicationScope.fromValue(value);
    }
  }
}
