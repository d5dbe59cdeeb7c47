/*
 * Robolectric tests for MainActivity's three tabs and for the entries of the 个人中心 tab. Each tab
 * click must put the matching fragment into R.id.container with its title in the fragment's top
 * bar. Feedback must start an activity carrying a send intent with the typed text and then close,
 * while empty feedback is refused with a toast. The privacy and terms entries must each open
 * PrivacyActivity with their own title and text.
 */
package com.tordatia.lkejla.bofang;

import static com.tordatia.lkejla.bofang.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.tordatia.lkejla.bofang.activity.*;
import com.tordatia.lkejla.bofang.fragment.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The start and the 个人中心 tab's entries. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * JUnit makes a new instance per test method, so every test gets its own freshly built
     * activity.
     */
    private final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

    @Test
    public void startShowsHomeAndEachTabShowsItsFragment() {
        assertTab(HomeFrament.class, "首页");
        click(main.findViewById(R.id.tabs), "工具箱");
        assertTab(ToolFragment.class, "工具箱");
        click(main.findViewById(R.id.tabs), "个人中心");
        assertTab(SettingFragment.class, "个人中心");
    }

    /**
     * Fragments' top bars use the id topbar, while the activities' use topBar.
     */
    private void assertTab(Class<? extends Fragment> type, String title) {
        Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue(type.isInstance(shown));
        QMUITopBarLayout topBar = shown.requireView().findViewById(R.id.topbar);
        assertEquals(title, topBar.getTopBar().getTitle().toString());
    }

    private FeedbackActivity openFeedback() {
        click(main.findViewById(R.id.tabs), "个人中心");
        click(main.findViewById(R.id.container), "意见反馈");
        return next(main, FeedbackActivity.class);
    }

    @Test
    public void feedbackGoesToTheMailAppAndCloses() {
        FeedbackActivity feedback = openFeedback();
        ((EditText) feedback.findViewById(R.id.et_feedback)).setText("导出太慢");
        click(feedback.findViewById(android.R.id.content), "提交");
        // The started intent holds the mail intent in EXTRA_INTENT, so the checks read the inner
        // one.
        Intent send = shadowOf(feedback).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("导出太慢", send.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void emptyFeedbackIsRefused() {
        FeedbackActivity feedback = openFeedback();
        click(feedback.findViewById(android.R.id.content), "提交");
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        // Null means no activity was started at all.
        assertNull(shadowOf(feedback).getNextStartedActivity());
        assertFalse(feedback.isFinishing());
    }

    @Test
    public void privacyAndTermsShowTheirTexts() {
        click(main.findViewById(R.id.tabs), "个人中心");
        click(main.findViewById(R.id.container), "隐私政策");
        // next takes the earliest started intent, so each assertRule must follow its own click, in
        // this order.
        assertRule(R.string.privacy_policy, "隐私政策");
        click(main.findViewById(R.id.container), "服务协议");
        assertRule(R.string.service_terms, "服务协议");
    }

    private void assertRule(int text, String title) {
        PrivacyActivity rule = next(main, PrivacyActivity.class);
        assertEquals(title, title(rule, R.id.topBar));
        assertEquals(rule.getString(text), ((TextView) rule.findViewById(R.id.tv_content)).getText().toString());
    }

    @Test
    public void settingScreenBackCloses() {
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The back button is found by its text anywhere under the content view.
        click(setting.findViewById(android.R.id.content), "返回");
        assertTrue(setting.isFinishing());
    }
}
