package com.squareup.checkoutflow.core.manualcardentry

import com.squareup.workflow.pos.PosViewBuilder

/** Builds the views of the manual card entry screens. */
interface ManualCardEntryViewBuilder : PosViewBuilder
