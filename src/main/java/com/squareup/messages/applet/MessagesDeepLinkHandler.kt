package com.squareup.messages.applet

import com.squareup.deeplinks.DeepLinkHandler

/**
 * The deep link handler of the Messages applet: a distinct type, so the activity's list of
 * handlers can ask for it by name.
 */
interface MessagesDeepLinkHandler : DeepLinkHandler
