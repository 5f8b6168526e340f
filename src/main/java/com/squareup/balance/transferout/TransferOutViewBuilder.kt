package com.squareup.balance.transferout

import com.squareup.workflow.pos.PosViewBuilder

/**
 * The view builder of the transfer-out screens, which the balance applet's view builder joins.
 */
interface TransferOutViewBuilder : PosViewBuilder
