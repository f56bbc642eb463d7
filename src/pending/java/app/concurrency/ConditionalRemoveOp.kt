package app.concurrency

import kotlinx.coroutines.internal.n_2
import kotlinx.coroutines.internal.o_2

class ConditionalRemoveOp(
    affected: o_2,
    private val node: LinkedListNode,
    private val expected: Any?
) : o_2.a_2(affected) {

    // The operation may go on only while the node still holds the expected value.
    override fun g(affected: o_2): Any? {
        // Identity comparison: an equal but distinct object does not let the operation go on.
        return if (node.next === expected) null else n_2.a()
    }
}
