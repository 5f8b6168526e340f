/*
 * Holds one reminder of a payment request as an immutable Wire proto2 message: the offset and
 * message a caller sets, and four further fields, a token, the token of the setting it came from,
 * the send day and a State, which the short constructors leave null. ADAPTER encodes and decodes
 * all six tags, CREATOR moves the message through Android parcels by that encoding, and Builder is
 * where newBuilder, decode and callers assemble a value before build. Unrecognised tags and
 * unrecognised State numbers are kept in unknownFields so they reach the wire again on encode.
 */
package com.squareup.protos.client.invoice;

import android.os.Parcelable;

import com.squareup.protos.common.time.YearMonthDay;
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
 * Field numbers follow the order the callers name them; nothing else is known of them. A reminder
 * read back from the server also carries its own token, the token of the reminder setting it was
 * made from, the day it went out and the server's state of it.
 */
public final class InvoiceReminderInstance extends AndroidMessage<InvoiceReminderInstance, InvoiceReminderInstance.Builder> {
  /**
   * Static codec shared by every instance; CREATOR is built from it, so it must stay declared
   * before CREATOR for static initialisation.
   */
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

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String token;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String reminder_config_token;

  @WireField(
      tag = 5,
      adapter = "com.squareup.protos.common.time.YearMonthDay#ADAPTER"
  )
  public final YearMonthDay sent_on;

  @WireField(
      tag = 6,
      adapter = "com.squareup.protos.client.invoice.InvoiceReminderInstance$State#ADAPTER"
  )
  public final State state;

  /**
   * Sets only the two reminder fields; token, reminder_config_token, sent_on and state start null
   * and are therefore left out of the encoding.
   */
  public InvoiceReminderInstance(Integer relative_days, String custom_message) {
    this(relative_days, custom_message, null, null, null, null, ByteString.EMPTY);
  }

  public InvoiceReminderInstance(Integer relative_days, String custom_message,
      ByteString unknownFields) {
    // Same as the two-field form, but keeps the given unknown fields attached instead of starting
    // empty.
    this(relative_days, custom_message, null, null, null, null, unknownFields);
  }

  public InvoiceReminderInstance(Integer relative_days, String custom_message, String token,
      String reminder_config_token, YearMonthDay sent_on, State state, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.relative_days = relative_days;
    this.custom_message = custom_message;
    this.token = token;
    this.reminder_config_token = reminder_config_token;
    this.sent_on = sent_on;
    this.state = state;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.relative_days = relative_days;
    builder.custom_message = custom_message;
    builder.token = token;
    builder.reminder_config_token = reminder_config_token;
    builder.sent_on = sent_on;
    builder.state = state;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof InvoiceReminderInstance)) return false;
    InvoiceReminderInstance o = (InvoiceReminderInstance) other;
    // All six fields and the unknown fields decide equality, so a reminder read back with a token
    // differs from one built with the same offset and message alone.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(relative_days, o.relative_days)
        && Internal.equals(custom_message, o.custom_message)
        && Internal.equals(token, o.token)
        && Internal.equals(reminder_config_token, o.reminder_config_token)
        && Internal.equals(sent_on, o.sent_on)
        && Internal.equals(state, o.state);
  }

  @Override
  public int hashCode() {
    // Six fields folded in declaration order with multiplier 37 onto the unknown-field hash, nulls
    // adding zero; the result is cached in the inherited hashCode field, where zero means not yet
    // computed.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (relative_days != null ? relative_days.hashCode() : 0);
      result = result * 37 + (custom_message != null ? custom_message.hashCode() : 0);
      result = result * 37 + (token != null ? token.hashCode() : 0);
      result = result * 37 + (reminder_config_token != null ? reminder_config_token.hashCode() : 0);
      result = result * 37 + (sent_on != null ? sent_on.hashCode() : 0);
      result = result * 37 + (state != null ? state.hashCode() : 0);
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
    // Tokens and the message go through Internal.sanitize, which escapes commas and braces so the
    // printed form stays parseable by eye.
    if (token != null) builder.append(", token=").append(Internal.sanitize(token));
    if (reminder_config_token != null) {
      builder.append(", reminder_config_token=").append(Internal.sanitize(reminder_config_token));
    }
    if (sent_on != null) builder.append(", sent_on=").append(sent_on);
    if (state != null) builder.append(", state=").append(state);
    // Every part starts with ", ", so replacing the first two characters gives
    // "InvoiceReminderInstance{...}", or "InvoiceReminderInstance{}" when nothing is set.
    return builder.replace(0, 2, "InvoiceReminderInstance{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<InvoiceReminderInstance, Builder> {
    public Integer relative_days;

    public String custom_message;

    public String token;

    public String reminder_config_token;

    public YearMonthDay sent_on;

    public State state;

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

    public Builder token(String token) {
      this.token = token;
      return this;
    }

    public Builder reminder_config_token(String reminder_config_token) {
      this.reminder_config_token = reminder_config_token;
      return this;
    }

    public Builder sent_on(YearMonthDay sent_on) {
      this.sent_on = sent_on;
      return this;
    }

    public Builder state(State state) {
      this.state = state;
      return this;
    }

    @Override
    public InvoiceReminderInstance build() {
      return new InvoiceReminderInstance(relative_days, custom_message, token,
          reminder_config_token, sent_on, state, super.buildUnknownFields());
    }
  }

  /**
   * Where the server has got with a reminder. No constant is known; the type is named by the
   * reminders read back from the server.
   */
  public enum State implements WireEnum {
    ;

    public static final ProtoAdapter<State> ADAPTER = new ProtoAdapter_State();

    /**
     * The wire number each constant is written with; getValue hands it to the adapter on encode.
     */
    private final int value;

    State(int value) {
      this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static State fromValue(int value) {
      // Linear scan over the constants; null means no match, which EnumAdapter turns into
      // EnumConstantNotFoundException so decode can keep the number as an unknown field.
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
      size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.token);
      size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.reminder_config_token);
      size += YearMonthDay.ADAPTER.encodedSizeWithTag(5, value.sent_on);
      // State is written as a varint of its getValue number; a null field adds nothing. A
      // ten-character ASCII token under tag 3 costs one key byte, one length byte and ten content
      // bytes, twelve in all.
      size += State.ADAPTER.encodedSizeWithTag(6, value.state);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, InvoiceReminderInstance value) throws IOException {
      ProtoAdapter.INT32.encodeWithTag(writer, 1, value.relative_days);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.custom_message);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.token);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.reminder_config_token);
      YearMonthDay.ADAPTER.encodeWithTag(writer, 5, value.sent_on);
      State.ADAPTER.encodeWithTag(writer, 6, value.state);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public InvoiceReminderInstance decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // A repeated tag overwrites the earlier value through the setter, so the last one wins;
      // nextTag returns -1 when this message's bytes end.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.relative_days(ProtoAdapter.INT32.decode(reader)); break;
          case 2: builder.custom_message(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.token(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.reminder_config_token(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.sent_on(YearMonthDay.ADAPTER.decode(reader)); break;
          case 6: {
            try {
              // A State number with no constant raises EnumConstantNotFoundException; it is stored
              // as a varint unknown field under tag 6, so state stays null yet the number is
              // re-encoded.
              builder.state(State.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // Tags skipped in the loop are gathered by the reader under this token and attached here,
      // before build.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public InvoiceReminderInstance redact(InvoiceReminderInstance value) {
      Builder builder = value.newBuilder();
      // Only sent_on goes through its adapter's redact; the two tokens, the message, the offset
      // and the state are copied unchanged, and the unknown fields are cleared.
      if (builder.sent_on != null) builder.sent_on = YearMonthDay.ADAPTER.redact(builder.sent_on);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
