/*
 * Models a gift card history reply: a Status, a current balance as Money, and a repeated list of
 * HistoryEvent entries, each holding an amount, a description and a creation time. Both types
 * follow one pattern: an immutable message, a mutable Builder that newBuilder seeds from an
 * existing message, and an adapter. The adapter decodes tag by tag into a Builder and encodes the
 * fields in tag order, followed by the kept unknown bytes. The outer adapter passes every list
 * element to HistoryEvent.ADAPTER, so any change to the event layout also changes the outer size,
 * encoding and redaction.
 */
package com.squareup.protos.client.giftcards;

import com.squareup.protos.client.Status;
import com.squareup.protos.common.Money;
import com.squareup.protos.common.time.DateTime;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;
import java.io.IOException;
import java.util.List;
import okio.ByteString;

/**
 * A gift card's balance and the events that made it.
 */
public final class ListHistoryEventsResponse extends Message<ListHistoryEventsResponse, ListHistoryEventsResponse.Builder> {
  public static final ProtoAdapter<ListHistoryEventsResponse> ADAPTER = new ProtoAdapter_ListHistoryEventsResponse();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.Status#ADAPTER"
  )
  public final Status status;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.common.Money#ADAPTER"
  )
  public final Money current_balance;

  /**
   * Each element is written as its own tag-3 entry, and decoding appends them in the order they
   * arrive, so list order is the wire order.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.client.giftcards.ListHistoryEventsResponse$HistoryEvent#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<ListHistoryEventsResponse.HistoryEvent> history_events;

  public ListHistoryEventsResponse(Status status, Money current_balance, List<ListHistoryEventsResponse.HistoryEvent> history_events) {
    this(status, current_balance, history_events, ByteString.EMPTY);
  }

  /**
   * The list is stored as an immutable copy, so later edits to the caller's or builder's list
   * never reach this message.
   */
  public ListHistoryEventsResponse(Status status, Money current_balance, List<ListHistoryEventsResponse.HistoryEvent> history_events, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.status = status;
    this.current_balance = current_balance;
    this.history_events = Internal.immutableCopyOf("history_events", history_events);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.status = status;
    builder.current_balance = current_balance;
    // This takes a fresh mutable copy, so adding to the builder's list cannot alter the immutable
    // list held here.
    builder.history_events = Internal.copyOf(history_events);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ListHistoryEventsResponse)) return false;
    ListHistoryEventsResponse o = (ListHistoryEventsResponse) other;
    // Lists compare element by element in order, so the same events in a different order make the
    // messages unequal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(status, o.status)
        && Internal.equals(current_balance, o.current_balance)
        && Internal.equals(history_events, o.history_events);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (status != null ? status.hashCode() : 0);
      result = result * 37 + (current_balance != null ? current_balance.hashCode() : 0);
      // The list is never null after construction, so its hash is taken without a null check.
      result = result * 37 + history_events.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (status != null) builder.append(", status=").append(status);
    if (current_balance != null) builder.append(", current_balance=").append(current_balance);
    // An empty list is left out of the text, just as a null field is.
    if (!history_events.isEmpty()) builder.append(", history_events=").append(history_events);
    return builder.replace(0, 2, "ListHistoryEventsResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ListHistoryEventsResponse, Builder> {
    public Status status;

    public Money current_balance;

    public List<ListHistoryEventsResponse.HistoryEvent> history_events;

    public Builder() {
      // The builder starts with an empty mutable list so that decode can append each tag-3 element
      // straight onto it.
      history_events = Internal.newMutableList();
    }

    public Builder status(Status status) {
      this.status = status;
      return this;
    }

    public Builder current_balance(Money current_balance) {
      this.current_balance = current_balance;
      return this;
    }

    /**
     * This replaces the whole list after checking for null elements. The list is held as given,
     * not copied, until build makes the immutable copy.
     */
    public Builder history_events(List<ListHistoryEventsResponse.HistoryEvent> history_events) {
      Internal.checkElementsNotNull(history_events);
      this.history_events = history_events;
      return this;
    }

    @Override
    public ListHistoryEventsResponse build() {
      return new ListHistoryEventsResponse(status, current_balance, history_events, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ListHistoryEventsResponse extends ProtoAdapter<ListHistoryEventsResponse> {
    public ProtoAdapter_ListHistoryEventsResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, ListHistoryEventsResponse.class, "type.googleapis.com/squareup.client.giftcards.ListHistoryEventsResponse", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(ListHistoryEventsResponse value) {
      // The repeated adapter sums the tagged size of each element, so an empty list adds nothing,
      // and this must agree with encode for correct length prefixes.
      return Status.ADAPTER.encodedSizeWithTag(1, value.status)
          + Money.ADAPTER.encodedSizeWithTag(2, value.current_balance)
          + ListHistoryEventsResponse.HistoryEvent.ADAPTER.asRepeated().encodedSizeWithTag(3, value.history_events)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ListHistoryEventsResponse value) throws IOException {
      Status.ADAPTER.encodeWithTag(writer, 1, value.status);
      Money.ADAPTER.encodeWithTag(writer, 2, value.current_balance);
      ListHistoryEventsResponse.HistoryEvent.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.history_events);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ListHistoryEventsResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.status(Status.ADAPTER.decode(reader)); break;
          case 2: builder.current_balance(Money.ADAPTER.decode(reader)); break;
          // Each tag-3 occurrence appends one event. Singular fields differ: there a later value
          // replaces the earlier one.
          case 3: builder.history_events.add(ListHistoryEventsResponse.HistoryEvent.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public ListHistoryEventsResponse redact(ListHistoryEventsResponse value) {
      Builder builder = value.newBuilder();
      if (builder.status != null) builder.status = Status.ADAPTER.redact(builder.status);
      if (builder.current_balance != null) builder.current_balance = Money.ADAPTER.redact(builder.current_balance);
      // Every event is redacted through HistoryEvent.ADAPTER, and the redacted events form a new
      // list.
      builder.history_events = Internal.redactElements(builder.history_events, ListHistoryEventsResponse.HistoryEvent.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * One change to a gift card's balance.
   */
  public static final class HistoryEvent extends Message<HistoryEvent, HistoryEvent.Builder> {
    /**
     * The outer adapter also uses this for every element of history_events, for size, encoding,
     * decoding and redaction.
     */
    public static final ProtoAdapter<HistoryEvent> ADAPTER = new ProtoAdapter_HistoryEvent();

    private static final long serialVersionUID = 0L;

    @WireField(
        tag = 1,
        adapter = "com.squareup.protos.common.Money#ADAPTER"
    )
    public final Money amount;

    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String description;

    @WireField(
        tag = 3,
        adapter = "com.squareup.protos.common.time.DateTime#ADAPTER"
    )
    public final DateTime created_at;

    public HistoryEvent(Money amount, String description, DateTime created_at) {
      this(amount, description, created_at, ByteString.EMPTY);
    }

    /**
     * All three fields are stored without checks, so any of them may be null, meaning unset.
     */
    public HistoryEvent(Money amount, String description, DateTime created_at, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.amount = amount;
      this.description = description;
      this.created_at = created_at;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.amount = amount;
      builder.description = description;
      builder.created_at = created_at;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof HistoryEvent)) return false;
      HistoryEvent o = (HistoryEvent) other;
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(amount, o.amount)
          && Internal.equals(description, o.description)
          && Internal.equals(created_at, o.created_at);
    }

    @Override
    public int hashCode() {
      // The hash is cached and folded as 37 times the running total plus each field's hash, with 0
      // for a null field.
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (amount != null ? amount.hashCode() : 0);
        result = result * 37 + (description != null ? description.hashCode() : 0);
        result = result * 37 + (created_at != null ? created_at.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (amount != null) builder.append(", amount=").append(amount);
      // Only the description string is sanitized; amount and created_at print through their own
      // toString.
      if (description != null) builder.append(", description=").append(Internal.sanitize(description));
      if (created_at != null) builder.append(", created_at=").append(created_at);
      return builder.replace(0, 2, "HistoryEvent{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<HistoryEvent, Builder> {
      public Money amount;

      public String description;

      public DateTime created_at;

      public Builder() {
      }

      public Builder amount(Money amount) {
        this.amount = amount;
        return this;
      }

      public Builder description(String description) {
        this.description = description;
        return this;
      }

      public Builder created_at(DateTime created_at) {
        this.created_at = created_at;
        return this;
      }

      @Override
      public HistoryEvent build() {
        return new HistoryEvent(amount, description, created_at, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_HistoryEvent extends ProtoAdapter<HistoryEvent> {
      public ProtoAdapter_HistoryEvent() {
        super(FieldEncoding.LENGTH_DELIMITED, HistoryEvent.class, "type.googleapis.com/squareup.client.giftcards.ListHistoryEventsResponse.HistoryEvent", Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(HistoryEvent value) {
        // A null field adds zero bytes, matching encode, which skips null fields.
        return Money.ADAPTER.encodedSizeWithTag(1, value.amount)
            + ProtoAdapter.STRING.encodedSizeWithTag(2, value.description)
            + DateTime.ADAPTER.encodedSizeWithTag(3, value.created_at)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, HistoryEvent value) throws IOException {
        Money.ADAPTER.encodeWithTag(writer, 1, value.amount);
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.description);
        DateTime.ADAPTER.encodeWithTag(writer, 3, value.created_at);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public HistoryEvent decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        // The loop reads until nextTag returns -1; a repeated singular tag keeps its last value,
        // and unrecognised tags are retained.
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.amount(Money.ADAPTER.decode(reader)); break;
            case 2: builder.description(ProtoAdapter.STRING.decode(reader)); break;
            case 3: builder.created_at(DateTime.ADAPTER.decode(reader)); break;
            default: {
              reader.readUnknownField(tag);
            }
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public HistoryEvent redact(HistoryEvent value) {
        Builder builder = value.newBuilder();
        // amount and created_at are replaced by their redacted forms, description is kept
        // unchanged, and the unknown bytes are dropped.
        if (builder.amount != null) builder.amount = Money.ADAPTER.redact(builder.amount);
        if (builder.created_at != null) builder.created_at = DateTime.ADAPTER.redact(builder.created_at);
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }
}
