package app.traversal

import android.view.View
import android.view.ViewGroup

// Yields this view followed by all of its descendants, depth first.
fun View.walkTree(): Sequence<View> = sequence {
    // The parent is yielded before its children, and the walk is lazy.
    yield(this@walkTree)
    if (this@walkTree is ViewGroup) {
        for (child in (0 until childCount).map { getChildAt(it) }) {
            yieldAll(child.walkTree())
        }
    }
}
