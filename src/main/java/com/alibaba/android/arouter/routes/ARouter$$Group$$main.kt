/*
 * Registers the only route of the "main" group, "/main/url" to WebActivity, when ARouter first
 * needs that group.
 */
package com.alibaba.android.arouter.routes

import app.telvofen.WebActivity
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup

class `ARouter$$Group$$main` : IRouteGroup {
    override fun loadInto(atlas: MutableMap<String, RouteMeta>?) {
        // A null map leaves nothing to fill, so the call returns quietly.
        atlas ?: return
        atlas["/main/url"] = RouteMeta.build(RouteType.ACTIVITY, WebActivity::class.java, "/main/url", "main", null, -1, Int.MIN_VALUE)
    }
}
