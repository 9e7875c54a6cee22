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
import com.dasc.base_self_innovate.util.SpacesItemDecoration;
import com.yy.k.R;
import com.yy.k.adapter.MoodAdapter;
import com.yy.k.databinding.FragmentFriendMoodBinding;

import app.base.core.event.CircleRefreshEvent;
import app.base.core.mvp.circle.FriendMoodPresenter;
import app.base.core.mvp.circle.FriendMoodView;
import app.base.core.mvp.like.LikePresenter;
import app.base.core.mvp.like.LikeView;
import app.base.core.mvp.report.ReportPresenter;
import app.base.core.mvp.report.ReportView;
import app.base.core.util.AppContext;
import app.base.core.util.PageHelper;
import app.base.core.util.ToastUtils;

import d.e.a.a.a.g.e_2;
import d.e.a.a.a.g.g_2;
import d.e.a.a.a.g.k;

import j.a.a.c_2;
import j.a.a.j_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Second tab of the mood pager. Lists the current user's friend moods 20 at a time; the list, the
 * like button and report all act on the same item list.
 */
public class FriendMoodFragment extends Fragment implements FriendMoodView, BGARefreshLayout.g_2, g_2, e_2, LikeView, ReportView {
    /**
     * -1 means no item has been tapped yet; refreshCircle and onLikeSuccess do nothing while it
     * holds that value.
     */
    private int selectedPosition = -1;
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
        if(!c_2.b().a(this)) {
            c_2.b().c(this);
        }
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs on every view teardown, matching the guarded call in onCreateView that runs on
        // every view creation.
        c_2.b().d(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initPresenters();
        initRefreshLayout();
        initRecyclerView();
        // Order matters: the refresh and load callbacks use the presenters and paginator, and
        // onMoodsLoaded writes into moodAdapter, so the load must start last.
        loadFriendMoods();
    }

    // Applies like changes made on the detail screen to the last opened item.
    @j_2
    public void refreshCircle(CircleRefreshEvent circleRefreshEvent) {
        if(circleRefreshEvent.getType() == 1 && circleRefreshEvent.getCircle() != null) {
            if (selectedPosition < 0) {
                return;
            }
            moodAdapter.e().get(selectedPosition).getCircleVo().setHasLaud(circleRefreshEvent.getCircle().getCircleVo().isHasLaud());
            moodAdapter.e().get(selectedPosition).getCircleVo().setLikes(circleRefreshEvent.getCircle().getCircleVo().getLikes());
            moodAdapter.notifyItemChanged(selectedPosition);
        }
    }


    @Override
    public boolean a(BGARefreshLayout refreshLayout) {
        return false;
    }

    private void loadFriendMoods() {
        // The page size 20 must match the short-page check in onMoodsLoaded.
        friendMoodPresenter.getFriendMoodList(AppContext.getInstance().getUserVo().getUserId(), paginator.getPage(), 20);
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
        binding.recyclerView.setAdapter(moodAdapter);
        ((DefaultItemAnimator)binding.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        moodAdapter.d(R.layout.layout_empty_view);
        moodAdapter.a(R.id.more, R.id.photo, R.id.happy_img);
        moodAdapter.setOnItemClickListener(this);
        moodAdapter.setOnItemChildClickListener(this);
        moodAdapter.l().setOnLoadMoreListener(new k() {
            @Override
            public void a() {
                loadFriendMoods();
            }
        });
        moodAdapter.l().b(true);
        moodAdapter.l().d(false);
    }

    private void initRefreshLayout() {
        binding.refreshLayout.setDelegate(this);
        binding.refreshLayout.setIsShowLoadingMoreView(false);
        c.a.b.a_2 refreshViewHolder = new c.a.b.a_2(getContext(), false);
        refreshViewHolder.b("下拉刷新");
        refreshViewHolder.c("加载中...");
        refreshViewHolder.d("松开加载");
        binding.refreshLayout.setRefreshViewHolder(refreshViewHolder);
    }

    @Override
    public void b(BGARefreshLayout refreshLayout) {
        paginator.reset();
        loadFriendMoods();
    }

    @Override
    public void b(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        int id = view.getId();
        if(id == R.id.photo) {
            previewPhotos(moodAdapter.e().get(position).getCircleResourceVos());
        } else if(id == R.id.happy_img) {
            selectedPosition = position;
            CircleVo circleVo = moodAdapter.e().get(position).getCircleVo();
            // Sends 2 when the item is already liked and 1 when it is not. The local count changes
            // only in onLikeSuccess.
            likePresenter.like(circleVo.getId(), circleVo.isHasLaud() ? 2 : 1, 1);
        } else if(id == R.id.more) {
            reportMood(moodAdapter.e().get(position));
        }
    }

    @Override
    public void a(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Remembered before navigating so a CircleRefreshEvent from the detail screen updates this
        // row.
        selectedPosition = position;
        d.a.a.a.d.a_2.b().a("/k/mood_info_activity")
                .withLong("circle_id", moodAdapter.e().get(position).getCircleVo().getId())
                .withInt("circleType", 1).navigation();
    }

    private void previewPhotos(List<CircleResourceVo> photos) {
        // Null or empty photo lists open nothing. Only the first photo's URL is passed on.
        if(photos == null || photos.size() <= 0) {
            return;
        }
        List<String> pathList = new ArrayList<>();
        pathList.add(photos.get(0).getUrl());
        if(pathList.size() <= 0) {
            return;
        }
        b.a.a.a_2 selector = b.a.a.a_2.C();
        selector.a(getContext());
        selector.b(0);
        selector.a(pathList);
        selector.a(true);
        selector.c(0);
        selector.B();
    }

    @Override
    public void onLikeSuccess() {
        if(selectedPosition == -1) {
            return;
        }
        // Flips the cached state instead of reloading. Example: liked with 5 likes becomes not
        // liked with 4; not liked with 5 becomes liked with 6.
        boolean hasLiked = moodAdapter.e().get(selectedPosition).getCircleVo().isHasLaud();
        long likes = moodAdapter.e().get(selectedPosition).getCircleVo().getLikes();
        moodAdapter.e().get(selectedPosition).getCircleVo().setHasLaud(!hasLiked);
        moodAdapter.e().get(selectedPosition).getCircleVo().setLikes(hasLiked ? likes - 1 : likes + 1);
        moodAdapter.notifyItemChanged(selectedPosition);
    }

    @Override
    public void onLikeFailed(NetWordResult result, String msg) {
        ToastUtils.show(getContext(), msg);
    }

    @Override
    public void onMoodsLoaded(List<CircleListRespone> moods) {
        binding.refreshLayout.e();
        // isFirstPage is read before nextPage() advances it, so nextPage() must stay the last
        // step.
        if(paginator.isFirstPage()) moodAdapter.b(moods);
        else moodAdapter.a(moods);
        // Only a later page with fewer than 20 items takes the i() branch; a first page always
        // takes h(), whatever its size.
        if(!paginator.isFirstPage() && moods.size() < 20) {
            moodAdapter.l().i();
        } else {
            moodAdapter.l().h();
        }
        paginator.nextPage();
    }

    @Override
    public void onMoodsFailed(NetWordResult result, String msg) {
        binding.refreshLayout.e();
        moodAdapter.l().h();
        ToastUtils.show(getContext(), msg);
    }

    private void reportMood(CircleListRespone mood) {
        // A user cannot report their own mood; the check compares user ids. With a null mood the
        // dialog still opens, but onReport sends nothing.
        if(mood != null && mood.getUserVo().getUserId() == AppContext.getInstance().getUserVo().getUserId()) {
            ToastUtils.show(getContext(), "不能举报自己哦");
            return;
        }
        GG_ReportDialog reportDialog = new GG_ReportDialog(getActivity(), new GG_ReportDialog.OnReportListener() {
            @Override
            public void onReport(SelectModel model) {
                if(mood != null && mood.getUserVo() != null) {
                    UserVo userVo = mood.getUserVo();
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
