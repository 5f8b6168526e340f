package com.squareup.crm.settings.customermanagement

import com.squareup.settings.server.AccountStatusSettings

/**
 * The defaults of the device's own customer-management settings, before the device sets them: the
 * account's values (off when the account has none).
 */
object CustomerManagementSettingHelper {
  fun getDefaultForBeforeCheckoutSetting(accountStatusSettings: AccountStatusSettings): Boolean =
    accountStatusSettings.preferences.customer_management_collect_before_checkout == true

  fun getDefaultForAfterCheckoutSetting(accountStatusSettings: AccountStatusSettings): Boolean =
    accountStatusSettings.preferences.customer_management_collect_after_checkout == true
}
