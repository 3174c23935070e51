/*
 * Adds one IRouteGroup class to the caller's root route map, under the group key "system".
 */
package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.facade.template.IRouteRoot

class `ARouter$$Root$$module_location_system` : IRouteRoot {
    override fun loadInto(routes: MutableMap<String, Class<out IRouteGroup>>?) {
        routes ?: return
        // The key is "system", not the module name, so lookups must use that group name.
        routes["system"] = `ARouter$$Group$$system`::class.java
    }
}
