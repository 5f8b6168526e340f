package com.squareup.balance.savings

import com.squareup.workflow.pos.PosViewBuilder

/**
 * The view builder of the savings screens, which the balance applet's view builder joins.
 */
interface SavingsViewBuilder : PosViewBuilder
