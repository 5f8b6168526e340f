package com.squareup.balance.transferin

import com.squareup.workflow.pos.PosViewBuilder

/**
 * A [PosViewBuilder] for the screens of [AddMoneyWorkflow].
 */
interface AddMoneyViewBuilder : PosViewBuilder
