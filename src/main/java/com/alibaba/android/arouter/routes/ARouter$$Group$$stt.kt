/*
 * ARouter loads this class when a path in the group is first asked for; loadInto leaves the map
 * untouched, so such paths find no route.
 */
package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup

/** The "stt" group: its pages are not in this code, so it holds no route. */
class `ARouter$$Group$$stt` : IRouteGroup {
    override fun loadInto(atlas: MutableMap<String, RouteMeta>?) {
    }
}
