/*
 * Adds one IRouteGroup class to the caller's root route map, under the group key "tts".
 */
package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.facade.template.IRouteRoot

class `ARouter$$Root$$module_tts` : IRouteRoot {
    override fun loadInto(routes: MutableMap<String, Class<out IRouteGroup>>?) {
        routes ?: return
        // Any class already stored under "tts" is replaced by this one.
        routes["tts"] = `ARouter$$Group$$tts`::class.java
    }
}
