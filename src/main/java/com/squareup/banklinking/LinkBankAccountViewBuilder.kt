package com.squareup.banklinking

import com.squareup.workflow.pos.PosViewBuilder

/** The views of the bank linking flow. */
interface LinkBankAccountViewBuilder : PosViewBuilder
