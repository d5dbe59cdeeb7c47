/*
 * Shows the given text as a short toast through App's context.
 */
package com.tordatia.lkejla.bofang.util;

import android.widget.Toast;

import com.tordatia.lkejla.bofang.App;

public class ToastUtils {
    public static void show(String msg) {
        Toast.makeText(App.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
