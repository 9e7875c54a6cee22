/*
 * Fragment that only inflates a fixed topic layout. attachToRoot is false because the fragment
 * manager adds the returned view to the container itself.
 */
package com.dl.module_topic.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.yy.yym.R;

/**
 * 话题页：标题和空页面
 */
public class TopicFragment extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_topic, container, false);
    }
}
