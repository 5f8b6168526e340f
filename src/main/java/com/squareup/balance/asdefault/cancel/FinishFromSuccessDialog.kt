/*
 * Declares an object with no members that can be used as a single marker value.
 */
package com.squareup.balance.asdefault.cancel

internal object FinishFromSuccessDialog
