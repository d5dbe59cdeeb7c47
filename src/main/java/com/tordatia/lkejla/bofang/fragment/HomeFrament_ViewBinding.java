/*
 * Wires the home fragment's views. The constructor fills the topBar field, attaches one debouncing
 * click listener to each of the three buttons, and has every listener call onClick. It keeps the
 * buttons so unbind can detach them. unbind may run only once; it clears the fragment's field and
 * every listener.
 */
package com.tordatia.lkejla.bofang.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.tordatia.lkejla.bofang.R;

public class HomeFrament_ViewBinding implements Unbinder {
  private HomeFrament target;

  private View tiquView;

  private View toGifView;

  private View yasuoView;

  public HomeFrament_ViewBinding(final HomeFrament target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks the view or the view is not a QMUITopBarLayout; the quoted text
    // names the field in that error.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    view = Utils.findRequiredView(source, R.id.tiqu, "method 'onClick'");
    tiquView = view;
    // Debouncing drops a repeat click that arrives before the previous one has been handled,
    // across all bound buttons.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toGif, "method 'onClick'");
    toGifView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yasuo, "method 'onClick'");
    yasuoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFrament target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;

    tiquView.setOnClickListener(null);
    tiquView = null;
    toGifView.setOnClickListener(null);
    toGifView = null;
    yasuoView.setOnClickListener(null);
    yasuoView = null;
  }
}
