package fd

typealias MaterialItem = material.MaterialItem
