package com.squareup.register.tutorial;

/**
 * Marks a path (a scope or screen) while which the reader's introduction video may be launched:
 * the launcher checks that the current path includes one.
 */
public interface R6VideoLauncherAllowed {
}
