package com.squareup.protos.client.invoice;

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

import okio.ByteString;

/**
 * A reminder of one payment request: how many days from the due date it goes out and its message.
 * Field numbers follow the order the callers name them; nothing else is known of them.
 */
public final class InvoiceReminderInstance extends AndroidMessage<InvoiceReminderInstance, InvoiceReminderInstance.Builder> {
  public static final ProtoAdapter<InvoiceReminderInstance> ADAPTER = new ProtoAdapter_InvoiceReminderInstance();

  public static final Parcelable.Creator<InvoiceReminderInstance> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer relative_days;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String custom_message;

  public InvoiceReminderInstance(Integer relative_days, String custom_message) {
    this(relative_days, custom_message, ByteString.EMPTY);
  }

  public InvoiceReminderInstance(Integer relative_days, String custom_message,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.relative_days = relative_days;
    this.custom_message = custom_message;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.relative_days = relative_days;
    builder.custom_message = custom_message;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof InvoiceReminderInstance)) return false;
    InvoiceReminderInstance o = (InvoiceReminderInstance) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(relative_days, o.relative_days)
        && Internal.equals(custom_message, o.custom_message);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (relative_days != null ? relative_days.hashCode() : 0);
      result = result * 37 + (custom_message != null ? custom_message.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (relative_days != null) builder.append(", relative_days=").append(relative_days);
    if (custom_message != null) {
      builder.append(", custom_message=").append(Internal.sanitize(custom_message));
    }
    return builder.replace(0, 2, "InvoiceReminderInstance{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<InvoiceReminderInstance, Builder> {
    public Integer relative_days;

    public String custom_message;

    public Builder() {
    }

    public Builder relative_days(Integer relative_days) {
      this.relative_days = relative_days;
      return this;
    }

    public Builder custom_message(String custom_message) {
      this.custom_message = custom_message;
      return this;
    }

    @Override
    public InvoiceReminderInstance build() {
      return new InvoiceReminderInstance(relative_days, custom_message, super.buildUnknownFields());
    }
  }

  /**
   * Where the server has got with a reminder. No constant is known; the type is named by the
   * reminders read back from the server.
   */
  public enum State implements WireEnum {
    ;

    public static final ProtoAdapter<State> ADAPTER = new ProtoAdapter_State();

    private final int value;

    State(int value) {
      this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static State fromValue(int value) {
      for (State state : values()) {
        if (state.value == value) return state;
      }
      return null;
    }

    @Override
    public int getValue() {
      return value;
    }

    private static final class ProtoAdapter_State extends EnumAdapter<State> {
      ProtoAdapter_State() {
        super(State.class);
      }

      @Override
      protected State fromValue(int value) {
        return State.fromValue(value);
      }
    }
  }

  private static final class ProtoAdapter_InvoiceReminderInstance extends ProtoAdapter<InvoiceReminderInstance> {
    public ProtoAdapter_InvoiceReminderInstance() {
      super(FieldEncoding.LENGTH_DELIMITED, InvoiceReminderInstance.class,
          "type.googleapis.com/squareup.client.invoice.InvoiceReminderInstance", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(InvoiceReminderInstance value) {
      int size = 0;
      size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.relative_days);
      size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.custom_message);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, InvoiceReminderInstance value) throws IOException {
      ProtoAdapter.INT32.encodeWithTag(writer, 1, value.relative_days);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.custom_message);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public InvoiceReminderInstance decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.relative_days(ProtoAdapter.INT32.decode(reader)); break;
          case 2: builder.custom_message(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public InvoiceReminderInstance redact(InvoiceReminderInstance value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
