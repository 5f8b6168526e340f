/*
 * Immutable protobuf message of two strings (tags 1 and 2) and a Style enum (tag 3), with a nested
 * Style enum and adapters that size, write, read and redact it. A change goes through newBuilder,
 * the setters and build, giving a new instance, and CREATOR parcels it through the same adapter.
 * All three fields may be null. If decode meets a style number that Style lacks, the field is left
 * null and the number is kept as an unknown varint, so writing the button again reproduces it.
 */
package com.squareup.protos.client.onboard;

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
import java.util.Map;
import okio.ByteString;

/** A button of a panel's navigation: its label, the action it submits and its style. */
public final class NavigationButton extends AndroidMessage<NavigationButton, NavigationButton.Builder> {
  /**
   * Shared adapter for the constructors, CREATOR and all encoding and decoding.
   */
  public static final ProtoAdapter<NavigationButton> ADAPTER = new ProtoAdapter_NavigationButton();

  public static final Parcelable.Creator<NavigationButton> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String label;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String action;

  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.client.onboard.NavigationButton$Style#ADAPTER"
  )
  public final Style style;

  public NavigationButton(String label, String action, Style style) {
    // Plain construction sets no unknown fields.
    this(label, action, style, ByteString.EMPTY);
  }

  public NavigationButton(String label, String action, Style style, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.label = label;
    this.action = action;
    this.style = style;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.label = label;
    builder.action = action;
    builder.style = style;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof NavigationButton)) return false;
    NavigationButton o = (NavigationButton) other;
    // Equal only when the unknown bytes and all three fields match, with null matching null.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(label, o.label)
        && Internal.equals(action, o.action)
        && Internal.equals(style, o.style);
  }

  @Override
  public int hashCode() {
    // Cached in the inherited hashCode field after the first call; a zero result is never cached
    // and is recomputed each time.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (label != null ? label.hashCode() : 0);
      result = result * 37 + (action != null ? action.hashCode() : 0);
      // style contributes its enum identity hash, or 0 when null; label "a" alone with unknown
      // hash u gives ((u*37+97)*37)*37, since "a".hashCode() is 97.
      result = result * 37 + (style != null ? style.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (label != null) builder.append(", label=").append(label);
    if (action != null) builder.append(", action=").append(action);
    if (style != null) builder.append(", style=").append(style);
    // Replaces the leading ", " with the prefix, so style PRIMARY alone prints
    // "NavigationButton{style=PRIMARY}".
    return builder.replace(0, Math.min(2, builder.length()), "NavigationButton{").append('}').toString();
  }

  /**
   * Setters assign and return this for chaining; build reads the current values, so the builder
   * can be changed and built again.
   */
  public static final class Builder extends Message.Builder<NavigationButton, Builder> {
    public String label;

    public String action;

    public Style style;

    public Builder() {
    }

    public Builder label(String label) {
      this.label = label;
      return this;
    }

    public Builder action(String action) {
      this.action = action;
      return this;
    }

    public Builder style(Style style) {
      this.style = style;
      return this;
    }

    @Override
    public NavigationButton build() {
      return new NavigationButton(label, action, style, super.buildUnknownFields());
    }
  }

  /** How a navigation button is shown. */
  public enum Style implements WireEnum {
    /**
     * Each constant carries its wire number in value; fromValue must list a case for each one, or
     * decoding would treat that number as unknown.
     */
    PRIMARY(1),
    SECONDARY(2),
    BACK_ARROW(3),
    X_MARK(4);

    public static final ProtoAdapter<Style> ADAPTER = new ProtoAdapter_Style();

    private final int value;

    Style(int value) {
      this.value = value;
    }

    /** The constant for {@code value}, or null. */
    public static Style fromValue(int value) {
      // Numbers outside 1..4 return null, which the adapter reports as
      // EnumConstantNotFoundException.
      switch (value) {
        case 1: return PRIMARY;
        case 2: return SECONDARY;
        case 3: return BACK_ARROW;
        case 4: return X_MARK;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    private static final class ProtoAdapter_Style extends EnumAdapter<Style> {
      ProtoAdapter_Style() {
        super(Style.class, Syntax.PROTO_2, null);
      }

      @Override
      protected Style fromValue(int value) {
        return Style.fromValue(value);
      }
    }
  }

  private static final class ProtoAdapter_NavigationButton extends ProtoAdapter<NavigationButton> {

    public ProtoAdapter_NavigationButton() {
      super(FieldEncoding.LENGTH_DELIMITED, NavigationButton.class, "type.googleapis.com/squareup.client.onboard.NavigationButton",
          Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(NavigationButton value) {
      // Sizes match encode: each null field adds 0 bytes, and the unknown bytes add their exact
      // length.
      return 0
          + ProtoAdapter.STRING.encodedSizeWithTag(1, value.label)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.action)
          + Style.ADAPTER.encodedSizeWithTag(3, value.style)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, NavigationButton value) throws IOException {
      // Known fields go out in tag order, followed by the unknown bytes untouched.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.label);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.action);
      Style.ADAPTER.encodeWithTag(writer, 3, value.style);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public NavigationButton decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // The loop runs until nextTag returns -1; a repeated tag overwrites the earlier value.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.label(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.action(ProtoAdapter.STRING.decode(reader)); break;
          case 3: {
            // A style number such as 9 has no constant; the exception carries 9, which is saved
            // under tag 3 as a varint while style stays null.
            try {
              builder.style(Style.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          // Other tags are buffered by the reader and returned by endMessageAndGetUnknownFields
          // below.
          default: reader.readUnknownField(tag);
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public NavigationButton redact(NavigationButton value) {
      // Redaction removes only unknown data, including any unrecognised style number saved there;
      // label, action and style are copied unchanged.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
