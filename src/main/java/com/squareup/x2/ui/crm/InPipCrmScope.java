package com.squareup.x2.ui.crm;

import com.squareup.ui.main.RegisterTreeKey;

/**
 * A screen of the picture-in-picture customer flow that a seller device paired with a buyer
 * display shows beside the buyer's screen. Alerts that would cover it check for this scope.
 */
public abstract class InPipCrmScope extends RegisterTreeKey {
}
