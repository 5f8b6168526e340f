package com.squareup.ui.crm.v2;

/**
 * A screen shown in the detail pane of the customers applet, beside the list: a customer, a
 * conversation, or nothing chosen yet.
 */
public interface CustomersAppletDetailScreen {
}
