package util

/** The tips reminder settings under the name the audio menu uses. */
typealias ReminderPrefs = settings.TipsSettings
