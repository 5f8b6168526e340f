package com.squareup.ui.main;

/** Launches the first-time video of the R6 reader. */
public interface R6ForceableContentLauncher extends ForceableContentLauncher<Void> {
}
