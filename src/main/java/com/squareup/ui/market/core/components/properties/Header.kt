package com.squareup.ui.market.core.components.properties

/** Namespace only; callers write Header.TitleLayoutMode and Header.Variant. */
public object Header {
  /**
   * Where a header with a nav button shows its title: LARGE under the nav button row, COMPACT in
   * that row itself.
   */
  public enum class TitleLayoutMode {
    COMPACT,
    LARGE,
  }

  /** The kinds of header, by the kind of screen they top. */
  public enum class Variant {
    PARENT,
    CHILD,
    MULTI_STEP,
    MODAL,
    MODAL_COMPACT,
  }
}
