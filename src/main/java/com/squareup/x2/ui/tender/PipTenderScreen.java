package com.squareup.x2.ui.tender;

import com.squareup.ui.main.RegisterTreeKey;

/**
 * A screen of the tender flow that a seller device paired with a buyer display shows beside the
 * buyer's screen (picture in picture) while the buyer pays.
 */
public abstract class PipTenderScreen extends RegisterTreeKey {
}
