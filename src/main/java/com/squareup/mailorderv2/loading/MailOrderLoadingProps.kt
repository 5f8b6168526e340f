/*
 * Carries the loading text to show, as a text model resolved later.
 */
package com.squareup.mailorderv2.loading

import com.squareup.ui.model.resources.TextModel

data class MailOrderLoadingProps(val loadingText: TextModel<CharSequence>)
