/*
 * Sets up ARouter once per process, before any activity starts, so navigation by path works from
 * the first screen.
 */
package app.telvofen;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;

/** The Application the manifest names: sets up ARouter, which finds the route roots. */
public class MainApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        ARouter.init(this);
    }
}
