package prefs

/** The pages that save settings name the store this way; it is PreferenceStore itself. */
typealias SettingsStore = PreferenceStore
