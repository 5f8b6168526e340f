package com.squareup.contracts.preview

import com.squareup.workflow.pos.PosViewBuilder

/** Builds the views of the contracts preview's screens. */
interface ContractsPreviewViewBuilder : PosViewBuilder
