package com.squareup.ui.market.core.components.properties

/**
 * Namespace only; the enums are referenced as Header.Variant and Header.TitleLayoutMode.
 */
public object Header
{
  // Variants differ in their navigation control. PARENT has none, MODAL closes and dismisses,
  // MULTI_STEP closes through the exit dialog, and CHILD goes back.
  public enum class Variant
  {
    /**
     * The parent variant is for full screen components without headers to navigate back. For
     * example, components that contain a tab bar.
     */
    PARENT,

    /**
     * The modal variant is for headers that parent modal screens. These headers contain a
     * close button. Tapping the close button will dismiss the modal.
     */
    MODAL,

    /**
     * The modal compact variant shares the same look and feel as the
     * modal header. It's used by components that have dynamically changing
     * headings that don't fit in two lines. The component uses a fixed one-line
     * heading instead.
     */
    MODAL_COMPACT,

    /**
     * The multi-step variant is for headers that parent multi-step flows. These headers contain a
     * step indicator which shows the current progress of the flow. Tapping the close button will
     * show the flow exit dialog.
     */
    MULTI_STEP,

    /**
     * The child variant is for headers that parent subroutes. These headers contain the back
     * button, and sometimes other actions like a help button or have different headline styles
     * depending on the configuration.
     */
    CHILD,
  }

  /**
   * The initial title layout mode when the navigation page is created. This value
   * will only be used by [MODAL], and be ignored by other variants.
   */
  public enum class TitleLayoutMode
  {
    /** The initial state will display the large title at page creation. */
    LARGE,

    /** The initial state will display the smaller title at page creation. */
    COMPACT,
  }
}
