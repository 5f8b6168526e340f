/*
 * Two logo variants as plain enum constants, FRAMED and FULL.
 */
package com.squareup.businessinformation.logo

enum class LogoType { FRAMED, FULL }
