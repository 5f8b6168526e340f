/*
 * Represents one row of a balance report as an immutable proto2 message with nine fields, all
 * optional and nullable. They hold ids, texts, two Money amounts, an image, a DateTime and a state
 * enum. The nested ProtoAdapter_BalanceReportItem, shared as ADAPTER, computes sizes, writes
 * fields in tag order and reads them back through a Builder, while CREATOR reuses ADAPTER for
 * Android Parcels. newBuilder and build pass every field and the unknown bytes across, so a
 * decode, change and encode keeps data this code does not recognise. Redaction recurses into the
 * nested messages and discards the unknown bytes.
 */
package com.squareup.protos.balancereporter;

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
import com.squareup.protos.connect.v2.common.Money;
import com.squareup.protos.common.time.DateTime;


/**
 * One row of the balance report: a movement of money in or out of the balance.
 */
public final class BalanceReportItem extends AndroidMessage<BalanceReportItem, BalanceReportItem.Builder> {
  /**
   * Declared before CREATOR, which is initialised from it; static initialisers run in textual
   * order, so CREATOR would read a null ADAPTER if the two lines were swapped.
   */
  public static final ProtoAdapter<BalanceReportItem> ADAPTER = new ProtoAdapter_BalanceReportItem();

  public static final Parcelable.Creator<BalanceReportItem> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  /**
   * Tag numbers, not field names, identify fields on the wire; every field below may be null when
   * its tag was absent.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String id;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String transaction_id;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String title;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String description;

  @WireField(
      tag = 5,
      adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER"
  )
  public final Money amount;

  @WireField(
      tag = 6,
      adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER"
  )
  public final Money balance;

  @WireField(
      tag = 7,
      adapter = "com.squareup.protos.balancereporter.BalanceReportItemImage#ADAPTER"
  )
  public final BalanceReportItemImage image;

  @WireField(
      tag = 8,
      adapter = "com.squareup.protos.common.time.DateTime#ADAPTER"
  )
  public final DateTime latest_event_at;

  /**
   * An enum-valued field: an unlisted number on the wire leaves this null and is kept among the
   * unknown bytes, as decode shows.
   */
  @WireField(
      tag = 9,
      adapter = "com.squareup.protos.balancereporter.BalanceReportItemState#ADAPTER"
  )
  public final BalanceReportItemState state;

  /**
   * Same as the full constructor, with no unknown bytes.
   */
  public BalanceReportItem(String id, String transaction_id, String title, String description, Money amount, Money balance, BalanceReportItemImage image, DateTime latest_event_at, BalanceReportItemState state) {
    this(id, transaction_id, title, description, amount, balance, image, latest_event_at, state, ByteString.EMPTY);
  }

  public BalanceReportItem(String id, String transaction_id, String title, String description, Money amount, Money balance, BalanceReportItemImage image, DateTime latest_event_at, BalanceReportItemState state, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.id = id;
    this.transaction_id = transaction_id;
    this.title = title;
    this.description = description;
    this.amount = amount;
    this.balance = balance;
    this.image = image;
    this.latest_event_at = latest_event_at;
    this.state = state;
  }

  /**
   * Copies every field plus the unknown bytes, so building at once yields an equal item.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.id = id;
    builder.transaction_id = transaction_id;
    builder.title = title;
    builder.description = description;
    builder.amount = amount;
    builder.balance = balance;
    builder.image = image;
    builder.latest_event_at = latest_event_at;
    builder.state = state;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof BalanceReportItem)) return false;
    BalanceReportItem o = (BalanceReportItem) other;
    // Compares the unknown bytes first, then each field through Internal.equals, which treats two
    // nulls as equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(id, o.id)
        && Internal.equals(transaction_id, o.transaction_id)
        && Internal.equals(title, o.title)
        && Internal.equals(description, o.description)
        && Internal.equals(amount, o.amount)
        && Internal.equals(balance, o.balance)
        && Internal.equals(image, o.image)
        && Internal.equals(latest_event_at, o.latest_event_at)
        && Internal.equals(state, o.state);
  }

  @Override
  public int hashCode() {
    // Reuses the hash cached in the inherited field; 0 means not yet computed, so a hash that
    // truly equals 0 is recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies by 37 and adds the field's hash, or 0 for null: with only id set the
      // result is unknownFields().hashCode() * 37^9 + id.hashCode() * 37^8.
      result = result * 37 + (id != null ? id.hashCode() : 0);
      result = result * 37 + (transaction_id != null ? transaction_id.hashCode() : 0);
      result = result * 37 + (title != null ? title.hashCode() : 0);
      result = result * 37 + (description != null ? description.hashCode() : 0);
      result = result * 37 + (amount != null ? amount.hashCode() : 0);
      result = result * 37 + (balance != null ? balance.hashCode() : 0);
      result = result * 37 + (image != null ? image.hashCode() : 0);
      result = result * 37 + (latest_event_at != null ? latest_event_at.hashCode() : 0);
      result = result * 37 + (state != null ? state.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Strings pass through Internal.sanitize before printing, while nested messages print with
    // their own toString.
    if (id != null) builder.append(", id=").append(Internal.sanitize(id));
    if (transaction_id != null) builder.append(", transaction_id=").append(Internal.sanitize(transaction_id));
    if (title != null) builder.append(", title=").append(Internal.sanitize(title));
    if (description != null) builder.append(", description=").append(Internal.sanitize(description));
    if (amount != null) builder.append(", amount=").append(amount);
    if (balance != null) builder.append(", balance=").append(balance);
    if (image != null) builder.append(", image=").append(image);
    if (latest_event_at != null) builder.append(", latest_event_at=").append(latest_event_at);
    if (state != null) builder.append(", state=").append(state);
    // Every part starts with ", " and replace turns those first two characters into the prefix.
    // With only title "x" set, the buffer ", title=x" becomes "BalanceReportItem{title=x}", and an
    // empty buffer becomes "BalanceReportItem{}".
    return builder.replace(0, 2, "BalanceReportItem{").append('}').toString();
  }

  /**
   * Public fields may be set directly or through the chainable setters; build() accepts any of
   * them left null.
   */
  public static final class Builder extends Message.Builder<BalanceReportItem, Builder> {
    public String id;

    public String transaction_id;

    public String title;

    public String description;

    public Money amount;

    public Money balance;

    public BalanceReportItemImage image;

    public DateTime latest_event_at;

    public BalanceReportItemState state;

    public Builder() {
    }

    public Builder id(String id) {
      this.id = id;
      return this;
    }

    public Builder transaction_id(String transaction_id) {
      this.transaction_id = transaction_id;
      return this;
    }

    public Builder title(String title) {
      this.title = title;
      return this;
    }

    public Builder description(String description) {
      this.description = description;
      return this;
    }

    public Builder amount(Money amount) {
      this.amount = amount;
      return this;
    }

    public Builder balance(Money balance) {
      this.balance = balance;
      return this;
    }

    public Builder image(BalanceReportItemImage image) {
      this.image = image;
      return this;
    }

    public Builder latest_event_at(DateTime latest_event_at) {
      this.latest_event_at = latest_event_at;
      return this;
    }

    public Builder state(BalanceReportItemState state) {
      this.state = state;
      return this;
    }

    @Override
    public BalanceReportItem build() {
      // Hands over the unknown bytes gathered through addUnknownFields and addUnknownField, which
      // decode relies on.
      return new BalanceReportItem(id, transaction_id, title, description, amount, balance, image, latest_event_at, state, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_BalanceReportItem extends ProtoAdapter<BalanceReportItem> {
    public ProtoAdapter_BalanceReportItem() {
      // LENGTH_DELIMITED because the item is written as a length-prefixed message whenever it is
      // nested.
      super(FieldEncoding.LENGTH_DELIMITED, BalanceReportItem.class, "type.googleapis.com/squareup.balancereporter.BalanceReportItem", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(BalanceReportItem value) {
      // Sums each field's tagged size (0 for null) plus the unknown bytes. It must match what
      // encode writes, since an enclosing message uses it as the length prefix.
      int size = 0;
      size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id);
      size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.transaction_id);
      size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.title);
      size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.description);
      size += Money.ADAPTER.encodedSizeWithTag(5, value.amount);
      size += Money.ADAPTER.encodedSizeWithTag(6, value.balance);
      size += BalanceReportItemImage.ADAPTER.encodedSizeWithTag(7, value.image);
      size += DateTime.ADAPTER.encodedSizeWithTag(8, value.latest_event_at);
      size += BalanceReportItemState.ADAPTER.encodedSizeWithTag(9, value.state);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, BalanceReportItem value) throws IOException {
      // Fields go out in tag order 1 to 9 with nulls skipped, and the unknown bytes follow last,
      // unchanged.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.transaction_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.title);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.description);
      Money.ADAPTER.encodeWithTag(writer, 5, value.amount);
      Money.ADAPTER.encodeWithTag(writer, 6, value.balance);
      BalanceReportItemImage.ADAPTER.encodeWithTag(writer, 7, value.image);
      DateTime.ADAPTER.encodeWithTag(writer, 8, value.latest_event_at);
      BalanceReportItemState.ADAPTER.encodeWithTag(writer, 9, value.state);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public BalanceReportItem decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage is needed by endMessageAndGetUnknownFields to close this
      // message; nextTag returns -1 once the message ends.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A tag seen twice overwrites the earlier value, so the last occurrence wins.
          case 1: builder.id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.transaction_id(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.title(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.description(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.amount(Money.ADAPTER.decode(reader)); break;
          case 6: builder.balance(Money.ADAPTER.decode(reader)); break;
          case 7: builder.image(BalanceReportItemImage.ADAPTER.decode(reader)); break;
          case 8: builder.latest_event_at(DateTime.ADAPTER.decode(reader)); break;
          case 9: {
            try {
              // An unlisted state number, say 42, makes the enum adapter throw. The 42 is then
              // stored as a raw varint under tag 9 so that encoding writes it back, and state
              // keeps whatever it held before, or null if nothing.
              builder.state(BalanceReportItemState.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          default: {
            // Skipped fields are recorded so that endMessageAndGetUnknownFields can return them.
            reader.readUnknownField(tag);
          }
        }
      }
      // Must run after the loop, because the unknown bytes are only complete once every tag has
      // been read.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public BalanceReportItem redact(BalanceReportItem value) {
      // Starts from a full copy, redacts whichever of the four nested messages are present, leaves
      // the strings and state as they are, and clears the unknown bytes.
      Builder builder = value.newBuilder();
      if (builder.amount != null) {
        builder.amount = Money.ADAPTER.redact(builder.amount);
      }
      if (builder.balance != null) {
        builder.balance = Money.ADAPTER.redact(builder.balance);
      }
      if (builder.image != null) {
        builder.image = BalanceReportItemImage.ADAPTER.redact(builder.image);
      }
      if (builder.latest_event_at != null) {
        builder.latest_event_at = DateTime.ADAPTER.redact(builder.latest_event_at);
      }
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
