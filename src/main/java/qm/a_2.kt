package qm

/** Koin's Qualifier under the name the view-model parameters use. */
typealias a_2 = org.koin.core.qualifier.Qualifier
