package com.squareup.onlinestore.api.squaresync

/**
 * The kinds of pay link a page of links is filtered by. No caller names a kind yet.
 */
enum class PayLinkType
