package com.squareup.api.sync;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

/**
 * Why the sync service refused a call. The numbers are this project's own: no schema for them is at hand, so they follow
 * the names' order.
 */
public enum SyncErrorCode implements WireEnum {
  SESSION_EXPIRED(1);

  public static final ProtoAdapter<SyncErrorCode> ADAPTER = new ProtoAdapter_SyncErrorCode();

  private final int value;

  SyncErrorCode(int value) {
    this.value = value;
  }

  @Override public int getValue() {
    return value;
  }

  /** Returns null for a number no constant holds. */
  public static SyncErrorCode fromValue(int value) {
    for (SyncErrorCode code : values()) {
      if (code.value == value) return code;
    }
    return null;
  }

  private static final class ProtoAdapter_SyncErrorCode extends EnumAdapter<SyncErrorCode> {
    ProtoAdapter_SyncErrorCode() {
      super(SyncErrorCode.class, Syntax.PROTO_2, null);
    }

    @Override protected SyncErrorCode fromValue(int value) {
      return SyncErrorCode.fromValue(value);
    }
  }
}
