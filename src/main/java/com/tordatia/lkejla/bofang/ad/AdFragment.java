/*
 * Fragments built on it get a layout from getLayoutId, ButterKnife bindings and an init call, in
 * that order. showVideoAd and showVideoAdNow call their close hooks straight away, so a subclass
 * puts what follows an ad in fragmentAdClose or fragmentAdDialogClose.
 */
package com.tordatia.lkejla.bofang.ad;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

/**
 * The base fragment: inflates getLayoutId(), binds it and calls init(). Its ads are a stand-in
 * (no ad SDK is part of this build): an ad closes at once, which calls the close hooks.
 */
public abstract class AdFragment extends Fragment {
    protected Context mContext;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = getContext();
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        // Bound before init so init can use the bound views.
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    protected abstract int getLayoutId();

    protected abstract void init();

    public void showVideoAd() {
        fragmentAdClose();
    }

    public void showVideoAdNow() {
        fragmentAdDialogClose();
    }

    protected void fragmentAdClose() {
    }

    protected void fragmentAdDialogClose() {
    }
}
