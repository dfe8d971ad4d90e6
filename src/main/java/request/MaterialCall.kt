package request

/** The column-list sender under the name the canvas background click code imports. */
typealias MaterialCall = column.AiTask
