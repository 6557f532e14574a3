/*
 * Acts as a pass-through screen: initView navigates to an ARouter route and finishes at once, so
 * no layout or title bar of its own is ever shown.
 */
package com.syvetor.vipgift;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.basis.base.activity.BaseTitleBarActivity;

import unnamed.StringDecoder;
import unnamed.TitleBarOptions;

public class StartActivity extends BaseTitleBarActivity {
    @Nullable
    @Override
    public TitleBarOptions titleBarOptions() {
        return null;
    }

    @Override
    public int layoutResID() {
        return 0;
    }

    @Override
    public void initView() {
        ARouter.getInstance().build(StringDecoder.decode(new byte[0], new byte[0])).navigation();
        // Finishing right after navigation keeps this screen out of the back stack.
        finish();
    }
}
