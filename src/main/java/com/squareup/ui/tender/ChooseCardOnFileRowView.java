/*
 * A card-on-file row that forwards a charge tap to the ChooseCardOnFileScreen presenter by
 * instrument index; the card name and number passed with the tap go unused here.
 */
package com.squareup.ui.tender;

import android.content.Context;
import android.util.AttributeSet;

import com.squareup.dagger.Components;

import javax.inject.Inject;

public class ChooseCardOnFileRowView extends AbstractCardOnFileRowView {

  @Inject ChooseCardOnFileScreen.Presenter presenter;

  public ChooseCardOnFileRowView(Context context, AttributeSet attrs) {
    super(context, attrs);
    Components.component(context, ChooseCardOnFileScreen.Component.class).inject(this);
  }

  @Override protected void onChargeCardOnFileClicked(int instrumentIndex,
      String cardNameAndNumber) {
    presenter.onCardOnFileChargeClicked(instrumentIndex);
  }
}
