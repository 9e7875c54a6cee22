/*
 * Shows another user's profile and lets the viewer open a chat with that user or report them.
 * onCreate binds the views and copies the user and chat flag from the Intent. It then builds the
 * screen: the presenter, the chat button's visibility, the profile fields and the app bar
 * listener. Both the click handler and the report dialog check for a missing user before using it.
 * Report results come back through the ReportView callbacks, which only show a toast.
 */
package com.yy.editinformation.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dasc.base_self_innovate.base_.BaseActivity;
import com.dasc.base_self_innovate.base_network.NetWordResult;
import com.dasc.base_self_innovate.dialog.GG_ReportDialog;
import com.dasc.base_self_innovate.model.SelectModel;
import com.dasc.base_self_innovate.model.vo.UserVo;
import com.google.android.material.appbar.AppBarLayout;
import com.youth.banner.Banner;
import com.yy.editinformation.R;
import com.yy.editinformation.R2;

import app.base.common.mvp.report.ReportPresenter;
import app.base.common.mvp.report.ReportView;
import app.base.common.util.AppContext;
import app.base.common.util.JsonUtils;
import app.base.common.util.LogUtils;
import app.module.common.helper.BannerImageLoader;
import lib.base.common.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName GG_OtherPersonInformationActivity
 * @Description 其他人的用户信息
 */
@Route(path = "/editinformation/otherPersonInfo")
public class GG_OtherPersonInformationActivity extends BaseActivity implements ReportView {

    @BindView(R2.id.banner)
    public Banner banner;
    @BindView(R2.id.appbar)
    public AppBarLayout appbar;
    @BindView(R2.id.nick)
    public TextView nick;
    @BindView(R2.id.sexImg)
    public ImageView sexImg;
    @BindView(R2.id.sexAgeLl)
    public LinearLayout sexAgeLl;
    @BindView(R2.id.age)
    public TextView age;
    @BindView(R2.id.birth)
    public TextView birth;
    @BindView(R2.id.height)
    public TextView height;
    @BindView(R2.id.weight)
    public TextView weight;
    @BindView(R2.id.area)
    public TextView area;
    @BindView(R2.id.work)
    public TextView work;
    @BindView(R2.id.character)
    public TextView character;
    @BindView(R2.id.sport)
    public TextView sport;
    @BindView(R2.id.appearance)
    public TextView appearance;
    @BindView(R2.id.constellation)
    public TextView constellation;
    @BindView(R2.id.appearance_ll)
    public LinearLayout appearance_ll;
    @BindView(R2.id.character_ll)
    public LinearLayout character_ll;
    @BindView(R2.id.back_img)
    public ImageView backImg;
    @BindView(R2.id.more_img)
    public ImageView more_img;
    @BindView(R2.id.toolbar)
    public Toolbar toolbar;
    @BindView(R2.id.chat_btn)
    public LinearLayout chat_btn;
    @BindView(R2.id.interest_ll)
    public LinearLayout interest_ll;
    @BindView(R2.id.interest_rcv)
    public RecyclerView interest_rcv;
    @BindView(R2.id.personal_label_ll)
    public LinearLayout personal_label_ll;
    @BindView(R2.id.personal_label_rcv)
    public RecyclerView personal_label_rcv;

    /**
     * Filled from the "userVo" Intent extra and may be null; in that case the profile stays empty
     * and the chat button shows a toast instead of navigating.
     */
    @Autowired
    public UserVo userVo;
    @Autowired
    public boolean fromChat;//是否从聊天页跳转过来

    /**
     * Created in initViews with this activity as its view, so report outcomes arrive in
     * onReportSuccess or onReportFailed.
     */
    public ReportPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_person_information);
        // Views must be bound before initViews runs, because it reads chat_btn, the banner and the
        // text fields.
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        // Reads the "isChat" extra again with false as the default, so fromChat is false whenever
        // the extra is absent.
        fromChat = getIntent().getBooleanExtra("isChat",false);
        initStatusBar();
        initViews();
    }

    /**
     * Description: 初始化AppBarLayout，根据折叠状态切换toolbar的图标和背景色
     */
    public final void initAppBarListener() {
        // verticalOffset is 0 when the bar is fully expanded and becomes more negative as it
        // collapses. Only a full collapse switches to dark icons on an opaque white toolbar.
        // Example: with a total scroll range of 300, an offset of -300 gives the white toolbar,
        // while -150 keeps it transparent.
        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                //展开状态，verticalOffset为0
                if (verticalOffset == 0) {
                    backImg.setImageResource(R.drawable.back_white);
                    more_img.setImageResource(R.mipmap.more_w);
                    toolbar.setBackgroundColor(Color.parseColor("#00FFFFFF"));
                } else if (Math.abs(verticalOffset) >= appbar.getTotalScrollRange()) { //折叠状态
                    backImg.setImageResource(R.drawable.gg_back);
                    more_img.setImageResource(R.mipmap.more_b);
                    toolbar.setBackgroundColor(Color.parseColor("#FFFFFF"));
                } else {//展开到折叠中间状态
                    backImg.setImageResource(R.drawable.back_white);
                    more_img.setImageResource(R.mipmap.more_w);
                    toolbar.setBackgroundColor(Color.parseColor("#00FFFFFF"));
                }
            }
        });
    }

    public final void initViews() {
        presenter = new ReportPresenter(this);
        // The button is hidden when the screen is opened from a chat, so chat navigation is only
        // reachable when it is opened from elsewhere.
        chat_btn.setVisibility(fromChat ? View.GONE : View.VISIBLE);
        fillUserInfo();
        initAppBarListener();
    }

    /**
     * Description: 填充用户信息
     */
    public final void fillUserInfo() {
        if (userVo == null) return;
        //照片列表为空时使用头像填充banner
        if (userVo.getPhotoList() != null) {
            List<String> images = new ArrayList<>();
            images.add(userVo.getFace());
            banner.setImageLoader(new BannerImageLoader());
            banner.setImages(userVo.getPhotoList().size() != 0 ? userVo.getPhotoList() : images);
            banner.setDelayTime(3000);
            banner.isAutoPlay(true);
            banner.start();
            // The indicator is looked up inside the banner's own layout, and its params are cast
            // to RelativeLayout's, so it must sit in a RelativeLayout. The bottom margin of 34 is
            // in pixels.
            LinearLayout linearLayout = banner.findViewById(R.id.circleIndicator);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) linearLayout.getLayoutParams();
            params.setMargins(0, 0, 0, 34);
            linearLayout.setLayoutParams(params);
        }
        nick.setText(userVo.getNick());
        // Sex 1 selects the boy icon and background; any other value, including 0, selects the
        // girl ones.
        sexImg.setImageResource(userVo.getSex() == 1 ? R.drawable.sex_boy : R.drawable.sex_girl);
        sexAgeLl.setBackgroundResource(userVo.getSex() == 1 ? R.drawable.sex_boy_bg : R.drawable.sex_girl_bg);
        // Appending an empty string turns the number into text, so setText does not treat it as a
        // resource id.
        age.setText(userVo.getAge() + "");
        birth.setText(Html.fromHtml(getResources().getString(R.string.person_birth, DateUtils.format(userVo.getBirth(), "MM月dd日"))));
        height.setText(Html.fromHtml(getResources().getString(R.string.person_height, userVo.getHeight())));
        // Province and city are joined with no separator before being placed into the formatted
        // string.
        area.setText(Html.fromHtml(getResources().getString(R.string.person_area,userVo.getPro()+userVo
        .getCity())));
        work.setText(Html.fromHtml(getResources().getString(R.string.person_work, userVo.getOccupation())));
        sport.setText(userVo.getMotion());
    }

    @OnClick({R2.id.back, R2.id.chat_btn, R2.id.more})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.back) {
            finish();
        } else if (view.getId() == R.id.chat_btn) {//聊天
            if (userVo != null) {
                // The chat screen receives the target user's id, nickname and IM id as extras
                // under these keys.
                LogUtils.log("userVo:"+JsonUtils.toJson(userVo));
                //跳转到单聊页面
                ARouter.getInstance().build("/chat/chat")
                        .withLong("toUserId", userVo.getUserId())//目标用户的用户id
                        .withString("toUserName", userVo.getNick())//目标用户的昵称
                        .withString("toUserImId", userVo.getImId())//目标用户的ImId
                        .navigation();
            }else{
                showToast("无用户信息无法跳转聊天");
            }
        } else if (view.getId() == R.id.more) {
            showReportDialog();
        }
    }

    /**
     * Description: 举报提示框
     */
    public final void showReportDialog() {
        // Compares the shown user with the logged-in user from AppContext. A null userVo skips
        // this check and still opens the dialog.
        if (userVo != null && userVo.getUserId() == AppContext.getUser().getUserVo().getUserId()) {
            showToast("不能举报自己哦");
            return;
        }
        new GG_ReportDialog(this, new GG_ReportDialog.OnReportListener() {
            @Override
            public void onReport(SelectModel model) {
                // The user is checked again at report time, so a dialog opened without user data
                // sends nothing.
                if (userVo == null) return;
                // Passes the chosen reason's position and detail text along with the reported
                // user's id.
                presenter.report(userVo.getUserId(), model.getPos(), model.getDetail());
            }
        }).show();
    }

    @Override
    public void onReportSuccess() {
        showToast("举报成功，我们将跟进处理");
    }

    @Override
    public void onReportFailed(NetWordResult netWordResult, String msg) {
        // The failure message from the presenter is shown as is, and the result object is not
        // read.
        showToast(msg);
    }
}
