/*
 * Links ToolFragment to its layout. The constructor fetches topBar and the four buttons, sends
 * each button's clicks to onClick through a debouncing listener, and keeps the buttons in fields.
 * unbind undoes this once, clearing topBar and every listener, and throws if the bindings are
 * already cleared.
 */
package com.tordatia.lkejla.bofang.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.tordatia.lkejla.bofang.R;

public class ToolFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; the null check in unbind relies on this.
   */
  private ToolFragment target;

  private View lvjinView;

  private View ivClipView;

  private View daofangView;

  private View jingxiangView;

  public ToolFragment_ViewBinding(final ToolFragment target, View source) {
    this.target = target;

    View view;
    // Requires the view to exist and to be a QMUITopBarLayout, or it throws with the quoted field
    // name.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    view = Utils.findRequiredView(source, R.id.lvjin, "method 'onClick'");
    lvjinView = view;
    // All four listeners share ButterKnife's debounce, so a second quick tap on any button is
    // dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clip, "method 'onClick'");
    ivClipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.daofang, "method 'onClick'");
    daofangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jingxiang, "method 'onClick'");
    jingxiangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ToolFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the field drops the fragment's reference to the released view.
    target.topBar = null;

    lvjinView.setOnClickListener(null);
    lvjinView = null;
    ivClipView.setOnClickListener(null);
    ivClipView = null;
    daofangView.setOnClickListener(null);
    daofangView = null;
    jingxiangView.setOnClickListener(null);
    jingxiangView = null;
  }
}
