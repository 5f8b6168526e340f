package com.squareup.calc.constants;

/** Which of two adjustments in the same phase goes first. */
public enum CalculationPriority {
  HIGH,
  NORMAL
}
