package com.squareup.messages.ui.banner

/**
 * Props for ToolbarBannerWorkflow, carrying only the customer token.
 */
internal data class ToolbarBannerProps(val customerToken: String)
