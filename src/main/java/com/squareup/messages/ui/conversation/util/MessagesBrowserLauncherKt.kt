@file:JvmName("MessagesBrowserLauncherKt")

package com.squareup.messages.ui.conversation.util

/**
 * Help article path, with an anchor to a section of that page.
 */
internal const val REQUESTING_MARKETING_CONSENT_HELP_ARTICLE =
    "7370-square-messages-get-started-guide#f7f87b953583fd6b7b60dd318435b7ab"
