package diag

typealias LogUtil = app.log.LogUtil
