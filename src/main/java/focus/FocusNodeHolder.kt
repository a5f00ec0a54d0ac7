package focus

import collection.MutableVector
import node.FocusTarget

/**
 * Has no state, so every instance behaves the same.
 */
class FocusNodeHolder(){
   // Holds no targets; reading this always throws.
   val focusTargets: MutableVector<FocusTarget>
        get() = throw NullPointerException()

}
