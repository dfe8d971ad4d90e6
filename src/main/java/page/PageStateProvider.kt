package page

typealias PageStateProvider = pagestate.PageStateProvider
