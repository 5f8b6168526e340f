/*
 * Email card view for drawer reports that takes its behavior from BaseEmailCardView and supplies,
 * as its presenter, the one injected from DrawerEmailScreen's component during construction.
 */
package com.squareup.reports.applet.drawer

import android.content.Context
import android.util.AttributeSet
import com.squareup.dagger.Components
import com.squareup.reports.applet.BaseEmailCardView
import javax.inject.Inject

class DrawerEmailCardView(
  context: Context,
  attrs: AttributeSet
) : BaseEmailCardView(context, attrs) {

  @Inject override lateinit var presenter: DrawerEmailScreen.Presenter

  init {
    Components.component(context, DrawerEmailScreen.Component::class.java).inject(this)
  }
}
