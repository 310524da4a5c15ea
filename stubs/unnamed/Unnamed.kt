// Stand-in under the renamed name the code uses: xm a not-null check.
package unnamed

object xm {
    fun l(value: Any?) {
        if (value == null) throw NullPointerException()
    }
}
