/*
 * Declares an empty public class with no fields or methods.
 */
package com.squareup.cdp.internal.json;

public class CdpMessageJsonBackports {}
