/*
 * Adds one IRouteGroup class to the caller's root route map, under the group key "me".
 */
package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.facade.template.IRouteRoot

class `ARouter$$Root$$module_me` : IRouteRoot {
    override fun loadInto(routes: MutableMap<String, Class<out IRouteGroup>>?) {
        // With a null map there is nowhere to register, so nothing happens.
        routes ?: return
        routes["me"] = `ARouter$$Group$$me`::class.java
    }
}
