package com.squareup.widgets.list;

/** A two-state switch that can change state with its animation or, when asked, without it. */
public interface AnimatableSwitch {
  void setChecked(boolean checked);

  /** Sets the state at once, without the animation. */
  void setCheckedNoAnimation(boolean checked);
}
