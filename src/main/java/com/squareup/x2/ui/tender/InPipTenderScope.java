package com.squareup.x2.ui.tender;

import com.squareup.ui.main.RegisterTreeKey;

/**
 * A screen of the picture-in-picture tender flow that a seller device paired with a buyer display
 * shows while the buyer pays. Alerts that would cover it check for this scope.
 */
public abstract class InPipTenderScope extends RegisterTreeKey {
}
