package com.squareup.settings.server

import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.crash.CrashMetadata
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import com.squareup.server.account.status.AccountStatusResponse

// Private helpers that read individual feature flags from an account status response.
// A flag that is missing from the response fails with a NullPointerException.
@SingleIn(AppScope::class)
@ContributesMultibinding(scope = AppScope::class, boundType = CrashMetadata.Client::class)
class FeatureFlagFeatures : Features, CrashMetadata.Client {

    private fun poll_on_tender_selection_x2(response: AccountStatusResponse) =
        externalpayments(response).poll_on_tender_selection_x2!!

    private fun use_square_dots_in_qr(response: AccountStatusResponse) =
        externalpayments(response).use_square_dots_in_qr!!

    private fun include_amount_in_qr_spos(response: AccountStatusResponse) =
        externalpayments(response).include_amount_in_qr_spos!!

    private fun ci_release1_conversions_sell_by(response: AccountStatusResponse) =
        catalog(response).ci_release1_conversions_sell_by!!

    private fun ci_release1_pos_sync(response: AccountStatusResponse) =
        catalog(response).ci_release1_pos_sync!!

    /**
     * The release 2 sync and read-only flags come from the inventory group, while the release 1
     * flags and ci_release2_sellable_nonsellable come from catalog. Moving one of them to the
     * other group would read a different field.
     */
    private fun ci_release2_pos_sync(response: AccountStatusResponse) =
        inventory(response).ci_release2_pos_sync!!

    private fun ci_release2_pos_read_only(response: AccountStatusResponse) =
        inventory(response).ci_release2_pos_read_only!!

    private fun ci_release2_sellable_nonsellable(response: AccountStatusResponse) =
        catalog(response).ci_release2_sellable_nonsellable!!

    private fun sync_connect_category(response: AccountStatusResponse) =
        catalog(response).sync_connect_category!!

    private fun migrate_category_to_connect(response: AccountStatusResponse) =
        catalog(response).migrate_category_to_connect!!

    private fun mark_variation_as_sold_out(response: AccountStatusResponse) =
        catalog(response).mark_variation_as_sold_out!!

    private fun stop_defaulting_variation_name(response: AccountStatusResponse) =
        catalog(response).stop_defaulting_variation_name!!

    /**
     * This flag is read from the items group, not catalog, even though the catalog flags sit
     * around it.
     */
    private fun library_list_show_services(response: AccountStatusResponse) =
        items(response).library_list_show_services!!

    private fun limit_variations_per_item(response: AccountStatusResponse) =
        catalog(response).limit_variations_per_item!!

    private fun log_squid_spe_manifest(response: AccountStatusResponse) =
        cardreaders(response).log_squid_spe_manifest!!

    private fun punch_adjustment_will_notify(response: AccountStatusResponse) =
        loyalty(response).punch_adjustment_will_notify!!

    private fun alphanumeric_coupons(response: AccountStatusResponse) =
        loyalty(response).alphanumeric_coupons!!

    private fun apple_vas_passes_in_pos(response: AccountStatusResponse) =
        loyalty(response).apple_vas_passes_in_pos!!

    private fun can_support_negative_balances(response: AccountStatusResponse) =
        loyalty(response).can_support_negative_balances!!

    private fun can_send_es2_events_in_enrollment_flow(response: AccountStatusResponse) =
        loyalty(response).can_send_es2_events_in_enrollment_flow!!

    private fun card_linked_redemption(response: AccountStatusResponse) =
        loyalty(response).card_linked_redemption!!

    private fun can_use_cash_integration(response: AccountStatusResponse) =
        loyalty(response).can_use_cash_integration!!

    private fun delete_will_send_sms(response: AccountStatusResponse) =
        loyalty(response).delete_will_send_sms!!

    private fun expire_points(response: AccountStatusResponse) =
        loyalty(response).expire_points!!

    private fun should_loyalty_handle_returns(response: AccountStatusResponse) =
        loyalty(response).should_loyalty_handle_returns!!

    private fun use_coupon_item_selection(response: AccountStatusResponse) =
        loyalty(response).use_coupon_item_selection!!

    private fun loyalty_add_on(response: AccountStatusResponse) =
        loyalty(response).loyalty_add_on!!

    private fun see_enrollment_tutorial(response: AccountStatusResponse) =
        loyalty(response).see_enrollment_tutorial!!

    private fun x2_front_of_transaction_checkin(response: AccountStatusResponse) =
        loyalty(response).x2_front_of_transaction_checkin!!

    private fun mandatory_break_completion(response: AccountStatusResponse) =
        timecards(response).mandatory_break_completion!!

    /**
     * This flag comes from the paymentflow group. A response that leaves paymentflow's flag unset
     * fails here even if every other group is complete.
     */
    private fun mint_sequential_number(response: AccountStatusResponse) =
        paymentflow(response).mint_sequential_number!!

    private fun multiple_verticals_r12_locking(response: AccountStatusResponse) =
        cardreaders(response).multiple_verticals_r12_locking!!

    /**
     * The beta and non-beta wage flags are separate fields and are read independently. One being
     * true says nothing about the other, and each throws on its own when missing.
     */
    private fun can_use_multiple_wages(response: AccountStatusResponse) =
        employeejobs(response).can_use_multiple_wages!!

    private fun can_use_multiple_wages_beta(response: AccountStatusResponse) =
        employeejobs(response).can_use_multiple_wages_beta!!

    private fun can_show_notification_center(response: AccountStatusResponse) =
        pos(response).can_show_notification_center!!

    /**
     * The || short-circuits, so use_app_refresh is read only when can_show_notification_center is
     * false. A response that lacks use_app_refresh but has can_show_notification_center set to
     * true returns true instead of throwing.
     */
    private fun can_show_notification_center_or_app_refresh(response: AccountStatusResponse) =
        pos(response).can_show_notification_center!! || pos(response).use_app_refresh!!

    /**
     * Unlike the other accessors, this one reads straight from response.features with no group
     * helper. It throws if features itself is null, before the flag is checked.
     */
    private fun show_o1_jp_deprecation_warning_in_app(response: AccountStatusResponse) =
        response.features!!.show_o1_jp_deprecation_warning_in_app!!

    private fun ask_intent_questions(response: AccountStatusResponse) =
        onboard(response).ask_intent_questions!!

    private fun onboarding_cdp_enabled(response: AccountStatusResponse) =
        onboard(response).onboarding_cdp_enabled!!

    private fun choose_default_deposit_method(response: AccountStatusResponse) =
        onboard(response).choose_default_deposit_method!!

    private fun offer_free_reader(response: AccountStatusResponse) =
        onboard(response).offer_free_reader!!

    /**
     * This flag is read from the terminal group, while the flags next to it come from onboard.
     */
    private fun app_can_order_r41(response: AccountStatusResponse) =
        terminal(response).app_can_order_r41!!

    private fun referral(response: AccountStatusResponse) =
        onboard(response).referral!!

    private fun suppress_first_tutorial(response: AccountStatusResponse) =
        onboard(response).suppress_first_tutorial!!
}
