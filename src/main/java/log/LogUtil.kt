package log

typealias LogUtil = app.log.LogUtil
