package common

/** The kit's application context holder under the name the audio menu's click code imports. */
typealias AppContextHolder = appcontext.AppContextHolder
