package focus

import collection.MutableVector
import collection.mutableVectorOf
import node.FocusTargetNode
import node.LayoutNode

val TAG = "Compose Focus"

/**
 * Searches the children of this node breadth-first and returns the first focus target found.
 */
fun LayoutNode.findNearestFocusTarget(
    queue: MutableVector<LayoutNode> = mutableVectorOf(),
): FocusTargetNode? {


    // All direct children are checked before any deeper node, so a shallower target is found
    // first.
    children.forEach {
        // Check the child itself.
        it.outerWrapper.findFocusTarget()?.let {
            return it
        }


        // Queue the child so its children are searched later.
        queue.add(it)
    }

    while (queue.isNotEmpty()) {
        // The queue is shared with the recursive call, which also drains it. The node itself is
        // never checked.
        queue.removeAt(0).findNearestFocusTarget(queue)?.let {
            return it
        }
    }

    return null
}
