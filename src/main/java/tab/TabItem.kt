package tab

/** A tab with Int colours, under the name the sticker panel's observer imports. */
typealias TabItem = app.tabs.TabItem<Int>
