package app.logging

typealias Logger2 = app.log.LogUtil
