package items

typealias MaterialItem = material.MaterialItem
