package com.squareup.print;

/**
 * Where an order was placed. It picks the ticket stations and the ticket settings (in person or
 * online) that print the order.
 */
public enum OrderType {
  IN_PERSON,
  ONLINE
}
