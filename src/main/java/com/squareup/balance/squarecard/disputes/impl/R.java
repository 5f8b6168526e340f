package com.squareup.balance.squarecard.disputes.impl;

public final class R {
    private R() {
    }

    public static final class array {
        public static final int square_card_disputes_colors = 2130903129;

        private array() {
        }
    }

    public static final class color {
        public static final int square_card_disputes_default_image_background = 2131100834;
        public static final int square_card_disputes_detail_dark_gray = 2131100835;
        public static final int square_card_disputes_detail_gray = 2131100836;
        public static final int square_card_disputes_future_image_background = 2131100837;
        public static final int square_card_disputes_icon_color = 2131100838;
        public static final int square_card_disputes_more_info_image_background = 2131100839;

        private color() {
        }
    }

    public static final class dimen {
        public static final int square_card_disputes_item_detail_image_size = 2131166977;
        public static final int square_card_disputes_item_image_padding = 2131166978;
        public static final int square_card_disputes_item_image_radius = 2131166979;
        public static final int square_card_disputes_item_image_size = 2131166980;
        public static final int square_card_disputes_item_offset_horizontal = 2131166981;
        public static final int square_card_disputes_item_offset_vertical = 2131166982;
        public static final int square_card_disputes_merchant_image_padding = 2131166983;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int ic_vd_square_card_dispute_credit = 2131231479;
        public static final int ic_vd_square_card_dispute_debit = 2131231480;
        public static final int ic_vd_square_card_dispute_filed = 2131231481;
        public static final int ic_vd_square_card_dispute_filed_incomplete = 2131231482;
        public static final int ic_vd_square_card_dispute_information_needed = 2131231483;
        public static final int ic_vd_square_card_dispute_received = 2131231484;
        public static final int ic_vd_square_card_dispute_resolved = 2131231485;
        public static final int ic_vd_square_card_dispute_resolved_incomplete = 2131231486;
        public static final int square_card_disputes_default_image = 2131232383;
        public static final int square_card_disputes_default_image_background = 2131232384;
        public static final int square_card_disputes_future_image_background = 2131232385;
        public static final int square_card_disputes_more_info_image_background = 2131232386;

        private drawable() {
        }
    }

    public static final class id {
        public static final int square_card_disputes_detail_dispute_amount = 2131366453;
        public static final int square_card_disputes_detail_error = 2131366454;
        public static final int square_card_disputes_detail_event_list = 2131366455;
        public static final int square_card_disputes_detail_loading = 2131366456;
        public static final int square_card_disputes_detail_merchant_icon = 2131366457;
        public static final int square_card_disputes_detail_merchant_name = 2131366458;
        public static final int square_card_disputes_detail_status = 2131366459;
        public static final int square_card_disputes_detail_swipe_to_refresh = 2131366460;
        public static final int square_card_disputes_list = 2131366461;
        public static final int square_card_disputes_list_batching = 2131366462;
        public static final int square_card_disputes_list_message = 2131366463;
        public static final int square_card_disputes_list_retry = 2131366464;
        public static final int square_card_disputes_loading = 2131366465;
        public static final int square_card_disputes_pull_to_refresh = 2131366466;
        public static final int square_card_disputes_tab_layout = 2131366467;
        public static final int tab_item_in_progress = 2131366576;
        public static final int tab_item_resolved = 2131366577;

        private id() {
        }
    }

    public static final class layout {
        public static final int disputes_batching_loading_row = 2131558928;
        public static final int disputes_detail_layout = 2131558929;
        public static final int disputes_detail_merchant_row = 2131558930;
        public static final int disputes_list_layout = 2131558933;
        public static final int disputes_list_message = 2131558934;
        public static final int disputes_list_retry_button_row = 2131558935;

        private layout() {
        }
    }

    public static final class string {
        public static final int square_card_dispute_detail = 2131894319;
        public static final int square_card_disputes_action_bar_title = 2131894320;
        public static final int square_card_disputes_default_title = 2131894321;
        public static final int square_card_disputes_in_progress = 2131894322;
        public static final int square_card_disputes_information_needed = 2131894323;
        public static final int square_card_disputes_list_empty_in_progress = 2131894324;
        public static final int square_card_disputes_list_empty_resolved = 2131894325;
        public static final int square_card_disputes_list_erred_loading = 2131894326;
        public static final int square_card_disputes_list_erred_loading_more = 2131894327;
        public static final int square_card_disputes_list_retry = 2131894328;
        public static final int square_card_disputes_pending_review = 2131894329;
        public static final int square_card_disputes_progress = 2131894330;
        public static final int square_card_disputes_resolved = 2131894331;
        public static final int square_card_disputes_seller_lost = 2131894332;
        public static final int square_card_disputes_seller_won = 2131894333;
        public static final int square_card_disputes_status_credited_description = 2131894334;
        public static final int square_card_disputes_status_credited_title = 2131894335;
        public static final int square_card_disputes_status_debited_description = 2131894336;
        public static final int square_card_disputes_status_debited_title = 2131894337;
        public static final int square_card_disputes_status_error_button = 2131894338;
        public static final int square_card_disputes_status_error_description = 2131894339;
        public static final int square_card_disputes_status_error_title = 2131894340;
        public static final int square_card_disputes_status_future_description = 2131894341;
        public static final int square_card_disputes_status_in_progress_description = 2131894342;
        public static final int square_card_disputes_status_in_progress_incomplete = 2131894343;
        public static final int square_card_disputes_status_in_progress_title = 2131894344;
        public static final int square_card_disputes_status_information_needed_description = 2131894345;
        public static final int square_card_disputes_status_information_needed_title = 2131894346;
        public static final int square_card_disputes_status_pending_description = 2131894347;
        public static final int square_card_disputes_status_pending_title = 2131894348;
        public static final int square_card_disputes_status_resolved_title = 2131894349;
        public static final int square_card_disputes_status_seller_lost_description = 2131894350;
        public static final int square_card_disputes_status_seller_lost_title = 2131894351;
        public static final int square_card_disputes_status_seller_won_description = 2131894352;
        public static final int square_card_disputes_status_seller_won_title = 2131894353;
        public static final int square_card_disputes_tab_in_progress = 2131894354;
        public static final int square_card_disputes_tab_resolved = 2131894355;

        private string() {
        }
    }

    public static final class style {
        public static final int DisputeDescription = 2131951897;
        public static final int DisputeDescriptionFuture = 2131951898;
        public static final int DisputeLabel = 2131951899;
        public static final int DisputeLabelFuture = 2131951900;

        private style() {
        }
    }
}
