package com.squareup.ui.crm.v2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.squareup.crm.applet.R;
import com.squareup.util.Views;
import com.squareup.util.rx2.Rx2Views;

import io.reactivex.Observable;

import kotlin.Unit;

/** Header bar with an 'x' and a drop down */
public class MultiSelectActionBarView extends LinearLayout {

  private View xButton;
  private Observable<Unit> xClicked;
  private Observable<Unit> dropDownClicked;

  public MultiSelectActionBarView(Context context, AttributeSet attrs) {
    super(context, attrs);
    inflate(context, R.layout.crm_v2_multiselect_actionbar, this);
    // The whole drop-down container is the click target; only its click stream is kept.
    View dropDownContainer = Views.findById(this, R.id.crm_multiselect_dropdown_container);
    xButton = Views.findById(this, R.id.crm_multiselect_cancel);
    // The debounced streams are built once; every onXClicked or onDropDownClicked caller shares
    // them.
    xClicked = Rx2Views.debouncedOnClicked(xButton);
    dropDownClicked = Rx2Views.debouncedOnClicked(dropDownContainer);
  }

  /** Returns a stream tht emits when the "x" is clicked */
  public Observable<Unit> onXClicked() {
    return xClicked;
  }

  /** Returns a stream that emits when the drop down is clicked */
  public Observable<Unit> onDropDownClicked() {
    return dropDownClicked;
  }
}
