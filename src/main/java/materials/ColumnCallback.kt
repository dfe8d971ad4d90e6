package materials

/** The column-list callback the material tab's retry uses: the music column callback, which posts to the same model. */
typealias ColumnCallback = callbacks.MusicColumnCallback
