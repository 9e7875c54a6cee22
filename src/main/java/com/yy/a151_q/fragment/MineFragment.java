/*
 * Shows the current user's profile on a screen and routes its buttons to other screens.
 * onCreateView inflates the layout, binds the view fields through ButterKnife and registers with
 * EventBus; onDestroyView unregisters. bindUserInfo reads the user from AppContext and fills the
 * avatar, background photo, sex badge and text fields. It runs on every onResume and whenever a
 * RefreshEvent is posted. onResume also sets the VIP entrance visibility and the VIP expiry text
 * from the same shared user object.
 */
package com.yy.a151_q.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dasc.base_self_innovate.model.vo.UserVo;
import com.yy.a151_q.R;

import common.base.app.event.RefreshEvent;
import app.base.common.util.AppContext;
import lib.base.core.util.StringUtil;
import lib.base.common.util.DateUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MineFragment extends Fragment {

    @BindView(R.id.top_bg_headPhoto)
    public ImageView topBgHeadPhoto;
    @BindView(R.id.headPhoto)
    public ImageView headPhoto;
    @BindView(R.id.nick)
    public TextView nick;
    @BindView(R.id.sex_img)
    public ImageView sexImg;
    @BindView(R.id.age)
    public TextView age;
    @BindView(R.id.sexLl)
    public LinearLayout sexLl;
    @BindView(R.id.height)
    public TextView height;
    @BindView(R.id.home)
    public TextView home;
    @BindView(R.id.job)
    public TextView job;
    @BindView(R.id.vitText)
    public TextView vitText;
    @BindView(R.id.vipCenter)
    public LinearLayout vipCenter;

    /**
     * Holds the user value read by the last bindUserInfo call; it is replaced on every call.
     */
    public UserVo userVo;


    /**
     * Set in onActivityCreated to the outermost activity in the getParent chain.
     */
    public Activity activity;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_mine_151, container, false);
        // The bound view fields must be filled before anything calls bindUserInfo, and a
        // RefreshEvent can arrive as soon as the next line registers.
        ButterKnife.bind(this, view);
        // Paired with the unregister in onDestroyView, so each new view registers exactly once;
        // registering an already registered subscriber makes EventBus throw.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 绑定对应的数据
     */
    public void bindUserInfo() {
        // Re-reads the user on every call, so edits stored in AppContext show up on the next
        // resume or refresh.
        userVo = AppContext.getUser().getUserVo();
        // The same face URL fills both images: circle-cropped here for the avatar and
        // center-cropped below for the header background. The default head image covers loading,
        // load failure and a null URL.
        Glide.with(this).load((userVo.getFace())).placeholder(R.mipmap.nomarl_head_photo).error(R.mipmap.nomarl_head_photo).fallback(R.mipmap.nomarl_head_photo).circleCrop().into(headPhoto);
        Glide.with(this).load((userVo.getFace())).placeholder(R.mipmap.nomarl_head_photo).error(R.mipmap.nomarl_head_photo).fallback(R.mipmap.nomarl_head_photo).centerCrop().into(topBgHeadPhoto);

        // Sex value 1 selects the boy drawables; any other value, including 0, selects the girl
        // ones.
        sexLl.setBackgroundResource(userVo.getSex() == 1 ? R.drawable.boy_bg : R.drawable.girl_bg);
        sexImg.setImageResource(userVo.getSex() == 1 ? R.mipmap.boy : R.mipmap.girl);
        nick.setText(userVo.getNick());
        // Appending "" turns the int into a String, because setText(int) would treat the number as
        // a string resource id.
        age.setText(userVo.getAge() + "");
        sexImg.setImageResource(userVo.getSex() == 1 ? R.mipmap.boy : R.mipmap.girl);

        // A height of 0 means unset and shows the fixed placeholder text; for example, 170 becomes
        // "170cm".
        height.setText(userVo.getHeight() == 0 ? "未编辑" : userVo.getHeight() + "cm");
        // Province and city are joined with no separator; the placeholder shows only when both are
        // empty strings.
        String hometown = userVo.getPro() + userVo.getCity();
        home.setText(StringUtil.isEmpty(hometown) ? "未编辑" : hometown);
        job.setText(!userVo.getOccupation().equals("") ? userVo.getOccupation() : "未编辑");


    }

    /**
     * One handler serves three views and dispatches on the clicked view's id.
     */
    @OnClick({R.id.setting, R.id.edit, R.id.vipCenter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.setting: //设置
                ARouter.getInstance().build("/app/setting").navigation();
                break;
            //vip中心
            case R.id.vipCenter:
                // Unlike the other two routes, this one starts from the fragment's context.
                ARouter.getInstance().build("/vip/vip").navigation(getContext());
                break;
            //编辑用户信息
            case R.id.edit:
                ARouter.getInstance().build("/app/edit_user_info_activity").navigation();
                break;
            default:
                break;
        }
    }

    /**
     * Re-reads the user and redraws the profile whenever any RefreshEvent is posted.
     */
    @Subscribe
    public void refreshUser(RefreshEvent event) {
        bindUserInfo();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.activity = getActivity();
        // Climbs getParent until it reaches the top activity; a child activity hosted in a parent
        // resolves to that parent.
        while (activity.getParent() != null) {
            activity = activity.getParent();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        bindUserInfo();
        // With the switch flag false, the VIP entry uses GONE, so it is hidden and takes no layout
        // space.
        vipCenter.setVisibility(AppContext.getUser().getSwitchVo().isHasVipEntrance() ? View.VISIBLE : View.GONE);
        // A vip value of 0 shows the placeholder text; any other value shows the end time
        // formatted as year-month-day plus a suffix.
        vitText.setText(AppContext.getUser().getUserVo().getVip() == 0 ? "未开通" : DateUtils.format(AppContext
                .getUser().getUserVo().getVipEndTime(), "yyyy-MM-dd") + "到期");
    }
}
