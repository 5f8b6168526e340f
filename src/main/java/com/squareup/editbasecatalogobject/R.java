package com.squareup.editbasecatalogobject;

public final class R {
  private R() {}

  public static final class id {
    public static final int changes_unavailable_header = 2131362775;

    public static final int changes_unavailable_subtext = 2131362776;

    public static final int shared_item_message = 2131366280;

    public static final int spinner_progress_bar = 2131366364;

    private id() {}
  }

  public static final class layout {
    public static final int applied_locations_banner = 2131558503;

    private layout() {}
  }

  public static final class string {
    public static final int delete_item = 2131888706;

    public static final int edit_item = 2131889060;

    public static final int edit_restaurant_item = 2131889169;

    public static final int edit_retail_item = 2131889170;

    public static final int edit_service = 2131889182;

    public static final int item_editing_banner_category = 2131890478;

    public static final int item_editing_banner_discount = 2131890479;

    public static final int item_editing_banner_inactive_category = 2131890480;

    public static final int item_editing_banner_inactive_discount = 2131890481;

    public static final int item_editing_banner_inactive_item = 2131890482;

    public static final int item_editing_banner_inactive_menu_item = 2131890483;

    public static final int item_editing_banner_inactive_mod_set = 2131890484;

    public static final int item_editing_banner_inactive_product = 2131890485;

    public static final int item_editing_banner_inactive_service = 2131890486;

    public static final int item_editing_banner_inactive_tax = 2131890487;

    public static final int item_editing_banner_item = 2131890488;

    public static final int item_editing_banner_menu_item = 2131890489;

    public static final int item_editing_banner_mod_set = 2131890490;

    public static final int item_editing_banner_not_shared_category = 2131890491;

    public static final int item_editing_banner_not_shared_discount = 2131890492;

    public static final int item_editing_banner_not_shared_item = 2131890493;

    public static final int item_editing_banner_not_shared_menu_item = 2131890494;

    public static final int item_editing_banner_not_shared_mod_set = 2131890495;

    public static final int item_editing_banner_not_shared_product = 2131890496;

    public static final int item_editing_banner_not_shared_service = 2131890497;

    public static final int item_editing_banner_not_shared_tax = 2131890498;

    public static final int item_editing_banner_one_other_location_category = 2131890499;

    public static final int item_editing_banner_one_other_location_discount = 2131890500;

    public static final int item_editing_banner_one_other_location_item = 2131890501;

    public static final int item_editing_banner_one_other_location_menu_item = 2131890502;

    public static final int item_editing_banner_one_other_location_mod_set = 2131890503;

    public static final int item_editing_banner_one_other_location_product = 2131890504;

    public static final int item_editing_banner_one_other_location_service = 2131890505;

    public static final int item_editing_banner_one_other_location_tax = 2131890506;

    public static final int item_editing_banner_product = 2131890507;

    public static final int item_editing_banner_service = 2131890508;

    public static final int item_editing_banner_tax = 2131890509;

    public static final int item_editing_category_delete_confirmation_cancel = 2131890510;

    public static final int item_editing_category_delete_confirmation_delete = 2131890511;

    public static final int item_editing_category_delete_confirmation_maybe_empty = 2131890512;

    public static final int item_editing_category_delete_confirmation_title = 2131890513;

    public static final int item_editing_category_delete_confirmation_with_items = 2131890514;

    public static final int item_editing_changes_not_available_category = 2131890515;

    public static final int item_editing_changes_not_available_discount = 2131890516;

    public static final int item_editing_changes_not_available_item = 2131890517;

    public static final int item_editing_changes_not_available_menu_item = 2131890518;

    public static final int item_editing_changes_not_available_mod_set = 2131890519;

    public static final int item_editing_changes_not_available_product = 2131890520;

    public static final int item_editing_changes_not_available_service = 2131890521;

    public static final int item_editing_changes_not_available_tax = 2131890522;

    public static final int item_editing_changes_saved_restored_connection = 2131890523;

    public static final int item_editing_delete_from_location_item = 2131890526;

    public static final int item_editing_delete_from_location_menu_item = 2131890527;

    public static final int item_editing_delete_from_location_mod_set = 2131890528;

    public static final int item_editing_delete_from_location_product = 2131890529;

    public static final int item_editing_delete_from_location_service = 2131890530;

    public static final int item_editing_delete_menu_item = 2131890532;

    public static final int item_editing_delete_product = 2131890533;

    public static final int item_editing_delete_service = 2131890534;

    public static final int item_editing_read_only_details_menu_item = 2131890539;

    public static final int item_editing_read_only_details_product = 2131890540;

    public static final int item_editing_read_only_details_service = 2131890541;

    public static final int item_editing_saving = 2131890551;

    private string() {}
  }
}
