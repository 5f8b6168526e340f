/*
 * Pairs an IdPair message with a Status enum value and converts the pair to and from the proto2
 * wire format. Both fields may be null, and the Builder sets them before build() passes them with
 * kept unknown fields to the constructor. The nested Status enum maps the numbers 0 to 3 to its
 * constants. The message adapter writes id under tag 1 and status under tag 2. When decoding meets
 * a status number with no constant, the number is kept as an unknown field instead of failing, so
 * it survives re-encoding.
 */
package com.squareup.protos.client.store_and_forward.bills;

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


/** What became of one bill of a batch. */
public final class QueueBillResult extends AndroidMessage<QueueBillResult, QueueBillResult.Builder> {
  /**
   * Static fields initialise in textual order, so this must stay above CREATOR, which reads it.
   */
  public static final ProtoAdapter<QueueBillResult> ADAPTER = new ProtoAdapter_QueueBillResult();

  public static final Parcelable.Creator<QueueBillResult> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.IdPair#ADAPTER"
  )
  public final com.squareup.protos.client.IdPair id;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.store_and_forward.bills.QueueBillResult$Status#ADAPTER"
  )
  public final Status status;

  public QueueBillResult(com.squareup.protos.client.IdPair id, Status status) {
    this(id, status, ByteString.EMPTY);
  }

  public QueueBillResult(com.squareup.protos.client.IdPair id, Status status, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Neither field is checked; null means absent, and equals, hashCode and toString accept it.
    this.id = id;
    this.status = status;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.id = id;
    builder.status = status;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof QueueBillResult)) return false;
    QueueBillResult o = (QueueBillResult) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(id, o.id)
        && Internal.equals(status, o.status);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (id != null ? id.hashCode() : 0);
      // Enum hashCode is the identity hash, so this value can differ between runs of the VM,
      // though it stays fixed within one.
      result = result * 37 + (status != null ? status.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (id != null) builder.append(", id=").append(id);
    if (status != null) builder.append(", status=").append(status);
    // Example: id null and status SUCCESS give ", status=SUCCESS", which becomes
    // "QueueBillResult{status=SUCCESS}".
    return builder.replace(0, Math.min(2, builder.length()), "QueueBillResult{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<QueueBillResult, Builder> {
    public com.squareup.protos.client.IdPair id;
    public Status status;

    public Builder() {
    }

    public Builder id(com.squareup.protos.client.IdPair id) {
      this.id = id;
      return this;
    }

    public Builder status(Status status) {
      this.status = status;
      return this;
    }

    @Override
    public QueueBillResult build() {
      return new QueueBillResult(id, status, super.buildUnknownFields());
    }
  }

  /** Whether the bill was taken, rejected for good, or is to be sent again. */
  public enum Status implements WireEnum {
    /**
     * These numbers are the wire values, and fromValue below must map each one back to the same
     * constant.
     */
    UNKNOWN(0),
    SUCCESS(1),
    RETRYABLE(2),
    FAILED(3);

    public static final ProtoAdapter<Status> ADAPTER = new ProtoAdapter_Status();

    private final int value;

    Status(int value) {
      this.value = value;
    }

    /** The constant for {@code value}, or null. */
    public static Status fromValue(int value) {
      // Example: 2 gives RETRYABLE. 7 falls to default and gives null, which the enum adapter
      // reports as EnumConstantNotFoundException; decode below catches it.
      switch (value) {
        case 0: return UNKNOWN;
        case 1: return SUCCESS;
        case 2: return RETRYABLE;
        case 3: return FAILED;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    /**
     * Reads and writes Status as its getValue() number, looking numbers up through fromValue when
     * decoding.
     */
    private static final class ProtoAdapter_Status extends EnumAdapter<Status> {
      ProtoAdapter_Status() {
        super(Status.class, Syntax.PROTO_2, null);
      }

      @Override
      protected Status fromValue(int value) {
        return Status.fromValue(value);
      }
    }
  }

  private static final class ProtoAdapter_QueueBillResult extends ProtoAdapter<QueueBillResult> {
    public ProtoAdapter_QueueBillResult() {
      super(FieldEncoding.LENGTH_DELIMITED, QueueBillResult.class, "type.googleapis.com/squareup.client.store_and_forward.bills.QueueBillResult",
          Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(QueueBillResult value) {
      // Must match what encode writes: id, status, then the unknown bytes.
      return 0
          + com.squareup.protos.client.IdPair.ADAPTER.encodedSizeWithTag(1, value.id)
          + Status.ADAPTER.encodedSizeWithTag(2, value.status)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, QueueBillResult value) throws IOException {
      com.squareup.protos.client.IdPair.ADAPTER.encodeWithTag(writer, 1, value.id);
      Status.ADAPTER.encodeWithTag(writer, 2, value.status);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public QueueBillResult decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A later tag 1 replaces an earlier id.
          case 1: builder.id(com.squareup.protos.client.IdPair.ADAPTER.decode(reader)); break;
          case 2: {
            try {
              builder.status(Status.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // An unknown status number such as 7 leaves status null and is stored as an unknown
              // varint under tag 2. encode then writes it back out after the known fields, so the
              // number is not lost.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          default: reader.readUnknownField(tag);
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public QueueBillResult redact(QueueBillResult value) {
      Builder builder = value.newBuilder();
      // Clears unknown fields, including any status number kept that way by decode. id is kept and
      // is not redacted.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
