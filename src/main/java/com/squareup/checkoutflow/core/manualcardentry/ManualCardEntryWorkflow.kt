package com.squareup.checkoutflow.core.manualcardentry

import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow1.Workflow

/** Keyed entry of a card: ends with the card entered, or with the seller leaving. */
interface ManualCardEntryWorkflow :
  Workflow<ManualCardEntryProps, ManualCardEntryOutput, LayerRendering>
