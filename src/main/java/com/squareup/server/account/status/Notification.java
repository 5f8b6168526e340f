/*
 * Models a notification with a delivery id, title, message text, one button, a repeated list of
 * buttons and a lock-out flag, as a Wire protocol buffer message that can also be sent as an
 * Android Parcelable. Instances have only final fields; to change one, newBuilder() copies every
 * field and the unknown fields into a mutable Builder, and its build() makes a new instance.
 * ProtoAdapter_Notification encodes and decodes the fields by tags 1 to 6, hands tags 4 and 5 to
 * Button.ADAPTER, and keeps tags it does not know as unknown fields. populateDefaults and overlay
 * both create a Builder through requireBuilder only when a field actually changes, and otherwise
 * return this.
 */
package com.squareup.server.account.status;

import android.os.Parcelable;

import com.squareup.wire.AndroidMessage;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;
import com.squareup.wired.OverlaysMessage;
import com.squareup.wired.PopulatesDefaults;
import com.squareup.wired.Wired;

import java.io.IOException;
import java.util.List;

import okio.ByteString;

public final class Notification extends AndroidMessage<Notification, Notification.Builder> implements PopulatesDefaults<Notification>, OverlaysMessage<Notification> {
  /**
   * ADAPTER must stay declared above CREATOR, because static initializers run top to bottom and
   * CREATOR is built from ADAPTER; swapping the two would pass null to newCreator.
   */
  public static final ProtoAdapter<Notification> ADAPTER = new ProtoAdapter_Notification();

  public static final Parcelable.Creator<Notification> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_DELIVERY_ID = "";

  public static final String DEFAULT_TITLE = "";

  public static final String DEFAULT_MESSAGE = "";

  /**
   * populateDefaults applies only this default; the string defaults above are not filled into null
   * fields there.
   */
  public static final Boolean DEFAULT_LOCK_OUT = false;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String delivery_id;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String title;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String message;

  /**
   * A single nested Button under tag 4, separate from the repeated buttons list under tag 5; null
   * when absent.
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.server.account.status.Notification$Button#ADAPTER"
  )
  public final Button button;

  /**
   * hashCode, toString and overlay call methods on this list without null checks, so they rely on
   * the constructor always storing a list here.
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.server.account.status.Notification$Button#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Button> buttons;

  /**
   * Null means the flag was not sent; populateDefaults turns null into false.
   */
  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean lock_out;

  public Notification(String delivery_id, String title, String message, Button button, List<Button> buttons, Boolean lock_out) {
    this(delivery_id, title, message, button, buttons, lock_out, ByteString.EMPTY);
  }

  /**
   * unknownFields holds the bytes of tags this class did not recognize, so encoding the message
   * again writes them back out.
   */
  public Notification(String delivery_id, String title, String message, Button button, List<Button> buttons, Boolean lock_out, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.delivery_id = delivery_id;
    this.title = title;
    this.message = message;
    this.button = button;
    // Copying detaches the message from the caller's list, so later edits to a Builder's list do
    // not change this instance.
    this.buttons = Internal.immutableCopyOf("buttons", buttons);
    this.lock_out = lock_out;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.delivery_id = delivery_id;
    builder.title = title;
    builder.message = message;
    builder.button = button;
    // The builder gets a mutable copy, so adding to builder.buttons leaves this message's list
    // untouched.
    builder.buttons = Internal.copyOf(buttons);
    builder.lock_out = lock_out;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Notification)) return false;
    Notification o = (Notification) other;
    // Unknown fields take part in equality, so two messages with the same known fields but
    // different unknown bytes are not equal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(delivery_id, o.delivery_id)
        && Internal.equals(title, o.title)
        && Internal.equals(message, o.message)
        && Internal.equals(button, o.button)
        && Internal.equals(buttons, o.buttons)
        && Internal.equals(lock_out, o.lock_out);
  }

  @Override
  public int hashCode() {
    // The inherited hashCode field caches the result, and 0 means not yet computed. Each field
    // folds in as result * 37 + its hash, with null counting as 0. A true hash of 0 is simply
    // recomputed on every call, giving the same value.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (delivery_id != null ? delivery_id.hashCode() : 0);
      result = result * 37 + (title != null ? title.hashCode() : 0);
      result = result * 37 + (message != null ? message.hashCode() : 0);
      result = result * 37 + (button != null ? button.hashCode() : 0);
      result = result * 37 + buttons.hashCode();
      result = result * 37 + (lock_out != null ? lock_out.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (delivery_id != null) builder.append(", delivery_id=").append(delivery_id);
    if (title != null) builder.append(", title=").append(title);
    if (message != null) builder.append(", message=").append(message);
    if (button != null) builder.append(", button=").append(button);
    if (!buttons.isEmpty()) builder.append(", buttons=").append(buttons);
    if (lock_out != null) builder.append(", lock_out=").append(lock_out);
    // Each present field was appended with a leading ", ", and replace(0, 2, ...) swaps the first
    // one for the class name. For example, with only title "Hi" the text ", title=Hi" becomes
    // "Notification{title=Hi}". With no fields the builder is empty, replace clamps the end to the
    // length, and the result is "Notification{}".
    return builder.replace(0, 2, "Notification{").append('}').toString();
  }

  @Override
  public Notification populateDefaults() {
    // The builder stays null until some field needs a new value, so no copy is made when nothing
    // changes.
    Builder builder = null;
    if (button != null) {
      Button newButton = button.populateDefaults();
      // Compared by identity: a new instance from the nested populateDefaults means something was
      // filled in.
      if (newButton != button) {
        builder = requireBuilder(builder).button(newButton);
      }
    }
    if (buttons != null) {
      // A different list instance coming back means at least one element was replaced with a
      // filled-in copy.
      List<Button> newButtons = Wired.populateDefaults(buttons);
      if (newButtons != buttons) {
        builder = requireBuilder(builder).buttons(newButtons);
      }
    }
    if (lock_out == null) {
      builder = requireBuilder(builder).lock_out(DEFAULT_LOCK_OUT);
    }
    // Returns the same instance when nothing was filled; for example, with lock_out already set
    // and the buttons unchanged, no copy is made.
    return builder == null ? this : builder.build();
  }

  /**
   * Set fields of other override this message, and unset ones keep this message's values. For
   * example, this with title "A" and message "M" overlaid by other with title "B" and message null
   * gives title "B" and message "M". An empty other.buttons cannot clear this list, the unknown
   * fields of other are dropped, and a null other throws NullPointerException on the first field
   * access.
   */
  @Override
  public Notification overlay(Notification other) {
    Builder builder = null;
    if (other.delivery_id != null) {
      builder = requireBuilder(builder).delivery_id(other.delivery_id);
    }
    if (other.title != null) {
      builder = requireBuilder(builder).title(other.title);
    }
    if (other.message != null) {
      builder = requireBuilder(builder).message(other.message);
    }
    if (other.button != null) {
      builder = requireBuilder(builder).button(other.button);
    }
    if (!other.buttons.isEmpty()) {
      // The list is replaced as a whole, not merged element by element.
      builder = requireBuilder(builder).buttons(other.buttons);
    }
    if (other.lock_out != null) {
      builder = requireBuilder(builder).lock_out(other.lock_out);
    }
    return builder == null ? this : builder.build();
  }

  /**
   * Creates the builder on the first change and then reuses it, so later overrides build up on a
   * single copy.
   */
  private Builder requireBuilder(Builder builder) {
    return builder == null ? newBuilder() : builder;
  }

  /**
   * Nested message with a url and a label. It follows the same builder, overlay and adapter
   * pattern as Notification but has no repeated or nested fields.
   */
  public static final class Button extends AndroidMessage<Button, Button.Builder> implements PopulatesDefaults<Button>, OverlaysMessage<Button> {
    public static final ProtoAdapter<Button> ADAPTER = new ProtoAdapter_Button();

    public static final Parcelable.Creator<Button> CREATOR = AndroidMessage.newCreator(ADAPTER);

    private static final long serialVersionUID = 0L;

    public static final String DEFAULT_URL = "";

    public static final String DEFAULT_LABEL = "";

    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String url;

    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String label;

    public Button(String url, String label) {
      this(url, label, ByteString.EMPTY);
    }

    public Button(String url, String label, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.url = url;
      this.label = label;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.url = url;
      builder.label = label;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof Button)) return false;
      Button o = (Button) other;
      return Internal.equals(unknownFields(), o.unknownFields())
          && Internal.equals(url, o.url)
          && Internal.equals(label, o.label);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (url != null ? url.hashCode() : 0);
        result = result * 37 + (label != null ? label.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (url != null) builder.append(", url=").append(url);
      if (label != null) builder.append(", label=").append(label);
      return builder.replace(0, 2, "Button{").append('}').toString();
    }

    @Override
    public Button overlay(Button other) {
      Builder builder = null;
      if (other.url != null) {
        builder = requireBuilder(builder).url(other.url);
      }
      if (other.label != null) {
        builder = requireBuilder(builder).label(other.label);
      }
      return builder == null ? this : builder.build();
    }

    private Builder requireBuilder(Builder builder) {
      return builder == null ? newBuilder() : builder;
    }

    public static final class Builder extends Message.Builder<Button, Builder> {
      public String url;

      public String label;

      public Builder() {
      }

      public Builder url(String url) {
        this.url = url;
        return this;
      }

      public Builder label(String label) {
        this.label = label;
        return this;
      }

      @Override
      public Button build() {
        // buildUnknownFields hands over the bytes gathered through addUnknownFields, such as those
        // collected during decoding.
        return new Button(url, label, super.buildUnknownFields());
      }
    }

    @Override
    public Button populateDefaults() {
      return this;
    }

    private static final class ProtoAdapter_Button extends ProtoAdapter<Button> {
      public ProtoAdapter_Button() {
        super(FieldEncoding.LENGTH_DELIMITED, Button.class);
      }

      @Override
      public int encodedSize(Button value) {
        return ProtoAdapter.STRING.encodedSizeWithTag(1, value.url)
            + ProtoAdapter.STRING.encodedSizeWithTag(2, value.label)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, Button value) throws IOException {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.url);
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.label);
        // Unknown fields are written after the known tags, in the order they were read.
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public Button decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        // nextTag returns -1 at the end of this message. Tags may arrive in any order, and a
        // repeated singular tag overwrites the earlier value through its setter, so the last one
        // wins.
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: {
              builder.url(ProtoAdapter.STRING.decode(reader));
              break;
            }
            case 2: {
              builder.label(ProtoAdapter.STRING.decode(reader));
              break;
            }
            default: {
              // Reading the unknown field keeps it, so that endMessageAndGetUnknownFields can
              // return it for the builder.
              reader.readUnknownField(tag);
            }
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public Button redact(Button value) {
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * Public fields let the adapter and redact work on the builder directly, not only through the
   * setters.
   */
  public static final class Builder extends Message.Builder<Notification, Builder> {
    public String delivery_id;

    public String title;

    public String message;

    public Button button;

    public List<Button> buttons;

    public Boolean lock_out;

    public Builder() {
      // Starting with a mutable list lets decode add tag-5 elements straight into buttons.
      buttons = Internal.newMutableList();
    }

    public Builder delivery_id(String delivery_id) {
      this.delivery_id = delivery_id;
      return this;
    }

    public Builder title(String title) {
      this.title = title;
      return this;
    }

    public Builder message(String message) {
      this.message = message;
      return this;
    }

    public Builder button(Button button) {
      this.button = button;
      return this;
    }

    public Builder buttons(List<Button> buttons) {
      // Rejects lists that contain null elements. The list is stored as given, so the caller's
      // later edits remain visible until build, which copies it.
      Internal.checkElementsNotNull(buttons);
      this.buttons = buttons;
      return this;
    }

    public Builder lock_out(Boolean lock_out) {
      this.lock_out = lock_out;
      return this;
    }

    @Override
    public Notification build() {
      return new Notification(delivery_id, title, message, button, buttons, lock_out, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Notification extends ProtoAdapter<Notification> {
    public ProtoAdapter_Notification() {
      super(FieldEncoding.LENGTH_DELIMITED, Notification.class);
    }

    @Override
    public int encodedSize(Notification value) {
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.delivery_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.title)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.message)
          + Button.ADAPTER.encodedSizeWithTag(4, value.button)
          + Button.ADAPTER.asRepeated().encodedSizeWithTag(5, value.buttons)
          + ProtoAdapter.BOOL.encodedSizeWithTag(6, value.lock_out)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Notification value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.delivery_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.title);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.message);
      Button.ADAPTER.encodeWithTag(writer, 4, value.button);
      Button.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.buttons);
      ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.lock_out);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Notification decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            builder.delivery_id(ProtoAdapter.STRING.decode(reader));
            break;
          }
          case 2: {
            builder.title(ProtoAdapter.STRING.decode(reader));
            break;
          }
          case 3: {
            builder.message(ProtoAdapter.STRING.decode(reader));
            break;
          }
          case 4: {
            // A second tag-4 record replaces the earlier button rather than merging into it.
            builder.button(Button.ADAPTER.decode(reader));
            break;
          }
          case 5: {
            builder.buttons.add(Button.ADAPTER.decode(reader));
            break;
          }
          case 6: {
            builder.lock_out(ProtoAdapter.BOOL.decode(reader));
            break;
          }
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public Notification redact(Notification value) {
      Builder builder = value.newBuilder();
      // The nested button and every list element are redacted through Button.ADAPTER.
      // redactElements replaces entries in the builder's own mutable copy of the list, so the
      // original message is not changed.
      if (builder.button != null) builder.button = Button.ADAPTER.redact(builder.button);
      Internal.redactElements(builder.buttons, Button.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
