/*
 * Lets every screen built on BaseActivity call these ad methods; each body is empty, so a call
 * returns at once.
 */
package com.tordatia.lkejla.bofang.ad;

import android.view.ViewGroup;

import com.tordatia.lkejla.bofang.base.BaseActivity;

/**
 * Stand-in for the ad network's screen hooks: no ad SDK is part of this build, so no ad is shown.
 */
public abstract class AdActivity extends BaseActivity {
    public void showVideoAd() {
    }

    public void loadDialogAd() {
    }

    public void showBannerAd(ViewGroup bannerView) {
    }
}
