/*
 * Base of every screen here: onCreate sets the layout, binds it and calls init, and subclasses
 * show and hide a single loading dialog. It also routes the return from the XXPermissions settings
 * page to a hook.
 */
package com.tordatia.lkejla.bofang.base;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.hjq.permissions.XXPermissions;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

public abstract class BaseActivity extends AppCompatActivity {
    protected AppCompatActivity mActivity;
    private QMUITipDialog loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before init so subclasses and their callbacks can use mActivity as the Context.
        mActivity = this;
        setContentView(getContentViewId());
        // Runs after setContentView, since binding looks up views in the layout just set.
        ButterKnife.bind(this);
        init();
    }

    protected abstract int getContentViewId();

    protected abstract void init();

    public void showLoading(String msg) {
        // Dismisses any dialog still showing, so at most one loading dialog exists.
        hideLoading();
        loading = new QMUITipDialog.Builder(this).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(msg).create();
        loading.show();
    }

    public void hideLoading() {
        // Does nothing when no dialog is showing, so it may be called more than once.
        if (loading != null) loading.dismiss();
        loading = null;
    }

    /** Called on the return from the system permission page that XXPermissions opened. */
    protected void turnSystemPermissionBack() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == XXPermissions.REQUEST_CODE) turnSystemPermissionBack();
    }
}
