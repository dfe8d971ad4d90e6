package pm

/** Koin's DefinitionParameters under the name AppModules uses. */
typealias a_2 = org.koin.core.parameter.DefinitionParameters
