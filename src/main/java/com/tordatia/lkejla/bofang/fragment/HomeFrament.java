/*
 * Home tab that turns three button clicks into video tasks, each opening a picker and then showing
 * a video ad. In the two media-picker cases a callback receives the chosen media and forwards it
 * to the next screen. The GIF case opens the shared video picker screen directly.
 */
package com.tordatia.lkejla.bofang.fragment;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.tordatia.lkejla.bofang.R;
import com.tordatia.lkejla.bofang.activity.CompressVidActivity;
import com.tordatia.lkejla.bofang.activity.PickerMediaActivity;
import com.tordatia.lkejla.bofang.activity.function.PickerVideoActivity;
import com.tordatia.lkejla.bofang.activity.function.VideoToAudioActivity;
import com.tordatia.lkejla.bofang.ad.AdFragment;
import com.tordatia.lkejla.bofang.entity.MediaModel;

import java.util.ArrayList;

public class HomeFrament extends AdFragment {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_ui;
    }

    @Override
    protected void init() {
        topBar.setTitle("首页");
    }




    @OnClick({R.id.tiqu, R.id.toGif, R.id.yasuo})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tiqu:
                // media type 2: pick a single video
                PickerMediaActivity.show(requireActivity(), 2, 1, 1, new PickerMediaActivity.PickerListener() {
                    @Override
                    public void onPicker(ArrayList<MediaModel> medias) {
                        // Only the first picked item is forwarded, and it is passed whole as the
                        // videoPath extra rather than as a path string.
                        Intent intent = new Intent(mContext, VideoToAudioActivity.class);
                        intent.putExtra("videoPath", medias.get(0));
                        startActivity(intent);
                    }
                });
                // Runs straight after the picker is asked to open, not inside the callback, so the
                // ad does not wait for a pick.
                showVideoAdNow();
                break;
            case R.id.toGif:
                // The number and title go to the shared picker screen, and no result comes back to
                // this fragment.
                PickerVideoActivity.Companion.start(mContext, 0,"视频转GIF");
                showVideoAdNow();
                break;
            case R.id.yasuo:
                PickerMediaActivity.show(requireActivity(), 2, 1, 1, new PickerMediaActivity.PickerListener() {
                    @Override
                    public void onPicker(ArrayList<MediaModel> medias) {
                        // Hands the whole pick list to the compress screen, unlike the audio case,
                        // which takes only the first item.
                        CompressVidActivity.Companion.show(mContext,medias);
                    }
                });
                showVideoAdNow();
                break;
        }
    }

    @Override
    protected void fragmentAdClose() {

    }

    @Override
    protected void fragmentAdDialogClose() {

    }


}
