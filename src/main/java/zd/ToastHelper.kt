package zd

typealias ToastHelper = app.common.ToastUtils
