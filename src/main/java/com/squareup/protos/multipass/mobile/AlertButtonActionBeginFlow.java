/*
 * Describes a button action that begins one of the app's flows, chosen from the nested Flow enum,
 * as an immutable Wire protobuf message that is also an Android Parcelable. Its single field is an
 * enum encoded as a varint. Decode keeps a flow number that Flow does not know as an unknown field
 * instead of failing, so the number still goes out again on encode. The Builder and newBuilder
 * work as in the other messages here.
 */
package com.squareup.protos.multipass.mobile;

import android.os.Parcelable;
import com.squareup.wire.AndroidMessage;
import com.squareup.wire.EnumAdapter;
import com.squareup.wire.WireEnum;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;
import java.io.IOException;
import okio.ByteString;

/**
 * Starts one of the app's own flows.
 */
public final class AlertButtonActionBeginFlow extends AndroidMessage<AlertButtonActionBeginFlow, AlertButtonActionBeginFlow.Builder> {
  /**
   * Comes before CREATOR because CREATOR is built from it during static initialization.
   */
  public static final ProtoAdapter<AlertButtonActionBeginFlow> ADAPTER = new ProtoAdapter_AlertButtonActionBeginFlow();

  public static final Parcelable.Creator<AlertButtonActionBeginFlow> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  /**
   * Null when tag 1 was absent or carried a number Flow does not know; in the second case the
   * number sits in the unknown fields.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.multipass.mobile.AlertButtonActionBeginFlow$Flow#ADAPTER"
  )
  public final Flow flow;

  public AlertButtonActionBeginFlow(Flow flow) {
    this(flow, ByteString.EMPTY);
  }

  /**
   * The flow is stored as given, null included.
   */
  public AlertButtonActionBeginFlow(Flow flow, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.flow = flow;
  }

  @Override public Builder newBuilder() {
    Builder builder = new Builder();
    builder.flow = flow;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof AlertButtonActionBeginFlow)) return false;
    AlertButtonActionBeginFlow o = (AlertButtonActionBeginFlow) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(flow, o.flow);
  }

  @Override public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (flow != null ? flow.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override public String toString() {
    StringBuilder builder = new StringBuilder();
    if (flow != null) builder.append(", flow=").append(flow);
    return builder.replace(0, 2, "AlertButtonActionBeginFlow{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<AlertButtonActionBeginFlow, Builder> {
    public Flow flow;

    public Builder() {
    }

    public Builder flow(Flow flow) {
      this.flow = flow;
      return this;
    }

    @Override public AlertButtonActionBeginFlow build() {
      return new AlertButtonActionBeginFlow(flow, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_AlertButtonActionBeginFlow extends ProtoAdapter<AlertButtonActionBeginFlow> {
    ProtoAdapter_AlertButtonActionBeginFlow() {
      super(FieldEncoding.LENGTH_DELIMITED, AlertButtonActionBeginFlow.class);
    }

    @Override public int encodedSize(AlertButtonActionBeginFlow value) {
      // The enum is sized and written as its getValue number, as a varint under tag 1; null adds
      // nothing.
      return Flow.ADAPTER.encodedSizeWithTag(1, value.flow)
          + value.unknownFields().size();
    }

    @Override public void encode(ProtoWriter writer, AlertButtonActionBeginFlow value) throws IOException {
      Flow.ADAPTER.encodeWithTag(writer, 1, value.flow);
      writer.writeBytes(value.unknownFields());
    }

    @Override public AlertButtonActionBeginFlow decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // EnumAdapter throws when Flow.fromValue gives null. For example, value 7 has no
          // constant, so it is caught and stored as unknown field (1, VARINT, 7), flow stays null,
          // and encode writes the 7 back from the unknown bytes.
          case 1: {
            try {
              builder.flow(Flow.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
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

    @Override public AlertButtonActionBeginFlow redact(AlertButtonActionBeginFlow value) {
      Builder builder = value.newBuilder();
      // Redaction clears unknown fields, which also drops any unknown flow number kept by decode.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
  /**
   * The numbers are the wire values; changing one changes how existing encoded messages decode.
   */
  public enum Flow implements WireEnum {
    NONE(0),
    RESET_PASSWORD(1);

    public static final ProtoAdapter<Flow> ADAPTER = new ProtoAdapter_Flow();

    private final int value;

    Flow(int value) {
      this.value = value;
    }

    /** The constant for {@code value}, or null. */
    public static Flow fromValue(int value) {
      // Returning null for an unknown number is what makes EnumAdapter throw
      // EnumConstantNotFoundException, the exception decode catches.
      switch (value) {
        case 0: return NONE;
        case 1: return RESET_PASSWORD;
        default: return null;
      }
    }

    @Override public int getValue() {
      return value;
    }

    private static final class ProtoAdapter_Flow extends EnumAdapter<Flow> {
      ProtoAdapter_Flow() {
        super(Flow.class);
      }

      /**
       * Bridges the adapter to the enum's own lookup so both share one table of numbers.
       */
      @Override protected Flow fromValue(int value) {
        return Flow.fromValue(value);
      }
    }
  }
}
