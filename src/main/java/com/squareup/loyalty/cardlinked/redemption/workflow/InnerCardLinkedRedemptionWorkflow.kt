package com.squareup.loyalty.cardlinked.redemption.workflow

import com.squareup.loyalty.cardlinked.redemption.workflow.screens.CardLinkedRedemptionScreen
import com.squareup.workflow1.Workflow

/** Card-linked redemption rendering its own screens, which the outer workflow puts on a layer. */
interface InnerCardLinkedRedemptionWorkflow :
  Workflow<CardLinkedRedemptionProps, CardLinkedRedemptionOutput, CardLinkedRedemptionScreen>
