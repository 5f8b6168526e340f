package com.squareup.configure.item;

public final class R {
  private R() {
  }

  public static final class color {
    private color() {
    }

    public static final int item_variation_status_sold_out_text_color = 2131100165;
    public static final int item_variation_status_sold_out_text_color_checked = 2131100166;
    public static final int item_variation_status_sold_out_text_color_default = 2131100167;
    public static final int item_variation_status_sold_out_text_color_disabled = 2131100168;
  }

  public static final class dimen {
    private dimen() {
    }

    public static final int configure_item_services_section_padding_top = 2131165503;
    public static final int configure_item_sold_out_status_label_text_size = 2131165504;
  }

  public static final class drawable {
    private drawable() {
    }

    public static final int configure_item_edit_background_no_border = 2131231063;
    public static final int ui_lock_24_with_inset = 2131232480;
  }

  public static final class id {
    private id() {
    }

    public static final int buttons_container = 2131362607;
    public static final int checkable_row = 2131362794;
    public static final int conditional_taxes_help_text = 2131362913;
    public static final int configure_item_assigned_employee = 2131362926;
    public static final int configure_item_assigned_resources = 2131362927;
    public static final int configure_item_checkable_row = 2131362928;
    public static final int configure_item_description = 2131362929;
    public static final int configure_item_detail_view = 2131362930;
    public static final int configure_item_duration = 2131362931;
    public static final int configure_item_final_duration = 2131362932;
    public static final int configure_item_gap_duration = 2131362933;
    public static final int configure_item_gap_time_container = 2131362934;
    public static final int configure_item_gap_time_toggle = 2131362935;
    public static final int configure_item_initial_duration = 2131362936;
    public static final int configure_item_note = 2131362937;
    public static final int configure_item_resource_empty_container = 2131362938;
    public static final int configure_item_resource_empty_header = 2131362939;
    public static final int configure_item_resource_empty_section_one = 2131362940;
    public static final int configure_item_resource_empty_section_two = 2131362941;
    public static final int configure_item_resource_offline_container = 2131362942;
    public static final int configure_item_resource_offline_section_one = 2131362943;
    public static final int configure_item_resource_offline_section_two = 2131362944;
    public static final int configure_item_resource_selection = 2131362945;
    public static final int configure_item_resources_container = 2131362946;
    public static final int configure_item_resources_recycler = 2131362947;
    public static final int configure_item_sold_out_status_label = 2131362948;
    public static final int configure_item_staff_and_duration_container = 2131362949;
    public static final int content = 2131362987;
    public static final int edit_quantity_row = 2131363774;
    public static final int edit_unit_quantity_row = 2131363836;
    public static final int fixed_price_override_button = 2131364070;
    public static final int fixed_price_override_container = 2131364071;
    public static final int item_comp_button_row = 2131364517;
    public static final int item_remove_button_row = 2131364535;
    public static final int item_uncomp_button_row = 2131364538;
    public static final int item_void_button_row = 2131364540;
    public static final int notes_section_header = 2131365043;
    public static final int price_button = 2131365677;
    public static final int price_edit_text = 2131365678;
    public static final int price_header = 2131365680;
    public static final int quantity_footer_text = 2131365779;
    public static final int quantity_section_header = 2131365782;
    public static final int section_checkablegroup = 2131366205;
    public static final int section_container = 2131366206;
    public static final int section_header = 2131366207;
    public static final int title_text = 2131366757;
    public static final int void_comp_cancel_button = 2131367067;
    public static final int void_comp_cancel_button_text = 2131367068;
    public static final int void_comp_help_text = 2131367069;
    public static final int void_comp_primary_button = 2131367070;
    public static final int void_comp_reason_header = 2131367071;
    public static final int void_comp_reason_radios = 2131367072;
  }

  public static final class integer {
    private integer() {
    }

    public static final int configure_item_note_max_length = 2131427346;
    public static final int configure_item_note_max_visible_lines = 2131427347;
  }

  public static final class layout {
    private layout() {
    }

    public static final int configure_item_buttons = 2131558682;
    public static final int configure_item_checkable_row = 2131558683;
    public static final int configure_item_checkablegroup = 2131558684;
    public static final int configure_item_checkablegroup_section = 2131558685;
    public static final int configure_item_description = 2131558686;
    public static final int configure_item_detail_view = 2131558687;
    public static final int configure_item_discounts = 2131558688;
    public static final int configure_item_fixed_price_override_section = 2131558689;
    public static final int configure_item_gap_time_section = 2131558690;
    public static final int configure_item_notes_section = 2131558691;
    public static final int configure_item_price_view = 2131558692;
    public static final int configure_item_quantity_section = 2131558693;
    public static final int configure_item_resources_section = 2131558694;
    public static final int configure_item_resources_view = 2131558695;
    public static final int configure_item_services_section = 2131558696;
    public static final int configure_item_taxes = 2131558697;
    public static final int configure_item_title_section = 2131558698;
    public static final int configure_item_variable_price_item_variation_section = 2131558699;
    public static final int configure_item_variable_price_section = 2131558700;
    public static final int void_comp_view = 2131560019;
  }

  public static final class string {
    private string() {
    }

    public static final int add = 2131886255;
    public static final int add_item_note = 2131886279;
    public static final int add_item_price = 2131886280;
    public static final int add_processing_time = 2131886314;
    public static final int cart_item_price = 2131887304;
    public static final int cart_remove_comp_item = 2131887311;
    public static final int cart_remove_comp_item_confirm = 2131887312;
    public static final int cart_remove_item = 2131887313;
    public static final int cart_remove_item_confirm = 2131887314;
    public static final int cart_remove_service = 2131887315;
    public static final int cart_remove_service_confirm = 2131887316;
    public static final int comp_initial = 2131887635;
    public static final int comp_item = 2131887637;
    public static final int comp_reason = 2131887638;
    public static final int conditional_taxes_help_text_for_cart = 2131887657;
    public static final int configure_item_option_section_header = 2131887693;
    public static final int configure_item_price_required_dialog_message = 2131887694;
    public static final int configure_item_price_required_dialog_title = 2131887695;
    public static final int configure_item_summary = 2131887696;
    public static final int configure_item_summary_quantity = 2131887697;
    public static final int dashboard = 2131888664;
    public static final int dashboard_taxes_url = 2131888670;
    public static final int duration = 2131889031;
    public static final int employee_label = 2131889377;
    public static final int final_time = 2131889703;
    public static final int gift_card_purchase_limit_exceeded_message = 2131889787;
    public static final int initial_time = 2131890043;
    public static final int item_library_variable_price = 2131890590;
    public static final int item_variation_price_hint_unfocused = 2131890653;
    public static final int item_variation_status_sold_out = 2131890655;
    public static final int low_quantity_add_to_cart_anyway = 2131891064;
    public static final int low_quantity_message = 2131891065;
    public static final int low_quantity_title = 2131891066;
    public static final int percent = 2131892850;
    public static final int price = 2131893015;
    public static final int processing_time = 2131893137;
    public static final int quantity_footer_adjust_weight_on_scale = 2131893144;
    public static final int quantity_footer_error = 2131893145;
    public static final int quantity_footer_incompatible_unit = 2131893146;
    public static final int quantity_footer_manual_weight_entry = 2131893147;
    public static final int quantity_footer_no_weight_reading = 2131893148;
    public static final int resources_empty_header = 2131893602;
    public static final int resources_empty_section_one = 2131893603;
    public static final int resources_empty_section_two = 2131893604;
    public static final int resources_label = 2131893606;
    public static final int resources_no_resource_assigned = 2131893607;
    public static final int resources_none_selected = 2131893608;
    public static final int resources_offline = 2131893609;
    public static final int resources_offline_section_one = 2131893610;
    public static final int resources_offline_section_two = 2131893611;
    public static final int resources_select_title = 2131893612;
    public static final int resources_unavailable = 2131893613;
    public static final int search_library_hint_all = 2131893888;
    public static final int search_library_hint_all_items = 2131893889;
    public static final int search_library_hint_all_services = 2131893890;
    public static final int set_price = 2131894001;
    public static final int title_hint = 2131894738;
    public static final int uppercase_cart_dining_option_header = 2131895047;
    public static final int uppercase_cart_discount_header = 2131895048;
    public static final int uppercase_cart_item_description_header = 2131895049;
    public static final int uppercase_cart_notes_header = 2131895050;
    public static final int uppercase_cart_price_header = 2131895051;
    public static final int uppercase_cart_quantity_header = 2131895052;
    public static final int uppercase_cart_quantity_header_area = 2131895053;
    public static final int uppercase_cart_quantity_header_length = 2131895054;
    public static final int uppercase_cart_quantity_header_volume = 2131895055;
    public static final int uppercase_cart_quantity_header_weight = 2131895056;
    public static final int uppercase_cart_resources_header = 2131895057;
    public static final int uppercase_cart_taxes_header = 2131895058;
    public static final int uppercase_cart_variable_price_header = 2131895059;
    public static final int uppercase_choose_between_counts = 2131895060;
    public static final int uppercase_choose_count = 2131895061;
    public static final int uppercase_choose_many = 2131895063;
    public static final int uppercase_choose_one = 2131895064;
    public static final int uppercase_choose_up_to_count = 2131895065;
    public static final int uppercase_choose_up_to_one = 2131895066;
    public static final int void_confirm = 2131895215;
    public static final int void_initial = 2131895216;
    public static final int void_item = 2131895217;
    public static final int void_ticket_help_text = 2131895221;
    public static final int void_uppercase_reason = 2131895224;
  }

  public static final class style {
    private style() {
    }

    public static final int TextAppearance_ConfigureItem_EditTextSuffix = 2131952256;
    public static final int TextAppearance_ConfigureItem_EditTextSuffix_Hint = 2131952257;
    public static final int TextAppearance_ItemVariation_Description_SoldOut = 2131952302;
    public static final int TextAppearance_Widget_Noho_Row_Value_ResourceError = 2131952477;
    public static final int Widget_ConfigureItem_EditTextWithSuffix = 2131952784;
    public static final int Widget_ConfigureItem_SoldOutStatusLabel = 2131952785;
    public static final int Widget_ConfigureItemCheckableGroup = 2131952786;
  }
}
