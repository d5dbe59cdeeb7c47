/*
 * Fills ShareActivty's list, top bar and empty-view fields by id from a source view, and nulls
 * them on unbind. The one-argument constructor uses the activity window's decor view.
 */
package com.tordatia.lkejla.bofang.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.tordatia.lkejla.bofang.R;

public class ShareActivty_ViewBinding implements Unbinder {
  private ShareActivty target;

  public ShareActivty_ViewBinding(ShareActivty target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShareActivty_ViewBinding(ShareActivty target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type.
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", ImageView.class);
  }

  @Override
  public void unbind() {
    ShareActivty target = this.target;
    // Calling unbind twice throws rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
    target.topBar = null;
    target.empty_view = null;
  }
}
