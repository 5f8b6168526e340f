/*
 * Names the analytics events for the business address and mobile business settings, and gives
 * one-line `Analytics` extensions that log each of them. Each extension wraps exactly one
 * constant: a screen or modal being shown is logged as a `ViewEvent`, and a user tap is logged as
 * a `ClickEvent`. `@file:JvmName` makes Java callers see these top-level members on a class named
 * `SettingsBusinessAddressAnalytics` rather than the default file-derived name. The constants are
 * public, while the logging functions are internal to the module.
 */
@file:JvmName("SettingsBusinessAddressAnalytics")

package com.squareup.ui.settings.merchantprofile

import com.squareup.analytics.Analytics
import com.squareup.analytics.event.ClickEvent
import com.squareup.analytics.event.ViewEvent

/**
 * The edit, save and cancel events are all logged as clicks, by `logEditAddress`, `logSaveAddress`
 * and `logCancelAddress`.
 */
const val SETTINGS_EDIT_ADDRESS = "Settings Business Information: Edit Business Address"
const val SETTINGS_EDIT_SAVE = "Settings Business Information: Edit Business Address Save"
const val SETTINGS_EDIT_CANCEL = "Settings Business Information: Edit Business Address Cancel"

/**
 * Each "Forgot Something" prompt has three names: one for the modal being shown, and one for each
 * of its two answers.
 */
const val SETTINGS_ADDRESS_VIEW_FORGOT_SOMETHING =
  "Settings Business Information: Forgot Something Address Modal"
const val SETTINGS_ADDRESS_NOT_CORRECT =
  "Settings Business Information: Forgot Something Address Edit"
const val SETTINGS_ADDRESS_CONFIRM_CORRECT =
  "Settings Business Information: Forgot Something Address Continue"

const val SETTINGS_VIEW_INVALID_ADDRESS =
  "Settings Business Information: Invalid Address"

/**
 * This name is logged as a view event by `logVerifyBadgeSeen`, not as a click.
 */
const val SETTINGS_VIEW_BADGE_SEEN =
  "Settings Business Information: Verify Badge"

/**
 * The toggle states use two separate event names rather than one event with a parameter, so each
 * direction has its own function.
 */
const val SETTINGS_TOGGLE_MOBILE_ON =
  "Settings Business Information: Mobile Business Toggle On"
const val SETTINGS_TOGGLE_MOBILE_OFF =
  "Settings Business Information: Mobile Business Toggle Off"
const val SETTINGS_MOBILE_VIEW_FORGOT_SOMETHING =
  "Settings Business Information: Forgot Something Mobile Modal"
const val SETTINGS_MOBILE_NOT_CORRECT =
  "Settings Business Information: Forgot Something Mobile Edit"
const val SETTINGS_MOBILE_CONFIRM_CORRECT =
  "Settings Business Information: Forgot Something Mobile Continue"

/**
 * Every verify modal name here is paired with a Continue name. The modal is logged through
 * `ViewEvent` and the Continue through `ClickEvent`.
 */
const val SETTINGS_VERIFY_BUSINESS_ADDRESS_MODAL =
    "Settings Business Information: Verify Business Address Modal"
const val SETTINGS_VERIFY_BUSINESS_ADDRESS_CONTINUE =
    "Settings Business Information: Verify Business Address Continue"
const val SETTINGS_VERIFY_CURRENT_LOCATION_MODAL =
    "Settings Business Information: Verify Current Location Modal"
const val SETTINGS_VERIFY_CURRENT_LOCATION_CONTINUE =
    "Settings Business Information: Verify Current Location Continue"
const val SETTINGS_VERIFY_NO_ADDRESS_MODAL =
    "Settings Business Information: Verify No Address Modal"
const val SETTINGS_VERIFY_NO_ADDRESS_CONTINUE =
    "Settings Business Information: Verify No Address Continue"

/**
 * Each function passes its constant to `logEvent` unchanged, so renaming a constant changes the
 * event name that is reported.
 */
internal fun Analytics.logEditAddress() = logEvent(ClickEvent(SETTINGS_EDIT_ADDRESS))
internal fun Analytics.logMobileBusiness() = logEvent(ClickEvent(SETTINGS_TOGGLE_MOBILE_ON))
internal fun Analytics.logNotMobileBusiness() = logEvent(ClickEvent(SETTINGS_TOGGLE_MOBILE_OFF))
internal fun Analytics.logSaveAddress() = logEvent(ClickEvent(SETTINGS_EDIT_SAVE))
internal fun Analytics.logCancelAddress() = logEvent(ClickEvent(SETTINGS_EDIT_CANCEL))
/**
 * The modal appearing is a view, so this uses `ViewEvent`. Its two answers below are clicks.
 */
internal fun Analytics.logAddressShowForgotSomething() =
    logEvent(ViewEvent(SETTINGS_ADDRESS_VIEW_FORGOT_SOMETHING))

internal fun Analytics.logAddressNotCorrect() = logEvent(ClickEvent(SETTINGS_ADDRESS_NOT_CORRECT))
internal fun Analytics.logAddressIsCorrect() =
    logEvent(ClickEvent(SETTINGS_ADDRESS_CONFIRM_CORRECT))

internal fun Analytics.logMobileShowForgotSomething() =
    logEvent(ViewEvent(SETTINGS_MOBILE_VIEW_FORGOT_SOMETHING))

internal fun Analytics.logMobileNotCorrect() = logEvent(ClickEvent(SETTINGS_MOBILE_NOT_CORRECT))
internal fun Analytics.logMobileIsCorrect() = logEvent(ClickEvent(SETTINGS_MOBILE_CONFIRM_CORRECT))
/**
 * Both of these are view events. The invalid address and the badge are things shown to the user,
 * not taps.
 */
internal fun Analytics.logInvalidAddress() = logEvent(ViewEvent(SETTINGS_VIEW_INVALID_ADDRESS))
internal fun Analytics.logVerifyBadgeSeen() = logEvent(ViewEvent(SETTINGS_VIEW_BADGE_SEEN))
internal fun Analytics.logVerifyBusinessAddressModal() =
  logEvent(ViewEvent(SETTINGS_VERIFY_BUSINESS_ADDRESS_MODAL))

internal fun Analytics.logVerifyBusinessAddressContinue() =
    logEvent(ClickEvent(SETTINGS_VERIFY_BUSINESS_ADDRESS_CONTINUE))

internal fun Analytics.logVerifyCurrentLocationModal() =
    logEvent(ViewEvent(SETTINGS_VERIFY_CURRENT_LOCATION_MODAL))

internal fun Analytics.logVerifyCurrentLocationContinue() =
    logEvent(ClickEvent(SETTINGS_VERIFY_CURRENT_LOCATION_CONTINUE))

internal fun Analytics.logVerifyNoAddressModal() =
  logEvent(ViewEvent(SETTINGS_VERIFY_NO_ADDRESS_MODAL))
/**
 * The No Address modal follows the same split as the other verify modals: the view is logged
 * through `ViewEvent` and Continue through `ClickEvent`.
 */
internal fun Analytics.logVerifyNoAddressContinue() =
  logEvent(ClickEvent(SETTINGS_VERIFY_NO_ADDRESS_CONTINUE))
