/*
 * Adds one IRouteGroup class to the caller's root route map, under the group key "core".
 */
package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.facade.template.IRouteRoot

class `ARouter$$Root$$module_core` : IRouteRoot {
    override fun loadInto(routes: MutableMap<String, Class<out IRouteGroup>>?) {
        // A null map means nothing is added and the call simply returns.
        routes ?: return
        routes["core"] = `ARouter$$Group$$core`::class.java
    }
}
