/*
 * Names the slot an asset occupies as wire-encodable enum constants 0 to 2. fromValue maps a
 * number back to its constant and returns null for anything else, such as 3.
 */
package squareup.spe;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

public enum AssetSlot
  implements WireEnum {
  SLOT_UNKNOWN(0),

  A(1),

  B(2);

  public static final ProtoAdapter<AssetSlot> ADAPTER = new ProtoAdapter_AssetSlot();

  private final int value;

  AssetSlot(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static AssetSlot fromValue(int value) {
    switch (value) {
      case 0: return SLOT_UNKNOWN;
      case 1: return A;
      case 2: return B;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  private static final class ProtoAdapter_AssetSlot extends EnumAdapter<AssetSlot> {
    ProtoAdapter_AssetSlot() {
      // Passes SLOT_UNKNOWN, the constant with value 0, as the adapter's identity constant, where
      // AssetType passes null.
      super(AssetSlot.class, Syntax.PROTO_2, SLOT_UNKNOWN);
    }

    @Override
    protected AssetSlot fromValue(int value) {
      return AssetSlot.fromValue(value);
    }
  }
}
