/*
 * Builds a MailOrderWorkflow from a given MailOrderAnalytics and MailOrderServiceEndpoint.
 */
package com.squareup.mailorderv2

import com.squareup.mailorderv2.data.MailOrderServiceEndpoint

interface MailOrderWorkflowFactory {
  fun create(
    mailOrderAnalytics: MailOrderAnalytics,
    mailOrderServiceEndpoint: MailOrderServiceEndpoint
  ): MailOrderWorkflow
}
