package util

typealias ToastMaker = toast.ToastMaker
