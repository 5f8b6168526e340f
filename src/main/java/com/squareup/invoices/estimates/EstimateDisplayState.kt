/*
 * Maps each proto DisplayState to a string resource for its label and a marin color for display.
 * The companion lookup scans the entries for a matching proto state and falls back to UNKNOWN when
 * none matches.
 */
package com.squareup.invoices.estimates

import com.squareup.protos.client.estimate.EstimateDisplayDetails.DisplayState

enum class EstimateDisplayState(
    val title: Int,
    val displayColor: Int,
    private val displayState: DisplayState
) {
    ACCEPTED(
        R.string.estimate_display_state_accepted,
        com.squareup.marin.R.color.marin_green, DisplayState.ACCEPTED
    ),
    CANCELED(
        R.string.estimate_display_state_canceled,
        com.squareup.marin.R.color.marin_medium_gray, DisplayState.CANCELED
    ),
    DRAFT(
        R.string.estimate_display_state_draft,
        com.squareup.marin.R.color.marin_blue, DisplayState.DRAFT
    ),
    EXPIRED(
        R.string.estimate_display_state_expired,
        com.squareup.marin.R.color.marin_medium_gray, DisplayState.EXPIRED
    ),
    INVOICED(
        R.string.estimate_display_state_invoiced,
        com.squareup.marin.R.color.marin_black, DisplayState.INVOICED
    ),
    /**
     * The UI's PENDING entry corresponds to the proto state DELIVERED, so a delivered estimate is
     * shown as pending.
     */
    PENDING(
        R.string.estimate_display_state_pending,
        com.squareup.marin.R.color.marin_medium_gray, DisplayState.DELIVERED
    ),
    SCHEDULED(
        R.string.estimate_display_state_scheduled,
        com.squareup.marin.R.color.marin_blue, DisplayState.SCHEDULED
    ),
    UNDELIVERED(
        R.string.estimate_display_state_undelivered,
        com.squareup.marin.R.color.marin_red, DisplayState.UNDELIVERED
    ),
    UNKNOWN(
        R.string.estimate_display_state_unknown,
        com.squareup.marin.R.color.marin_medium_gray, DisplayState.UNKNOWN
    );

    companion object {
        /**
         * Linear scan comparing by identity; a proto state with no entry here, such as one added
         * later, maps to UNKNOWN instead of throwing.
         */
        fun forEstimateDisplayState(state: DisplayState): EstimateDisplayState =
            values().firstOrNull { it.displayState === state } ?: UNKNOWN
    }
}
