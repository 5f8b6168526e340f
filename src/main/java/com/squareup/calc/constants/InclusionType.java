package com.squareup.calc.constants;

/** Whether a fee is added on top of a price or already included in it. */
public enum InclusionType {
  ADDITIVE,
  INCLUSIVE
}
