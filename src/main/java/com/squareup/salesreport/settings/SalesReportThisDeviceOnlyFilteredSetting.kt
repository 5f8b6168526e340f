package com.squareup.salesreport.settings

import javax.inject.Qualifier

/**
 * Qualifier for the "this device only" setting that is applied through a device filter, kept
 * apart from the user-settable "this device only" setting.
 */
@Qualifier
annotation class SalesReportThisDeviceOnlyFilteredSetting
