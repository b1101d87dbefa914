package logging

/** The app's one logger under the other names its callers use. */
typealias Logger = Logger2
typealias AppLogger = Logger2
typealias AppLog = Logger2
