package pickerrequest

/**
 * What the channel icon picker asks for: whether the picture is cropped, and how many may be
 * picked when the selector is in multiple mode. The second flag is not read by the picker here.
 */
class PictureRequest(val isCrop: Boolean, val isCircleCrop: Boolean, val maxSelectNum: Int)
