/*
 * Grid list whose rows depend on the "title" extra. Two titles show fixed index slices of the rows
 * that SQLdm.queryDataList("电影") returns. The third title shows every DataModel that LitePal has
 * stored. In every mode, tapping an item opens ArticleDetailActivity and shows a video ad. In the
 * two slice modes the tapped model is also saved when no stored row has the same title, and those
 * saved rows feed the third mode.
 */
package com.tordatia.lkejla.bofang.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.tordatia.lkejla.bofang.R;
import com.tordatia.lkejla.bofang.ad.AdActivity;
import com.tordatia.lkejla.bofang.adapter.ShareAdapter;
import com.tordatia.lkejla.bofang.entity.DataModel;
import com.tordatia.lkejla.bofang.util.SQLdm;

import java.util.List;

import org.litepal.LitePal;

public class ShareActivty extends AdActivity {
    private ShareAdapter adapter;

    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_share;
    }

    @BindView(R.id.empty_view)
    ImageView empty_view;
    private List<DataModel> dataModelList;

    @Override
    protected void init() {
        // The empty view reflects this query's result; only the "我的追剧" branch checks again against
        // its own list.
        dataModelList = SQLdm.queryDataList("电影");
        if (dataModelList == null || dataModelList.size() == 0)
            empty_view.setVisibility(View.VISIBLE);
        else
            empty_view.setVisibility(View.GONE);

        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        // The title must not be null, because a switch on a null String throws
        // NullPointerException. A title that matches no case leaves the list without an adapter.
        String title = getIntent().getStringExtra("title");
        topBar.setTitle(title);
        // Two columns per row.
        list.setLayoutManager(new GridLayoutManager(mActivity, 2));
        switch (title) {
            case "电影排行":
                // subList(101, 150) covers indices 101 to 149, which is 49 items. The list needs
                // at least 150 rows, or this throws IndexOutOfBoundsException.
                adapter = new ShareAdapter(dataModelList.subList(101, 150));
                list.setAdapter(adapter);
                adapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                        DataModel model = (DataModel) adapter.getItem(position);
                        ArticleDetailActivity.showDetail(mActivity, model);
                        // The lookup by title stops the same entry from being stored twice when it
                        // is tapped repeatedly.
                        List<DataModel> models = LitePal.where("title=?", model.getTitle()).find(DataModel.class);
                        if (models == null || models.size() == 0) {
                            model.save();
                        }
                        showVideoAd();
                    }
                });
                break;
            case "电影推荐":
                // subList(51, 100) covers indices 51 to 99, which is 49 items. The list needs at
                // least 100 rows.
                adapter = new ShareAdapter(dataModelList.subList(51, 100));
                list.setAdapter(adapter);
                adapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                        DataModel model = (DataModel) adapter.getItem(position);
                        ArticleDetailActivity.showDetail(mActivity, model);
                        List<DataModel> models = LitePal.where("title=?", model.getTitle()).find(DataModel.class);
                        if (models == null || models.size() == 0) {
                            model.save();
                        }
                        showVideoAd();
                    }
                });
                break;
            case "我的追剧":
                // Replaces the query rows with the stored ones, so the empty view is checked again
                // against this list.
                dataModelList = LitePal.findAll(DataModel.class);
                if (dataModelList == null || dataModelList.size() == 0)
                    empty_view.setVisibility(View.VISIBLE);
                else
                    empty_view.setVisibility(View.GONE);
                adapter = new ShareAdapter(dataModelList);
                list.setAdapter(adapter);
                adapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                        DataModel model = (DataModel) adapter.getItem(position);
                        ArticleDetailActivity.showDetail(mActivity, model);
                        // There is no save here, because these items were read from the store.
                        showVideoAd();
                    }
                });
                break;
        }
    }
}
