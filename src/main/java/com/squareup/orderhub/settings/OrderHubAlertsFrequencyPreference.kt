package com.squareup.orderhub.settings

import javax.inject.Qualifier

/**
 * Qualifies a preference for the frequency of Order Alerts.
 */
@Qualifier
annotation class OrderHubAlertsFrequencyPreference
