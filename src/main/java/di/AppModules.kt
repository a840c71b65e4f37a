package di

import org.koin.core.module.Module

/** Every Koin module the app starts with. */
val appModules: List<Module> = listOf(SettingsModule.module)
