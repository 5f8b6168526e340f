package com.squareup.egiftcard.activation

import com.squareup.workflow.pos.legacy.LayerRendering

/** Typing the email the e-gift card is sent to, starting from [emailPrefill] when there is one. */
data class ChooseEmailScreen(val emailPrefill: String?) : LayerRendering
