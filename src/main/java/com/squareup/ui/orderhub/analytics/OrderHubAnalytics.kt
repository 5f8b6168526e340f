package com.squareup.ui.orderhub.analytics

/**
 * These literals are the reported event names and values, so editing any text changes what
 * analytics records.
 */
private const val VIEW = "View"

private const val DEBUG = "Debug"

private const val FLAGGED_ORDER_AS_PRINTED_VALUE = "Flagged Order as Printed"

private const val FLAGGED_FULFILLMENT_AS_PRINTED_VALUE = "Flagged Fulfillment as Printed"

private const val AUTO_PRINTED_TICKET_VALUE = "Automatically Printed Ticket"

private const val MANUALLY_PRINTED_TICKET_VALUE = "Manually Printed Ticket"

private const val PRINTED_TICKET_SUCCEEDED_VALUE = "Printed Ticket Succeeded"

private const val PRINTED_TICKET_FAILED_VALUE = "Printed Ticket Failed"

private const val ACCEPTED_ORDER_VALUE = "Accepted Order"

private const val MARK_ORDER_AS_IN_PROGRESS_VALUE = "Marked Order In Progress"

private const val MARK_ORDER_AS_READY_VALUE = "Marked Order As Ready"

private const val MARK_ORDER_AS_SHIPPED_VALUE = "Marked Order As Shipped"

private const val MARK_ORDER_AS_PICKED_UP_VALUE = "Marked Order As Picked Up"

private const val MARK_ORDER_AS_DELIVERED_VALUE = "Marked Order As Delivered"

private const val BUY_SHIPPING_LABELS_VALUE = "Buy Shipping Labels"

private const val COMPLETED_ORDER_VALUE = "Completed Order"

private const val CANCELED_ORDER_VALUE = "Canceled Order"

private const val ACTION_ON_ORDER_FAILED_VALUE = "Action On Order Failed"

private const val SKIPPED_AUTO_PRINT_TICKET_VALUE = "Skipped Auto Print Ticket"

/**
 * Begins with the same text as SKIPPED_AUTO_PRINT_TICKET_VALUE, so matching on a prefix cannot
 * tell the two apart.
 */
private const val SKIPPED_INITIAL_AUTO_PRINT_VALUE = "Skipped Auto Print Ticket Due to Initial Attempt"

/**
 * Used as a label alongside VIEW and DEBUG, not as an action value.
 */
private const val ACTION = "Action"
