package com.squareup.loyalty.cardlinked.redemption.workflow.screens

import com.squareup.workflow.pos.PosViewBuilder

/** The views of the card-linked reward redemption screens. */
interface CardLinkedRedemptionViewBuilder : PosViewBuilder
