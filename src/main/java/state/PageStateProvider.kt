package state

typealias PageStateProvider = pagestate.PageStateProvider
