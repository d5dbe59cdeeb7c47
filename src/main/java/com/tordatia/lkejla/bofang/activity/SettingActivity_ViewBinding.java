/*
 * Looks up the three clickable views of SettingActivity and routes their clicks to viewClick.
 * unbind later detaches those listeners. Each lookup throws if the id is missing from the layout.
 */
package com.tordatia.lkejla.bofang.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordatia.lkejla.bofang.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * These fields keep each bound view so that unbind can remove its listener later.
   */
  private View view7f0900f2;

  private View view7f09017b;

  private View view7f090059;

  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.feedback, "method 'viewClick'");
    view7f0900f2 = view;
    // The debouncing listener drops a click that arrives while an earlier click is still being
    // handled, so a double tap does not open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutPrivacy, "method 'viewClick'");
    view7f09017b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'viewClick'");
    view7f090059 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing each listener drops the anonymous class's reference to the activity.
    view7f0900f2.setOnClickListener(null);
    view7f0900f2 = null;
    view7f09017b.setOnClickListener(null);
    view7f09017b = null;
    view7f090059.setOnClickListener(null);
    view7f090059 = null;
  }
}
