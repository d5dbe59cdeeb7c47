/*
 * Toolbox tab with four buttons, each opening the shared video picker screen with its own
 * operation code and title, then showing a video ad. It also holds a storage-permission request
 * that opens the local video list only when every requested permission is granted. An
 * activity-result handler saves a returned file into the album.
 */
package com.tordatia.lkejla.bofang.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.tordatia.lkejla.bofang.R;
import com.tordatia.lkejla.bofang.activity.function.MyLocationVideoActivity;
import com.tordatia.lkejla.bofang.activity.function.PickerVideoActivity;
import com.tordatia.lkejla.bofang.ad.AdFragment;
import com.tordatia.lkejla.bofang.util.ImageUtils;

import java.util.List;

public class ToolFragment extends AdFragment {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab3;
    }

    @Override
    protected void init() {
        topBar.setTitle("工具箱");
    }

    /**
     * showVideoAd runs once, after whichever case matched.
     */
    @OnClick({R.id.lvjin, R.id.iv_clip,R.id.jingxiang,R.id.daofang})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.daofang:
                // Each button sends its own code and title pair to the picker.
                PickerVideoActivity.Companion.start(mContext, 7,"视频倒放");
                break;
            case R.id.jingxiang:
                PickerVideoActivity.Companion.start(mContext, 6,"视频镜像");
                break;
            case R.id.lvjin:
                PickerVideoActivity.Companion.start(mContext, 11,"视频滤镜");
                break;
            case R.id.iv_clip:
                PickerVideoActivity.Companion.start(mContext, 4,"视频裁剪");
                break;
        }
        showVideoAd();
    }

    /**
     * Asks for all-files access. onGranted's all flag is true only when every requested permission
     * was granted; otherwise a toast reports that storage is unreachable.
     */
    private void getPermission() {
        XXPermissions.with(getContext())
                // 申请单个权限
                .permission("android.permission.MANAGE_EXTERNAL_STORAGE")
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            startActivity(new Intent(mContext,MyLocationVideoActivity.class));
                        }else{
                            Toast.makeText(getContext(), "无法访问本地存储!", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results with request code 100 and non-null data are handled; anything
        // else is ignored after the base class sees it.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 100 && data != null) {
                String intentPath = data.getStringExtra("intent_path");
                // The path comes from the intent_path extra, and the success toast is shown right
                // after this call returns.
                ImageUtils.saveFileToAlbum(getActivity(), intentPath);
                Toast.makeText(getActivity(), "保存成功", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
