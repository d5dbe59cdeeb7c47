/*
 * Settings screen with three clickable rows: back closes it, privacy opens PrivacyActivity, and
 * feedback starts FeedbackActivity. init is empty because the layout and the click binding do all
 * the setup.
 */
package com.tordatia.lkejla.bofang.activity;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.tordatia.lkejla.bofang.R;
import com.tordatia.lkejla.bofang.base.BaseActivity;

public class SettingActivity extends BaseActivity {
    /**
     * One handler serves all three ids and branches on the clicked view's id.
     */
    @OnClick({R.id.feedback, R.id.layoutPrivacy, R.id.back})
    public void viewClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.layoutPrivacy:
                PrivacyActivity.showRule(mActivity,0);
                break;
            case R.id.feedback:
                startActivity(new Intent(mActivity,FeedbackActivity.class));
                break;
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_setting_ui;
    }

    @Override
    protected void init() {
    }
}
