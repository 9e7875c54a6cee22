/*
 * Shows the chosen mood image, asks the presenter for match candidates for the logged-in user, and
 * after a delay shows one randomly picked user with options to dismiss, say hello in chat, or open
 * that user's profile. onCreate injects the image id, binds the views, creates the presenter and
 * starts requestMatch; the presenter answers through onMatchListLoaded or onMatchFailed.
 * matchedUser is the state shared between the result callback and click handling, and the handler
 * holds the pending result display until onDestroy clears it.
 */
package com.yy.c.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import app.base.common.util.AppContext;
import com.app.base.mvp.match.MatchPresenter;
import com.app.base.mvp.match.MatchView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.dasc.base_self_innovate.base_.BaseActivity;
import com.dasc.base_self_innovate.model.vo.UserVo;
import com.yy.c.R;
import com.yy.c.R2;

import java.util.List;
import java.util.Random;

@Route(path = "/c/match")
public class KG_MatchActivity extends BaseActivity implements MatchView {

    @Autowired(name = "image")
    public int imageResId;

    @BindView(R2.id.tv_title)
    public TextView tv_title;

    @BindView(R2.id.img_content)
    public ImageView img_content;

    @BindView(R2.id.img_failure)
    public ImageView img_failure;

    @BindView(R2.id.img_head)
    public ImageView img_head;

    @BindView(R2.id.tv_result)
    public TextView tv_result;

    @BindView(R2.id.ll_result)
    public LinearLayout ll_result;

    @BindView(R2.id.img_no)
    public ImageView img_no;

    @BindView(R2.id.img_yes)
    public ImageView img_yes;

    @BindView(R2.id.tv_no)
    public TextView tv_no;

    @BindView(R2.id.tv_yes)
    public TextView tv_yes;


    public Handler handler = new Handler();
    public MatchPresenter matchPresenter;
    public UserVo matchedUser; // 保存匹配成功的用户

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.c_activity_match);
        setStatusBarVisible(false);
        // Injection has to come before the Glide load below, which reads imageResId, and binding
        // has to come before any view field is used.
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);

        Glide.with(this).load(imageResId).into(img_content);

        // The presenter must exist before requestMatch, which calls it straight away.
        matchPresenter = new MatchPresenter(this);
        requestMatch();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 关闭后不再显示延时的匹配结果
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Shows the loading indicator, then requests a match; the fourth argument is random in the
     * range 0 to 14 inclusive, because nextInt(15) excludes 15.
     */
    public final void requestMatch() {
        showLoading();
        matchPresenter.match(AppContext.getUser().getUserVo().getUserId(), 10,
                0, new Random().nextInt(15), 1);
    }

    /**
     * The yes branch passes the matched user's id, nick and IM id to the chat route, or shows a
     * toast if no user was picked; a head tap does nothing until a user is picked.
     */
    @Override
    @OnClick({R2.id.ll_no, R2.id.ll_yes, R2.id.img_head})
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.ll_no) {
            finish();
        } else if (viewId == R.id.ll_yes) {
            if (matchedUser != null) {
                ARouter.getInstance()
                        .build("/chat/chat")
                        .withLong("toUserId", matchedUser.getUserId())
                        .withString("toUserName", matchedUser.getNick())
                        .withString("toUserImId", matchedUser.getImId())
                        .navigation();
            } else {
                showToast("\u65e0\u7528\u6237\u4fe1\u606f\u65e0\u6cd5\u8df3\u8f6c\u804a\u5929");
            }
            // Runs in both yes cases, so the screen closes whether or not chat was opened.
            finish();
        } else if (viewId == R.id.img_head) {
            if (matchedUser == null) {
                return;
            }

            ARouter.getInstance()
                    .build("/editinformation/otherPersonInfo")
                    .withSerializable("userVo", matchedUser)
                    .withBoolean("isChat", true)
                    .navigation();
        }
    }

    @Override
    public void onMatchListLoaded(List<UserVo> userVos) {
        // A null or empty list ends loading and shows the failure toast; matchedUser keeps its
        // previous value, which is null on the first attempt.
        if (userVos == null || userVos.size() <= 0) {
            dismissLoading();
            showToast("\u5339\u914d\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5");
            return;
        }

        // For example, with 4 users nextInt(4) gives an index from 0 to 3. The user is stored at
        // once, so yes and head clicks already see it during the delay below.
        matchedUser = userVos.get(new Random().nextInt(userVos.size()));

        // 设置匹配成功的ui显示
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Loading is dismissed only inside the delayed runnable, so the indicator stays up
                // for the 2500 ms wait.
                dismissLoading();
                tv_result.setText("\u5df2\u4e3a\u60a8\u5339\u914d\u5230\u4e00\u4f4d\u597d\u53cb");
                Glide.with(KG_MatchActivity.this).load(matchedUser.getFace())
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .into(img_head);
                img_head.setVisibility(View.VISIBLE);
                ll_result.setVisibility(View.VISIBLE);
                tv_no.setText("\u7b97\u4e86\u5427");
                tv_yes.setText("\u6253\u62db\u547c");
            }
        }, 2500);
    }

    /**
     * The message is ignored; the user sees the same toast as for an empty list.
     */
    @Override
    public void onMatchFailed(String message) {
        showToast("\u5339\u914d\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5");
        dismissLoading();
    }

    /**
     * Loading is handled by requestMatch and the result callbacks, so onBegin and onFinish do
     * nothing.
     */
    @Override
    public void onBegin() {
    }

    @Override
    public void onFinish() {
    }

}
