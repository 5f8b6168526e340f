package com.squareup.ui.login.dialog

import com.squareup.ui.model.resources.TextModel
import com.squareup.workflow.pos.legacy.MarketScreen

/**
 * The message is nullable and defaults to null, so callers may omit it.
 */
data class LoginSpinnerScreen(val message: TextModel<String>? = null) : MarketScreen
