/*
 * Shows a paged, pull-to-refresh list of friends' mood posts for the signed-in user, and lets the
 * user like, open, preview and report them. onActivityCreated builds the presenters, the refresh
 * header and the list, then requests the first page. FriendMoodPresenter answers through
 * onMoodsLoaded or onMoodsFailed, which fill the adapter and move the paginator. Pulling down
 * resets the paginator and reloads, while scrolling to the end lets the adapter's load-more module
 * ask for the next page. selectedPosition links clicks to later callbacks: the like button and
 * item taps record it, then onLikeSuccess and the EventBus handler refreshCircle write like data
 * back into that row.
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

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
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
import com.yy.k.databinding.FragmentFriendMoodBinding;

import app.base.common.event.CircleRefreshEvent;
import app.base.core.mvp.circle.FriendMoodPresenter;
import app.base.core.mvp.circle.FriendMoodView;
import app.base.common.mvp.like.LikePresenter;
import app.base.common.mvp.like.LikeView;
import app.base.common.mvp.report.ReportPresenter;
import app.base.common.mvp.report.ReportView;
import app.base.common.util.AppContext;
import app.base.common.util.PageHelper;
import app.base.common.util.ToastUtils;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import cc.shinichi.library.ImagePreview;
import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.List;

public class FriendMoodFragment extends Fragment implements FriendMoodView, BGARefreshLayout.BGARefreshLayoutDelegate, OnItemClickListener, OnItemChildClickListener, LikeView, ReportView {
    /**
     * Adapter index of the last row whose like button or body was tapped. It stays -1 until then,
     * which makes onLikeSuccess and refreshCircle do nothing.
     */
    private int selectedPosition = -1;
    /**
     * Page cursor shared by every load. It is reset on pull-down and advanced only after a
     * successful page, so a failed request leaves it on the same page for the next try.
     */
    private PageHelper paginator;
    private FragmentFriendMoodBinding binding;
    private FriendMoodPresenter friendMoodPresenter;
    private MoodAdapter moodAdapter;
    private LikePresenter likePresenter;
    private ReportPresenter reportPresenter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_friend_mood, container, false);
        // The isRegistered check stops a repeat onCreateView from registering twice, which
        // EventBus rejects with an exception. onDestroyView unregisters so that events stop
        // arriving once the view is gone.
        if(!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Order matters: loadFriendMoods needs the paginator and presenter from initPresenters,
        // and the refresh and list setup need the binding inflated in onCreateView.
        initPresenters();
        initRefreshLayout();
        initRecyclerView();
        loadFriendMoods();
    }

    // Applies like changes made on the detail screen to the last opened item.
    @Subscribe
    public void refreshCircle(CircleRefreshEvent circleRefreshEvent) {
        // Only events of type 1 that carry a circle are applied, and the row at selectedPosition
        // is taken to be the one opened in onItemClick.
        if(circleRefreshEvent.getType() == 1 && circleRefreshEvent.getCircle() != null) {
            // No row has been opened or liked yet, so there is nothing to update.
            if (selectedPosition < 0) {
                return;
            }
            moodAdapter.getData().get(selectedPosition).getCircleVo().setHasLaud(circleRefreshEvent.getCircle().getCircleVo().isHasLaud());
            moodAdapter.getData().get(selectedPosition).getCircleVo().setLikes(circleRefreshEvent.getCircle().getCircleVo().getLikes());
            moodAdapter.notifyItemChanged(selectedPosition);
        }
    }


    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false leaves paging to the adapter's load-more module, and the layout's own
        // loading-more view is hidden in initRefreshLayout.
        return false;
    }

    private void loadFriendMoods() {
        // The page size of 20 must match the threshold in onMoodsLoaded: a full page keeps
        // load-more on, and anything shorter ends it.
        friendMoodPresenter.getFriendMoodList(AppContext.getUser().getUserVo().getUserId(), paginator.getPage(), 20);
    }

    private void initPresenters() {
        paginator = new PageHelper();
        likePresenter = new LikePresenter(this);
        reportPresenter = new ReportPresenter(this);
        friendMoodPresenter = new FriendMoodPresenter(this);
    }

    private void initRecyclerView() {
        moodAdapter = new MoodAdapter(R.layout.rcv_mood_item);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.addItemDecoration(new SpacesItemDecoration(15, 15));
        // After the adapter is attached, change animations are turned off so that
        // notifyItemChanged after a like redraws the row in place instead of cross-fading it. The
        // cast assumes the default item animator is still in use.
        binding.recyclerView.setAdapter(moodAdapter);
        ((DefaultItemAnimator)binding.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        moodAdapter.setEmptyView(R.layout.layout_empty_view);
        // Only these child ids reach onItemChildClick, and each one has a branch there.
        moodAdapter.addChildClickViewIds(R.id.more, R.id.photo, R.id.happy_img);
        moodAdapter.setOnItemClickListener(this);
        moodAdapter.setOnItemChildClickListener(this);
        moodAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadFriendMoods();
            }
        });
        moodAdapter.getLoadMoreModule().setAutoLoadMore(true);
        // A first page that does not fill the screen will not start an extra load-more by itself.
        moodAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
    }

    private void initRefreshLayout() {
        binding.refreshLayout.setDelegate(this);
        binding.refreshLayout.setIsShowLoadingMoreView(false);
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getContext(), false);
        refreshViewHolder.setPullDownRefreshText("下拉刷新");
        refreshViewHolder.setRefreshingText("加载中...");
        refreshViewHolder.setReleaseRefreshText("松开加载");
        binding.refreshLayout.setRefreshViewHolder(refreshViewHolder);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Resetting first makes onMoodsLoaded see the first page and replace the list instead of
        // appending to it.
        paginator.reset();
        loadFriendMoods();
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        int id = view.getId();
        if(id == R.id.photo) {
            previewPhotos(moodAdapter.getData().get(position).getCircleResourceVos());
        } else if(id == R.id.happy_img) {
            selectedPosition = position;
            CircleVo circleVo = moodAdapter.getData().get(position).getCircleVo();
            // The second argument is 2 when the post is already liked and 1 otherwise. The row
            // itself changes only in onLikeSuccess, after the request succeeds.
            likePresenter.like(circleVo.getId(), circleVo.isHasLaud() ? 2 : 1, 1);
        } else if(id == R.id.more) {
            reportMood(moodAdapter.getData().get(position));
        }
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Remembered so that the CircleRefreshEvent sent back from the detail screen updates this
        // row.
        selectedPosition = position;
        ARouter.getInstance().build("/k/mood_info_activity")
                .withLong("circle_id", moodAdapter.getData().get(position).getCircleVo().getId())
                .withInt("circleType", 1).navigation();
    }

    private void previewPhotos(List<CircleResourceVo> photos) {
        if(photos == null || photos.size() <= 0) {
            return;
        }
        List<String> pathList = new ArrayList<>();
        // Only the first resource's URL is handed to the viewer, shown at index 0.
        pathList.add(photos.get(0).getUrl());
        if(pathList.size() <= 0) {
            return;
        }
        ImagePreview preview = ImagePreview.getInstance();
        preview.setContext(getContext());
        preview.setIndex(0);
        preview.setImageList(pathList);
        preview.setShowDownButton(true);
        preview.setZoomTransitionDuration(0);
        preview.start();
    }

    @Override
    public void onLikeSuccess() {
        if(selectedPosition == -1) {
            return;
        }
        // Flips the cached state instead of reading it from the server. For example, liked with 5
        // likes becomes not liked with 4, and not liked with 5 becomes liked with 6.
        boolean hasLiked = moodAdapter.getData().get(selectedPosition).getCircleVo().isHasLaud();
        long likes = moodAdapter.getData().get(selectedPosition).getCircleVo().getLikes();
        moodAdapter.getData().get(selectedPosition).getCircleVo().setHasLaud(!hasLiked);
        moodAdapter.getData().get(selectedPosition).getCircleVo().setLikes(hasLiked ? likes - 1 : likes + 1);
        moodAdapter.notifyItemChanged(selectedPosition);
    }

    @Override
    public void onLikeFailed(NetWordResult result, String msg) {
        ToastUtils.show(getContext(), msg);
    }

    @Override
    public void onMoodsLoaded(List<CircleListRespone> moods) {
        binding.refreshLayout.endRefreshing();
        // On the first page the list is replaced, so a refresh drops the old rows; later pages are
        // appended.
        if(paginator.isFirstPage()) moodAdapter.setList(moods);
        else moodAdapter.addData(moods);
        // Any page with fewer than 20 items, the first one included, ends loading.
        if(moods.size() < 20) {
            moodAdapter.getLoadMoreModule().loadMoreEnd();
        } else {
            moodAdapter.getLoadMoreModule().loadMoreComplete();
        }
        // Advanced after every successful page, including a short last one.
        paginator.nextPage();
    }

    @Override
    public void onMoodsFailed(NetWordResult result, String msg) {
        binding.refreshLayout.endRefreshing();
        // Completing instead of ending keeps load-more on. Because the paginator was not advanced,
        // the next scroll retries the same page.
        moodAdapter.getLoadMoreModule().loadMoreComplete();
        ToastUtils.show(getContext(), msg);
    }

    private void reportMood(CircleListRespone mood) {
        // Posts by the signed-in user cannot be reported, which is decided by comparing user ids.
        if(mood != null && mood.getUserVo().getUserId() == AppContext.getUser().getUserVo().getUserId()) {
            ToastUtils.show(getContext(), "不能举报自己哦");
            return;
        }
        GG_ReportDialog reportDialog = new GG_ReportDialog(getActivity(), new GG_ReportDialog.OnReportListener() {
            @Override
            public void onReport(SelectModel model) {
                if(mood != null && mood.getUserVo() != null) {
                    UserVo userVo = mood.getUserVo();
                    // The report targets the post's author, with the reason position and detail
                    // text picked in the dialog.
                    reportPresenter.report(userVo.getUserId(), model.getPos(), model.getDetail());
                }
            }
        });
        reportDialog.show();
    }

    @Override
    public void onReportSuccess() {
        ToastUtils.show(getContext(), "举报成功，我们将跟进处理");
    }

    @Override
    public void onReportFailed(NetWordResult result, String msg) {
        ToastUtils.show(getContext(), msg);
    }
}
