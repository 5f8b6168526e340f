/*
 * Declares an open, empty class with no members or behavior.
 */
package com.squareup.experiments

open class SerializableVariableAttributeDoubleVariableBackports
