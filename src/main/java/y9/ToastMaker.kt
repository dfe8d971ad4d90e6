package y9

typealias ToastMaker = toast.ToastMaker
