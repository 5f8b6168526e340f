package com.squareup.common.buyerterminalsettings

import com.squareup.workflow.pos.PosViewBuilder

/** Builds the views of the buyer terminal settings screens. */
interface BuyerTerminalSettingsViewBuilder : PosViewBuilder
