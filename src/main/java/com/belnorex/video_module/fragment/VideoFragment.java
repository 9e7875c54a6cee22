package com.belnorex.video_module.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dasc.base_self_innovate.model.VideoListResponse;
import com.yy.k.utils.SpacesItemDecoration;
import com.belnorex.video_module.R;
import com.belnorex.video_module.activity.VideoActivity;
import com.belnorex.video_module.adapter.VideoAdapter;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import app.common.core.mvp.video.VideoPresenter;
import app.common.core.mvp.video.VideoView;
import app.base.common.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Shows a one-column list of videos, 10 per call, starting from a randomly chosen page.
 */
public class VideoFragment extends Fragment implements VideoView
{

    public VideoPresenter presenter;
    public View rootView;
    public RecyclerView recyclerView;
    public VideoAdapter adapter;
    public List<VideoListResponse> videos = new ArrayList<>();
    public int page = 1;
    /**
     * Set on the first load-more and never reset, so every later result takes the append branch in
     * onDataLoaded.
     */
    public boolean loadingMore = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        rootView = inflater.inflate(R.layout.fragment_video, container, false);

        // The first request goes out here, before any adapter exists; onResume builds the adapter.
        initViews();

        return rootView;
    }

    @Override
    public void onResume()
    {
        super.onResume();
        setupAdapter();
    }

    public void initViews()
    {
        presenter = new VideoPresenter(this);

        recyclerView = rootView.findViewById(R.id.videoRCV);
        loadData();
    }

    public final void loadData()
    {
        requestPage();
    }

    public final void requestPage()
    {
        // The first load picks page 1 to 9 (nextInt(9) yields 0 to 8); each load-more then asks for
        // the page after the last one.
        page = loadingMore ? page : new Random().nextInt(9) + 1;
        presenter.loadVideos(10, loadingMore ? ++page : page);
    }

    public final void setupAdapter()
    {
        if (videos == null)
        {
            return;
        }

                // The adapter is given the fragment's own videos list, so items added to videos
                // show up in it.
                adapter = new VideoAdapter(R.layout.bb_recyclerview_video_item, videos);
                adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener()
                {
                    @Override
                    public void onLoadMore()
                    {
                        loadingMore = true;
                        requestPage();
                    }
                });
                recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1, RecyclerView.VERTICAL, false));
                recyclerView.setAdapter(adapter);
                if (recyclerView.getItemDecorationCount() == 0)
                {
                    recyclerView.addItemDecoration(new SpacesItemDecoration(10,10));
                }
                adapter.setOnItemClickListener(new OnItemClickListener()
                {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position)
                    {
                        // The item is looked up in this fragment's adapter field by position, not
                        // through the adapter passed in.
                        VideoActivity.launch(getContext(),VideoFragment.this.adapter.getData().get(position).getVideoVo().getVideoUrl());
                    }
                });

    }

    @Override
    public void onDataLoaded(List<VideoListResponse> videos)
    {
        // A null list is treated as a parse failure, and the load-more state is ended.
        if (videos == null)
        {
            ToastUtils.showToast(getContext(), "数据解析错误");
            adapter.getLoadMoreModule().loadMoreEnd();
            return;
        }


        if (!loadingMore)
        {
            // First loads append to the shared list and rebuild the adapter around it.
            this.videos.addAll(videos);
            setupAdapter();
        } else
        {
            // An empty page during load-more is taken as the end of the data.
            if (videos.size() == 0)
            {
                Toast.makeText(getContext(), "没有更多了", Toast.LENGTH_SHORT).show();
                adapter.getLoadMoreModule().loadMoreEnd();
                return;
            }
            adapter.addData(videos);
            adapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    @Override
    public void onError(String desc)
    {
        ToastUtils.showToast(getContext(), desc);
        adapter.getLoadMoreModule().loadMoreFail();
    }
}
