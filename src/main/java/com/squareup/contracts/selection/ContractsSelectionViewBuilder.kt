package com.squareup.contracts.selection

import com.squareup.workflow.pos.PosViewBuilder

/**
 * Adds no members to PosViewBuilder; it only gives the contract selection and preview views a
 * distinct type.
 */
interface ContractsSelectionViewBuilder : PosViewBuilder
