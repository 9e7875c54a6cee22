// Stand-in for EasyNavigationBar: fragment content above a bottom tab row (icon, title, red point).
package com.next.easynavigation.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.next.easynavigation.constant.Anim;

import java.util.ArrayList;
import java.util.List;

public class EasyNavigationBar extends LinearLayout {
    private String[] titleItems;
    private int[] normalIconItems;
    private int[] selectIconItems;
    private List<Fragment> fragmentList;
    private FragmentManager fragmentManager;
    private int iconSize;
    private int normalTextColor;
    private int selectTextColor;
    private ImageView.ScaleType scaleType;
    private Anim anim;

    private final FrameLayout content;
    private final LinearLayout tabRow;
    private final List<ImageView> icons = new ArrayList<>();
    private final List<TextView> titles = new ArrayList<>();
    private final List<View> points = new ArrayList<>();
    private int current = -1;

    public EasyNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        content = new FrameLayout(context);
        content.setId(View.generateViewId());
        addView(content, new LayoutParams(-1, 0, 1f));
        tabRow = new LinearLayout(context);
        tabRow.setBackgroundColor(Color.WHITE);
        addView(tabRow, new LayoutParams(-1, -2));
    }

    public EasyNavigationBar titleItems(String[] titleItems) {
        this.titleItems = titleItems;
        return this;
    }

    public EasyNavigationBar normalIconItems(int[] normalIconItems) {
        this.normalIconItems = normalIconItems;
        return this;
    }

    public EasyNavigationBar selectIconItems(int[] selectIconItems) {
        this.selectIconItems = selectIconItems;
        return this;
    }

    public EasyNavigationBar fragmentList(List<Fragment> fragmentList) {
        this.fragmentList = fragmentList;
        return this;
    }

    public EasyNavigationBar fragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        return this;
    }

    /** 图标大小，单位 dp */
    public EasyNavigationBar iconSize(int iconSize) {
        this.iconSize = iconSize;
        return this;
    }

    public EasyNavigationBar normalTextColor(int normalTextColor) {
        this.normalTextColor = normalTextColor;
        return this;
    }

    public EasyNavigationBar selectTextColor(int selectTextColor) {
        this.selectTextColor = selectTextColor;
        return this;
    }

    public EasyNavigationBar scaleType(ImageView.ScaleType scaleType) {
        this.scaleType = scaleType;
        return this;
    }

    // 本替身的内容区不左右滑动，只靠点击标签切换
    public EasyNavigationBar canScroll(boolean canScroll) {
        return this;
    }

    public EasyNavigationBar anim(Anim anim) {
        this.anim = anim;
        return this;
    }

    public EasyNavigationBar build() {
        float density = getResources().getDisplayMetrics().density;
        // The library has defaults for icon size, text colours and scale type. Here unset ones
        // stay 0 or null, which gives 0 px icons, transparent text, and a NullPointerException
        // from setScaleType(null).
        int iconPx = (int) (iconSize * density);
        int pointPx = (int) (8 * density);
        for (int i = 0; i < titleItems.length; i++) {
            final int position = i;
            FrameLayout tab = new FrameLayout(getContext());
            tab.setOnClickListener(v -> select(position));
            LinearLayout item = new LinearLayout(getContext());
            item.setOrientation(VERTICAL);
            item.setGravity(Gravity.CENTER_HORIZONTAL);
            item.setPadding(0, (int) (6 * density), 0, (int) (4 * density));
            ImageView icon = new ImageView(getContext());
            icon.setScaleType(scaleType);
            icon.setImageResource(normalIconItems[i]);
            item.addView(icon, new LayoutParams(iconPx, iconPx));
            TextView title = new TextView(getContext());
            title.setText(titleItems[i]);
            title.setTextSize(12);
            title.setTextColor(normalTextColor);
            item.addView(title, new LayoutParams(-2, -2));
            tab.addView(item, new FrameLayout.LayoutParams(-1, -2));
            // 小红点：图标右上角
            View point = new View(getContext());
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(Color.RED);
            point.setBackground(dot);
            point.setVisibility(GONE);
            FrameLayout.LayoutParams pointParams = new FrameLayout.LayoutParams(pointPx, pointPx, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            pointParams.setMargins(iconPx / 2 + pointPx / 2, (int) (4 * density), 0, 0);
            tab.addView(point, pointParams);
            tabRow.addView(tab, new LayoutParams(0, -2, 1f));
            icons.add(icon);
            titles.add(title);
            points.add(point);
        }
        // Every fragment is added at once and tabs switch by show and hide, where the library
        // pages fragments in a ViewPager.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (Fragment fragment : fragmentList) {
            transaction.add(content.getId(), fragment);
        }
        transaction.commit();
        select(0);
        return this;
    }

    public void setHintPoint(int position, boolean isShow) {
        points.get(position).setVisibility(isShow ? VISIBLE : GONE);
    }

    private void select(int position) {
        if (position == current) {
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (int i = 0; i < fragmentList.size(); i++) {
            if (i == position) {
                transaction.show(fragmentList.get(i));
            } else {
                transaction.hide(fragmentList.get(i));
            }
        }
        transaction.commit();
        for (int i = 0; i < icons.size(); i++) {
            icons.get(i).setImageResource(i == position ? selectIconItems[i] : normalIconItems[i]);
            titles.get(i).setTextColor(i == position ? selectTextColor : normalTextColor);
        }
        if (anim == Anim.ZoomIn && current != -1) {
            ImageView icon = icons.get(position);
            icon.setScaleX(0.6f);
            icon.setScaleY(0.6f);
            icon.animate().scaleX(1f).scaleY(1f).setDuration(200);
        }
        current = position;
    }
}
