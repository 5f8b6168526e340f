/*
 * Maps the wire integers 0 to 4 to Channel constants and back, and gives Wire an EnumAdapter that
 * decodes through fromValue.
 */
package com.squareup.protos.client.dialogue;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * Where a conversation or a piece of feedback started.
 */
public enum Channel implements WireEnum {
  UNKNOWN_CHANNEL(0),

  RECEIPTS(1),

  INVOICES(2),

  OUTREACH(3),

  CUSTOMER_DIRECTORY(4);

  public static final ProtoAdapter<Channel> ADAPTER = new ProtoAdapter_Channel();

  private final int value;

  Channel(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static Channel fromValue(int value) {
    switch (value) {
      case 0: return UNKNOWN_CHANNEL;
      case 1: return RECEIPTS;
      case 2: return INVOICES;
      case 3: return OUTREACH;
      case 4: return CUSTOMER_DIRECTORY;
      // Any other integer, such as 5 or -1, yields null rather than an exception, so callers must
      // check the result.
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  private static final class ProtoAdapter_Channel extends EnumAdapter<Channel> {
    ProtoAdapter_Channel() {
      super(Channel.class);
    }

    @Override
    protected Channel fromValue(int value) {
      // Decoding relies on the public lookup, so a new constant needs a case there as well as its
      // constructor value.
      return Channel.fromValue(value);
    }
  }
}
