package com.squareup.messages.ui.conversation.list.impl;

public final class R {
  private R() {
  }

  public static final class dimen {
    public static final int conversation_list_active_header_inset_end = 0x7f07014a;

    public static final int conversation_list_active_header_inset_start = 0x7f07014b;

    public static final int conversation_list_active_header_inset_vertical = 0x7f07014c;

    public static final int conversation_list_active_header_spacing = 0x7f07014d;

    public static final int conversation_list_empty_action_border_radius = 0x7f07014e;

    public static final int conversation_list_empty_action_padding_horizontal = 0x7f07014f;

    public static final int conversation_list_empty_action_padding_vertical = 0x7f070150;

    public static final int conversation_list_empty_action_text_size = 0x7f070151;

    public static final int conversation_list_empty_container_active_bottom_inset = 0x7f070152;

    public static final int conversation_list_empty_container_horizontal_inset = 0x7f070153;

    public static final int conversation_list_empty_icon_margin_bottom = 0x7f070154;

    public static final int conversation_list_empty_message_line_height = 0x7f070155;

    public static final int conversation_list_empty_message_margin_bottom = 0x7f070156;

    public static final int conversation_list_empty_message_text_size = 0x7f070157;

    public static final int conversation_list_empty_title_margin_bottom = 0x7f070158;

    public static final int conversation_list_empty_title_text_size = 0x7f070159;

    public static final int conversation_list_failed_to_load_more_height = 0x7f07015a;

    public static final int conversation_list_failed_to_load_more_margin_vertical = 0x7f07015b;

    public static final int conversation_list_failed_to_load_more_text_size = 0x7f07015c;

    public static final int conversation_list_failed_to_load_more_text_spacing = 0x7f07015d;

    public static final int conversation_list_inactive_header_inset_horizontal = 0x7f07015e;

    public static final int conversation_list_inactive_header_inset_vertical = 0x7f07015f;

    public static final int conversation_list_item_inset_end = 0x7f070160;

    public static final int conversation_list_item_inset_start = 0x7f070161;

    public static final int conversation_list_item_inset_vertical = 0x7f070162;

    public static final int conversation_list_item_spacing_horizontal = 0x7f070163;

    public static final int conversation_list_item_spacing_vertical = 0x7f070164;

    public static final int conversation_list_item_unread_dot_size = 0x7f070165;

    public static final int conversation_list_loading_more_inset_vertical = 0x7f070166;

    public static final int conversation_list_recycler_edge_height = 0x7f070167;

    public static final int conversation_list_recycler_edge_inset_horizontal = 0x7f070168;

    private dimen() {
    }
  }

  public static final class drawable {
    public static final int conversation_list_active_header_chevron = 0x7f08015c;

    public static final int conversation_list_empty_active_icon = 0x7f08015d;

    public static final int conversation_list_empty_inactive_icon = 0x7f08015e;

    public static final int conversation_list_row_bolt = 0x7f08015f;

    public static final int conversation_list_row_bolt_large = 0x7f080160;

    public static final int conversation_list_row_unread_dot = 0x7f080161;

    private drawable() {
    }
  }

  public static final class id {
    public static final int conversation_list_item_title = 0x7f0a04b5;

    public static final int conversation_list_recycler = 0x7f0a04b6;

    public static final int conversation_list_swipe_refresher = 0x7f0a04b7;

    public static final int conversation_list_tag_last_scroll_position = 0x7f0a04b8;

    private id() {
    }
  }

  public static final class string {
    public static final int conversation_list_active_header_title = 0x7f1206d6;

    public static final int conversation_list_empty_active_message = 0x7f1206d7;

    public static final int conversation_list_empty_active_message_learn_more = 0x7f1206d8;

    public static final int conversation_list_empty_active_send_message_action = 0x7f1206d9;

    public static final int conversation_list_empty_active_title = 0x7f1206da;

    public static final int conversation_list_empty_inactive_learn_more_action = 0x7f1206db;

    public static final int conversation_list_empty_inactive_message = 0x7f1206dc;

    public static final int conversation_list_empty_inactive_title = 0x7f1206dd;

    public static final int conversation_list_failed_to_load_more_row_cta = 0x7f1206de;

    public static final int conversation_list_failed_to_load_more_row_title = 0x7f1206df;

    public static final int conversation_list_inactive_header_assistant_link = 0x7f1206e0;

    public static final int conversation_list_inactive_header_message = 0x7f1206e1;

    public static final int conversation_list_loading_error_description = 0x7f1206e2;

    public static final int conversation_list_loading_error_title = 0x7f1206e3;

    public static final int conversation_list_loading_error_try_again_link = 0x7f1206e4;

    public static final int conversation_list_timestamp_days_ago = 0x7f1206e5;

    public static final int conversation_list_timestamp_hours_ago = 0x7f1206e6;

    public static final int conversation_list_timestamp_just_now = 0x7f1206e7;

    public static final int conversation_list_timestamp_minutes_ago = 0x7f1206e8;

    public static final int conversation_list_timestamp_yesterday = 0x7f1206e9;

    private string() {
    }
  }

  public static final class style {
    public static final int ConversationList_Label_Body = 0x7f130108;

    public static final int ConversationList_Label_Body2 = 0x7f130109;

    public static final int ConversationList_Label_Body2_Centered = 0x7f13010a;

    public static final int ConversationList_Label_Footer_Error_Message = 0x7f13010b;

    public static final int ConversationList_Label_Header_Inactive = 0x7f13010c;

    public static final int ConversationList_Label_Heading2 = 0x7f13010d;

    public static final int ConversationList_Label_Label = 0x7f13010e;

    public static final int ConversationList_Label_Label2 = 0x7f13010f;

    public static final int ConversationList_Label_Label2_Centered = 0x7f130110;

    public static final int TextAppearance_ConversationList_Label_Body = 0x7f130283;

    public static final int TextAppearance_ConversationList_Label_Body2 = 0x7f130285;

    public static final int TextAppearance_ConversationList_Label_Body2_Selected = 0x7f130286;

    public static final int TextAppearance_ConversationList_Label_Body_Selected = 0x7f130284;

    public static final int TextAppearance_ConversationList_Label_Footer_Error_Message = 0x7f130287;

    public static final int TextAppearance_ConversationList_Label_Header_Inactive = 0x7f130288;

    public static final int TextAppearance_ConversationList_Label_Heading2 = 0x7f130289;

    public static final int TextAppearance_ConversationList_Label_Item_Date = 0x7f13028a;

    public static final int TextAppearance_ConversationList_Label_Item_Date_Selected = 0x7f13028b;

    public static final int TextAppearance_ConversationList_Label_Label = 0x7f13028c;

    public static final int TextAppearance_ConversationList_Label_Label2 = 0x7f13028e;

    public static final int TextAppearance_ConversationList_Label_Label2_Selected = 0x7f13028f;

    public static final int TextAppearance_ConversationList_Label_Label_Selected = 0x7f13028d;

    private style() {
    }
  }
}
