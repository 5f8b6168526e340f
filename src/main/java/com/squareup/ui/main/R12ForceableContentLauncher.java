package com.squareup.ui.main;

/**
 * Launches the R12 reader tutorial; its launch context says whether to word it for a reader that
 * is updating.
 */
public interface R12ForceableContentLauncher extends ForceableContentLauncher<Boolean> {
}
