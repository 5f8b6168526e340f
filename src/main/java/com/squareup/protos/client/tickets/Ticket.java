/*
 * Holds a ticket's identifier, cart, vector clock, client update time and close event as an
 * Android-parcelable Wire message with a hand-written adapter. ProtoAdapter_Ticket encodes the
 * five fields in tag order and then the stored unknown bytes. It decodes by filling a Builder tag
 * by tag, so encodedSize, encode and decode must all list the same tags. The nested CloseEvent
 * follows the same pattern with its own adapter, and its decode keeps a CloseReason number it does
 * not know as an unknown field instead of failing. Redaction passes every nested message through
 * its own adapter and drops the unknown fields.
 */
package com.squareup.protos.client.tickets;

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

/** An open ticket as the server keeps it: the saved cart, its clocks and how it was closed. */
public final class Ticket extends AndroidMessage<Ticket, Ticket.Builder> {
  /**
   * Must be declared before CREATOR, which reads it. Static initialisers run in textual order, so
   * swapping these two lines would hand newCreator a null adapter.
   */
  public static final ProtoAdapter<Ticket> ADAPTER = new ProtoAdapter_Ticket();

  /**
   * Parcels through ADAPTER, so a Ticket passed between Android components is encoded and decoded
   * just like one sent over the network.
   */
  public static final Parcelable.Creator<Ticket> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  /**
   * Tag 1, the ticket's IdPair. Tags 1 to 5 on these fields must match the case labels in
   * ProtoAdapter_Ticket.decode and the tags used in encode.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.IdPair#ADAPTER"
  )
  public final com.squareup.protos.client.IdPair ticket_id_pair;

  /**
   * Tag 2, the saved Cart, held as a nested message from the bills package.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.bills.Cart#ADAPTER"
  )
  public final com.squareup.protos.client.bills.Cart cart;

  /**
   * Tag 3, a VectorClock message from this package. Like every field here, it may be null.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.client.tickets.VectorClock#ADAPTER"
  )
  public final VectorClock vector_clock;

  @WireField(
      tag = 4,
      adapter = "com.squareup.protos.client.ISO8601Date#ADAPTER"
  )
  public final com.squareup.protos.client.ISO8601Date client_updated_at;

  /**
   * Tag 5; null while the ticket has not been closed through a CloseEvent.
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.protos.client.tickets.Ticket$CloseEvent#ADAPTER"
  )
  public final CloseEvent close_event;

  /**
   * Convenience constructor for callers with no unknown fields; it passes ByteString.EMPTY.
   */
  public Ticket(com.squareup.protos.client.IdPair ticket_id_pair, com.squareup.protos.client.bills.Cart cart, VectorClock vector_clock, com.squareup.protos.client.ISO8601Date client_updated_at, CloseEvent close_event) {
    this(ticket_id_pair, cart, vector_clock, client_updated_at, close_event, ByteString.EMPTY);
  }

  public Ticket(com.squareup.protos.client.IdPair ticket_id_pair, com.squareup.protos.client.bills.Cart cart, VectorClock vector_clock, com.squareup.protos.client.ISO8601Date client_updated_at, CloseEvent close_event, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.ticket_id_pair = ticket_id_pair;
    this.cart = cart;
    this.vector_clock = vector_clock;
    this.client_updated_at = client_updated_at;
    this.close_event = close_event;
  }

  @Override
  public Builder newBuilder() {
    // Copies references to the nested messages, not deep copies, and then the unknown fields.
    Builder builder = new Builder();
    builder.ticket_id_pair = ticket_id_pair;
    builder.cart = cart;
    builder.vector_clock = vector_clock;
    builder.client_updated_at = client_updated_at;
    builder.close_event = close_event;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Ticket)) return false;
    Ticket o = (Ticket) other;
    // Internal.equals is null-safe, so two unset fields compare equal. Unknown bytes must match as
    // well.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(ticket_id_pair, o.ticket_id_pair)
        && Internal.equals(cart, o.cart)
        && Internal.equals(vector_clock, o.vector_clock)
        && Internal.equals(client_updated_at, o.client_updated_at)
        && Internal.equals(close_event, o.close_event);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // Starts from the unknown-field hash h and folds in each field as result*37 plus that
      // field's hash, or 0 for null. For example, with only cart set (hash c), the steps give
      // h*37, then h*37*37+c, then three more multiplications by 37; int overflow simply wraps
      // around.
      result = unknownFields().hashCode();
      result = result * 37 + (ticket_id_pair != null ? ticket_id_pair.hashCode() : 0);
      result = result * 37 + (cart != null ? cart.hashCode() : 0);
      result = result * 37 + (vector_clock != null ? vector_clock.hashCode() : 0);
      result = result * 37 + (client_updated_at != null ? client_updated_at.hashCode() : 0);
      result = result * 37 + (close_event != null ? close_event.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Each set field adds a leading comma and space. The final replace swaps the first two
    // characters for the class name, so a ticket with only cart set prints as Ticket{cart=...}.
    // With nothing set the length is 0, min gives 0, and the result is Ticket{}.
    StringBuilder builder = new StringBuilder();
    if (ticket_id_pair != null) builder.append(", ticket_id_pair=").append(ticket_id_pair);
    if (cart != null) builder.append(", cart=").append(cart);
    if (vector_clock != null) builder.append(", vector_clock=").append(vector_clock);
    if (client_updated_at != null) builder.append(", client_updated_at=").append(client_updated_at);
    if (close_event != null) builder.append(", close_event=").append(close_event);
    return builder.replace(0, Math.min(2, builder.length()), "Ticket{").append('}').toString();
  }

  /**
   * Every field is optional, and build never rejects a missing value.
   */
  public static final class Builder extends Message.Builder<Ticket, Builder> {
    public com.squareup.protos.client.IdPair ticket_id_pair;

    public com.squareup.protos.client.bills.Cart cart;

    public VectorClock vector_clock;

    public com.squareup.protos.client.ISO8601Date client_updated_at;

    public CloseEvent close_event;

    public Builder() {
    }

    public Builder ticket_id_pair(com.squareup.protos.client.IdPair ticket_id_pair) {
      this.ticket_id_pair = ticket_id_pair;
      return this;
    }

    public Builder cart(com.squareup.protos.client.bills.Cart cart) {
      this.cart = cart;
      return this;
    }

    public Builder vector_clock(VectorClock vector_clock) {
      this.vector_clock = vector_clock;
      return this;
    }

    public Builder client_updated_at(com.squareup.protos.client.ISO8601Date client_updated_at) {
      this.client_updated_at = client_updated_at;
      return this;
    }

    public Builder close_event(CloseEvent close_event) {
      this.close_event = close_event;
      return this;
    }

    @Override
    public Ticket build() {
      // Passes along the unknown fields gathered through addUnknownFields, including those decode
      // adds.
      return new Ticket(ticket_id_pair, cart, vector_clock, client_updated_at, close_event, super.buildUnknownFields());
    }
  }

  /** Why and when the ticket was closed, and the bill that closed it. */
  public static final class CloseEvent extends AndroidMessage<CloseEvent, CloseEvent.Builder> {
    /**
     * Declared before CREATOR for the same static initialisation order reason as Ticket.ADAPTER.
     */
    public static final ProtoAdapter<CloseEvent> ADAPTER = new ProtoAdapter_CloseEvent();

    public static final Parcelable.Creator<CloseEvent> CREATOR = AndroidMessage.newCreator(ADAPTER);

    private static final long serialVersionUID = 0L;

    /**
     * Tag 1. A number with no CloseReason constant is never stored here; decode keeps it among the
     * unknown fields instead.
     */
    @WireField(
        tag = 1,
        adapter = "com.squareup.protos.client.tickets.Ticket$CloseEvent$CloseReason#ADAPTER"
    )
    public final CloseReason close_reason;

    @WireField(
        tag = 2,
        adapter = "com.squareup.protos.client.ISO8601Date#ADAPTER"
    )
    public final com.squareup.protos.client.ISO8601Date closed_at;

    /**
     * Tag 3, the IdPair of the terminal that closed the ticket; it may be null.
     */
    @WireField(
        tag = 3,
        adapter = "com.squareup.protos.client.IdPair#ADAPTER"
    )
    public final com.squareup.protos.client.IdPair terminal_id_pair;

    /**
     * Convenience constructor that supplies ByteString.EMPTY as the unknown fields.
     */
    public CloseEvent(CloseReason close_reason, com.squareup.protos.client.ISO8601Date closed_at, com.squareup.protos.client.IdPair terminal_id_pair) {
      this(close_reason, closed_at, terminal_id_pair, ByteString.EMPTY);
    }

    public CloseEvent(CloseReason close_reason, com.squareup.protos.client.ISO8601Date closed_at, com.squareup.protos.client.IdPair terminal_id_pair, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.close_reason = close_reason;
      this.closed_at = closed_at;
      this.terminal_id_pair = terminal_id_pair;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.close_reason = close_reason;
      builder.closed_at = closed_at;
      builder.terminal_id_pair = terminal_id_pair;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof CloseEvent)) return false;
      CloseEvent o = (CloseEvent) other;
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(close_reason, o.close_reason)
          && Internal.equals(closed_at, o.closed_at)
          && Internal.equals(terminal_id_pair, o.terminal_id_pair);
    }

    @Override
    public int hashCode() {
      // Same 37-multiplier fold as Ticket.hashCode, over unknownFields, close_reason, closed_at
      // and terminal_id_pair, cached unless it comes out as 0.
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (close_reason != null ? close_reason.hashCode() : 0);
        result = result * 37 + (closed_at != null ? closed_at.hashCode() : 0);
        result = result * 37 + (terminal_id_pair != null ? terminal_id_pair.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      // Same comma-stripping approach as Ticket.toString. close_reason prints as its constant
      // name, and an empty event prints as CloseEvent{}.
      StringBuilder builder = new StringBuilder();
      if (close_reason != null) builder.append(", close_reason=").append(close_reason);
      if (closed_at != null) builder.append(", closed_at=").append(closed_at);
      if (terminal_id_pair != null) builder.append(", terminal_id_pair=").append(terminal_id_pair);
      return builder.replace(0, Math.min(2, builder.length()), "CloseEvent{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<CloseEvent, Builder> {
      public CloseReason close_reason;

      public com.squareup.protos.client.ISO8601Date closed_at;

      public com.squareup.protos.client.IdPair terminal_id_pair;

      public Builder() {
      }

      public Builder close_reason(CloseReason close_reason) {
        this.close_reason = close_reason;
        return this;
      }

      public Builder closed_at(com.squareup.protos.client.ISO8601Date closed_at) {
        this.closed_at = closed_at;
        return this;
      }

      public Builder terminal_id_pair(com.squareup.protos.client.IdPair terminal_id_pair) {
        this.terminal_id_pair = terminal_id_pair;
        return this;
      }

      @Override
      public CloseEvent build() {
        return new CloseEvent(close_reason, closed_at, terminal_id_pair, super.buildUnknownFields());
      }
    }

    /**
     * Wire numbers 0 to 4. fromValue uses an explicit switch rather than scanning values(), so a
     * new constant needs its own case there as well.
     */
    public enum CloseReason implements WireEnum {
      UNKNOWN(0),
      CHARGE(1),
      OFFLINE_CHARGE(2),
      DELETION(3),
      INVOICE_SENT(4);

      public static final ProtoAdapter<CloseReason> ADAPTER = new ProtoAdapter_CloseReason();

      private final int value;

      CloseReason(int value) {
        this.value = value;
      }

      /** The constant for {@code value}, or null. */
      public static CloseReason fromValue(int value) {
        // A direct switch: for example, 2 gives OFFLINE_CHARGE, and 5 gives null, which
        // EnumAdapter turns into EnumConstantNotFoundException during decode.
        switch (value) {
          case 0: return UNKNOWN;
          case 1: return CHARGE;
          case 2: return OFFLINE_CHARGE;
          case 3: return DELETION;
          case 4: return INVOICE_SENT;
          default: return null;
        }
      }

      @Override
      public int getValue() {
        return value;
      }

      private static final class ProtoAdapter_CloseReason extends EnumAdapter<CloseReason> {
        ProtoAdapter_CloseReason() {
          // Proto2 syntax with no identity constant, so under proto2 only a null close_reason is
          // left out on encode, while an explicit UNKNOWN is still written.
          super(CloseReason.class, Syntax.PROTO_2, null);
        }

        @Override
        protected CloseReason fromValue(int value) {
          return CloseReason.fromValue(value);
        }
      }
    }

    private static final class ProtoAdapter_CloseEvent extends ProtoAdapter<CloseEvent> {
      public ProtoAdapter_CloseEvent() {
        // Registers the message as length-delimited under its type URL, which names CloseEvent
        // when it is packed inside an Any.
        super(FieldEncoding.LENGTH_DELIMITED, CloseEvent.class, "type.googleapis.com/squareup.client.tickets.Ticket.CloseEvent",
            Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(CloseEvent value) {
        // Must agree exactly with encode: it sums each tagged field, where a null field adds
        // nothing, plus the unknown bytes. A mismatch would corrupt the length prefix of any
        // message that nests a CloseEvent.
        int size = 0;
        size += CloseReason.ADAPTER.encodedSizeWithTag(1, value.close_reason);
        size += com.squareup.protos.client.ISO8601Date.ADAPTER.encodedSizeWithTag(2, value.closed_at);
        size += com.squareup.protos.client.IdPair.ADAPTER.encodedSizeWithTag(3, value.terminal_id_pair);
        return size + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, CloseEvent value) throws IOException {
        // Writes the tags in ascending order and then the unknown bytes verbatim, so unknown
        // fields always land after the known ones, even if they came first when decoded.
        CloseReason.ADAPTER.encodeWithTag(writer, 1, value.close_reason);
        com.squareup.protos.client.ISO8601Date.ADAPTER.encodeWithTag(writer, 2, value.closed_at);
        com.squareup.protos.client.IdPair.ADAPTER.encodeWithTag(writer, 3, value.terminal_id_pair);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public CloseEvent decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        // beginMessage returns a token that endMessageAndGetUnknownFields needs later. The loop
        // runs until nextTag gives -1 at the end of this message's bytes.
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: {
              // Worked case: a tag-1 value of 9 has no constant, so decode throws, and the 9 is
              // stored as an unknown VARINT under tag 1. Re-encoding writes it back after the
              // known fields, so the number is not lost.
              try {
                builder.close_reason(CloseReason.ADAPTER.decode(reader));
              } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
              }
              break;
            }
            // A repeated tag 2 or 3 replaces the earlier value through the setter, with no merge.
            case 2: builder.closed_at(com.squareup.protos.client.ISO8601Date.ADAPTER.decode(reader)); break;
            case 3: builder.terminal_id_pair(com.squareup.protos.client.IdPair.ADAPTER.decode(reader)); break;
            // Unrecognised tags are skipped here. The reader records them so that
            // endMessageAndGetUnknownFields can return them below.
            default: reader.readUnknownField(tag);
          }
        }
        // Appends the reader's collected unknown fields after any added in the catch above, then
        // builds.
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public CloseEvent redact(CloseEvent value) {
        // Works on a fresh builder, so the given CloseEvent is left unchanged. The nested date and
        // IdPair are redacted through their own adapters, close_reason is kept as it is, and all
        // unknown fields are dropped.
        Builder builder = value.newBuilder();
        if (builder.closed_at != null) builder.closed_at = com.squareup.protos.client.ISO8601Date.ADAPTER.redact(builder.closed_at);
        if (builder.terminal_id_pair != null) builder.terminal_id_pair = com.squareup.protos.client.IdPair.ADAPTER.redact(builder.terminal_id_pair);
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * Each method lists tags 1 to 5 explicitly, so adding a field means editing encodedSize, encode,
   * decode and redact together.
   */
  private static final class ProtoAdapter_Ticket extends ProtoAdapter<Ticket> {
    public ProtoAdapter_Ticket() {
      super(FieldEncoding.LENGTH_DELIMITED, Ticket.class, "type.googleapis.com/squareup.client.tickets.Ticket",
          Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(Ticket value) {
      int size = 0;
      // Must cover exactly what encode writes; otherwise the length written for a Ticket nested
      // inside another message would not match its bytes.
      size += com.squareup.protos.client.IdPair.ADAPTER.encodedSizeWithTag(1, value.ticket_id_pair);
      size += com.squareup.protos.client.bills.Cart.ADAPTER.encodedSizeWithTag(2, value.cart);
      size += VectorClock.ADAPTER.encodedSizeWithTag(3, value.vector_clock);
      size += com.squareup.protos.client.ISO8601Date.ADAPTER.encodedSizeWithTag(4, value.client_updated_at);
      size += CloseEvent.ADAPTER.encodedSizeWithTag(5, value.close_event);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Ticket value) throws IOException {
      // Tag order 1 to 5, then unknown bytes; a nested CloseEvent is written through its own
      // adapter.
      com.squareup.protos.client.IdPair.ADAPTER.encodeWithTag(writer, 1, value.ticket_id_pair);
      com.squareup.protos.client.bills.Cart.ADAPTER.encodeWithTag(writer, 2, value.cart);
      VectorClock.ADAPTER.encodeWithTag(writer, 3, value.vector_clock);
      com.squareup.protos.client.ISO8601Date.ADAPTER.encodeWithTag(writer, 4, value.client_updated_at);
      CloseEvent.ADAPTER.encodeWithTag(writer, 5, value.close_event);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Ticket decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Fields may arrive in any order or more than once. A repeated singular tag simply
      // overwrites the earlier value through its setter.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.ticket_id_pair(com.squareup.protos.client.IdPair.ADAPTER.decode(reader)); break;
          case 2: builder.cart(com.squareup.protos.client.bills.Cart.ADAPTER.decode(reader)); break;
          case 3: builder.vector_clock(VectorClock.ADAPTER.decode(reader)); break;
          case 4: builder.client_updated_at(com.squareup.protos.client.ISO8601Date.ADAPTER.decode(reader)); break;
          case 5: builder.close_event(CloseEvent.ADAPTER.decode(reader)); break;
          // Unknown tags are skipped and recorded by the reader, then attached to the Ticket after
          // the loop.
          default: reader.readUnknownField(tag);
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public Ticket redact(Ticket value) {
      // Redacts the nested IdPair, Cart, VectorClock, ISO8601Date and CloseEvent through their own
      // adapters, leaves a null field null, then drops the unknown fields. The original Ticket is
      // not changed, because newBuilder returns a separate Builder.
      Builder builder = value.newBuilder();
      if (builder.ticket_id_pair != null) builder.ticket_id_pair = com.squareup.protos.client.IdPair.ADAPTER.redact(builder.ticket_id_pair);
      if (builder.cart != null) builder.cart = com.squareup.protos.client.bills.Cart.ADAPTER.redact(builder.cart);
      if (builder.vector_clock != null) builder.vector_clock = VectorClock.ADAPTER.redact(builder.vector_clock);
      if (builder.client_updated_at != null) builder.client_updated_at = com.squareup.protos.client.ISO8601Date.ADAPTER.redact(builder.client_updated_at);
      if (builder.close_event != null) builder.close_event = CloseEvent.ADAPTER.redact(builder.close_event);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
