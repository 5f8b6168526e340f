package com.squareup.protos.sms;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * The status the SMS service gives a message it was asked to send. No caller names a value yet, so
 * none is known; every number decodes to null.
 */
public enum EnqueueStatus implements WireEnum {
  ;

  public static final ProtoAdapter<EnqueueStatus> ADAPTER = new ProtoAdapter_EnqueueStatus();

  private final int value;

  EnqueueStatus(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static EnqueueStatus fromValue(int value) {
    return null;
  }

  @Override
  public int getValue() {
    return value;
  }

  private static final class ProtoAdapter_EnqueueStatus extends EnumAdapter<EnqueueStatus> {
    ProtoAdapter_EnqueueStatus() {
      super(EnqueueStatus.class);
    }

    @Override
    protected EnqueueStatus fromValue(int value) {
      return EnqueueStatus.fromValue(value);
    }
  }
}
