package module

/** The Koin module that ConnectionUtils.buildModule builds. */
typealias ModuleDefinition = org.koin.core.module.Module
