package zd

typealias DisplayUtils = util.DimenUtil
