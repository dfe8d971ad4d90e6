package parameter

/** Koin 3's name for the definition parameters; Koin 2.2.3 serves them as DefinitionParameters. */
typealias ParametersHolder = org.koin.core.parameter.DefinitionParameters
