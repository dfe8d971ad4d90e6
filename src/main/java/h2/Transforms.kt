package h2

import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

// Glide's public bitmap transforms under the names the editor screens use.
typealias i_2 = CenterCrop
typealias v_2 = RoundedCorners
