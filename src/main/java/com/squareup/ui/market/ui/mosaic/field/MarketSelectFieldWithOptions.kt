package com.squareup.ui.market.ui.mosaic.field

import com.squareup.ui.model.resources.TextModel

/**
 * A select field with its list of options: [Model.fieldModel] is the field, which the refreshes
 * ([ExpandFieldRefresh], [CollapseFieldRefresh], [SetOptionTextRefresh]) open, close and fill in.
 */
public object MarketSelectFieldWithOptions {
  public class Model(public var fieldModel: MarketSelectField.Model<*>) {
    /** One option of the list: the [text] that the field shows once it is chosen. */
    public data class Option(val text: TextModel<CharSequence>)
  }
}
