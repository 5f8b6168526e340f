/*
 * Holds seven optional on/off flags for messaging and conversation behavior as an immutable Wire
 * protobuf message that can also be sent as an Android Parcelable. Values are built through
 * Builder, are turned into bytes and back by the nested ProtoAdapter, and keep any unrecognised
 * tags as unknown fields so they survive a re-encode. A null field means "not set".
 * populateDefaults replaces every null with false, and overlay layers the set fields of a second
 * message on top of this one. Both create a copy only when something changes.
 */
package com.squareup.server.account.status.features;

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
 * --- Conversations --- Configures messaging settings
 */
public final class Conversations extends AndroidMessage<Conversations, Conversations.Builder> implements PopulatesDefaults<Conversations>, OverlaysMessage<Conversations> {
  /**
   * Single shared adapter used by the constructors, the Parcelable CREATOR and callers that encode
   * or decode this message.
   */
  public static final ProtoAdapter<Conversations> ADAPTER = new ProtoAdapter_Conversations();

  private static final long serialVersionUID = 0L;

  /**
   * Each later default is assigned from the one before it, so all seven defaults are the same
   * false value; changing this one changes every default unless the chain is broken.
   */
  public static final Boolean DEFAULT_USE_MESSAGING = false;

  public static final Boolean DEFAULT_USE_NATIVE_MESSAGING = DEFAULT_USE_MESSAGING;

  public static final Boolean DEFAULT_ENABLE_MESSAGE_ACTIONS = DEFAULT_USE_NATIVE_MESSAGING;

  public static final Boolean DEFAULT_ENABLE_CONTACT_METHOD_DIALOG = DEFAULT_ENABLE_MESSAGE_ACTIONS;

  public static final Boolean DEFAULT_SHOW_MESSENGER_AS_APPLET = DEFAULT_ENABLE_CONTACT_METHOD_DIALOG;

  public static final Boolean DEFAULT_ENABLE_CONVERSATION_CACHE_SIZE_TRACKING = DEFAULT_SHOW_MESSENGER_AS_APPLET;

  public static final Boolean DEFAULT_SHOW_FACEBOOK_MEDIUM_OVERFLOW_ACTION = DEFAULT_ENABLE_CONVERSATION_CACHE_SIZE_TRACKING;

  /**
   * Parcel writing and reading go through ADAPTER, so a parcelled instance uses the same protobuf
   * bytes, unknown fields included.
   */
  public static final Parcelable.Creator<Conversations> CREATOR = AndroidMessage.newCreator(ADAPTER);

  /**
   * Every flag is a boxed Boolean; null is a real state meaning "absent on the wire", which
   * populateDefaults and overlay treat differently from false.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean use_messaging;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean use_native_messaging;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean enable_message_actions;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean enable_contact_method_dialog;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean show_messenger_as_applet;

  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean enable_conversation_cache_size_tracking;

  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean show_facebook_medium_overflow_action;

  /**
   * Convenience form for values built in code, with no unknown fields to carry.
   */
  public Conversations(Boolean use_messaging, Boolean use_native_messaging,
      Boolean enable_message_actions, Boolean enable_contact_method_dialog,
      Boolean show_messenger_as_applet, Boolean enable_conversation_cache_size_tracking,
      Boolean show_facebook_medium_overflow_action) {
    this(use_messaging, use_native_messaging, enable_message_actions, enable_contact_method_dialog, show_messenger_as_applet, enable_conversation_cache_size_tracking, show_facebook_medium_overflow_action, ByteString.EMPTY);
  }

  /**
   * The unknownFields bytes are passed to the superclass and come back out of unknownFields(),
   * which is how tags this class doesn't know are kept through decode, copy and encode.
   */
  public Conversations(Boolean use_messaging, Boolean use_native_messaging,
      Boolean enable_message_actions, Boolean enable_contact_method_dialog,
      Boolean show_messenger_as_applet, Boolean enable_conversation_cache_size_tracking,
      Boolean show_facebook_medium_overflow_action, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.use_messaging = use_messaging;
    this.use_native_messaging = use_native_messaging;
    this.enable_message_actions = enable_message_actions;
    this.enable_contact_method_dialog = enable_contact_method_dialog;
    this.show_messenger_as_applet = show_messenger_as_applet;
    this.enable_conversation_cache_size_tracking = enable_conversation_cache_size_tracking;
    this.show_facebook_medium_overflow_action = show_facebook_medium_overflow_action;
  }

  /**
   * Copies every field and the unknown bytes into a fresh Builder, so changing the builder never
   * touches this immutable instance; populateDefaults and overlay build their copies from here.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.use_messaging = use_messaging;
    builder.use_native_messaging = use_native_messaging;
    builder.enable_message_actions = enable_message_actions;
    builder.enable_contact_method_dialog = enable_contact_method_dialog;
    builder.show_messenger_as_applet = show_messenger_as_applet;
    builder.enable_conversation_cache_size_tracking = enable_conversation_cache_size_tracking;
    builder.show_facebook_medium_overflow_action = show_facebook_medium_overflow_action;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * Unknown fields are compared first and count toward equality, so two messages with identical
   * flags but different extra tags are not equal.
   */
  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Conversations)) return false;
    Conversations o = (Conversations) other;
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(use_messaging, o.use_messaging)
        && Internal.equals(use_native_messaging, o.use_native_messaging)
        && Internal.equals(enable_message_actions, o.enable_message_actions)
        && Internal.equals(enable_contact_method_dialog, o.enable_contact_method_dialog)
        && Internal.equals(show_messenger_as_applet, o.show_messenger_as_applet)
        && Internal.equals(enable_conversation_cache_size_tracking, o.enable_conversation_cache_size_tracking)
        && Internal.equals(show_facebook_medium_overflow_action, o.show_facebook_medium_overflow_action);
  }

  /**
   * Caches the result in the inherited hashCode field, where 0 means "not yet computed"; a hash
   * that really works out to 0 is simply recomputed on each call.
   */
  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // A null flag adds 0 before the next multiply by 37, so null and unset hash alike while true
      // and false differ.
      result = result * 37 + (use_messaging != null ? use_messaging.hashCode() : 0);
      result = result * 37 + (use_native_messaging != null ? use_native_messaging.hashCode() : 0);
      result = result * 37 + (enable_message_actions != null ? enable_message_actions.hashCode() : 0);
      result = result * 37 + (enable_contact_method_dialog != null ? enable_contact_method_dialog.hashCode() : 0);
      result = result * 37 + (show_messenger_as_applet != null ? show_messenger_as_applet.hashCode() : 0);
      result = result * 37 + (enable_conversation_cache_size_tracking != null ? enable_conversation_cache_size_tracking.hashCode() : 0);
      result = result * 37 + (show_facebook_medium_overflow_action != null ? show_facebook_medium_overflow_action.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Each set field is prefixed with ", " and null fields are left out entirely.
    StringBuilder builder = new StringBuilder();
    if (use_messaging != null) builder.append(", use_messaging=").append(use_messaging);
    if (use_native_messaging != null) builder.append(", use_native_messaging=").append(use_native_messaging);
    if (enable_message_actions != null) builder.append(", enable_message_actions=").append(enable_message_actions);
    if (enable_contact_method_dialog != null) builder.append(", enable_contact_method_dialog=").append(enable_contact_method_dialog);
    if (show_messenger_as_applet != null) builder.append(", show_messenger_as_applet=").append(show_messenger_as_applet);
    if (enable_conversation_cache_size_tracking != null) builder.append(", enable_conversation_cache_size_tracking=").append(enable_conversation_cache_size_tracking);
    if (show_facebook_medium_overflow_action != null) builder.append(", show_facebook_medium_overflow_action=").append(show_facebook_medium_overflow_action);
    // Replacing the first two characters swaps the leading ", " for the class prefix; with every
    // field null the buffer is empty, the replace just inserts, and the result is
    // "Conversations{}".
    return builder.replace(0, 2, "Conversations{").append('}').toString();
  }

  /**
   * The builder is created lazily through requireBuilder, so a message with all seven flags
   * already set is returned as the same instance with no allocation.
   */
  @Override
  public Conversations populateDefaults() {
    Builder builder = null;
    if (use_messaging == null) builder = requireBuilder(builder).use_messaging(DEFAULT_USE_MESSAGING);
    if (use_native_messaging == null) builder = requireBuilder(builder).use_native_messaging(DEFAULT_USE_NATIVE_MESSAGING);
    if (enable_message_actions == null) builder = requireBuilder(builder).enable_message_actions(DEFAULT_ENABLE_MESSAGE_ACTIONS);
    if (enable_contact_method_dialog == null) builder = requireBuilder(builder).enable_contact_method_dialog(DEFAULT_ENABLE_CONTACT_METHOD_DIALOG);
    if (show_messenger_as_applet == null) builder = requireBuilder(builder).show_messenger_as_applet(DEFAULT_SHOW_MESSENGER_AS_APPLET);
    if (enable_conversation_cache_size_tracking == null) builder = requireBuilder(builder).enable_conversation_cache_size_tracking(DEFAULT_ENABLE_CONVERSATION_CACHE_SIZE_TRACKING);
    if (show_facebook_medium_overflow_action == null) builder = requireBuilder(builder).show_facebook_medium_overflow_action(DEFAULT_SHOW_FACEBOOK_MEDIUM_OVERFLOW_ACTION);
    // When at least one flag was null the copy keeps this message's unknown fields, because it was
    // started from newBuilder.
    return (builder == null) ? this : builder.build();
  }

  /**
   * Each non-null flag of overlay wins over this one's value, and a null flag keeps this one's
   * value. Example: this has use_messaging=true and enable_message_actions=false, overlay has only
   * enable_message_actions=true, giving use_messaging=true and enable_message_actions=true.
   * overlay must not be null, since its fields are read directly.
   */
  @Override
  public Conversations overlay(Conversations overlay) {
    Builder builder = null;
    if (overlay.use_messaging != null) builder = requireBuilder(builder).use_messaging(overlay.use_messaging);
    if (overlay.use_native_messaging != null) builder = requireBuilder(builder).use_native_messaging(overlay.use_native_messaging);
    if (overlay.enable_message_actions != null) builder = requireBuilder(builder).enable_message_actions(overlay.enable_message_actions);
    if (overlay.enable_contact_method_dialog != null) builder = requireBuilder(builder).enable_contact_method_dialog(overlay.enable_contact_method_dialog);
    if (overlay.show_messenger_as_applet != null) builder = requireBuilder(builder).show_messenger_as_applet(overlay.show_messenger_as_applet);
    if (overlay.enable_conversation_cache_size_tracking != null) builder = requireBuilder(builder).enable_conversation_cache_size_tracking(overlay.enable_conversation_cache_size_tracking);
    if (overlay.show_facebook_medium_overflow_action != null) builder = requireBuilder(builder).show_facebook_medium_overflow_action(overlay.show_facebook_medium_overflow_action);
    // Only this message's unknown fields are carried over; those of overlay are dropped. If
    // overlay has every flag null, this instance itself is returned.
    return (builder == null) ? this : builder.build();
  }

  /**
   * Lets the chained null checks above share one builder: the first hit creates it, later hits
   * reuse it.
   */
  private Builder requireBuilder(Builder builder) {
    return (builder == null) ? newBuilder() : builder;
  }

  /**
   * Mutable staging area whose public fields start null; each setter returns the builder so calls
   * can be chained, and a setter given null clears that flag.
   */
  public static final class Builder extends Message.Builder<Conversations, Builder> {
    public Boolean use_messaging;

    public Boolean use_native_messaging;

    public Boolean enable_message_actions;

    public Boolean enable_contact_method_dialog;

    public Boolean show_messenger_as_applet;

    public Boolean enable_conversation_cache_size_tracking;

    public Boolean show_facebook_medium_overflow_action;

    public Builder() {
    }

    public Builder use_messaging(Boolean use_messaging) {
      this.use_messaging = use_messaging;
      return this;
    }

    public Builder use_native_messaging(Boolean use_native_messaging) {
      this.use_native_messaging = use_native_messaging;
      return this;
    }

    public Builder enable_message_actions(Boolean enable_message_actions) {
      this.enable_message_actions = enable_message_actions;
      return this;
    }

    public Builder enable_contact_method_dialog(Boolean enable_contact_method_dialog) {
      this.enable_contact_method_dialog = enable_contact_method_dialog;
      return this;
    }

    public Builder show_messenger_as_applet(Boolean show_messenger_as_applet) {
      this.show_messenger_as_applet = show_messenger_as_applet;
      return this;
    }

    public Builder enable_conversation_cache_size_tracking(
        Boolean enable_conversation_cache_size_tracking) {
      this.enable_conversation_cache_size_tracking = enable_conversation_cache_size_tracking;
      return this;
    }

    public Builder show_facebook_medium_overflow_action(
        Boolean show_facebook_medium_overflow_action) {
      this.show_facebook_medium_overflow_action = show_facebook_medium_overflow_action;
      return this;
    }

    /**
     * Unknown fields gathered through addUnknownFields are passed into the new message.
     */
    @Override
    public Conversations build() {
      return new Conversations(use_messaging, use_native_messaging, enable_message_actions, enable_contact_method_dialog, show_messenger_as_applet, enable_conversation_cache_size_tracking, show_facebook_medium_overflow_action, super.buildUnknownFields());
    }
  }

  /**
   * Reads and writes the message as a length-delimited protobuf record with tags 1 to 7, one per
   * flag.
   */
  private static final class ProtoAdapter_Conversations extends ProtoAdapter<Conversations> {
    public ProtoAdapter_Conversations() {
      super(FieldEncoding.LENGTH_DELIMITED, Conversations.class);
    }

    /**
     * Must agree byte for byte with encode so that an enclosing message gets the right length
     * prefix. A set flag costs one tag byte and one value byte, so all seven set and no unknown
     * fields gives 14 bytes; a null flag is not written and adds nothing.
     */
    @Override
    public int encodedSize(Conversations value) {
      return ProtoAdapter.BOOL.encodedSizeWithTag(1, value.use_messaging)
          + ProtoAdapter.BOOL.encodedSizeWithTag(2, value.use_native_messaging)
          + ProtoAdapter.BOOL.encodedSizeWithTag(3, value.enable_message_actions)
          + ProtoAdapter.BOOL.encodedSizeWithTag(4, value.enable_contact_method_dialog)
          + ProtoAdapter.BOOL.encodedSizeWithTag(5, value.show_messenger_as_applet)
          + ProtoAdapter.BOOL.encodedSizeWithTag(6, value.enable_conversation_cache_size_tracking)
          + ProtoAdapter.BOOL.encodedSizeWithTag(7, value.show_facebook_medium_overflow_action)
          + value.unknownFields().size();
    }

    /**
     * Fields are written in tag order, then the raw unknown bytes are appended unchanged, so tags
     * that could not be read are sent on as they came.
     */
    @Override
    public void encode(ProtoWriter writer, Conversations value) throws IOException {
      ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.use_messaging);
      ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.use_native_messaging);
      ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.enable_message_actions);
      ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.enable_contact_method_dialog);
      ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.show_messenger_as_applet);
      ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.enable_conversation_cache_size_tracking);
      ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.show_facebook_medium_overflow_action);
      writer.writeBytes(value.unknownFields());
    }

    /**
     * Starts from an empty Builder, so any tag missing from the input leaves its flag null rather
     * than false.
     */
    @Override
    public Conversations decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message. A tag seen more than once overwrites the
      // earlier value, so the last one wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.use_messaging(ProtoAdapter.BOOL.decode(reader)); break;
          case 2: builder.use_native_messaging(ProtoAdapter.BOOL.decode(reader)); break;
          case 3: builder.enable_message_actions(ProtoAdapter.BOOL.decode(reader)); break;
          case 4: builder.enable_contact_method_dialog(ProtoAdapter.BOOL.decode(reader)); break;
          case 5: builder.show_messenger_as_applet(ProtoAdapter.BOOL.decode(reader)); break;
          case 6: builder.enable_conversation_cache_size_tracking(ProtoAdapter.BOOL.decode(reader)); break;
          case 7: builder.show_facebook_medium_overflow_action(ProtoAdapter.BOOL.decode(reader)); break;
          // Tags this class does not know are not an error; the reader buffers them so
          // endMessageAndGetUnknownFields can hand them back below.
          default: reader.readUnknownField(tag); break;
        }
      }
      // This must run after the loop ends: it closes the message opened by beginMessage and
      // returns the buffered unknown tags for the builder to keep.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    /**
     * No flag is treated as sensitive, so redaction keeps all seven values and only removes the
     * unknown fields.
     */
    @Override
    public Conversations redact(Conversations value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
