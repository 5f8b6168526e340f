/*
 * Extension properties that classify a URI for CustomersDeepLinkHandler by its host, its path and
 * the navigationID query parameter.
 */
@file:JvmName("CustomersDeepLinkHandlerKt")

package com.squareup.ui.crm.applet

import android.net.Uri

internal fun Uri.isCustomers(): Boolean {
  return "customers" == host || "appointments-clients" == host
}

private val Uri.isNavigation
  get(): Boolean {
    return "/navigate" == path
  }

internal val Uri.navigateToTopCustomers
  get(): Boolean {
    return path.isNullOrBlank() || "/" == path
  }

internal val Uri.navigateToFeedback
  get(): Boolean {
    return isNavigation && "feedback" == getQueryParameter("navigationID")
  }

internal val Uri.conversationToken
  get(): String? {
    return getQueryParameter("conversationToken")
  }

internal val Uri.navigateToMessages
  get(): Boolean {
    return isNavigation && "messages" == getQueryParameter("navigationID")
  }

internal val Uri.transcriptId
  get() = getQueryParameter("transcriptId")?.toLongOrNull()
