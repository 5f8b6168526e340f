package com.squareup.giftcard.entry

import com.squareup.giftcard.entry.GiftCardEntryRendering.GiftCardData
import com.squareup.workflow1.Workflow

/**
 * The workflow for getting a [GiftCardEntryRendering] and a [GiftCardData] for that gift card.
 */
interface GiftCardEntryWorkflow : Workflow<GiftCardEntryProps, GiftCardData, GiftCardEntryRendering>
