package com.squareup.addons.ui.common.logging

/**
 * The add-on action that [AddOnsAnalytics] logs; no file names one yet.
 */
enum class AddOnsAnalyticsAction
