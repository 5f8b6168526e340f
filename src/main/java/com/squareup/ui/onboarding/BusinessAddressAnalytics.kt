/*
 * Defines the event names for the business address step of onboarding, plus Analytics extension
 * functions that log them. The three continue choices are logged as click events, and the
 * missing-information and invalid-address names are logged as view events. The file-level JvmName
 * lets Java callers reach these functions as static members of BusinessAddressAnalytics.
 */
@file:JvmName("BusinessAddressAnalytics")

package com.squareup.ui.onboarding

import com.squareup.analytics.Analytics
import com.squareup.analytics.event.ClickEvent
import com.squareup.analytics.event.ViewEvent

const val ONBOARD_SAME_ADDRESS_CONTINUE =
    "Onboard: Activation Flow Business Address Same Address"
const val ONBOARD_DIFFERENT_ADDRESS_CONTINUE =
    "Onboard: Activation Flow Business Address Different Address"
const val ONBOARD_MOBILE_ADDRESS_CONTINUE =
    "Onboard: Activation Flow Business Address Mobile Business"
const val ONBOARD_VIEW_ADDRESS_MISSING_INFO = "Onboard: Business Address Missing Information"
const val ONBOARD_VIEW_INVALID_ADDRESS = "Onboard: Business Address Invalid Address"

fun Analytics.logContinueMobile() = logEvent(ClickEvent(ONBOARD_MOBILE_ADDRESS_CONTINUE))

fun Analytics.logContinueSame() = logEvent(ClickEvent(ONBOARD_SAME_ADDRESS_CONTINUE))

fun Analytics.logContinueDifferent() =
    logEvent(ClickEvent(ONBOARD_DIFFERENT_ADDRESS_CONTINUE))

fun Analytics.logMissingInformation() = logEvent(ViewEvent(ONBOARD_VIEW_ADDRESS_MISSING_INFO))

fun Analytics.logInvalidAddress() = logEvent(ViewEvent(ONBOARD_VIEW_INVALID_ADDRESS))
