/*
 * Base fragment with an optional map cache that is emptied when its view is destroyed; clearing
 * does nothing while the cache is null.
 */
package c.allero.fragment

import android.support.v4.app.Fragment

abstract class BaseFragments : Fragment() {
    private var cache: HashMap<Any, Any>? = null

    fun clearCache() {
        cache?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearCache()
    }
}
