package com.squareup.orderhub.settings

import javax.inject.Qualifier

/**
 * Qualifies a preference to check whether OrderHub order alerts are enabled or not.
 */
@Qualifier
annotation class OrderHubAlertsEnabledPreference
