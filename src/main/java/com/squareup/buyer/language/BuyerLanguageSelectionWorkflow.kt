package com.squareup.buyer.language

import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

/** The buyer language picker for the given locales; its output is the buyer's choice. */
interface BuyerLanguageSelectionWorkflow :
  Workflow<BuyerLanguageSelectionProps, BuyerLanguageSelectionOutput, Screen<*, *>>
