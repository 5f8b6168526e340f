/*
 * Combines PosLoggedInComponent and ReportLoggedInComponent into one interface that declares no
 * members of its own.
 */
package com.squareup.invoices;

import com.squareup.PosLoggedInComponent;
import com.squareup.reports.applet.ui.report.sales.ReportLoggedInComponent;

public interface IposLoggedInComponent extends PosLoggedInComponent, ReportLoggedInComponent {
}
