/*
 * Shows one circle post and its comment list. The post is loaded by circleId through a detail
 * presenter and bound into a header view, and comments are requested page by page only after that
 * detail has arrived. Five presenters report back through the view interfaces this activity
 * implements. circleData, set in onDetailLoaded, is the shared state that header binding, likes,
 * replies, photo preview and reports all read. pageHelper tracks the comment page: a pull-down
 * refresh resets it, and each successful load advances it.
 */
package com.yy.k.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dasc.base_self_innovate.base_.BaseActivity;
import com.dasc.base_self_innovate.base_network.NetWordResult;
import com.dasc.base_self_innovate.dialog.GG_ReportDialog;
import com.dasc.base_self_innovate.model.CircleCommentsVo;
import com.dasc.base_self_innovate.model.CircleListRespone;
import com.dasc.base_self_innovate.model.CircleResourceVo;
import com.dasc.base_self_innovate.model.SelectModel;
import com.dasc.base_self_innovate.model.vo.UserVo;
import com.yy.k.utils.SpacesItemDecoration;
import com.yy.k.R;
import com.yy.k.adapter.CommentAdapter;
import com.yy.k.databinding.ActivityMoodInfoBinding;
import com.yy.k.dialog.CommentDialog;

import android.widget.LinearLayout;
import cc.shinichi.library.ImagePreview;
import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import org.greenrobot.eventbus.EventBus;
import app.base.common.event.CircleRefreshEvent;
import lib.common.base.mvp.comment.CommentPresenter;
import lib.common.base.mvp.comment.CommentView;
import lib.common.base.mvp.detail.CircleDetailPresenter;
import lib.common.base.mvp.detail.CircleDetailView;
import app.base.common.mvp.like.LikePresenter;
import app.base.common.mvp.like.LikeView;
import lib.common.base.mvp.reply.ReplyPresenter;
import lib.common.base.mvp.reply.ReplyView;
import app.base.common.mvp.report.ReportPresenter;
import app.base.common.mvp.report.ReportView;
import app.base.common.util.AppContext;
import app.base.common.util.PageHelper;
import lib.mood.ui.contract.MoodInfoView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

@Route(path = "/k/mood_info_activity")
public class MoodInfoActivity extends BaseActivity implements MoodInfoView, CircleDetailView,
        CommentView, ReplyView, LikeView, ReportView, View.OnClickListener {

    /**
     * 详情ID
     */
    @Autowired(name = "circle_id")
    public long circleId;

    /**
     * 动态类型
     */
    @Autowired(name = "circleType")
    public int circleType;

    public ActivityMoodInfoBinding binding;

    public CircleDetailPresenter detailPresenter;

    public CommentPresenter commentPresenter;

    public ReplyPresenter replyPresenter;

    public LikePresenter likePresenter;

    public ReportPresenter reportPresenter;

    public PageHelper pageHelper;

    /**
     * Stays null until the first non-null detail arrives, so every handler that reads it checks
     * for null or depends on a path that already did.
     */
    public CircleListRespone circleData;

    public CommentAdapter commentAdapter;

    public View headView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        initWindow();
        initTheme();
        super.onCreate(savedInstanceState);
        // Injection must happen before loadDetail, which reads circleId; before it, circleId still
        // holds its default of 0.
        ARouter.getInstance().inject(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_mood_info);
        binding.setClickHandler(new ClickHandler());
        // The order matters: presenters must exist before loadDetail, and headView must be
        // inflated before initRecyclerView hands it to addHeaderView.
        initPresenters();
        initRefreshLayout();
        initHeadView();
        initRecyclerView();
        loadDetail();
    }

    public class ClickHandler {
        /**
         * Dispatches by view id. Back closes the screen, more opens the report dialog, and editTv
         * opens the comment dialog.
         */
        public void onViewClick(View v) {
            int id = v.getId();
            if (id == R.id.back) {
                finish();
            } else if (id == R.id.more) {
                showReportDialog();
            } else if (id == R.id.editTv) {
                new CommentDialog(MoodInfoActivity.this, MoodInfoActivity.this).show();
            }
        }
    }


    public final void loadDetail() {
        detailPresenter.loadDetail(circleId);
    }

    public final void loadComments() {
        // Requests 20 comments for pageHelper's current page of this post.
        commentPresenter.requestComments(pageHelper.getPage(), 20, circleId);
    }

    public final void initPresenters() {
        pageHelper = new PageHelper();
        detailPresenter = new CircleDetailPresenter(this);
        commentPresenter = new CommentPresenter(this);
        replyPresenter = new ReplyPresenter(this);
        likePresenter = new LikePresenter(this);
        reportPresenter = new ReportPresenter(this);
    }

    public final void initRecyclerView() {
        // Comments are shown with rcv_comment_item, and the post itself sits above them as the
        // adapter's header view.
        commentAdapter = new CommentAdapter(R.layout.rcv_comment_item);

        //setLayoutManager
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getBaseContext()));

        //setDecoration
        SpacesItemDecoration itemDecoration = new SpacesItemDecoration(20, 10);
        binding.recyclerView.addItemDecoration(itemDecoration);

        //setAdapter
        binding.recyclerView.setAdapter(commentAdapter);

        //添加头布局
        commentAdapter.addHeaderView(headView, -1, LinearLayout.VERTICAL);
    }

    public final void initHeadView() {
        // The header is inflated without attaching it to a parent. initRecyclerView attaches it
        // through addHeaderView, and bindHeadView fills it in.
        headView = LayoutInflater.from(getBaseContext()).inflate(R.layout.layout_mood_info_head,
                null, false);
    }

    public final void initRefreshLayout() {
        // Routes the layout's pull-down and load-more callbacks to the onBGARefreshLayout methods
        // of this activity.
        binding.refreshLayout.setDelegate(this);
        binding.refreshLayout.setIsShowLoadingMoreView(true);
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        refreshViewHolder.setPullDownRefreshText("下拉刷新");
        refreshViewHolder.setRefreshingText("加载中...");
        refreshViewHolder.setReleaseRefreshText("松开加载");
        refreshViewHolder.setLoadingMoreText("玩命加载更多...");
        binding.refreshLayout.setRefreshViewHolder(refreshViewHolder);
    }

    @Override
    public void onDetailLoaded(CircleListRespone data) {
        // A null detail is ignored. circleData and the header stay as they were, and no comment
        // request is sent.
        if (data == null) {
            return;
        }

        circleData = data;

        //绑定头布局数据
        bindHeadView();

        //加载评论列表
        loadComments();
    }

    @Override
    public void onDetailError(NetWordResult errorCode, String errorMsg) {
        showToast(errorMsg);
    }

    @Override
    public void onCommentsLoaded(List<CircleCommentsVo> comments) {
        // Both indicators are ended on every result, because the same callback serves refresh and
        // load-more alike.
        binding.refreshLayout.endRefreshing();
        binding.refreshLayout.endLoadingMore();
        // Sorts newest first by createTime, comparing rhs before lhs: times 100 and 200 come out
        // as 200, 100. Only the page just received is sorted; appended pages are not merged with
        // earlier ones.
        Collections.sort(comments, new Comparator<CircleCommentsVo>() {

            @Override
            public int compare(CircleCommentsVo lhs, CircleCommentsVo rhs) {
                return Long.compare(rhs.getCreateTime(), lhs.getCreateTime());
            }
        });
        // The first page replaces the list and later pages append to it. nextPage then advances,
        // so the next load-more asks for the following page.
        if (pageHelper.isFirstPage()) {
            commentAdapter.setList(comments);
        } else {
            commentAdapter.addData(comments);
        }
        pageHelper.nextPage();
    }

    @Override
    public void onCommentError(NetWordResult errorCode, String errorMsg) {
        binding.refreshLayout.endRefreshing();
        binding.refreshLayout.endLoadingMore();
        showToast(errorMsg);
    }

    @Override
    public void onCommentSuccess() {
        showToast("评论成功，请等待我们的审核");
    }

    @Override
    public void onReplySubmit(String replyContent) {
        // Replies are addressed to the post author's user id, known once the detail has arrived.
        if (circleData == null) {
            return;
        }
        replyPresenter.reply(circleId, 1,
                circleData.getUserVo().getUserId(), replyContent);
    }

    @Override
    public void onReplyError(NetWordResult errorCode, String errorMsg) {
        showToast(errorMsg);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.photo) {
            if (circleData != null) {
                previewPhotos(circleData.getCircleResourceVos());
            }
        } else if (id == R.id.happy_img) {
            if (circleData == null) {
                return;
            }
            toggleLike();
        }
    }

    public final void toggleLike() {
        if (circleData == null) {
            return;
        }
        // The like type follows the current state, 2 when already liked and 1 otherwise. The local
        // state and count change only later, in onLikeSuccess.
        int likeType = circleData.getCircleVo().isHasLaud() ? 2 : 1;
        likePresenter.like(circleId, likeType, 1);
    }

    public final void bindHeadView() {
        if (headView != null && circleData != null) {
            ImageView headIv = findViewById(headView, R.id.head);
            Glide.with(this).load(circleData.getUserVo().getFace()).circleCrop().into(headIv);
            bindText(headView, R.id.nick, circleData.getUserVo().getNick());
            bindText(headView, R.id.time, circleData.getCircleVo().getTimeStr());
            bindText(headView, R.id.content, circleData.getCircleVo().getContent());

            // Only the first resource is shown. setViewVisible with false makes the photo VISIBLE,
            // because that helper maps false to visible.
            if (circleData.getCircleResourceVos() != null && circleData.getCircleResourceVos().size() > 0) {
                setViewVisible(headView, R.id.photo, false);
                Glide.with(getBaseContext()).load(circleData.getCircleResourceVos().get(0).getUrl()).centerCrop()
                        .into((ImageView) findViewById(headView, R.id.photo));
            }

            // The icon shows the filled happy image when the post is liked and the plain one
            // otherwise.
            bindImage(headView, R.id.happy_img, circleData.getCircleVo().isHasLaud() ? R.mipmap.happy_s : R.mipmap.happy_n);
            bindText(headView, R.id.comment, "" + circleData.getCircleVo().getComments());
            bindText(headView, R.id.happy_num, "" + circleData.getCircleVo().getLikes());

            // Clicks on the photo and like icon reach onClick only after a detail has been bound,
            // since the listeners are attached here.
            setClickListeners(headView, R.id.photo, R.id.happy_img);
        }
    }

    public final void bindText(View root, @IdRes int id, String data) {
        TextView textView = findViewById(root, id);
        textView.setText(data);
    }

    public final void bindImage(View root, @IdRes int id, @DrawableRes int resourceId) {
        ImageView imageView = findViewById(root, id);
        Glide.with(imageView).load(resourceId).centerCrop().into(imageView);
    }

    public final void setViewVisible(View root, @IdRes int id, boolean visible) {
        View view = findViewById(root, id);
        // The flag is inverted: true sets GONE and false sets VISIBLE.
        view.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    public final void setClickListeners(View root, @IdRes int... ids) {
        for (int id : ids) {
            View view = findViewById(root, id);
            view.setOnClickListener(this);
        }
    }

    /**
     * T is inferred from the assignment target, so a view of another type fails with
     * ClassCastException at the caller.
     */
    public final <T extends View> T findViewById(View root, @IdRes int id) {
        return root.findViewById(id);
    }

    public final void previewPhotos(List<CircleResourceVo> data) {
        if (data == null || data.size() <= 0) {
            return;
        }
        // Only the first resource's URL is passed, so the preview always opens a single image at
        // index 0.
        List<String> datas = new ArrayList<>();
        datas.add(data.get(0).getUrl());
        if (datas.size() <= 0) return;
        ImagePreview preview = ImagePreview.getInstance();
        preview.setContext(this);
        preview.setIndex(0);
        preview.setImageList(datas);
        preview.setShowDownButton(true);
        // A duration of 0 turns off the zoom animation when the preview opens.
        preview.setZoomTransitionDuration(0);
        preview.start();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Uses the page already advanced by the last successful load. The method always returns
        // true, and the comment callbacks end the loading-more view.
        loadComments();
        return true;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        super.onBGARefreshLayoutBeginRefreshing(refreshLayout);
        // The page is reset before the request, so onCommentsLoaded sees the first page and
        // replaces the list instead of appending to it.
        pageHelper.reset();
        loadComments();
    }

    @Override
    public void onBegin() {

    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onNoData() {

    }

    @Override
    public void onLikeSuccess() {
        // Flips the like state locally instead of reloading: a liked post with 5 likes becomes
        // unliked with 4, and an unliked one with 5 becomes liked with 6. The header is rebound,
        // and the updated data is posted with circleType so other screens listening on the
        // EventBus can refresh.
        boolean hasLiked = circleData.getCircleVo().isHasLaud();
        long likes = circleData.getCircleVo().getLikes();
        circleData.getCircleVo().setHasLaud(!hasLiked);
        circleData.getCircleVo().setLikes(hasLiked ? likes - 1 : likes + 1);
        bindImage(headView, R.id.happy_img, circleData.getCircleVo().isHasLaud() ? R.mipmap.happy_s : R.mipmap.happy_n);
        bindText(headView, R.id.happy_num, circleData.getCircleVo().getLikes() + "");
        EventBus.getDefault().post(new CircleRefreshEvent(circleData, circleType));
    }

    @Override
    public void onLikeFailed(NetWordResult errorCode, String errorMsg) {
        showToast(errorMsg);
    }

    @Override
    public void onReportFailed(NetWordResult errorCode, String errorMsg) {
        showToast(errorMsg);
    }

    @Override
    public void onReportSuccess() {
        showToast("举报成功，我们将跟进处理");
    }

    public final void showReportDialog() {
        if (circleData != null) {
            // Compares the post author's id with the signed-in user's id. For the user's own post,
            // a toast is shown and no dialog opens.
            if (circleData.getUserVo().getUserId() == AppContext.getUser().getUserVo().getUserId()) {
                showToast("不能举报自己哦");
                return;
            }
        }
        // The dialog still opens when circleData is null, but its listener then sends nothing.
        GG_ReportDialog dialog = new GG_ReportDialog(this, new GG_ReportDialog.OnReportListener() {
            @Override
            public void onReport(SelectModel selectModel) {
                if (circleData != null && circleData.getUserVo() != null) {
                    UserVo targetUser = circleData.getUserVo();
                    // Reports the post author, passing the chosen option's position and its detail
                    // text.
                    reportPresenter.report(targetUser.getUserId(), selectModel.getPos(),
                            selectModel.getDetail());
                }
            }
        });

        dialog.show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
        }
        // Every key event, back included, is passed on to the base class.
        return super.onKeyDown(keyCode, event);
    }
}
