/*
 * Shows one image per entry of an array of drawable resource ids in a RecyclerView, loaded through
 * Glide, and reports each tap to the listener as the tapped position. The item count is the array
 * length, so the adapter always has exactly one row per array entry.
 */
package com.yy.c.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.yy.c.R;

public class KG_MoodAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public int[] moodIcons;
    public OnMoodSelectedListener listener;

    public KG_MoodAdapter(Context context, int[] moodIcons, OnMoodSelectedListener listener) {
        this.context = context;
        this.moodIcons = moodIcons;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.c_inflater_mood, parent, false);
        return new MoodViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        MoodViewHolder moodViewHolder = (MoodViewHolder) holder;
        // The view holder comes from onCreateViewHolder, so the cast to MoodViewHolder always
        // succeeds.
        Glide.with(context).load(moodIcons[position]).into(moodViewHolder.imageView);
        moodViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onMoodSelected(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return moodIcons.length;
    }

    public class MoodViewHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;

        public MoodViewHolder(@NonNull View itemView) {
            super(itemView);
            // Finds the img_content id inside the c_inflater_mood row layout.
            imageView = itemView.findViewById(R.id.img_content);
        }
    }

    /**
     * Receives an index into the same array the adapter shows.
     */
    public interface OnMoodSelectedListener {
        void onMoodSelected(int position);
    }

}
