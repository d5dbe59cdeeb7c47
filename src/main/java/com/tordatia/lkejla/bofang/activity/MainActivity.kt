/*
 * Shows one of three fragments in R.id.container, switched by the checked tab.
 */
package com.tordatia.lkejla.bofang.activity

import com.tordatia.lkejla.bofang.R
import com.tordatia.lkejla.bofang.base.BaseActivity
import com.tordatia.lkejla.bofang.fragment.HomeFrament
import com.tordatia.lkejla.bofang.fragment.SettingFragment
import com.tordatia.lkejla.bofang.fragment.ToolFragment

import kotlinx.android.synthetic.main.activity_main.*

/** The start: 首页, 工具箱 and 个人中心 behind three tabs. */
class MainActivity : BaseActivity() {
    // Each fragment is built once with the activity and reused on every switch. getValue throws
    // for a tab id that is not in this map.
    private val fragments = mapOf(
        R.id.tab_home to HomeFrament(), R.id.tab_tool to ToolFragment(), R.id.tab_setting to SettingFragment()
    )

    override fun getContentViewId() = R.layout.activity_main

    override fun init() {
        tabs.setOnCheckedChangeListener { _, id ->
            supportFragmentManager.beginTransaction().replace(R.id.container, fragments.getValue(id)).commit()
        }
        // The listener is set first, so this check fires it and shows the home fragment at start.
        tabs.check(R.id.tab_home)
    }
}
