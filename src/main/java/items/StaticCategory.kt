package items

/** A category shown without the backend: its display name and a preview image address. */
data class StaticCategory(val name: String, val image: String)
