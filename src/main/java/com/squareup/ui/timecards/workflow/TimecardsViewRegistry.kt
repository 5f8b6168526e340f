package com.squareup.ui.timecards.workflow

import com.squareup.workflow1.ui.ViewRegistry

/** The views of the timecards workflow. */
interface TimecardsViewRegistry : ViewRegistry
