/*
 * Profile tab whose three rows open either the feedback screen or one of two rule pages, each
 * followed by a video ad. Taps reach viewClick through the ButterKnife binding.
 */
package com.tordatia.lkejla.bofang.fragment;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.tordatia.lkejla.bofang.R;
import com.tordatia.lkejla.bofang.activity.FeedbackActivity;
import com.tordatia.lkejla.bofang.activity.PrivacyActivity;
import com.tordatia.lkejla.bofang.ad.AdFragment;

public class SettingFragment extends AdFragment {

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;

    /**
     * The layout must contain topbar and all three click ids, or binding throws.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_ui;
    }

    @Override
    protected void init() {
        topbar.setTitle("个人中心");
    }

    /**
     * policy and layoutPrivacy both open PrivacyActivity; only the int passed differs.
     */
    @OnClick({R.id.feedback, R.id.policy,R.id.layoutPrivacy})
    public void viewClick(View view){
        switch (view.getId()) {
            case R.id.feedback:
                Intent intent = new Intent(getActivity(), FeedbackActivity.class);
                startActivity(intent);
                showVideoAdNow();
                break;
            case R.id.layoutPrivacy://隐私协议
                PrivacyActivity.showRule(getContext(),0);
                showVideoAdNow();
                break;
            case R.id.policy://服务协议
                PrivacyActivity.showRule(getContext(),1);
                showVideoAdNow();
                break;
        }
    }


}
