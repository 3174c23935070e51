/*
 * Adds two IRouteGroup classes to the caller's root route map, under the keys "news" and "new".
 */
package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.facade.template.IRouteRoot

class `ARouter$$Root$$module_news` : IRouteRoot {
    override fun loadInto(routes: MutableMap<String, Class<out IRouteGroup>>?) {
        routes ?: return
        routes["news"] = `ARouter$$Group$$news`::class.java
        // This is a second, separate group; an existing entry under either key is overwritten.
        routes["new"] = `ARouter$$Group$$new`::class.java
    }
}
