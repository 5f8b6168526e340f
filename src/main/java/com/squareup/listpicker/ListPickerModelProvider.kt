package com.squareup.listpicker

import io.reactivex.Observable

/** The list picker's props: the model to show, which may change over time. */
interface ListPickerModelProvider {
  fun provide(): Observable<ListPickerViewModel>
}
