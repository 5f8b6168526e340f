/*
 * Abstract scope for the customer view wrapper, extending the main activity scope.
 */
package com.squareup.viewcustomerwrapperworkflow

import com.squareup.ui.main.InMainActivityScope

abstract class ViewCustomerWrapperScope : InMainActivityScope()
