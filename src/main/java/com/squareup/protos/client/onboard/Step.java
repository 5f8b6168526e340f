/*
 * Holds one onboarding step as two optional parts, a Panel and a TerminalEvent, and nothing here
 * requires exactly one of them to be set. Encoding and decoding go through ADAPTER, which Wire
 * builds by reflection from the WireField tags and adapter names below, so changing a tag changes
 * the wire format. Builder copies the fields back out for edits, and build folds any unknown
 * fields read from the wire into the new message.
 */
package com.squareup.protos.client.onboard;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;
import okio.ByteString;

/**
 * A step of an onboarding flow: the panel to show, or the event that ends the flow. The project's
 * own message: its fields' tags are the project's.
 */
public final class Step extends Message<Step, Step.Builder> {
  public static final ProtoAdapter<Step> ADAPTER = ProtoAdapter.newMessageAdapter(Step.class);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.onboard.Panel#ADAPTER"
  )
  public final Panel panel;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.onboard.TerminalEvent#ADAPTER"
  )
  public final TerminalEvent event;

  public Step(Panel panel, TerminalEvent event) {
    this(panel, event, ByteString.EMPTY);
  }

  public Step(Panel panel, TerminalEvent event, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.panel = panel;
    this.event = event;
  }

  @Override public Builder newBuilder() {
    Builder builder = new Builder();
    builder.panel = panel;
    builder.event = event;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Step)) return false;
    Step o = (Step) other;
    return unknownFields().equals(o.unknownFields())
        && java.util.Objects.equals(panel, o.panel)
        && java.util.Objects.equals(event, o.event);
  }

  @Override public int hashCode() {
    // The hash is cached in the inherited hashCode field, and 0 means not yet computed, so a
    // message whose hash really is 0 recomputes it on each call.
    int result = hashCode;
    if (result == 0) {
      result = java.util.Objects.hash(unknownFields(), panel, event);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<Step, Builder> {
    public Panel panel;

    public TerminalEvent event;

    public Builder() {
    }

    public Builder panel(Panel panel) {
      this.panel = panel;
      return this;
    }

    public Builder event(TerminalEvent event) {
      this.event = event;
      return this;
    }

    @Override public Step build() {
      return new Step(panel, event, super.buildUnknownFields());
    }
  }
}
