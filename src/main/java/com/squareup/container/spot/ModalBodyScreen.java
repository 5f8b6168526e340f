package com.squareup.container.spot;

import com.squareup.container.layer.HidesMaster;

/**
 * A screen, or the scope of screens, that takes the whole body of the container while it shows:
 * no master pane, navigation bar or status bar beside it, and it comes and goes as a whole. Each
 * says through {@link HidesMaster#getHideMaster} whether it hides its applet's master.
 */
public interface ModalBodyScreen extends HidesMaster {
}
