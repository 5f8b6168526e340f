/*
 * Assigns the four sentiment constants fixed wire numbers 0 to 3 and exposes a ProtoAdapter that
 * turns numbers back into constants through the same switch.
 */
package com.squareup.protos.client.dialogue;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * How the buyer felt about the sale, as their feedback says.
 */
public enum Sentiment implements WireEnum {
  UNKNOWN(0),

  POSITIVE(1),

  NEGATIVE(2),

  NEUTRAL(3);

  public static final ProtoAdapter<Sentiment> ADAPTER = new ProtoAdapter_Sentiment();

  private final int value;

  Sentiment(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static Sentiment fromValue(int value) {
    switch (value) {
      case 0: return UNKNOWN;
      case 1: return POSITIVE;
      case 2: return NEGATIVE;
      case 3: return NEUTRAL;
      // Numbers outside 0 to 3, such as 4 or -1, give null instead of a constant, so callers must
      // handle that case.
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  private static final class ProtoAdapter_Sentiment extends EnumAdapter<Sentiment> {
    ProtoAdapter_Sentiment() {
      super(Sentiment.class);
    }

    @Override
    protected Sentiment fromValue(int value) {
      // Reuses the public lookup, so the adapter and direct callers resolve every number the same
      // way.
      return Sentiment.fromValue(value);
    }
  }
}
