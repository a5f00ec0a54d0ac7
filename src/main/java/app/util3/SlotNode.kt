package app.util3

/**
 * Mutable holder for a slot index, a node index and a node count.
 */
class SlotNode(
  var slotIndex: Int,
  var nodeIndex: Int,
  var nodeCount: Int,
)
