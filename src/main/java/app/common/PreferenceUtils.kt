package app.common

/** The app preferences under the name PreferenceDelegate uses. */
typealias PreferenceUtils = preference.PreferenceUtil
