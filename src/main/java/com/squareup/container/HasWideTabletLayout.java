package com.squareup.container;

/** A key with its own layout for landscape long tablets. */
public interface HasWideTabletLayout {
  int wideTabletLayout();
}
