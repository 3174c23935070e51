/*
 * Adds one IRouteGroup class to the caller's root route map, under the group key "scan".
 */
package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.facade.template.IRouteRoot

class `ARouter$$Root$$module_scan_zxing` : IRouteRoot {
    override fun loadInto(routes: MutableMap<String, Class<out IRouteGroup>>?) {
        routes ?: return
        // The key is "scan" alone, not the full module name.
        routes["scan"] = `ARouter$$Group$$scan`::class.java
    }
}
