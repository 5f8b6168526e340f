/*
 * Maps the six contract states to and from their wire numbers 0 through 5, and supplies the
 * adapter that reads and writes them as protobuf enum values.
 */
package com.squareup.protos.contracts.v2.common.model;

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

/** Where a contract stands with its recipient. */
public enum ContractStatus implements WireEnum {
  DRAFT(0),
  EMAILED(1),
  DOWNLOADED(2),
  SIGNED(3),
  MANUALLY_SIGNED(4),
  ARCHIVED(5);

  /**
   * Shared adapter that messages holding this type use for their fields; its decoding goes through
   * fromValue below.
   */
  public static final ProtoAdapter<ContractStatus> ADAPTER = new ProtoAdapter_ContractStatus();

  private final int value;

  ContractStatus(int value) {
    this.value = value;
  }

  /** The constant for {@code value}, or null. */
  public static ContractStatus fromValue(int value) {
    // The numbers match the constructor arguments above, so 3 gives SIGNED, while 6 or -1 fall to
    // null, which EnumAdapter turns into an EnumConstantNotFoundException while decoding.
    switch (value) {
      case 0: return DRAFT;
      case 1: return EMAILED;
      case 2: return DOWNLOADED;
      case 3: return SIGNED;
      case 4: return MANUALLY_SIGNED;
      case 5: return ARCHIVED;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  private static final class ProtoAdapter_ContractStatus extends EnumAdapter<ContractStatus> {
    ProtoAdapter_ContractStatus() {
      super(ContractStatus.class, Syntax.PROTO_2, null);
    }

    @Override
    protected ContractStatus fromValue(int value) {
      // Delegates so that the number-to-constant mapping lives in one switch.
      return ContractStatus.fromValue(value);
    }
  }
}
