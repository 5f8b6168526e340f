/*
 * Identifies the CPU an asset targets as wire-encodable enum constants. The numbers are not
 * contiguous: 0, 1 and 32.
 */
package squareup.spe;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

public enum Cpu
  implements WireEnum {
  CPU_0(0),

  CPU_1(1),

  CPU_NONE(32);

  public static final ProtoAdapter<Cpu> ADAPTER = new ProtoAdapter_Cpu();

  private final int value;

  Cpu(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static Cpu fromValue(int value) {
    // A value such as 2 or 31 falls between the defined numbers and returns null.
    switch (value) {
      case 0: return CPU_0;
      case 1: return CPU_1;
      case 32: return CPU_NONE;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  private static final class ProtoAdapter_Cpu extends EnumAdapter<Cpu> {
    ProtoAdapter_Cpu() {
      // CPU_0, whose value is 0, is passed as the adapter's identity constant.
      super(Cpu.class, Syntax.PROTO_2, CPU_0);
    }

    @Override
    protected Cpu fromValue(int value) {
      return Cpu.fromValue(value);
    }
  }
}
