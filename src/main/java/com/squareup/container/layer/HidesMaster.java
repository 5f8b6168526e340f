package com.squareup.container.layer;

/** A key that may hide the master of its applet while it shows. */
public interface HidesMaster {
  boolean getHideMaster();
}
