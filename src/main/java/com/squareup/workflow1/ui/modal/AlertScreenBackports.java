/*
 * Declares a public class with no fields or methods of its own.
 */
package com.squareup.workflow1.ui.modal;

public class AlertScreenBackports {
}
