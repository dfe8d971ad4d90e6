package page.state

/** The kit's name for the state views' builder. */
typealias PageStateBuilder = app.pagestate.PageStateManager.Builder
