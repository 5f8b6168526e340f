package com.squareup.settings.server

import com.squareup.server.account.status.AccountStatusResponse

// The account-status flags that FeatureFlagFeatures reads by name and that no feature group reader
// of its own covers. Each reads one field of the response's feature groups. A flag the server
// left out reads as null, so its registered default applies; the ecommerce flags are combined
// with `&&`, so they read an absent flag as off.

internal val AccountStatusResponse.deposits_allow_check_deposit: Boolean?
  get() = features?.deposits_allow_check_deposit

internal val AccountStatusResponse.fast_checkout: Boolean?
  get() = features?.fast_checkout

internal val AccountStatusResponse.invoices_add_on: Boolean?
  get() = features?.invoices_add_on

internal val AccountStatusResponse.invoices_app_onboarding_flow: Boolean?
  get() = features?.invoices_app_onboarding_flow

internal val AccountStatusResponse.onboarding_quota: Boolean?
  get() = features?.onboarding_quota

internal val AccountStatusResponse.rewards_add_on: Boolean?
  get() = features?.rewards_add_on

internal val AccountStatusResponse.rule_based_taxes: Boolean?
  get() = features?.rule_based_taxes

internal val AccountStatusResponse.s2_hodor: Boolean?
  get() = features?.s2_hodor

internal val AccountStatusResponse.use_launchpad: Boolean?
  get() = features?.use_launchpad

internal val AccountStatusResponse.full_logo_branding: Boolean?
  get() = features?.full_logo_branding

/** The ecommerce group is switched on for this account. */
internal fun AccountStatusResponse.isEcommerceFeatureEnabledOnServer(): Boolean =
  features?.ecom?.ecommerce_feature_enabled ?: false

internal val AccountStatusResponse.ecom_allow_require_shipping_carrier: Boolean
  get() = features?.ecom?.allow_require_shipping_carrier ?: false

internal val AccountStatusResponse.ecom_allow_shipping_section_name_edits: Boolean
  get() = features?.ecom?.allow_shipping_section_name_edits ?: false

internal val AccountStatusResponse.ecom_allow_shipping_and_delivery_prompts: Boolean
  get() = features?.ecom?.allow_shipping_and_delivery_prompts ?: false

internal val AccountStatusResponse.ecom_allow_email_based_orders: Boolean
  get() = features?.ecom?.allow_email_based_orders ?: false

internal val AccountStatusResponse.ecom_show_forwarding_in_order_editor: Boolean
  get() = features?.ecom?.show_forwarding_in_order_editor ?: false

internal val AccountStatusResponse.ecom_show_all_fulfillment_types: Boolean
  get() = features?.ecom?.show_all_fulfillment_types ?: false

internal val AccountStatusResponse.ecom_show_shipping_menu: Boolean
  get() = features?.ecom?.show_shipping_menu ?: false

internal val AccountStatusResponse.ecom_allow_shipment_address_validation: Boolean
  get() = features?.ecom?.allow_shipment_address_validation ?: false

/** A flag read from the whole response: [flag] itself, typed for the feature table. */
internal fun feature(flag: (AccountStatusResponse) -> Boolean): (AccountStatusResponse) -> Boolean = flag
