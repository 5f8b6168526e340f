/*
 * Marker view builder type for account type selection, adding nothing to PosViewBuilder.
 */
package com.squareup.accountselection

import com.squareup.workflow.pos.PosViewBuilder

interface AccountTypeSelectionViewBuilder : PosViewBuilder
