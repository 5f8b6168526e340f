/*
 * Internal marker interface that adds nothing beyond PosViewBuilder.
 */
package com.squareup.mailorderv2

import com.squareup.workflow.pos.PosViewBuilder

internal interface MailOrderViewBuilder : PosViewBuilder
