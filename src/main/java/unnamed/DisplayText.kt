package unnamed

/** A text for a view: either a string resource id (an Int) or the text itself. */
class DisplayText<out T>(val content: T)
