package request

/** The column-list query under the name the canvas background click code imports. */
typealias MaterialRequest = column.AiRequest
