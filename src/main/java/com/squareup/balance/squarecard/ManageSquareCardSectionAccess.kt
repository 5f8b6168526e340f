/*
 * Adds nothing to SectionAccess and gives this section its own abstract type for subclasses.
 */
package com.squareup.balance.squarecard

import com.squareup.applet.SectionAccess

abstract class ManageSquareCardSectionAccess : SectionAccess()
