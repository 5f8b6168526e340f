package com.squareup.ui.market.core.components.properties

/**
 * Declared as a class rather than an object. Its nested enums are still referenced as Pill.Variant
 * and Pill.Size.
 */
public class Pill {
  /**
   * Describes the style of a Pill.
   */
  public enum class Variant {
    /**
     * Default style of all Pills in most cases.
     *
     * Displays against a [ContentEmphasis.MEDIUM] background,
     * and uses [ContentEmphasis.LOW] foreground content.
     */
    NORMAL,

    /**
     * Pill that displays with a [ContentEmphasis.HIGH] background,
     * with [ContentEmphasis.LOW] foreground content.
     *
     * Useful when more emphasis needs to be put on a pill.
     */
    EMPHASIS,

    /**
     * Pill for describing successful/positive results.
     */
    SUCCESS,

    /**
     * Pill used for warning.
     */
    WARNING,

    /**
     * Pill used for describing critical errors.
     */
    CRITICAL,
  }

  /**
   * Describes all supported sizes for Pill.
   */
  public enum class Size {
    /**
     * Small, default style of Pill in most cases.
     */
    SMALL,

    /**
     * Larger pill, needed in some cases.
     */
    MEDIUM,
  }
}
