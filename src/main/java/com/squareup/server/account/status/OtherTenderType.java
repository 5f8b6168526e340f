/*
 * Describes one alternative tender: a numeric kind, a display name, a prompt for the note field,
 * and two flags for whether the cash drawer opens and whether tips are allowed. Every field is
 * boxed, so null means it was not sent. ADAPTER converts to and from protobuf bytes and keeps
 * unknown tags. Messages are immutable: newBuilder copies one into a Builder, and populateDefaults
 * and overlay use that copy to return new instances. Both return the receiver unchanged when
 * nothing differs. The Parcelable CREATOR moves the same protobuf bytes across Android processes.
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

import java.io.IOException;

import okio.ByteString;

/**
 * An "other" tender type.
 */
public final class OtherTenderType extends AndroidMessage<OtherTenderType, OtherTenderType.Builder> implements PopulatesDefaults<OtherTenderType>, OverlaysMessage<OtherTenderType> {
  /**
   * Single codec used for encoding, decoding, parceling and by the superclass.
   */
  public static final ProtoAdapter<OtherTenderType> ADAPTER = new ProtoAdapter_OtherTenderType();

  /**
   * Parcels by writing the message's protobuf encoding through ADAPTER.
   */
  public static final Parcelable.Creator<OtherTenderType> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  /**
   * populateDefaults reads DEFAULT_TENDER_TYPE and the two Boolean defaults. The two String
   * defaults are not read anywhere in this class.
   */
  public static final Integer DEFAULT_TENDER_TYPE = 0;

  public static final String DEFAULT_TENDER_NAME = "";

  public static final String DEFAULT_TENDER_NOTE_PROMPT = "";

  public static final Boolean DEFAULT_TENDER_OPENS_CASH_DRAWER = false;

  public static final Boolean DEFAULT_ACCEPTS_TIPS = false;

  /**
   * Identifies the kind of other tender.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer tender_type;

  /**
   * Name used to display the tender type.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String tender_name;

  /**
   * Prompt for the note field for this tender type.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String tender_note_prompt;

  /**
   * Should an order with this tender cause the cash drawer to open.
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean tender_opens_cash_drawer;

  /**
   * Should an order with this tender allow for tips.
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean accepts_tips;

  /**
   * Builds a message with no unknown fields.
   */
  public OtherTenderType(Integer tender_type, String tender_name, String tender_note_prompt,
      Boolean tender_opens_cash_drawer, Boolean accepts_tips) {
    this(tender_type, tender_name, tender_note_prompt, tender_opens_cash_drawer, accepts_tips, ByteString.EMPTY);
  }

  public OtherTenderType(Integer tender_type, String tender_name, String tender_note_prompt,
      Boolean tender_opens_cash_drawer, Boolean accepts_tips, ByteString unknownFields) {
    // The superclass stores the adapter and the unknown bytes returned by unknownFields().
    super(ADAPTER, unknownFields);
    this.tender_type = tender_type;
    this.tender_name = tender_name;
    this.tender_note_prompt = tender_note_prompt;
    this.tender_opens_cash_drawer = tender_opens_cash_drawer;
    this.accepts_tips = accepts_tips;
  }

  /**
   * Copies all five values and the unknown fields, so building an unmodified copy gives an equal
   * message.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.tender_type = tender_type;
    builder.tender_name = tender_name;
    builder.tender_note_prompt = tender_note_prompt;
    builder.tender_opens_cash_drawer = tender_opens_cash_drawer;
    builder.accepts_tips = accepts_tips;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof OtherTenderType)) return false;
    OtherTenderType o = (OtherTenderType) other;
    // Unknown fields count toward equality. Two tenders with the same five values but different
    // unknown bytes compare unequal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(tender_type, o.tender_type)
        && Internal.equals(tender_name, o.tender_name)
        && Internal.equals(tender_note_prompt, o.tender_note_prompt)
        && Internal.equals(tender_opens_cash_drawer, o.tender_opens_cash_drawer)
        && Internal.equals(accepts_tips, o.accepts_tips);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the superclass field, with 0 meaning not computed. A hash that works
    // out to 0 is therefore computed again on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (tender_type != null ? tender_type.hashCode() : 0);
      result = result * 37 + (tender_name != null ? tender_name.hashCode() : 0);
      result = result * 37 + (tender_note_prompt != null ? tender_note_prompt.hashCode() : 0);
      result = result * 37 + (tender_opens_cash_drawer != null ? tender_opens_cash_drawer.hashCode() : 0);
      result = result * 37 + (accepts_tips != null ? accepts_tips.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (tender_type != null) builder.append(", tender_type=").append(tender_type);
    if (tender_name != null) builder.append(", tender_name=").append(tender_name);
    if (tender_note_prompt != null) builder.append(", tender_note_prompt=").append(tender_note_prompt);
    if (tender_opens_cash_drawer != null) builder.append(", tender_opens_cash_drawer=").append(tender_opens_cash_drawer);
    if (accepts_tips != null) builder.append(", accepts_tips=").append(accepts_tips);
    // Every present field starts with ", ", and the replace turns the first two characters into
    // the class name. For example, tender_name="Check" and accepts_tips=true give
    // "OtherTenderType{tender_name=Check, accepts_tips=true}". If all fields are null the result
    // is "OtherTenderType{}". String values are printed as they are, without quotes or escaping.
    return builder.replace(0, 2, "OtherTenderType{").append('}').toString();
  }

  /**
   * Fills only tender_type, tender_opens_cash_drawer and accepts_tips, each with 0 or false.
   * tender_name and tender_note_prompt stay null if absent. For example, {tender_name="Check"}
   * becomes {0, "Check", null, false, false}.
   */
  @Override
  public OtherTenderType populateDefaults() {
    Builder builder = null;
    if (tender_type == null) {
      builder = requireBuilder(builder).tender_type(DEFAULT_TENDER_TYPE);
    }
    if (tender_opens_cash_drawer == null) {
      builder = requireBuilder(builder).tender_opens_cash_drawer(DEFAULT_TENDER_OPENS_CASH_DRAWER);
    }
    if (accepts_tips == null) {
      builder = requireBuilder(builder).accepts_tips(DEFAULT_ACCEPTS_TIPS);
    }

    return builder == null ? this : builder.build();
  }

  /**
   * Each non-null field in updates replaces the current one, and null fields leave the current
   * value. An empty string or false in updates does count as set and overwrites. This message's
   * unknown fields are kept and those of updates are dropped.
   */
  @Override
  public OtherTenderType overlay(OtherTenderType updates) {
    Builder builder = null;
    if (updates.tender_type != null) {
      builder = requireBuilder(builder).tender_type(updates.tender_type);
    }
    if (updates.tender_name != null) {
      builder = requireBuilder(builder).tender_name(updates.tender_name);
    }
    if (updates.tender_note_prompt != null) {
      builder = requireBuilder(builder).tender_note_prompt(updates.tender_note_prompt);
    }
    if (updates.tender_opens_cash_drawer != null) {
      builder = requireBuilder(builder).tender_opens_cash_drawer(updates.tender_opens_cash_drawer);
    }
    if (updates.accepts_tips != null) {
      builder = requireBuilder(builder).accepts_tips(updates.accepts_tips);
    }

    return builder == null ? this : builder.build();
  }

  /**
   * Creates the copy on the first change only, so later changes reuse it and an unchanged message
   * allocates nothing.
   */
  private Builder requireBuilder(Builder builder) {
    return builder == null ? newBuilder() : builder;
  }

  private static final class ProtoAdapter_OtherTenderType extends ProtoAdapter<OtherTenderType> {
    public ProtoAdapter_OtherTenderType() {
      super(FieldEncoding.LENGTH_DELIMITED, OtherTenderType.class);
    }

    @Override
    public int encodedSize(OtherTenderType value) {
      // A null field contributes nothing. A set Boolean costs 2 bytes: key and one-byte value. A
      // string costs the key, a length varint and its UTF-8 bytes, so tender_name="Cash" adds 1 +
      // 1 + 4 = 6 bytes.
      return ProtoAdapter.INT32.encodedSizeWithTag(1, value.tender_type)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.tender_name)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.tender_note_prompt)
          + ProtoAdapter.BOOL.encodedSizeWithTag(4, value.tender_opens_cash_drawer)
          + ProtoAdapter.BOOL.encodedSizeWithTag(5, value.accepts_tips)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, OtherTenderType value) throws IOException {
      // Writes tags 1 to 5 in order, then the buffered unknown bytes, so fields this class does
      // not define survive a decode and re-encode.
      ProtoAdapter.INT32.encodeWithTag(writer, 1, value.tender_type);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.tender_name);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.tender_note_prompt);
      ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.tender_opens_cash_drawer);
      ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.accepts_tips);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public OtherTenderType decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of the message. A tag seen more than once is set again, so
      // the last value wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            builder.tender_type(ProtoAdapter.INT32.decode(reader));
            break;
          }
          case 2: {
            builder.tender_name(ProtoAdapter.STRING.decode(reader));
            break;
          }
          case 3: {
            builder.tender_note_prompt(ProtoAdapter.STRING.decode(reader));
            break;
          }
          case 4: {
            builder.tender_opens_cash_drawer(ProtoAdapter.BOOL.decode(reader));
            break;
          }
          case 5: {
            builder.accepts_tips(ProtoAdapter.BOOL.decode(reader));
            break;
          }
          default: {
            // Unknown tags are buffered by the reader rather than discarded, then attached to the
            // builder after the loop.
            reader.readUnknownField(tag);
          }
        }
      }
      // Must run after the loop: the token from beginMessage ends this nested message and returns
      // its unknown bytes.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    /**
     * No field is marked for redaction, so only the unknown fields are cleared, and the name,
     * prompt and flags are kept.
     */
    @Override
    public OtherTenderType redact(OtherTenderType value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Mutable holder with public fields. Setters chain by returning this, and nothing is checked, so
   * any field may stay null.
   */
  public static final class Builder extends Message.Builder<OtherTenderType, Builder> {
    public Integer tender_type;

    public String tender_name;

    public String tender_note_prompt;

    public Boolean tender_opens_cash_drawer;

    public Boolean accepts_tips;

    public Builder tender_type(Integer tender_type) {
      this.tender_type = tender_type;
      return this;
    }

    public Builder tender_name(String tender_name) {
      this.tender_name = tender_name;
      return this;
    }

    public Builder tender_note_prompt(String tender_note_prompt) {
      this.tender_note_prompt = tender_note_prompt;
      return this;
    }

    public Builder tender_opens_cash_drawer(Boolean tender_opens_cash_drawer) {
      this.tender_opens_cash_drawer = tender_opens_cash_drawer;
      return this;
    }

    public Builder accepts_tips(Boolean accepts_tips) {
      this.accepts_tips = accepts_tips;
      return this;
    }

    @Override
    public OtherTenderType build() {
      // Adds any unknown fields collected through addUnknownFields to the new message.
      return new OtherTenderType(tender_type, tender_name, tender_note_prompt, tender_opens_cash_drawer, accepts_tips, super.buildUnknownFields());
    }
  }
}
