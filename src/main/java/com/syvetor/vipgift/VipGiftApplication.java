/*
 * Stores the application context in AppContextHolder and starts ARouter when the process starts,
 * before any activity runs.
 */
package com.syvetor.vipgift;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;

import unnamed.AppContextHolder;

public class VipGiftApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        AppContextHolder.setContext(getApplicationContext());
        ARouter.init(this);
    }
}
