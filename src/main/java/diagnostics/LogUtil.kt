package diagnostics

typealias LogUtil = app.log.LogUtil
