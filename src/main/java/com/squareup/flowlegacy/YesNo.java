package com.squareup.flowlegacy;

/** The answer to a yes-or-no popup. */
public enum YesNo {
  YES,
  NO
}
