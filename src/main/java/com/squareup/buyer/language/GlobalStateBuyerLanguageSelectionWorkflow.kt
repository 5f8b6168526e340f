package com.squareup.buyer.language

import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

/**
 * The buyer language picker run against the app's buyer locale: the locales come from it, and a
 * picked language is applied to it before it is output.
 */
interface GlobalStateBuyerLanguageSelectionWorkflow :
  Workflow<Unit, BuyerLanguageSelectionOutput, Screen<*, *>>
