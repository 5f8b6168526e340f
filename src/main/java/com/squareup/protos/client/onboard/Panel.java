/*
 * Describes one screen of a flow as a proto2 message. It carries a name, a title, a repeated
 * Component list and a nested Navigation message, encoded by hand-written ProtoAdapters under tags
 * 1 to 4. Lists are copied into immutable form on construction and into mutable form by
 * newBuilder, so editing a Builder never changes an already built Panel. Decoding appends each
 * repeated element as it arrives. Redaction runs through the components, the navigation and its
 * buttons via their own adapters. Unknown fields survive decode and encode and are dropped only by
 * redact.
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

/** One panel of the onboarding flow: its name, title, components and navigation. */
public final class Panel extends AndroidMessage<Panel, Panel.Builder> {
  public static final ProtoAdapter<Panel> ADAPTER = new ProtoAdapter_Panel();

  public static final Parcelable.Creator<Panel> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String name;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String title;

  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.client.onboard.Component#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Component> components;

  @WireField(
      tag = 4,
      adapter = "com.squareup.protos.client.onboard.Panel$Navigation#ADAPTER"
  )
  public final Navigation navigation;

  /**
   * Short form with no unknown fields.
   */
  public Panel(String name, String title, List<Component> components, Navigation navigation) {
    this(name, title, components, navigation, ByteString.EMPTY);
  }

  /**
   * immutableCopyOf stores a copy of the caller's list, so later edits to that list do not reach
   * the Panel; it rejects a null list or a null element.
   */
  public Panel(String name, String title, List<Component> components, Navigation navigation, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.name = name;
    this.title = title;
    this.components = Internal.immutableCopyOf("components", components);
    this.navigation = navigation;
  }

  /**
   * Gives the builder a mutable copy of components, so adding to builder.components leaves this
   * Panel untouched. navigation is handed over as the same instance.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.name = name;
    builder.title = title;
    builder.components = Internal.copyOf(components);
    builder.navigation = navigation;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * components is compared without a null check because the constructor always stores a list. The
   * nullable fields go through Internal.equals.
   */
  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Panel)) return false;
    Panel o = (Panel) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(name, o.name)
        && Internal.equals(title, o.title)
        && components.equals(o.components)
        && Internal.equals(navigation, o.navigation);
  }

  /**
   * Cached in the inherited field the same way as Output, with a result of exactly 0 recomputed
   * every call. components needs no null check for the same reason as in equals.
   */
  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (name != null ? name.hashCode() : 0);
      result = result * 37 + (title != null ? title.hashCode() : 0);
      result = result * 37 + components.hashCode();
      result = result * 37 + (navigation != null ? navigation.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  /**
   * An empty components list is left out just like a null field. Example: only name "bank" set
   * gives Panel{name=bank}, and nothing set gives Panel{}.
   */
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (name != null) builder.append(", name=").append(name);
    if (title != null) builder.append(", title=").append(title);
    if (!components.isEmpty()) builder.append(", components=").append(components);
    if (navigation != null) builder.append(", navigation=").append(navigation);
    return builder.replace(0, Math.min(2, builder.length()), "Panel{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<Panel, Builder> {
    public String name;

    public String title;

    public List<Component> components;

    public Navigation navigation;

    /**
     * Starts with an empty mutable list so decode can add components straight to it without going
     * through the setter.
     */
    public Builder() {
      components = Internal.newMutableList();
    }

    public Builder name(String name) {
      this.name = name;
      return this;
    }

    public Builder title(String title) {
      this.title = title;
      return this;
    }

    /**
     * Checks that no element is null, then keeps the caller's list itself rather than a copy.
     * Edits made to that list before build show up in the Panel. If that list is unmodifiable, a
     * later builder.components.add fails.
     */
    public Builder components(List<Component> components) {
      Internal.checkElementsNotNull(components);
      this.components = components;
      return this;
    }

    public Builder navigation(Navigation navigation) {
      this.navigation = navigation;
      return this;
    }

    /**
     * The constructor copies components again, so reusing this builder afterwards does not alter
     * Panels already built.
     */
    @Override
    public Panel build() {
      return new Panel(name, title, components, navigation, super.buildUnknownFields());
    }
  }

  /** A panel's navigation: its buttons, whether back leaves it, and the action submitted after the timeout (milliseconds; none when absent or not positive). */
  public static final class Navigation extends AndroidMessage<Navigation, Navigation.Builder> {
    public static final ProtoAdapter<Navigation> ADAPTER = new ProtoAdapter_Navigation();

    public static final Parcelable.Creator<Navigation> CREATOR = AndroidMessage.newCreator(ADAPTER);

    private static final long serialVersionUID = 0L;

    @WireField(
        tag = 1,
        adapter = "com.squareup.protos.client.onboard.NavigationButton#ADAPTER",
        label = WireField.Label.REPEATED
    )
    public final List<NavigationButton> navigation_buttons;

    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean can_go_back;

    @WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer timeout_duration;

    @WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String timeout_action;

    @WireField(
        tag = 5,
        adapter = "com.squareup.protos.client.onboard.Dialog#ADAPTER"
    )
    public final Dialog exit_dialog;

    /**
     * Leaves exit_dialog null and unknown fields empty; the five-argument form below only adds
     * exit_dialog.
     */
    public Navigation(List<NavigationButton> navigation_buttons, Boolean can_go_back, Integer timeout_duration, String timeout_action) {
      this(navigation_buttons, can_go_back, timeout_duration, timeout_action, null, ByteString.EMPTY);
    }

    public Navigation(List<NavigationButton> navigation_buttons, Boolean can_go_back, Integer timeout_duration, String timeout_action, Dialog exit_dialog) {
      this(navigation_buttons, can_go_back, timeout_duration, timeout_action, exit_dialog, ByteString.EMPTY);
    }

    /**
     * navigation_buttons gets the same immutable copy and null checks as Panel.components; the
     * other four fields are stored as given and may be null.
     */
    public Navigation(List<NavigationButton> navigation_buttons, Boolean can_go_back, Integer timeout_duration, String timeout_action, Dialog exit_dialog, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.navigation_buttons = Internal.immutableCopyOf("navigation_buttons", navigation_buttons);
      this.can_go_back = can_go_back;
      this.timeout_duration = timeout_duration;
      this.timeout_action = timeout_action;
      this.exit_dialog = exit_dialog;
    }

    /**
     * Mutable copy of the buttons, so editing the builder's list leaves this Navigation as it was.
     */
    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.navigation_buttons = Internal.copyOf(navigation_buttons);
      builder.can_go_back = can_go_back;
      builder.timeout_duration = timeout_duration;
      builder.timeout_action = timeout_action;
      builder.exit_dialog = exit_dialog;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof Navigation)) return false;
      Navigation o = (Navigation) other;
      return unknownFields().equals(o.unknownFields())
          && navigation_buttons.equals(o.navigation_buttons)
          && Internal.equals(can_go_back, o.can_go_back)
          && Internal.equals(timeout_duration, o.timeout_duration)
          && Internal.equals(timeout_action, o.timeout_action)
          && Internal.equals(exit_dialog, o.exit_dialog);
    }

    /**
     * Same multiply-by-37 scheme as Panel over the five fields in tag order, seeded with the
     * unknown fields. The result is cached unless it is 0.
     */
    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + navigation_buttons.hashCode();
        result = result * 37 + (can_go_back != null ? can_go_back.hashCode() : 0);
        result = result * 37 + (timeout_duration != null ? timeout_duration.hashCode() : 0);
        result = result * 37 + (timeout_action != null ? timeout_action.hashCode() : 0);
        result = result * 37 + (exit_dialog != null ? exit_dialog.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    /**
     * An empty button list is left out. Example: can_go_back true and timeout_duration 3000 give
     * Navigation{can_go_back=true, timeout_duration=3000}.
     */
    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (!navigation_buttons.isEmpty()) builder.append(", navigation_buttons=").append(navigation_buttons);
      if (can_go_back != null) builder.append(", can_go_back=").append(can_go_back);
      if (timeout_duration != null) builder.append(", timeout_duration=").append(timeout_duration);
      if (timeout_action != null) builder.append(", timeout_action=").append(timeout_action);
      if (exit_dialog != null) builder.append(", exit_dialog=").append(exit_dialog);
      return builder.replace(0, Math.min(2, builder.length()), "Navigation{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<Navigation, Builder> {
      public Dialog exit_dialog;

      public List<NavigationButton> navigation_buttons;

      public Boolean can_go_back;

      public Integer timeout_duration;

      public String timeout_action;

      /**
       * The list starts empty and mutable so ProtoAdapter_Navigation.decode can append buttons one
       * at a time.
       */
      public Builder() {
        navigation_buttons = Internal.newMutableList();
      }

      /**
       * Checks for null elements and then keeps the caller's list itself; build makes the
       * immutable copy.
       */
      public Builder navigation_buttons(List<NavigationButton> navigation_buttons) {
        Internal.checkElementsNotNull(navigation_buttons);
        this.navigation_buttons = navigation_buttons;
        return this;
      }

      public Builder can_go_back(Boolean can_go_back) {
        this.can_go_back = can_go_back;
        return this;
      }

      public Builder timeout_duration(Integer timeout_duration) {
        this.timeout_duration = timeout_duration;
        return this;
      }

      public Builder timeout_action(String timeout_action) {
        this.timeout_action = timeout_action;
        return this;
      }

      public Builder exit_dialog(Dialog exit_dialog) {
        this.exit_dialog = exit_dialog;
        return this;
      }

      @Override
      public Navigation build() {
        return new Navigation(navigation_buttons, can_go_back, timeout_duration, timeout_action, exit_dialog, super.buildUnknownFields());
      }
    }

    /**
     * Writes each button as its own tag-1 entry through asRepeated, then the scalars and
     * exit_dialog. Size and encode list the same fields in the same order, so the length prefix an
     * enclosing Panel writes for this nested message matches the bytes that follow.
     */
    private static final class ProtoAdapter_Navigation extends ProtoAdapter<Navigation> {

      public ProtoAdapter_Navigation() {
        super(FieldEncoding.LENGTH_DELIMITED, Navigation.class, "type.googleapis.com/squareup.client.onboard.Panel.Navigation",
            Syntax.PROTO_2, null);
      }

      /**
       * An empty button list and each null field add 0 bytes.
       */
      @Override
      public int encodedSize(Navigation value) {
        return 0
            + NavigationButton.ADAPTER.asRepeated().encodedSizeWithTag(1, value.navigation_buttons)
            + ProtoAdapter.BOOL.encodedSizeWithTag(2, value.can_go_back)
            + ProtoAdapter.INT32.encodedSizeWithTag(3, value.timeout_duration)
            + ProtoAdapter.STRING.encodedSizeWithTag(4, value.timeout_action)
            + Dialog.ADAPTER.encodedSizeWithTag(5, value.exit_dialog)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, Navigation value) throws IOException {
        NavigationButton.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.navigation_buttons);
        ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.can_go_back);
        ProtoAdapter.INT32.encodeWithTag(writer, 3, value.timeout_duration);
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.timeout_action);
        Dialog.ADAPTER.encodeWithTag(writer, 5, value.exit_dialog);
        writer.writeBytes(value.unknownFields());
      }

      /**
       * Each tag-1 entry appends one button, so buttons keep their wire order. Repeated scalar
       * tags overwrite the earlier value, so the last one wins. An embedded Dialog is read whole
       * by Dialog.ADAPTER.
       */
      @Override
      public Navigation decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.navigation_buttons.add(NavigationButton.ADAPTER.decode(reader)); break;
            case 2: builder.can_go_back(ProtoAdapter.BOOL.decode(reader)); break;
            case 3: builder.timeout_duration(ProtoAdapter.INT32.decode(reader)); break;
            case 4: builder.timeout_action(ProtoAdapter.STRING.decode(reader)); break;
            case 5: builder.exit_dialog(Dialog.ADAPTER.decode(reader)); break;
            default: reader.readUnknownField(tag);
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      /**
       * Rebuilds the button list with each button passed through NavigationButton.ADAPTER's
       * redaction, then drops the unknown fields.
       */
      @Override
      public Navigation redact(Navigation value) {
        Builder builder = value.newBuilder();
        builder.navigation_buttons = Internal.redactElements(builder.navigation_buttons, NavigationButton.ADAPTER);
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * Writes name and title, then each Component as its own tag-3 entry, then the Navigation under
   * tag 4. ProtoAdapter_Navigation supplies both the size and the bytes of that nested block.
   */
  private static final class ProtoAdapter_Panel extends ProtoAdapter<Panel> {

    public ProtoAdapter_Panel() {
      super(FieldEncoding.LENGTH_DELIMITED, Panel.class, "type.googleapis.com/squareup.client.onboard.Panel",
          Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(Panel value) {
      return 0
          + ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.title)
          + Component.ADAPTER.asRepeated().encodedSizeWithTag(3, value.components)
          + Navigation.ADAPTER.encodedSizeWithTag(4, value.navigation)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Panel value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.title);
      Component.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.components);
      Navigation.ADAPTER.encodeWithTag(writer, 4, value.navigation);
      writer.writeBytes(value.unknownFields());
    }

    /**
     * Tag 3 may appear many times, and each occurrence appends one Component in wire order. A
     * second tag 4 replaces the first Navigation through the setter rather than merging with it.
     */
    @Override
    public Panel decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.name(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.title(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.components.add(Component.ADAPTER.decode(reader)); break;
          case 4: builder.navigation(Navigation.ADAPTER.decode(reader)); break;
          default: reader.readUnknownField(tag);
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    /**
     * Passes each component through Component.ADAPTER's redaction. The navigation, when present,
     * goes through ProtoAdapter_Navigation.redact; the null check is needed because navigation is
     * optional. name and title are kept as they are.
     */
    @Override
    public Panel redact(Panel value) {
      Builder builder = value.newBuilder();
      builder.components = Internal.redactElements(builder.components, Component.ADAPTER);
      if (builder.navigation != null) builder.navigation = Navigation.ADAPTER.redact(builder.navigation);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
