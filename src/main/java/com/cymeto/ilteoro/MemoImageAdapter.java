/*
 * Shows the memo's images as thumbnails in a RecyclerView, with a delete button on each. The list
 * it shows is the static MemoRefActivity.arr_image, which it shares with that activity. Both
 * getItemCount and onBindViewHolder read that list, so the activity fills it and calls
 * notifyDataSetChanged. Each row loads its image with Glide as a rounded square sized to a fifth
 * of the screen width. Deleting a row removes it from the shared list. If the image came from the
 * server (type "1"), its num is also added to MemoRefActivity.delete_key, which the activity sends
 * when the memo is saved.
 */
package com.cymeto.ilteoro;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

public class MemoImageAdapter extends RecyclerView.Adapter<MemoImageAdapter.ImageViewHolder>{
    /**
     * Layout resource inflated for every row; it must contain views with ids image and
     * delete_button.
     */
    private int itemLayout;
    Context context;
    public MemoImageAdapter(Context context, int itemLayout) {
        this.context = context;
        this.itemLayout = itemLayout;
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(itemLayout, parent, false);
        return new ImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ImageViewHolder holder, final int position) {

        // Index into the shared static list; the activity must keep the list and the adapter's
        // notifications in step, or this read goes out of range.
        MemoImageData imageData = MemoRefActivity.arr_image.get(position);

        //화면 너비
        int width = context.getApplicationContext().getResources().getDisplayMetrics().widthPixels;

        String image_type = imageData.getImage_type();

        // CenterCrop runs first so the image fills the square, then RoundedCorners rounds it with
        // a 20 px radius.
        MultiTransformation multi = new MultiTransformation(new CenterCrop(),
                new RoundedCorners(20));
        // Type "1" holds a path relative to ServerUrl.domain; any other type is loaded as given,
        // which is how local files picked in the activity (type "2") are shown.
        if (image_type.equals("1")) {
            // Square size is width/5 - 15; on a 1080 px wide screen that is 216 - 15 = 201 px.
            Glide.with(context).load(ServerUrl.domain + imageData.getImage()).override(width/5 - 15, width/5 - 15)
                    .apply(RequestOptions.bitmapTransform(multi))
                    .into(holder.image1);
        } else {
            Glide.with(context).load(imageData.getImage()).override(width/5 - 15, width/5 - 15)
                    .apply(RequestOptions.bitmapTransform(multi))
                    .into(holder.image1);
        }

        holder.delete_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MemoRefActivity.arr_image.remove(position);
                notifyItemRemoved(position);
                // Rebinds every row after the removed one so their positions update; with 4 items
                // left after removing index 1, the range is 3 items starting at 1.
                notifyItemRangeChanged(position, MemoRefActivity.arr_image.size() - position);
                if (imageData.getImage_type().equals("1")) {
                    // The first num is stored alone and later ones are joined with commas, so
                    // removing nums 0 and 2 gives "0,2".
                    if (MemoRefActivity.delete_key.equals("")) {
                        MemoRefActivity.delete_key = String.valueOf(imageData.getNum());
                    } else {
                        MemoRefActivity.delete_key = MemoRefActivity.delete_key + "," + String.valueOf(imageData.getNum());
                    }
                }

            }
        });

        holder.itemView.setTag(imageData);

    }

    //RecyclerView를 통합해서 보여줄 아이템의 개수
    @Override
    public int getItemCount() {

        return MemoRefActivity.arr_image.size();
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {
        private ImageView image1;
        private ImageView delete_button;

        public ImageViewHolder(View itemView) {
            super(itemView);

            image1 = (ImageView) itemView.findViewById(R.id.image);
            delete_button = (ImageView) itemView.findViewById(R.id.delete_button);

            itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View view) {
        }

    }


}
