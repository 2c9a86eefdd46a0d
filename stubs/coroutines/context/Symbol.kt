// Stand-in for kotlinx.coroutines' internal marker symbol; only the members this project uses.
package coroutines.context

internal class Symbol(@JvmField val symbol: String) {
    override fun toString(): String = "<$symbol>"
}
