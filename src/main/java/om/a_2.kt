package om

/** AppModules names Koin's Module, its definitions set's add, by these shortened names. */
typealias a_2 = org.koin.core.module.Module
