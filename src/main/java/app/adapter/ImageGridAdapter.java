/*
 * Shows a list of image URLs as a RecyclerView grid, loading each one with Glide as a rounded,
 * center-cropped image and sizing every cell to an equal share of the screen width. Taps report
 * the bound position to an optional ItemClickListener.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.obvetor.shouft.merchants.R;

import java.util.List;

/**
 * @ClassName ImageGridAdapter
 * @Description 图片宫格适配器
 */
public class ImageGridAdapter extends RecyclerView.Adapter<ImageGridAdapter.ImageViewHolder> {

    public Context context;
    public List<String> urls;

    /**
     * Cells are sized to the screen width divided by this value, so it has to match the grid's
     * span count; nothing here passes it to a layout manager.
     */
    public int spanCount = 3;

    public ImageGridAdapter(Context context, List<String> urls) {
        this.urls = urls;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull ImageViewHolder holder, @SuppressLint("RecyclerView") int position) {
        String url = urls.get(position);
        // A null entry skips the image load, the click binding and the sizing.
        if (url == null)  return ;
        Glide.with(holder.itemView)
            .load(url)
            //设置圆角，第一个参数为圆角的大小
            .apply(RequestOptions.bitmapTransform(new RoundedCorners(13)))
            .centerCrop()
            .into(holder.imageView);
        // The click reports the position captured when this holder was bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
            }
        });
        // The cast requires the RecyclerView to use a GridLayoutManager; on a 1080-pixel-wide
        // screen with the default spanCount of 3, each cell is 360 pixels wide.
        GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
        params.width = context.getResources().getDisplayMetrics().widthPixels/ spanCount;
        holder.itemView.setLayoutParams(params);
    }

    @NonNull
    @Override
    public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ImageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image, parent, false));
    }

    @Override
    public int getItemCount() {
        // urls must be non-null, and its size is the item count.
        return urls.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Delegates to the default, so all cells share one view type.
        return super.getItemViewType(position);
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_image);
        }
    }

    public ItemClickListener itemClickListener;

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface ItemClickListener {
        void onItemClick(int position);
    }
}
