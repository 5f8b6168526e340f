/*
 * Declares the view builder type for card customization, with no members beyond those of
 * PosViewBuilder.
 */
package com.squareup.balance.squarecard.customization

import com.squareup.workflow.pos.PosViewBuilder

interface CardCustomizationViewBuilder : PosViewBuilder
