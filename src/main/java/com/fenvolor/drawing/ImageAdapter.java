/*
 * Binds a list of Images to grid rows. onCreateViewHolder inflates a row, and the holder caches
 * the row's name, thumbnail and overlay views; onBindViewHolder then fills them from the list
 * entry at that position. The holder registers itself as the row's click listener and passes taps
 * on to the ClickListener given through setClickListener. That listener has to be set before the
 * first tap, because onClick calls it directly.
 */
package com.fenvolor.drawing;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

/**
 * Grid of animals: each row shows the thumbnail with its overlay on top and the name below. A tap
 * on a row is handed to the ClickListener with the row's position.
 */
public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.MyViewHolder> {

    private List<Images> imagesList;
    private Context context;
    private ClickListener clickListener;

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView name;
        public ImageView thumbnail, lock;

        public MyViewHolder(View view) {
            super(view);
            name = (TextView) view.findViewById(R.id.name);
            thumbnail = (ImageView) view.findViewById(R.id.thumbnail);
            lock = (ImageView) view.findViewById(R.id.lock);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition gives the row's current index in the list. It is
            // RecyclerView.NO_POSITION while the row is being removed or the data is waiting for a
            // layout.
            clickListener.itemClicked(view, getAdapterPosition());
        }
    }

    public ImageAdapter(List<Images> imagesList, Context context) {
        this.imagesList = imagesList;
        this.context = context;
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false gives the row the grid's layout params,
        // and RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(context).inflate(R.layout.image_list_row, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        Images images = imagesList.get(position);
        holder.name.setText(images.getName());
        holder.thumbnail.setImageResource(images.getImage());
        // The overlay is a separate image drawn over the thumbnail, so locking a row changes only
        // this one view.
        holder.lock.setImageResource(images.getLock());
    }

    @Override
    public int getItemCount() {
        return imagesList.size();
    }
}
