/*
 * Marker view builder type for the balance activity screens, adding nothing to PosViewBuilder.
 */
package com.squareup.balance.activity.ui

import com.squareup.workflow.pos.PosViewBuilder

interface BalanceActivityViewBuilder : PosViewBuilder
