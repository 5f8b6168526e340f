package com.squareup.calc.constants;

/** How an amount is rounded to whole cents. */
public enum RoundingType {
  BANKERS,
  TRUNCATE
}
