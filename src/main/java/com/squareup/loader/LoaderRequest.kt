package com.squareup.loader

/**
 * The request being sent to fetch [LoaderWorkflowProps.input]
 */
data class LoaderRequest<InputType>(
    val input: InputType,
    val pageSize: Int,
    val paginationToken: String? = null
)
