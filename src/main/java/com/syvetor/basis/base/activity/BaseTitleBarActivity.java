/*
 * Prepares a subclass's window in onCreate in a fixed order: drop the title when titleBarOptions
 * is null, set the layout, then call initView.
 */
package com.syvetor.basis.base.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

import androidx.annotation.Nullable;

import unnamed.TitleBarOptions;

public abstract class BaseTitleBarActivity extends Activity {

    @Nullable
    public abstract TitleBarOptions titleBarOptions();

    public abstract int layoutResID();

    public abstract void initView();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before setContentView, as Android rejects window feature requests once
        // content has been added.
        if (titleBarOptions() == null) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        // A layoutResID of 0 sets no content, but initView still runs.
        if (layoutResID() != 0) {
            setContentView(layoutResID());
        }
        initView();
    }
}
