package com.squareup.ui.items

import com.squareup.workflow.pos.PosViewBuilder

/** The views of a detail searchable list: its own screen and those of the flows it starts. */
interface DetailSearchableListViewBuilder : PosViewBuilder
