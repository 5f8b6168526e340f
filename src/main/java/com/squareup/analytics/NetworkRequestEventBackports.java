/*
 * Declares a public class whose body declares no fields or methods.
 */
package com.squareup.analytics;

public class NetworkRequestEventBackports {
}
