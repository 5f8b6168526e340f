package com.squareup.invoicesapp.navigation;

public final class R {
  private R() {
  }

  public static final class color {
    public static final int bottom_tab_item_text_selector=0x7f060044;

    public static final int invoices_bottom_nav_badge_color_high_priority=0x7f0601f6;

    private color() {
    }
  }

  public static final class dimen {
    public static final int bottom_nav_badge_margin_left_double_digit=0x7f0700b3;

    public static final int bottom_nav_badge_margin_left_single_digit=0x7f0700b4;

    public static final int bottom_nav_badge_margin_top=0x7f0700b5;

    public static final int bottom_tab_navigation_height=0x7f0700b9;

    public static final int priority_badge_size=0x7f070620;

    private dimen() {
    }
  }

  public static final class drawable {
    public static final int bottom_nav_badge_background=0x7f0800f3;

    public static final int bottom_nav_badge_background_fatal=0x7f0800f4;

    public static final int bottom_nav_badge_background_high=0x7f0800f5;

    public static final int bottom_tab_container_selector=0x7f0800f6;

    public static final int customers_icon_selector=0x7f080185;

    public static final int customers_selected=0x7f080186;

    public static final int customers_unselected=0x7f080187;

    public static final int estimates_icon_selector=0x7f0801af;

    public static final int estimates_selected=0x7f0801b0;

    public static final int estimates_unselected=0x7f0801b1;

    public static final int home_icon_selector=0x7f080285;

    public static final int home_selected=0x7f080286;

    public static final int home_unselected=0x7f080287;

    public static final int invoices_icon_selector=0x7f08036a;

    public static final int invoices_selected=0x7f08036d;

    public static final int invoices_unselected=0x7f080373;

    public static final int items_icon_selector=0x7f080378;

    public static final int items_selected=0x7f080379;

    public static final int items_unselected=0x7f08037a;

    public static final int more_icon_selector=0x7f0804dc;

    public static final int more_selected=0x7f0804dd;

    public static final int more_unselected=0x7f0804de;

    public static final int plus_button=0x7f0805d6;

    private drawable() {
    }
  }

  public static final class id {
    public static final int applet_icon=0x7f0a0233;

    public static final int applets_list=0x7f0a023a;

    public static final int badge_view=0x7f0a026d;

    public static final int bottom_nav_body_stub=0x7f0a02e2;

    public static final int more_button=0x7f0a0c4f;

    public static final int navigation_view=0x7f0a0c79;

    public static final int plus_button=0x7f0a0f10;

    public static final int root_body_container=0x7f0a1087;

    public static final int root_card_container=0x7f0a1088;

    public static final int root_card_over_sheet_container=0x7f0a1089;

    public static final int root_fullsheet_container=0x7f0a108a;

    public static final int root_master_container=0x7f0a108c;

    public static final int root_message_bars=0x7f0a108e;

    public static final int tabContainer1=0x7f0a12a9;

    public static final int tabContainer2=0x7f0a12aa;

    public static final int tabContainer3=0x7f0a12ab;

    public static final int title_view=0x7f0a1367;

    public static final int tutorial2_bar=0x7f0a13b2;

    public static final int tutorial_bars=0x7f0a13bf;

    private id() {
    }
  }

  public static final class layout {
    public static final int bottom_nav_root_view=0x7f0d00a4;

    public static final int bottom_nav_root_view_phone=0x7f0d00a5;

    public static final int bottom_nav_root_view_tablet_master_detail=0x7f0d00a6;

    public static final int bottom_nav_root_view_tablet_no_master=0x7f0d00a7;

    public static final int bottom_tab_navigation_contents=0x7f0d00a8;

    public static final int bottom_tab_navigation_item=0x7f0d00a9;

    public static final int invoices_bottom_tab_container=0x7f0d035a;

    public static final int more_bottom_tab=0x7f0d03df;

    private layout() {
    }
  }

  public static final class style {
    public static final int Widget_Marin_TextView_BottomTabItemText=0x7f130591;

    private style() {
    }
  }
}
