package com.squareup.server.account.status.features;

import com.squareup.wire.AndroidMessage;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wired.OverlaysMessage;
import com.squareup.wired.PopulatesDefaults;

import java.io.IOException;

public final class FlagsAndPermissions
    extends AndroidMessage<FlagsAndPermissions, FlagsAndPermissions.Builder>
    implements PopulatesDefaults<FlagsAndPermissions>, OverlaysMessage<FlagsAndPermissions> {
  /* Feature flags and permissions that are specific to restaurants. */
  public static final class Restaurants
      extends AndroidMessage<Restaurants, Restaurants.Builder> implements PopulatesDefaults<Restaurants>, OverlaysMessage<Restaurants> {
    /**
     * Every flag is a nullable Boolean. Null means the field was absent on the wire, which is
     * distinct from an explicit false. Wire's BOOL adapter neither counts nor writes a null value,
     * so an unset flag adds no bytes.
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#BOOL",
            tag = 1
    )
    public final Boolean use_rst_friendly_t2;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#BOOL",
            tag = 2
    )
    public final Boolean can_change_ot_defaults;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#BOOL",
            tag = 3
    )
    public final Boolean can_change_employee_defaults;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#BOOL",
            tag = 4
    )
    public final Boolean can_see_seating;

    /**
     * Tags jump from 4 to 6, and later skip 7 to 15 and 18. Payloads carrying any of those numbers
     * are not rejected; decode keeps them as unknown fields and encode writes them back out.
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#BOOL",
            tag = 6
    )
    public final Boolean can_see_cover_counts;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#BOOL",
            tag = 16
    )
    public final Boolean use_power_bar_v2;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#BOOL",
            tag = 17
    )
    public final Boolean use_bulk_edit;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#BOOL",
            tag = 19
    )
    public final Boolean use_paper_signature_tip_type_on_receipts;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#BOOL",
            tag = 20
    )
    public final Boolean use_floor_plan_color_indicators;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#BOOL",
            tag = 21
    )
    public final Boolean use_power_bar_orders;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#BOOL",
            tag = 22
    )
    public final Boolean use_power_bar_item_availability;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#BOOL",
            tag = 23
    )
    public final Boolean force_monitor_transitions;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#BOOL",
            tag = 24
    )
    public final Boolean use_category_rollups_reports_v2;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#BOOL",
            tag = 25
    )
    public final Boolean use_power_bar_team_note;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#BOOL",
            tag = 26
    )
    public final Boolean can_see_live_sales;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#BOOL",
            tag = 27
    )
    public final Boolean save_custom_ticket_as_template;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#BOOL",
            tag = 28
    )
    public final Boolean sold_out_when_86ing;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#BOOL",
            tag = 29
    )
    public final Boolean adjust_tips_delayed;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#BOOL",
            tag = 30
    )
    public final Boolean use_shift_reports;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#BOOL",
            tag = 31
    )
    public final Boolean use_launchpad_applets;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#BOOL",
            tag = 32
    )
    public final Boolean use_team_applet;

    /**
     * Mutable builder; each setter returns this so calls can be chained. No setter validates its
     * argument, and passing null clears a flag back to absent.
     */
    public static final class Builder extends Message.Builder<Restaurants, Builder> {
      public Boolean use_rst_friendly_t2;

      public Boolean can_change_ot_defaults;

      public Boolean can_change_employee_defaults;

      public Boolean can_see_seating;

      public Boolean can_see_cover_counts;

      public Boolean use_power_bar_v2;

      public Boolean use_bulk_edit;

      public Boolean use_paper_signature_tip_type_on_receipts;

      public Boolean use_floor_plan_color_indicators;

      public Boolean use_power_bar_orders;

      public Boolean use_power_bar_item_availability;

      public Boolean force_monitor_transitions;

      public Boolean use_category_rollups_reports_v2;

      public Boolean use_power_bar_team_note;

      public Boolean can_see_live_sales;

      public Boolean save_custom_ticket_as_template;

      public Boolean sold_out_when_86ing;

      public Boolean adjust_tips_delayed;

      public Boolean use_shift_reports;

      public Boolean use_launchpad_applets;

      public Boolean use_team_applet;

      public Builder use_rst_friendly_t2(Boolean use_rst_friendly_t2) {
        this.use_rst_friendly_t2 = use_rst_friendly_t2;
        return this;
      }

      public Builder can_change_ot_defaults(Boolean can_change_ot_defaults) {
        this.can_change_ot_defaults = can_change_ot_defaults;
        return this;
      }

      public Builder can_change_employee_defaults(Boolean can_change_employee_defaults) {
        this.can_change_employee_defaults = can_change_employee_defaults;
        return this;
      }

      public Builder can_see_seating(Boolean can_see_seating) {
        this.can_see_seating = can_see_seating;
        return this;
      }

      public Builder can_see_cover_counts(Boolean can_see_cover_counts) {
        this.can_see_cover_counts = can_see_cover_counts;
        return this;
      }

      public Builder use_power_bar_v2(Boolean use_power_bar_v2) {
        this.use_power_bar_v2 = use_power_bar_v2;
        return this;
      }

      public Builder use_bulk_edit(Boolean use_bulk_edit) {
        this.use_bulk_edit = use_bulk_edit;
        return this;
      }

      public Builder use_paper_signature_tip_type_on_receipts(
          Boolean use_paper_signature_tip_type_on_receipts) {
        this.use_paper_signature_tip_type_on_receipts = use_paper_signature_tip_type_on_receipts;
        return this;
      }

      public Builder use_floor_plan_color_indicators(Boolean use_floor_plan_color_indicators) {
        this.use_floor_plan_color_indicators = use_floor_plan_color_indicators;
        return this;
      }

      public Builder use_power_bar_orders(Boolean use_power_bar_orders) {
        this.use_power_bar_orders = use_power_bar_orders;
        return this;
      }

      public Builder use_power_bar_item_availability(Boolean use_power_bar_item_availability) {
        this.use_power_bar_item_availability = use_power_bar_item_availability;
        return this;
      }

      public Builder force_monitor_transitions(Boolean force_monitor_transitions) {
        this.force_monitor_transitions = force_monitor_transitions;
        return this;
      }

      public Builder use_category_rollups_reports_v2(Boolean use_category_rollups_reports_v2) {
        this.use_category_rollups_reports_v2 = use_category_rollups_reports_v2;
        return this;
      }

      public Builder use_power_bar_team_note(Boolean use_power_bar_team_note) {
        this.use_power_bar_team_note = use_power_bar_team_note;
        return this;
      }

      public Builder can_see_live_sales(Boolean can_see_live_sales) {
        this.can_see_live_sales = can_see_live_sales;
        return this;
      }

      public Builder save_custom_ticket_as_template(Boolean save_custom_ticket_as_template) {
        this.save_custom_ticket_as_template = save_custom_ticket_as_template;
        return this;
      }

      public Builder sold_out_when_86ing(Boolean sold_out_when_86ing) {
        this.sold_out_when_86ing = sold_out_when_86ing;
        return this;
      }

      public Builder adjust_tips_delayed(Boolean adjust_tips_delayed) {
        this.adjust_tips_delayed = adjust_tips_delayed;
        return this;
      }

      public Builder use_shift_reports(Boolean use_shift_reports) {
        this.use_shift_reports = use_shift_reports;
        return this;
      }

      public Builder use_launchpad_applets(Boolean use_launchpad_applets) {
        this.use_launchpad_applets = use_launchpad_applets;
        return this;
      }

      public Builder use_team_applet(Boolean use_team_applet) {
        this.use_team_applet = use_team_applet;
        return this;
      }

      @Override
      public Restaurants build() {
        // The unknown fields gathered through addUnknownFields travel with the built message, so
        // encode can write them back.
        return new Restaurants(this, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_Restaurants extends ProtoAdapter<Restaurants> {
      public ProtoAdapter_Restaurants() {
        // LENGTH_DELIMITED is the wire type an embedded message uses: its bytes are prefixed with
        // the size computed by encodedSize.
        super(FieldEncoding.LENGTH_DELIMITED, Restaurants.class);
      }

      @Override
      public int encodedSize(Restaurants value) {
        // This total must equal exactly the bytes encode writes, since a parent message uses it as
        // the length prefix. A mismatch corrupts every field that follows. Worked numbers:
        // use_rst_friendly_t2 = true costs 2 bytes, one key byte plus one value byte.
        // use_power_bar_v2 = true costs 3 bytes, because the key (16 << 3) = 128 no longer fits in
        // a single varint byte.
        return ProtoAdapter.BOOL.encodedSizeWithTag(1, value.use_rst_friendly_t2) + ProtoAdapter.BOOL.encodedSizeWithTag(2, value.can_change_ot_defaults) + ProtoAdapter.BOOL.encodedSizeWithTag(3, value.can_change_employee_defaults) + ProtoAdapter.BOOL.encodedSizeWithTag(4, value.can_see_seating) + ProtoAdapter.BOOL.encodedSizeWithTag(6, value.can_see_cover_counts) + ProtoAdapter.BOOL.encodedSizeWithTag(16, value.use_power_bar_v2) + ProtoAdapter.BOOL.encodedSizeWithTag(17, value.use_bulk_edit) + ProtoAdapter.BOOL.encodedSizeWithTag(19, value.use_paper_signature_tip_type_on_receipts) + ProtoAdapter.BOOL.encodedSizeWithTag(20, value.use_floor_plan_color_indicators) + ProtoAdapter.BOOL.encodedSizeWithTag(21, value.use_power_bar_orders) + ProtoAdapter.BOOL.encodedSizeWithTag(22, value.use_power_bar_item_availability) + ProtoAdapter.BOOL.encodedSizeWithTag(23, value.force_monitor_transitions) + ProtoAdapter.BOOL.encodedSizeWithTag(24, value.use_category_rollups_reports_v2) + ProtoAdapter.BOOL.encodedSizeWithTag(25, value.use_power_bar_team_note) + ProtoAdapter.BOOL.encodedSizeWithTag(26, value.can_see_live_sales) + ProtoAdapter.BOOL.encodedSizeWithTag(27, value.save_custom_ticket_as_template) + ProtoAdapter.BOOL.encodedSizeWithTag(28, value.sold_out_when_86ing) + ProtoAdapter.BOOL.encodedSizeWithTag(29, value.adjust_tips_delayed) + ProtoAdapter.BOOL.encodedSizeWithTag(30, value.use_shift_reports) + ProtoAdapter.BOOL.encodedSizeWithTag(31, value.use_launchpad_applets) + ProtoAdapter.BOOL.encodedSizeWithTag(32, value.use_team_applet) + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, Restaurants value) throws IOException {
        // Known fields are written in ascending tag order, and unknown fields always go last. A
        // payload whose unknown fields were interleaved with known ones therefore re-encodes in a
        // different byte order, but it decodes to the same values.
        ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.use_rst_friendly_t2);
        ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.can_change_ot_defaults);
        ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.can_change_employee_defaults);
        ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.can_see_seating);
        ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.can_see_cover_counts);
        ProtoAdapter.BOOL.encodeWithTag(writer, 16, value.use_power_bar_v2);
        ProtoAdapter.BOOL.encodeWithTag(writer, 17, value.use_bulk_edit);
        ProtoAdapter.BOOL.encodeWithTag(writer, 19, value.use_paper_signature_tip_type_on_receipts);
        ProtoAdapter.BOOL.encodeWithTag(writer, 20, value.use_floor_plan_color_indicators);
        ProtoAdapter.BOOL.encodeWithTag(writer, 21, value.use_power_bar_orders);
        ProtoAdapter.BOOL.encodeWithTag(writer, 22, value.use_power_bar_item_availability);
        ProtoAdapter.BOOL.encodeWithTag(writer, 23, value.force_monitor_transitions);
        ProtoAdapter.BOOL.encodeWithTag(writer, 24, value.use_category_rollups_reports_v2);
        ProtoAdapter.BOOL.encodeWithTag(writer, 25, value.use_power_bar_team_note);
        ProtoAdapter.BOOL.encodeWithTag(writer, 26, value.can_see_live_sales);
        ProtoAdapter.BOOL.encodeWithTag(writer, 27, value.save_custom_ticket_as_template);
        ProtoAdapter.BOOL.encodeWithTag(writer, 28, value.sold_out_when_86ing);
        ProtoAdapter.BOOL.encodeWithTag(writer, 29, value.adjust_tips_delayed);
        ProtoAdapter.BOOL.encodeWithTag(writer, 30, value.use_shift_reports);
        ProtoAdapter.BOOL.encodeWithTag(writer, 31, value.use_launchpad_applets);
        ProtoAdapter.BOOL.encodeWithTag(writer, 32, value.use_team_applet);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public Restaurants decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        // This token must be handed back to endMessageAndGetUnknownFields below. It marks where
        // this message's bytes end, so that nested reads stop at the right place.
        long token = reader.beginMessage();
        // nextTag returns -1 once this message's bytes are exhausted. An empty payload ends the
        // loop at once and builds a message with every flag null.
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            // If a tag appears more than once, each occurrence calls the setter again, so the last
            // value read wins.
            case 1: builder.use_rst_friendly_t2(ProtoAdapter.BOOL.decode(reader)); break;
            case 2: builder.can_change_ot_defaults(ProtoAdapter.BOOL.decode(reader)); break;
            case 3: builder.can_change_employee_defaults(ProtoAdapter.BOOL.decode(reader)); break;
            case 4: builder.can_see_seating(ProtoAdapter.BOOL.decode(reader)); break;
            case 6: builder.can_see_cover_counts(ProtoAdapter.BOOL.decode(reader)); break;
            case 16: builder.use_power_bar_v2(ProtoAdapter.BOOL.decode(reader)); break;
            case 17: builder.use_bulk_edit(ProtoAdapter.BOOL.decode(reader)); break;
            case 19: builder.use_paper_signature_tip_type_on_receipts(ProtoAdapter.BOOL.decode(reader)); break;
            case 20: builder.use_floor_plan_color_indicators(ProtoAdapter.BOOL.decode(reader)); break;
            case 21: builder.use_power_bar_orders(ProtoAdapter.BOOL.decode(reader)); break;
            case 22: builder.use_power_bar_item_availability(ProtoAdapter.BOOL.decode(reader)); break;
            case 23: builder.force_monitor_transitions(ProtoAdapter.BOOL.decode(reader)); break;
            case 24: builder.use_category_rollups_reports_v2(ProtoAdapter.BOOL.decode(reader)); break;
            case 25: builder.use_power_bar_team_note(ProtoAdapter.BOOL.decode(reader)); break;
            case 26: builder.can_see_live_sales(ProtoAdapter.BOOL.decode(reader)); break;
            case 27: builder.save_custom_ticket_as_template(ProtoAdapter.BOOL.decode(reader)); break;
            case 28: builder.sold_out_when_86ing(ProtoAdapter.BOOL.decode(reader)); break;
            case 29: builder.adjust_tips_delayed(ProtoAdapter.BOOL.decode(reader)); break;
            case 30: builder.use_shift_reports(ProtoAdapter.BOOL.decode(reader)); break;
            case 31: builder.use_launchpad_applets(ProtoAdapter.BOOL.decode(reader)); break;
            case 32: builder.use_team_applet(ProtoAdapter.BOOL.decode(reader)); break;
            default: {
              // Unrecognised tags, including the unused gaps in the numbering, are buffered rather
              // than dropped. This is what lets an older reader round-trip fields it does not
              // know.
              reader.readUnknownField(tag);
            }
          }
        }
        // This attaches the buffered unknown fields to the builder, and build() then passes them
        // into the new message. Skipping this step would silently lose them on re-encode.
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public Restaurants redact(Restaurants value) {
        // Redaction here removes only unknown fields. None of the declared flags is marked
        // redacted, so every known Boolean passes through unchanged.
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

}
