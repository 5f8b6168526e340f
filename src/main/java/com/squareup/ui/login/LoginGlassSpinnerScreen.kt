package com.squareup.ui.login

import com.squareup.workflow.pos.legacy.LayerRendering

/** The glass spinner shown over the sign-in screens while [operation] runs. */
data class LoginGlassSpinnerScreen(val operation: Operation) : LayerRendering
