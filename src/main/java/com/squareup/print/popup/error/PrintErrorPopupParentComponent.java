package com.squareup.print.popup.error;

import com.squareup.ui.print.PrintErrorPopupView;

/** The component that injects the print error popup's view. */
public interface PrintErrorPopupParentComponent extends PrintErrorPopupView.ParentComponent {
}
