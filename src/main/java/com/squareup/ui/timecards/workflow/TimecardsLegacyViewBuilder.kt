package com.squareup.ui.timecards.workflow

import com.squareup.workflow.pos.PosViewBuilder

/** Builds the views of the timecards workflow's legacy screens. */
interface TimecardsLegacyViewBuilder : PosViewBuilder
