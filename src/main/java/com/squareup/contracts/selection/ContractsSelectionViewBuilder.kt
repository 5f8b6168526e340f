package com.squareup.contracts.selection

import com.squareup.workflow.pos.PosViewBuilder

/** Builds the views of the contracts selection screens. */
interface ContractsSelectionViewBuilder : PosViewBuilder
