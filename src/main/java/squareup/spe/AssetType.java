/*
 * Lists the kinds of asset an asset manifest can describe as wire-encodable enum constants.
 * fromValue turns a wire number back into a constant, and the nested adapter uses it during
 * decoding.
 */
package squareup.spe;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

public enum AssetType
  implements WireEnum {
  FIRMWARE(1),

  TMS(2),

  CAPKS(3),

  BOOTLOADER(4),

  NFC_CONFIG(5);

  public static final ProtoAdapter<AssetType> ADAPTER = new ProtoAdapter_AssetType();

  private final int value;

  AssetType(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static AssetType fromValue(int value) {
    // Values 1 to 5 are mapped; 0 is not, so fromValue(0) returns null even though it is the
    // protobuf default for an unset number.
    switch (value) {
      case 1: return FIRMWARE;
      case 2: return TMS;
      case 3: return CAPKS;
      case 4: return BOOTLOADER;
      case 5: return NFC_CONFIG;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  private static final class ProtoAdapter_AssetType extends EnumAdapter<AssetType> {
    ProtoAdapter_AssetType() {
      super(AssetType.class, Syntax.PROTO_2, null);
    }

    @Override
    protected AssetType fromValue(int value) {
      return AssetType.fromValue(value);
    }
  }
}
