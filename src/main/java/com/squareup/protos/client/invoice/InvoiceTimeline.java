/*
 * Defines the invoice timeline status as a Wire proto2 message, with two nested messages,
 * CallToAction and CallToActionLink, and two enums. Data nests in one direction: tag 3 of
 * InvoiceTimeline holds a CallToAction. That CallToAction has a CallToActionTarget at tag 1 and a
 * CallToActionLink at tag 4, and the link has a CallToActionLinkType at tag 1. Each message
 * follows the same pattern of final public fields, a Builder that feeds the full constructor, and
 * a private adapter whose encode, decode and redact call the nested adapters, so one call on the
 * outer message walks the whole tree. Unknown tags and unrecognised enum numbers are kept as
 * unknown bytes and written back on encode.
 */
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
 * The status line of an invoice or an estimate shown above its events: a primary and a secondary
 * status, with an optional call to action. Field numbers follow the order the callers name them;
 * nothing else is known of them.
 */
public final class InvoiceTimeline extends AndroidMessage<InvoiceTimeline, InvoiceTimeline.Builder> {
  /**
   * Declared before CREATOR because the creator is built from this adapter and static fields
   * initialise from top to bottom.
   */
  public static final ProtoAdapter<InvoiceTimeline> ADAPTER = new ProtoAdapter_InvoiceTimeline();

  /**
   * Parcels the message by writing its protobuf bytes and decoding them on the other side.
   */
  public static final Parcelable.Creator<InvoiceTimeline> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String primary_status;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String secondary_status;

  /**
   * Nested message at tag 3. It is null whenever tag 3 was absent or never set.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.client.invoice.InvoiceTimeline$CallToAction#ADAPTER"
  )
  public final CallToAction call_to_action;

  /**
   * Short form for new values. Decode instead goes through the Builder and the full constructor,
   * passing the bytes it could not map.
   */
  public InvoiceTimeline(String primary_status, String secondary_status, CallToAction call_to_action) {
    this(primary_status, secondary_status, call_to_action, ByteString.EMPTY);
  }

  public InvoiceTimeline(String primary_status, String secondary_status, CallToAction call_to_action, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.primary_status = primary_status;
    this.secondary_status = secondary_status;
    this.call_to_action = call_to_action;
  }

  /**
   * Copies the fields and unknown bytes into a fresh Builder. The nested CallToAction reference is
   * shared, not copied, and it is immutable as well.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.primary_status = primary_status;
    builder.secondary_status = secondary_status;
    builder.call_to_action = call_to_action;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * call_to_action is compared through its own equals, so two timelines match only when their
   * whole nested trees and all unknown bytes match.
   */
  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof InvoiceTimeline)) return false;
    InvoiceTimeline o = (InvoiceTimeline) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(primary_status, o.primary_status)
        && Internal.equals(secondary_status, o.secondary_status)
        && Internal.equals(call_to_action, o.call_to_action);
  }

  @Override
  public int hashCode() {
    // Computed once and cached in the inherited hashCode field. The nested message contributes its
    // own cached hash.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (primary_status != null ? primary_status.hashCode() : 0);
      result = result * 37 + (secondary_status != null ? secondary_status.hashCode() : 0);
      result = result * 37 + (call_to_action != null ? call_to_action.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (primary_status != null) builder.append(", primary_status=").append(Internal.sanitize(primary_status));
    if (secondary_status != null) builder.append(", secondary_status=").append(Internal.sanitize(secondary_status));
    if (call_to_action != null) builder.append(", call_to_action=").append(call_to_action);
    // With only primary_status set, the buffer starts ", primary_status=" and the first two
    // characters become the class name, giving InvoiceTimeline{primary_status=...}.
    return builder.replace(0, 2, "InvoiceTimeline{").append('}').toString();
  }

  /**
   * Setters replace the field and return this. build() adds whatever unknown fields were gathered.
   */
  public static final class Builder extends Message.Builder<InvoiceTimeline, Builder> {
    public String primary_status;

    public String secondary_status;

    public CallToAction call_to_action;

    public Builder() {
    }

    public Builder primary_status(String primary_status) {
      this.primary_status = primary_status;
      return this;
    }

    public Builder secondary_status(String secondary_status) {
      this.secondary_status = secondary_status;
      return this;
    }

    public Builder call_to_action(CallToAction call_to_action) {
      this.call_to_action = call_to_action;
      return this;
    }

    @Override
    public InvoiceTimeline build() {
      return new InvoiceTimeline(primary_status, secondary_status, call_to_action, super.buildUnknownFields());
    }
  }

  /**
   * Proto2 adapter for the outer message. Nested messages are delegated to CallToAction.ADAPTER in
   * all four operations.
   */
  private static final class ProtoAdapter_InvoiceTimeline extends ProtoAdapter<InvoiceTimeline> {
    public ProtoAdapter_InvoiceTimeline() {
      super(FieldEncoding.LENGTH_DELIMITED, InvoiceTimeline.class, "type.googleapis.com/squareup.client.invoice.InvoiceTimeline", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(InvoiceTimeline value) {
      int size = 0;
      size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.primary_status);
      size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.secondary_status);
      // encodedSizeWithTag includes the nested message's tag and length prefix, and is 0 when
      // call_to_action is null. This total must match what encode writes.
      size += CallToAction.ADAPTER.encodedSizeWithTag(3, value.call_to_action);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, InvoiceTimeline value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.primary_status);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.secondary_status);
      CallToAction.ADAPTER.encodeWithTag(writer, 3, value.call_to_action);
      // Unknown bytes are appended after tags 1 to 3 so that fields this class cannot read are
      // passed on intact.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public InvoiceTimeline decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // Opens the message. The matching endMessageAndGetUnknownFields call after the loop closes
      // it and returns the skipped tags.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.primary_status(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.secondary_status(ProtoAdapter.STRING.decode(reader)); break;
          // A second tag 3 replaces the earlier CallToAction instead of merging the two, because
          // the setter overwrites the field.
          case 3: builder.call_to_action(CallToAction.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // Must run after the loop ends at tag -1, because only then has the reader buffered every
      // unknown tag of this message.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public InvoiceTimeline redact(InvoiceTimeline value) {
      // Only the nested CallToAction is redacted, through its own adapter. Both status strings are
      // copied unchanged, and the unknown bytes are removed.
      Builder builder = value.newBuilder();
      if (builder.call_to_action != null) builder.call_to_action = CallToAction.ADAPTER.redact(builder.call_to_action);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * A link or button offered with a timeline status or event: what it does (target), its label
   * (text) and, by target, the address or the linked document.
   */
  public static final class CallToAction extends AndroidMessage<CallToAction, CallToAction.Builder> {
    /**
     * Shared adapter for the nested message. It is declared before CREATOR for the same
     * initialisation-order reason as the outer one.
     */
    public static final ProtoAdapter<CallToAction> ADAPTER = new ProtoAdapter_CallToAction();

    public static final Parcelable.Creator<CallToAction> CREATOR = AndroidMessage.newCreator(ADAPTER);

    private static final long serialVersionUID = 0L;

    /**
     * Tag 1. It stays null when absent, even though URL carries the number 0.
     */
    @WireField(
        tag = 1,
        adapter = "com.squareup.protos.client.invoice.InvoiceTimeline$CallToActionTarget#ADAPTER"
    )
    public final CallToActionTarget target;

    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String target_url;

    @WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String text;

    /**
     * Tag 4, the document link. Nothing ties its presence to the value of target.
     */
    @WireField(
        tag = 4,
        adapter = "com.squareup.protos.client.invoice.InvoiceTimeline$CallToActionLink#ADAPTER"
    )
    public final CallToActionLink call_to_action_link;

    public CallToAction(CallToActionTarget target, String target_url, String text, CallToActionLink call_to_action_link) {
      this(target, target_url, text, call_to_action_link, ByteString.EMPTY);
    }

    /**
     * Full constructor that every build() and decode path uses. The unknown bytes go to the base
     * class for re-encoding.
     */
    public CallToAction(CallToActionTarget target, String target_url, String text, CallToActionLink call_to_action_link, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.target = target;
      this.target_url = target_url;
      this.text = text;
      this.call_to_action_link = call_to_action_link;
    }

    /**
     * Produces a Builder holding the same values, so that one field can be changed and the rest
     * rebuilt unchanged.
     */
    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.target = target;
      builder.target_url = target_url;
      builder.text = text;
      builder.call_to_action_link = call_to_action_link;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    /**
     * Null-safe comparison of all four fields plus the unknown bytes. The nested link is compared
     * by its own equals.
     */
    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof CallToAction)) return false;
      CallToAction o = (CallToAction) other;
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(target, o.target)
          && Internal.equals(target_url, o.target_url)
          && Internal.equals(text, o.text)
          && Internal.equals(call_to_action_link, o.call_to_action_link);
    }

    @Override
    public int hashCode() {
      // The cached value 0 means not yet computed. The fields feed in one by one in tag order,
      // each multiplying the running total by 37.
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (target != null ? target.hashCode() : 0);
        result = result * 37 + (target_url != null ? target_url.hashCode() : 0);
        result = result * 37 + (text != null ? text.hashCode() : 0);
        result = result * 37 + (call_to_action_link != null ? call_to_action_link.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (target != null) builder.append(", target=").append(target);
      if (target_url != null) builder.append(", target_url=").append(Internal.sanitize(target_url));
      if (text != null) builder.append(", text=").append(Internal.sanitize(text));
      if (call_to_action_link != null) builder.append(", call_to_action_link=").append(call_to_action_link);
      // Strings are passed through Internal.sanitize, while the enum and the nested link print
      // through their own toString. An empty message prints CallToAction{}.
      return builder.replace(0, 2, "CallToAction{").append('}').toString();
    }

    /**
     * The setters check nothing, so a caller may set target_url, call_to_action_link, both or
     * neither, whatever target holds.
     */
    public static final class Builder extends Message.Builder<CallToAction, Builder> {
      public CallToActionTarget target;

      public String target_url;

      public String text;

      public CallToActionLink call_to_action_link;

      public Builder() {
      }

      public Builder target(CallToActionTarget target) {
        this.target = target;
        return this;
      }

      public Builder target_url(String target_url) {
        this.target_url = target_url;
        return this;
      }

      public Builder text(String text) {
        this.text = text;
        return this;
      }

      public Builder call_to_action_link(CallToActionLink call_to_action_link) {
        this.call_to_action_link = call_to_action_link;
        return this;
      }

      @Override
      public CallToAction build() {
        return new CallToAction(target, target_url, text, call_to_action_link, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_CallToAction extends ProtoAdapter<CallToAction> {
      public ProtoAdapter_CallToAction() {
        // Proto2 adapter registered under the nested type name InvoiceTimeline.CallToAction.
        super(FieldEncoding.LENGTH_DELIMITED, CallToAction.class, "type.googleapis.com/squareup.client.invoice.InvoiceTimeline.CallToAction", Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(CallToAction value) {
        // Null fields add nothing. The nested link's size includes its own tag and length prefix,
        // and the unknown bytes are counted last.
        int size = 0;
        size += CallToActionTarget.ADAPTER.encodedSizeWithTag(1, value.target);
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.target_url);
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.text);
        size += CallToActionLink.ADAPTER.encodedSizeWithTag(4, value.call_to_action_link);
        return size + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, CallToAction value) throws IOException {
        // Writes tags 1 to 4 in order and then the unknown bytes. A null field writes no bytes at
        // all.
        CallToActionTarget.ADAPTER.encodeWithTag(writer, 1, value.target);
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.target_url);
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.text);
        CallToActionLink.ADAPTER.encodeWithTag(writer, 4, value.call_to_action_link);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public CallToAction decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        // Reads until nextTag reports -1. Each known tag overwrites its field, so for a repeated
        // tag the last occurrence wins.
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: {
              try {
                builder.target(CallToActionTarget.ADAPTER.decode(reader));
              } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                // A target number with no constant, such as 7, is kept as an unknown varint under
                // tag 1. target is left null, and the number is re-encoded later.
                builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
              }
              break;
            }
            case 2: builder.target_url(ProtoAdapter.STRING.decode(reader)); break;
            case 3: builder.text(ProtoAdapter.STRING.decode(reader)); break;
            case 4: builder.call_to_action_link(CallToActionLink.ADAPTER.decode(reader)); break;
            default: {
              // Tags other than 1 to 4 are skipped by the reader but saved, so they come back
              // through endMessageAndGetUnknownFields.
              reader.readUnknownField(tag);
            }
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public CallToAction redact(CallToAction value) {
        // Recurses into the link through its adapter. The target, the URL and the label text are
        // copied as they are, and the unknown bytes are dropped.
        Builder builder = value.newBuilder();
        if (builder.call_to_action_link != null) builder.call_to_action_link = CallToActionLink.ADAPTER.redact(builder.call_to_action_link);
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * A link from a timeline to another document.
   */
  public static final class CallToActionLink extends AndroidMessage<CallToActionLink, CallToActionLink.Builder> {
    /**
     * Adapter for the link message, used directly and also by CallToAction's adapter for tag 4.
     */
    public static final ProtoAdapter<CallToActionLink> ADAPTER = new ProtoAdapter_CallToActionLink();

    public static final Parcelable.Creator<CallToActionLink> CREATOR = AndroidMessage.newCreator(ADAPTER);

    private static final long serialVersionUID = 0L;

    /**
     * Tag 1. It is null when absent, even though INVOICE has the number 0.
     */
    @WireField(
        tag = 1,
        adapter = "com.squareup.protos.client.invoice.InvoiceTimeline$CallToActionLink$CallToActionLinkType#ADAPTER"
    )
    public final CallToActionLinkType link_type;

    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String link_value;

    /**
     * Convenience form with empty unknown bytes.
     */
    public CallToActionLink(CallToActionLinkType link_type, String link_value) {
      this(link_type, link_value, ByteString.EMPTY);
    }

    public CallToActionLink(CallToActionLinkType link_type, String link_value, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.link_type = link_type;
      this.link_value = link_value;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.link_type = link_type;
      builder.link_value = link_value;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    /**
     * Equal only when link_type, link_value and the unknown bytes all match.
     */
    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof CallToActionLink)) return false;
      CallToActionLink o = (CallToActionLink) other;
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(link_type, o.link_type)
          && Internal.equals(link_value, o.link_value);
    }

    @Override
    public int hashCode() {
      // Cached after the first call. Unknown bytes, link_type and link_value feed in that order.
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (link_type != null ? link_type.hashCode() : 0);
        result = result * 37 + (link_value != null ? link_value.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (link_type != null) builder.append(", link_type=").append(link_type);
      if (link_value != null) builder.append(", link_value=").append(Internal.sanitize(link_value));
      // An empty link prints CallToActionLink{}. A set link_value is passed through
      // Internal.sanitize before it is appended.
      return builder.replace(0, 2, "CallToActionLink{").append('}').toString();
    }

    /**
     * Plain mutable holder. build() attaches the unknown fields gathered during decode.
     */
    public static final class Builder extends Message.Builder<CallToActionLink, Builder> {
      public CallToActionLinkType link_type;

      public String link_value;

      public Builder() {
      }

      public Builder link_type(CallToActionLinkType link_type) {
        this.link_type = link_type;
        return this;
      }

      public Builder link_value(String link_value) {
        this.link_value = link_value;
        return this;
      }

      @Override
      public CallToActionLink build() {
        return new CallToActionLink(link_type, link_value, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_CallToActionLink extends ProtoAdapter<CallToActionLink> {
      public ProtoAdapter_CallToActionLink() {
        // Proto2 adapter registered under the nested type name InvoiceTimeline.CallToActionLink.
        super(FieldEncoding.LENGTH_DELIMITED, CallToActionLink.class, "type.googleapis.com/squareup.client.invoice.InvoiceTimeline.CallToActionLink", Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(CallToActionLink value) {
        int size = 0;
        // A set link_type of INVOICE is still counted and written even though its number is 0,
        // because Wire skips only null values.
        size += CallToActionLinkType.ADAPTER.encodedSizeWithTag(1, value.link_type);
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.link_value);
        return size + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, CallToActionLink value) throws IOException {
        // Tag 1, then tag 2, then the unknown bytes. This is the same order in which encodedSize
        // counted them.
        CallToActionLinkType.ADAPTER.encodeWithTag(writer, 1, value.link_type);
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.link_value);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public CallToActionLink decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        // Loops to the end marker -1, and a repeated tag replaces the earlier value.
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: {
              try {
                builder.link_type(CallToActionLinkType.ADAPTER.decode(reader));
              } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                // A link type number such as 2, which has no constant, is kept as an unknown
                // varint, and link_type stays null.
                builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
              }
              break;
            }
            case 2: builder.link_value(ProtoAdapter.STRING.decode(reader)); break;
            default: {
              reader.readUnknownField(tag);
            }
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public CallToActionLink redact(CallToActionLink value) {
        // The message has no nested messages, so redaction only drops the unknown bytes and
        // returns an otherwise equal copy.
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }

    /**
     * The kind of document a link opens; link_value is its token.
     */
    public static enum CallToActionLinkType implements WireEnum {
      /**
       * Numbering starts at 0 here, unlike TenderType.
       */
      INVOICE(0),

      ESTIMATE(1);

      public static final ProtoAdapter<CallToActionLinkType> ADAPTER = new ProtoAdapter_CallToActionLinkType();

      private final int value;

      CallToActionLinkType(int value) {
        this.value = value;
      }

      /**
       * Return the constant for {@code value} or null.
       */
      public static CallToActionLinkType fromValue(int value) {
        // Only 0 and 1 map to constants. Every other number returns null, which leads decode to
        // keep that number as an unknown field.
        switch (value) {
          case 0: return INVOICE;
          case 1: return ESTIMATE;
          default: return null;
        }
      }

      @Override
      public int getValue() {
        return value;
      }

      private static final class ProtoAdapter_CallToActionLinkType extends EnumAdapter<CallToActionLinkType> {
        ProtoAdapter_CallToActionLinkType() {
          super(CallToActionLinkType.class);
        }

        @Override
        protected CallToActionLinkType fromValue(int value) {
          // Shares the public lookup so that decoding and direct callers agree.
          return CallToActionLinkType.fromValue(value);
        }
      }
    }
  }

  /**
   * What a call to action does when tapped.
   */
  public static enum CallToActionTarget implements WireEnum {
    /**
     * URL has the number 0, but an absent tag 1 leaves target null rather than URL, because decode
     * sets target only when the tag appears.
     */
    URL(0),

    SEND_REMINDER(1),

    EDIT_INVOICE(2),

    LINK(3),

    CONVERT_TO_INVOICE(4);

    public static final ProtoAdapter<CallToActionTarget> ADAPTER = new ProtoAdapter_CallToActionTarget();

    private final int value;

    CallToActionTarget(int value) {
      this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static CallToActionTarget fromValue(int value) {
      // Numbers outside 0 to 4 return null. The adapter turns that into the exception that
      // CallToAction's decode catches.
      switch (value) {
        case 0: return URL;
        case 1: return SEND_REMINDER;
        case 2: return EDIT_INVOICE;
        case 3: return LINK;
        case 4: return CONVERT_TO_INVOICE;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    private static final class ProtoAdapter_CallToActionTarget extends EnumAdapter<CallToActionTarget> {
      ProtoAdapter_CallToActionTarget() {
        super(CallToActionTarget.class);
      }

      @Override
      protected CallToActionTarget fromValue(int value) {
        // Routes the adapter through the public lookup, which keeps one mapping for both paths.
        return CallToActionTarget.fromValue(value);
      }
    }
  }
}
