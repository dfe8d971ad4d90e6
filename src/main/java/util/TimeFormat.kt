package util

typealias TimeFormat = TimeFormatter
