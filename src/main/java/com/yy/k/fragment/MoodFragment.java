/*
 * Shows a paged, pull-to-refresh list of mood posts and lets the user open, like, report or
 * preview each one. Data flows from requestMoods through MoodPresenter back into onMoodsLoaded or
 * onMoodsFailed, with pageHelper deciding which page is asked for and whether results replace or
 * extend the list. The adapter's load-more module fetches later pages, while the BGA pull layout
 * only does refreshes. selectedPosition is shared state: a row tap or like tap records it, and the
 * like callback and the EventBus subscriber later write updated like data back into that row.
 * onCreateView must run before onActivityCreated, because the init steps use the binding it
 * inflates.
 */
package com.yy.k.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.dasc.base_self_innovate.base_network.NetWordResult;
import com.dasc.base_self_innovate.dialog.GG_ReportDialog;
import com.dasc.base_self_innovate.model.CircleListRespone;
import com.dasc.base_self_innovate.model.CircleResourceVo;
import com.dasc.base_self_innovate.model.CircleVo;
import com.dasc.base_self_innovate.model.SelectModel;
import com.dasc.base_self_innovate.model.vo.UserVo;
import com.yy.k.utils.SpacesItemDecoration;
import com.yy.k.R;
import com.yy.k.adapter.MoodAdapter;
import com.yy.k.databinding.FragmentMoodBinding;

import cc.shinichi.library.ImagePreview;

import app.base.common.event.CircleRefreshEvent;
import app.base.common.mvp.report.ReportPresenter;
import app.base.common.mvp.report.ReportView;
import app.base.common.mvp.mood.MoodPresenter;
import app.base.common.mvp.mood.MoodView;
import app.base.common.mvp.like.LikePresenter;
import app.base.common.mvp.like.LikeView;
import app.base.common.util.AppContext;
import app.base.common.util.PageHelper;
import app.base.common.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class MoodFragment extends Fragment implements MoodView, BGARefreshLayout.BGARefreshLayoutDelegate, OnItemChildClickListener, OnItemClickListener, LikeView, ReportView {
    public FragmentMoodBinding binding;
    public MoodAdapter adapter;

    public PageHelper pageHelper;
    public MoodPresenter moodPresenter;
    public ReportPresenter reportPresenter;
    public LikePresenter likePresenter;

    /**
     * Filter passed to every loadMoods call. It starts at 0 and is changed only through
     * changeMoodType.
     */
    public int moodType;

    /**
     * Row index of the last tapped item, or -1 when none has been tapped. onLikeSuccess and
     * refreshCircle write their updates to this row.
     */
    public int selectedPosition = -1;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Presenters and pageHelper are built first because requestMoods, the last step, uses
        // both.
        initPresenters();
        initRefreshLayout();
        initRecyclerView();
        requestMoods();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_mood, container, false);
        // The guard stops a second registration when the view is created again while this fragment
        // is still registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onCreateView, so events stop arriving once the view is
        // gone.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void refreshCircle(CircleRefreshEvent event) {
        // Only type-0 events are applied. They carry the new like state of a post, which is copied
        // onto the row the user last opened, so the list matches the detail screen.
        if (event.getType() == 0) {
            if (event.getCircle() == null) return;
            if (selectedPosition < 0) return;
            adapter.getData().get(selectedPosition).getCircleVo().setHasLaud(event.getCircle().getCircleVo().isHasLaud());
            adapter.getData().get(selectedPosition).getCircleVo().setLikes(event.getCircle().getCircleVo().getLikes());
            adapter.notifyItemChanged(selectedPosition);
        }
    }

    public final void initPresenters() {
        pageHelper = new PageHelper();
        moodPresenter = new MoodPresenter(this);
        likePresenter = new LikePresenter(this);
        reportPresenter = new ReportPresenter(this);
    }

    public final void initRecyclerView() {
        adapter = new MoodAdapter(R.layout.rcv_mood_item);
        binding.rcv.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rcv.addItemDecoration(new SpacesItemDecoration(15, 15));
        binding.rcv.setAdapter(adapter);
        //刷新局部，动画闪屏问题修复
        DefaultItemAnimator animator = (DefaultItemAnimator) binding.rcv.getItemAnimator();
        animator.setSupportsChangeAnimations(false);
        // Shown in place of rows whenever the adapter holds no data.
        adapter.setEmptyView(R.layout.layout_empty_view);
        // Only these three child views send taps to onItemChildClick; taps elsewhere on a row go
        // to onItemClick.
        adapter.addChildClickViewIds(R.id.more, R.id.photo, R.id.happy_img);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                requestMoods();
            }
        });
        // Load-more fires automatically when the list is scrolled to its end, and it calls the
        // same requestMoods used for refreshes.
        adapter.getLoadMoreModule().setAutoLoadMore(true);
        // When the first page does not fill the screen, no load-more is started.
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
    }

    public final void initRefreshLayout() {
        binding.pull.setDelegate(this);
        binding.pull.setIsShowLoadingMoreView(false);//设置不需要自动加载更多
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getContext(), false);
        refreshViewHolder.setPullDownRefreshText("下拉刷新");
        refreshViewHolder.setRefreshingText("加载中...");
        refreshViewHolder.setReleaseRefreshText("松开加载");
        binding.pull.setRefreshViewHolder(refreshViewHolder);
    }

    public final void requestMoods() {
        // The page size of 20 must stay in step with the >= 20 check in onMoodsLoaded, which uses
        // it to decide whether more pages exist. The type filter comes from moodType, and the
        // trailing 1 and 2 are passed as they stand.
        moodPresenter.loadMoods(pageHelper.getPage(), 20, moodType, 1, 2);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Resetting before the request makes the result replace the list instead of being appended
        // to it.
        pageHelper.reset();
        requestMoods();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        //不需要自动加载更多
        return false;
    }

    @Override
    public void onMoodsLoaded(List<CircleListRespone> list) {
        binding.pull.endRefreshing();
        // pageHelper.isRefresh() chooses between replacing the list (setList) and appending a page
        // (addData).
        if (pageHelper.isRefresh()) {
            adapter.setList(list);
        } else {
            adapter.addData(list);
        }
        // A full page keeps load-more armed. For example, 20 items means another page may follow,
        // while 7 items calls loadMoreEnd, and load-more is not triggered again.
        if (list.size() >= 20) {
            adapter.getLoadMoreModule().loadMoreComplete();
        } else {
            adapter.getLoadMoreModule().loadMoreEnd();
        }
        // The page is advanced only on success, so after a failure the next request asks for the
        // same page again.
        pageHelper.nextPage();
    }

    @Override
    public void onMoodsFailed(NetWordResult result, String message) {
        binding.pull.endRefreshing();
        // Re-arms load-more after an error, so scrolling to the end retries the same page.
        adapter.getLoadMoreModule().loadMoreComplete();
        ToastUtils.show(getContext(), message);
    }

    @Override
    public void onLikeSuccess() {
        // The like request carries no result data, so the row is updated locally from its current
        // state.
        if (selectedPosition == -1) return;
        boolean hasLike = adapter.getData().get(selectedPosition).getCircleVo().isHasLaud();
        long count = adapter.getData().get(selectedPosition).getCircleVo().getLikes();
        adapter.getData().get(selectedPosition).getCircleVo().setHasLaud(!hasLike);
        // Toggles the row. For example, liked with 5 likes becomes unliked with 4, and not liked
        // with 5 becomes liked with 6.
        adapter.getData().get(selectedPosition).getCircleVo().setLikes(hasLike ? count - 1 : count + 1);
        adapter.notifyItemChanged(selectedPosition);
    }

    @Override
    public void onLikeFailed(NetWordResult result, String message) {
        ToastUtils.show(getContext(), message);
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Recorded so that refreshCircle can update this row when the detail screen posts a
        // change.
        selectedPosition = position;
        ARouter.getInstance().build("/k/mood_info_activity")
                .withLong("circle_id", this.adapter.getData().get(position).getCircleVo().getId())
                .withInt("circleType", 0)
                .navigation();
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        int id = view.getId();
        if (id == R.id.more) {
            reportCircle(this.adapter.getData().get(position));
        } else if (id == R.id.photo) {
            previewImages(this.adapter.getData().get(position).getCircleResourceVos());
        } else if (id == R.id.happy_img) {
            // The position must be set before the request, because onLikeSuccess reads it to find
            // the row to flip.
            selectedPosition = position;
            CircleVo circleVo = this.adapter.getData().get(position).getCircleVo();
            boolean isLike = circleVo.isHasLaud();
            // Sends 2 when the post is already liked and 1 otherwise, so the request reverses the
            // current state. The last argument, 1, is passed as it stands.
            likePresenter.like(circleVo.getId(), isLike ? 2 : 1, 1);
        }
    }

    public final void reportCircle(CircleListRespone circle) {
        // Compares the poster's user id with the logged-in user's id and blocks reporting one's
        // own post with a toast.
        if (circle != null && circle.getUserVo().getUserId() == AppContext.getUser().getUserVo().getUserId()) {
            ToastUtils.show(getContext(), "不能举报自己哦");
            return;
        }
        new GG_ReportDialog(getActivity(), new GG_ReportDialog.OnReportListener() {
            @Override
            public void onReport(SelectModel model) {
                if (circle != null && circle.getUserVo() != null) {
                    UserVo userInfo = circle.getUserVo();
                    // The report targets the poster's user id, with the reason index and detail
                    // text picked in the dialog.
                    reportPresenter.report(userInfo.getUserId(), model.getPos(), model.getDetail());
                }
            }
        }).show();
    }

    @Override
    public void onReportSuccess() {
        ToastUtils.show(getContext(), "举报成功，我们将跟进处理");
    }

    @Override
    public void onReportFailed(NetWordResult result, String message) {
        ToastUtils.show(getContext(), message);
    }

    public final void previewImages(List<CircleResourceVo> circleResourceVos) {
        if (circleResourceVos == null || circleResourceVos.size() <= 0) {
            return;
        }
        List<String> tempList = new ArrayList<>();
        // Only the first resource's URL is put in the preview list, so the viewer opens on that
        // single image at index 0.
        tempList.add(circleResourceVos.get(0).getUrl());
        if (tempList.size() <= 0) {
            return;
        }
        ImagePreview imagePreview = ImagePreview.getInstance();
        imagePreview.setContext(getContext());
        imagePreview.setIndex(0);
        imagePreview.setImageList(tempList);
        imagePreview.setShowDownButton(true);
        imagePreview.setZoomTransitionDuration(0);
        imagePreview.start();
    }

    public void changeMoodType(int moodType) {
        // Scrolls to the top, stores the new filter and resets the page, so the reply replaces the
        // old list with page one of the new type.
        binding.rcv.scrollToPosition(0);
        this.moodType = moodType;
        pageHelper.reset();
        requestMoods();
    }
}
