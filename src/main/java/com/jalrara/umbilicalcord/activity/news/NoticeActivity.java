/*
 * Shows a details screen from activity_notice, titled with R.string.details; loading does nothing.
 */
package com.jalrara.umbilicalcord.activity.news;

import com.jalrara.umbilicalcord.R;
import com.jalrara.umbilicalcord.base.BaseActivity;

public class NoticeActivity extends BaseActivity {
    @Override
    public void initView() {
        setTitle(getResources().getString(R.string.details));
    }

    @Override
    public int getLayout() {
        return R.layout.activity_notice;
    }

    @Override
    public void loading() {

    }


}
