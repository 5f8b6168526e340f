package com.squareup.messages.ui.banner

/**
 * Input to the toolbar banner workflow, holding only a customer token.
 */
data class ToolbarBannerProps(val customerToken: String)
