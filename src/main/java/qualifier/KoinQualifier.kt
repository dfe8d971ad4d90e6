package qualifier

/** Koin's Qualifier under the name the view-model parameters of app.viewmodel2 use. */
typealias KoinQualifier = org.koin.core.qualifier.Qualifier
