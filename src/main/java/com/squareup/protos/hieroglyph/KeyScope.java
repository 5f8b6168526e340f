/*
 * Lists the purposes a wrapped key can have, each with its protobuf number, and maps a number back
 * to its constant. The nested adapter reads and writes the enum through fromValue and getValue.
 * Any number other than 0, 1 or 2 gives null.
 */
package com.squareup.protos.hieroglyph;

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


/** What a key from the key service is for. */
public enum KeyScope implements WireEnum {
  KEY_SCOPE_UNKNOWN(0),
  ECR_PAN(1),
  ECR_PIN(2);

  public static final ProtoAdapter<KeyScope> ADAPTER = new ProtoAdapter_KeyScope();

  /**
   * The wire number each constant is written as; getValue returns it.
   */
  private final int value;

  KeyScope(int value) {
    this.value = value;
  }

  /** The constant for {@code value}, or null. */
  public static KeyScope fromValue(int value) {
    switch (value) {
      case 0: return KEY_SCOPE_UNKNOWN;
      case 1: return ECR_PAN;
      case 2: return ECR_PIN;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  private static final class ProtoAdapter_KeyScope extends EnumAdapter<KeyScope> {
    ProtoAdapter_KeyScope() {
      super(KeyScope.class, Syntax.PROTO_2, null);
    }

    /**
     * Delegates to the public fromValue, so the switch there is the one place that maps numbers to
     * constants.
     */
    @Override
    protected KeyScope fromValue(int value) {
      return KeyScope.fromValue(value);
    }
  }
}
