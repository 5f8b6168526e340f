/*
 * Exposes the earliest date a user may select for a report.
 */
package com.squareup.salesreport.util

import org.threeten.bp.LocalDate

interface BasicReportConfigPolicy {
    val earliestSelectableReportDate: LocalDate
}
