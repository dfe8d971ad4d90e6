package util

typealias CheckUtils = StringUtils
