package com.squareup.quickamounts.settings

import com.squareup.workflow.pos.PosViewBuilder

/**
 * Builds the views for the Quick Amounts settings screens.
 */
interface QuickAmountsSettingsViewBuilder : PosViewBuilder
