package com.squareup.transferreports

import com.squareup.workflow.pos.PosViewBuilder

/** Shows the transfer reports screens; declares no members beyond those of PosViewBuilder. */
interface TransferReportsViewBuilder : PosViewBuilder
