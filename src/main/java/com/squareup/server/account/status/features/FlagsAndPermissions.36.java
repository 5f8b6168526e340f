package com.squareup.server.account.status.features;
import com.squareup.wire.AndroidMessage;
import com.squareup.wire.WireField;
import com.squareup.wired.OverlaysMessage;
import com.squareup.wired.PopulatesDefaults;

public final class FlagsAndPermissions extends AndroidMessage<FlagsAndPermissions, FlagsAndPermissions.Builder> implements
        PopulatesDefaults<FlagsAndPermissions>,
        OverlaysMessage<FlagsAndPermissions> {

  /**
   * Message of restaurant flags. Every field is a nullable Boolean where null means "not set".
   * populateDefaults and overlay both rely on this to tell an unset field from an explicit false.
   */
  public static final class Restaurants extends AndroidMessage<Restaurants, Restaurants.Builder> implements
          PopulatesDefaults<Restaurants>,
          OverlaysMessage<Restaurants> {

    /**
     * Each default below is defined as the one before it, so every default through
     * DEFAULT_USE_POWER_BAR_ORDERS resolves to false from this single literal. Changing this
     * value, or any link in the chain, changes every default defined after it.
     */
    public static final Boolean DEFAULT_USE_RST_FRIENDLY_T2 = false;
    public static final Boolean DEFAULT_CAN_CHANGE_OT_DEFAULTS = Restaurants.DEFAULT_USE_RST_FRIENDLY_T2;
    public static final Boolean DEFAULT_CAN_CHANGE_EMPLOYEE_DEFAULTS = Restaurants.DEFAULT_CAN_CHANGE_OT_DEFAULTS;
    public static final Boolean DEFAULT_CAN_SEE_SEATING = Restaurants.DEFAULT_CAN_CHANGE_EMPLOYEE_DEFAULTS;
    public static final Boolean DEFAULT_CAN_SEE_COVER_COUNTS = Restaurants.DEFAULT_CAN_SEE_SEATING;
    public static final Boolean DEFAULT_USE_POWER_BAR_V2 = Restaurants.DEFAULT_CAN_SEE_COVER_COUNTS;
    public static final Boolean DEFAULT_USE_BULK_EDIT = Restaurants.DEFAULT_USE_POWER_BAR_V2;
    public static final Boolean DEFAULT_USE_PAPER_SIGNATURE_TIP_TYPE_ON_RECEIPTS = Restaurants.DEFAULT_USE_BULK_EDIT;
    public static final Boolean DEFAULT_USE_FLOOR_PLAN_COLOR_INDICATORS = Restaurants.DEFAULT_USE_PAPER_SIGNATURE_TIP_TYPE_ON_RECEIPTS;
    public static final Boolean DEFAULT_USE_POWER_BAR_ORDERS = Restaurants.DEFAULT_USE_FLOOR_PLAN_COLOR_INDICATORS;
    public static final Boolean DEFAULT_CAN_SEE_LIVE_SALES = Restaurants.DEFAULT_USE_POWER_BAR_TEAM_NOTE;

    /**
     * The tag, not the field name or its position, is what identifies each value in encoded data.
     * Renumbering or reusing a tag makes already-encoded messages decode into the wrong field. The
     * tags here are not contiguous, so a new field needs a number not already used in this list.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 1)
    public final Boolean use_rst_friendly_t2;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 2)
    public final Boolean can_change_ot_defaults;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 3)
    public final Boolean can_change_employee_defaults;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 4)
    public final Boolean can_see_seating;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 6)
    public final Boolean can_see_cover_counts;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 16)
    public final Boolean use_power_bar_v2;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 17)
    public final Boolean use_bulk_edit;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 19)
    public final Boolean use_paper_signature_tip_type_on_receipts;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 20)
    public final Boolean use_floor_plan_color_indicators;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 21)
    public final Boolean use_power_bar_orders;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 22)
    public final Boolean use_power_bar_item_availability;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 23)
    public final Boolean force_monitor_transitions;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 24)
    public final Boolean use_category_rollups_reports_v2;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 25)
    public final Boolean use_power_bar_team_note;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 26)
    public final Boolean can_see_live_sales;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 27)
    public final Boolean save_custom_ticket_as_template;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 28)
    public final Boolean sold_out_when_86ing;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 29)
    public final Boolean adjust_tips_delayed;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 30)
    public final Boolean use_shift_reports;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 31)
    public final Boolean use_launchpad_applets;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 32)
    public final Boolean use_team_applet;

    @Override public int hashCode() {
      // The hash is cached in hashCode, with 0 meaning "not computed yet". This only works because
      // every field is final. If the true hash happens to be 0, it is recomputed on every call,
      // with the same result.
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        // Null contributes 0, while Boolean.TRUE and FALSE hash to 1231 and 1237, so unset, true
        // and false all give different results. Field order matters. With only use_rst_friendly_t2
        // true and an unknown-fields hash h, this step gives h * 37 + 1231, and each later null
        // field multiplies that by 37 again.
        result = result * 37 + (use_rst_friendly_t2 != null ? use_rst_friendly_t2.hashCode() : 0);
        result = result * 37 + (can_change_ot_defaults != null ? can_change_ot_defaults.hashCode() : 0);
        result = result * 37 + (can_change_employee_defaults != null ? can_change_employee_defaults.hashCode() : 0);
        result = result * 37 + (can_see_seating != null ? can_see_seating.hashCode() : 0);
        result = result * 37 + (can_see_cover_counts != null ? can_see_cover_counts.hashCode() : 0);
        result = result * 37 + (use_power_bar_v2 != null ? use_power_bar_v2.hashCode() : 0);
        result = result * 37 + (use_bulk_edit != null ? use_bulk_edit.hashCode() : 0);
        result = result * 37 + (use_paper_signature_tip_type_on_receipts != null
            ? use_paper_signature_tip_type_on_receipts.hashCode() : 0);
        result = result * 37 + (use_floor_plan_color_indicators != null ? use_floor_plan_color_indicators.hashCode() : 0);
        result = result * 37 + (use_power_bar_orders != null ? use_power_bar_orders.hashCode() : 0);
        result = result * 37 + (use_power_bar_item_availability != null ? use_power_bar_item_availability.hashCode() : 0);
        result = result * 37 + (force_monitor_transitions != null ? force_monitor_transitions.hashCode() : 0);
        result = result * 37 + (use_category_rollups_reports_v2 != null ? use_category_rollups_reports_v2.hashCode() : 0);
        result = result * 37 + (use_power_bar_team_note != null ? use_power_bar_team_note.hashCode() : 0);
        result = result * 37 + (can_see_live_sales != null ? can_see_live_sales.hashCode() : 0);
        result = result * 37 + (save_custom_ticket_as_template != null ? save_custom_ticket_as_template.hashCode() : 0);
        result = result * 37 + (sold_out_when_86ing != null ? sold_out_when_86ing.hashCode() : 0);
        result = result * 37 + (adjust_tips_delayed != null ? adjust_tips_delayed.hashCode() : 0);
        result = result * 37 + (use_shift_reports != null ? use_shift_reports.hashCode() : 0);
        result = result * 37 + (use_launchpad_applets != null ? use_launchpad_applets.hashCode() : 0);
        result = result * 37 + (use_team_applet != null ? use_team_applet.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override public String toString() {
      StringBuilder builder = new StringBuilder();
      // Each set field is appended with a leading ", ", and fields left null are left out of the
      // text entirely.
      if (use_rst_friendly_t2 != null) builder.append(", use_rst_friendly_t2=").append(use_rst_friendly_t2);
      if (can_change_ot_defaults != null) builder.append(", can_change_ot_defaults=").append(can_change_ot_defaults);
      if (can_change_employee_defaults != null) builder.append(", can_change_employee_defaults=").append(can_change_employee_defaults);
      if (can_see_seating != null) builder.append(", can_see_seating=").append(can_see_seating);
      if (can_see_cover_counts != null) builder.append(", can_see_cover_counts=").append(can_see_cover_counts);
      if (use_power_bar_v2 != null) builder.append(", use_power_bar_v2=").append(use_power_bar_v2);
      if (use_bulk_edit != null) builder.append(", use_bulk_edit=").append(use_bulk_edit);
      if (use_paper_signature_tip_type_on_receipts != null) builder.append(", use_paper_signature_tip_type_on_receipts=").append(use_paper_signature_tip_type_on_receipts);
      if (use_floor_plan_color_indicators != null) builder.append(", use_floor_plan_color_indicators=").append(use_floor_plan_color_indicators);
      if (use_power_bar_orders != null) builder.append(", use_power_bar_orders=").append(use_power_bar_orders);
      if (use_power_bar_item_availability != null) {
        builder.append(", use_power_bar_item_availability=").append(use_power_bar_item_availability);
      }
      if (force_monitor_transitions != null) builder.append(", force_monitor_transitions=").append(force_monitor_transitions);
      if (use_category_rollups_reports_v2 != null) {
        builder.append(", use_category_rollups_reports_v2=").append(use_category_rollups_reports_v2);
      }
      if (use_power_bar_team_note != null) builder.append(", use_power_bar_team_note=").append(use_power_bar_team_note);
      if (can_see_live_sales != null) builder.append(", can_see_live_sales=").append(can_see_live_sales);
      if (save_custom_ticket_as_template != null) builder.append(", save_custom_ticket_as_template=").append(save_custom_ticket_as_template);
      if (sold_out_when_86ing != null) builder.append(", sold_out_when_86ing=").append(sold_out_when_86ing);
      if (adjust_tips_delayed != null) builder.append(", adjust_tips_delayed=").append(adjust_tips_delayed);
      if (use_shift_reports != null) builder.append(", use_shift_reports=").append(use_shift_reports);
      if (use_launchpad_applets != null) builder.append(", use_launchpad_applets=").append(use_launchpad_applets);
      if (use_team_applet != null) builder.append(", use_team_applet=").append(use_team_applet);
      // The leading ", " of the first entry becomes "Restaurants{"; for example, only
      // can_see_seating true gives "Restaurants{can_see_seating=true}". With no field set the
      // buffer is empty, replace clamps its end to the length, and the result is "Restaurants{}".
      return builder.replace(0, 2, "Restaurants{").append('}').toString();
    }

    /** Fills every unset field with its default; returns this when nothing was unset. */
    @Override
    public Restaurants populateDefaults() {
      // The builder stays null until the first unset field is found, so a fully populated message
      // allocates nothing and callers can compare the result with this by identity. Fields already
      // set, including those set to false, keep their values.
      Builder builder = null;
      if (use_rst_friendly_t2 == null) {
        builder = requireBuilder(builder).use_rst_friendly_t2(DEFAULT_USE_RST_FRIENDLY_T2);
      }
      if (can_change_ot_defaults == null) {
        builder = requireBuilder(builder).can_change_ot_defaults(DEFAULT_CAN_CHANGE_OT_DEFAULTS);
      }
      if (can_change_employee_defaults == null) {
        builder = requireBuilder(builder).can_change_employee_defaults(DEFAULT_CAN_CHANGE_EMPLOYEE_DEFAULTS);
      }
      if (can_see_seating == null) {
        builder = requireBuilder(builder).can_see_seating(DEFAULT_CAN_SEE_SEATING);
      }
      if (can_see_cover_counts == null) {
        builder = requireBuilder(builder).can_see_cover_counts(DEFAULT_CAN_SEE_COVER_COUNTS);
      }
      if (use_power_bar_v2 == null) {
        builder = requireBuilder(builder).use_power_bar_v2(DEFAULT_USE_POWER_BAR_V2);
      }
      if (use_bulk_edit == null) {
        builder = requireBuilder(builder).use_bulk_edit(DEFAULT_USE_BULK_EDIT);
      }
      if (use_paper_signature_tip_type_on_receipts == null) {
        builder = requireBuilder(builder).use_paper_signature_tip_type_on_receipts(
            DEFAULT_USE_PAPER_SIGNATURE_TIP_TYPE_ON_RECEIPTS);
      }
      if (use_floor_plan_color_indicators == null) {
        builder = requireBuilder(builder).use_floor_plan_color_indicators(
            DEFAULT_USE_FLOOR_PLAN_COLOR_INDICATORS);
      }
      if (use_power_bar_orders == null) {
        builder = requireBuilder(builder).use_power_bar_orders(DEFAULT_USE_POWER_BAR_ORDERS);
      }
      if (use_power_bar_item_availability == null) {
        builder = requireBuilder(builder).use_power_bar_item_availability(
            DEFAULT_USE_POWER_BAR_ITEM_AVAILABILITY);
      }
      if (force_monitor_transitions == null) {
        builder = requireBuilder(builder).force_monitor_transitions(DEFAULT_FORCE_MONITOR_TRANSITIONS);
      }
      if (use_category_rollups_reports_v2 == null) {
        builder = requireBuilder(builder).use_category_rollups_reports_v2(
            DEFAULT_USE_CATEGORY_ROLLUPS_REPORTS_V2);
      }
      if (use_power_bar_team_note == null) {
        builder = requireBuilder(builder).use_power_bar_team_note(DEFAULT_USE_POWER_BAR_TEAM_NOTE);
      }
      if (can_see_live_sales == null) {
        builder = requireBuilder(builder).can_see_live_sales(DEFAULT_CAN_SEE_LIVE_SALES);
      }
      if (save_custom_ticket_as_template == null) {
        builder = requireBuilder(builder).save_custom_ticket_as_template(DEFAULT_SAVE_CUSTOM_TICKET_AS_TEMPLATE);
      }
      if (sold_out_when_86ing == null) {
        builder = requireBuilder(builder).sold_out_when_86ing(DEFAULT_SOLD_OUT_WHEN_86ING);
      }
      if (adjust_tips_delayed == null) {
        builder = requireBuilder(builder).adjust_tips_delayed(DEFAULT_ADJUST_TIPS_DELAYED);
      }
      if (use_shift_reports == null) {
        builder = requireBuilder(builder).use_shift_reports(DEFAULT_USE_SHIFT_REPORTS);
      }
      if (use_launchpad_applets == null) {
        builder = requireBuilder(builder).use_launchpad_applets(DEFAULT_USE_LAUNCHPAD_APPLETS);
      }
      if (use_team_applet == null) {
        builder = requireBuilder(builder).use_team_applet(DEFAULT_USE_TEAM_APPLET);
      }
      return builder != null ? builder.build() : this;
    }

    /** Copies every field that is set in the given message over this one. */
    @Override
    public Restaurants overlay(Restaurants value) {
      // value must be non-null, since each of its fields is read directly. A field set to false in
      // value replaces true here, while a null field leaves this message's value in place. Only
      // the fields listed below are copied; unknown fields of value are not carried over.
      Builder builder = null;
      if (value.use_rst_friendly_t2 != null) {
        builder = requireBuilder(builder).use_rst_friendly_t2(value.use_rst_friendly_t2);
      }
      if (value.can_change_ot_defaults != null) {
        builder = requireBuilder(builder).can_change_ot_defaults(value.can_change_ot_defaults);
      }
      if (value.can_change_employee_defaults != null) {
        builder = requireBuilder(builder).can_change_employee_defaults(value.can_change_employee_defaults);
      }
      if (value.can_see_seating != null) {
        builder = requireBuilder(builder).can_see_seating(value.can_see_seating);
      }
      if (value.can_see_cover_counts != null) {
        builder = requireBuilder(builder).can_see_cover_counts(value.can_see_cover_counts);
      }
      if (value.use_power_bar_v2 != null) {
        builder = requireBuilder(builder).use_power_bar_v2(value.use_power_bar_v2);
      }
      if (value.use_bulk_edit != null) {
        builder = requireBuilder(builder).use_bulk_edit(value.use_bulk_edit);
      }
      if (value.use_paper_signature_tip_type_on_receipts != null) {
        builder = requireBuilder(builder).use_paper_signature_tip_type_on_receipts(
            value.use_paper_signature_tip_type_on_receipts);
      }
      if (value.use_floor_plan_color_indicators != null) {
        builder = requireBuilder(builder).use_floor_plan_color_indicators(
            value.use_floor_plan_color_indicators);
      }
      if (value.use_power_bar_orders != null) {
        builder = requireBuilder(builder).use_power_bar_orders(value.use_power_bar_orders);
      }
      if (value.use_power_bar_item_availability != null) {
        builder = requireBuilder(builder).use_power_bar_item_availability(
            value.use_power_bar_item_availability);
      }
      if (value.force_monitor_transitions != null) {
        builder = requireBuilder(builder).force_monitor_transitions(value.force_monitor_transitions);
      }
      if (value.use_category_rollups_reports_v2 != null) {
        builder = requireBuilder(builder).use_category_rollups_reports_v2(
            value.use_category_rollups_reports_v2);
      }
      if (value.use_power_bar_team_note != null) {
        builder = requireBuilder(builder).use_power_bar_team_note(value.use_power_bar_team_note);
      }
      if (value.can_see_live_sales != null) {
        builder = requireBuilder(builder).can_see_live_sales(value.can_see_live_sales);
      }
      if (value.save_custom_ticket_as_template != null) {
        builder = requireBuilder(builder).save_custom_ticket_as_template(value.save_custom_ticket_as_template);
      }
      if (value.sold_out_when_86ing != null) {
        builder = requireBuilder(builder).sold_out_when_86ing(value.sold_out_when_86ing);
      }
      if (value.adjust_tips_delayed != null) {
        builder = requireBuilder(builder).adjust_tips_delayed(value.adjust_tips_delayed);
      }
      if (value.use_shift_reports != null) {
        builder = requireBuilder(builder).use_shift_reports(value.use_shift_reports);
      }
      if (value.use_launchpad_applets != null) {
        builder = requireBuilder(builder).use_launchpad_applets(value.use_launchpad_applets);
      }
      if (value.use_team_applet != null) {
        builder = requireBuilder(builder).use_team_applet(value.use_team_applet);
      }
      // When value has no field set, this same instance is returned, not an equal copy.
      return builder != null ? builder.build() : this;
    }

    /**
     * Creates the builder on first use and then hands back the same one. Each populateDefaults or
     * overlay call therefore copies this message into at most one builder and builds at most one
     * new message.
     */
    private Builder requireBuilder(Builder builder) {
      return builder != null ? builder : newBuilder();
    }
  }
}
