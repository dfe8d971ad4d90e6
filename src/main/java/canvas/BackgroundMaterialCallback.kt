package canvas

/** The canvas background column query's callback under the name the background click code imports. */
typealias BackgroundMaterialCallback = app.ui.listener.MaterialLoadCallback
