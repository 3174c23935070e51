/*
 * Adds one IRouteGroup class to the caller's root route map, under the group key "nuiali".
 */
package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.facade.template.IRouteRoot

class `ARouter$$Root$$module_nui_ali` : IRouteRoot {
    override fun loadInto(routes: MutableMap<String, Class<out IRouteGroup>>?) {
        routes ?: return
        // The key drops the underscore that appears in the module name.
        routes["nuiali"] = `ARouter$$Group$$nuiali`::class.java
    }
}
