/*
 * Adds one IRouteGroup class to the caller's root route map, under the group key "main".
 */
package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.facade.template.IRouteRoot

class `ARouter$$Root$$module_main` : IRouteRoot {
    override fun loadInto(routes: MutableMap<String, Class<out IRouteGroup>>?) {
        routes ?: return
        // Any class already stored under "main" is replaced by this one.
        routes["main"] = `ARouter$$Group$$main`::class.java
    }
}
