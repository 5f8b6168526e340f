package com.squareup.container.spot;

/**
 * A screen, or the scope of screens, that takes the whole body of the container while it shows:
 * no master pane, navigation bar or status bar beside it, and it comes and goes as a whole.
 */
public interface ModalBodyScreen {
}
