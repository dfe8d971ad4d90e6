package network.api

/** The column-list query under the name the stop/watch dispatchers import. */
typealias AiRequest = column.AiRequest
