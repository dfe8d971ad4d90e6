package network.api

/** The column-list sender under the name the stop/watch dispatchers import. */
typealias AiTask = column.AiTask
