/*
 * Takes the five layout bindings supplied by injection and passes them, in the same order, to
 * BasePosViewBuilder; this class adds no behavior of its own.
 */
package com.squareup.egiftcard.activation

import com.squareup.workflow.pos.BasePosViewBuilder
import javax.inject.Inject

class ActivateEGiftCardWorkflowViewBuilder @Inject constructor(
  chooseDesignLayoutBinding: ChooseDesignLayoutBinding,
  chooseAmountLayoutBinding: ChooseAmountLayoutBinding,
  chooseCustomAmountLayoutBinding: ChooseCustomAmountLayoutBinding,
  chooseEmailLayoutBinding: ChooseEmailLayoutBinding,
  registeringLayoutBinding: RegisteringEGiftCardLayoutBinding
) : BasePosViewBuilder(
  chooseDesignLayoutBinding,
  chooseAmountLayoutBinding,
  chooseCustomAmountLayoutBinding,
  chooseEmailLayoutBinding,
  registeringLayoutBinding
)
