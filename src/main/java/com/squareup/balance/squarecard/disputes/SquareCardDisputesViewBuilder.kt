/*
 * Identifies the view builder that shows the card disputes screens.
 */
package com.squareup.balance.squarecard.disputes

import com.squareup.workflow.pos.PosViewBuilder

interface SquareCardDisputesViewBuilder : PosViewBuilder
