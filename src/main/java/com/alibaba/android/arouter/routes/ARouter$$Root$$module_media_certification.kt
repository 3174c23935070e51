/*
 * Adds one IRouteGroup class to the caller's root route map, under the group key "mc".
 */
package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.facade.template.IRouteRoot

class `ARouter$$Root$$module_media_certification` : IRouteRoot {
    override fun loadInto(routes: MutableMap<String, Class<out IRouteGroup>>?) {
        routes ?: return
        // The key is the short group name "mc", not the module name.
        routes["mc"] = `ARouter$$Group$$mc`::class.java
    }
}
