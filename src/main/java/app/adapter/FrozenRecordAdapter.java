/*
 * Shows the audit history of a freeze as a RecyclerView timeline that uses four row layouts,
 * chosen by each record's audit status. getItemViewType maps the status to a type from 1 to 4,
 * onCreateViewHolder inflates the matching layout into one of four holder classes, and
 * onBindViewHolder fills each holder after checking its class. Rows with pictures get a nested
 * ImageGridAdapter, and a tapped picture is sent to previewImage. The audit row's layout passes
 * taps to an optional OnRecordClickListener, and every row hides its divider when it shows the
 * last record.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.makeramen.roundedimageview.RoundedImageView;
import com.obvetor.shouft.merchants.R;
import com.obvetor.shouft.merchants.model.FrozenRecordDTO;
import com.obvetor.shouft.merchants.ui.base.BaseActivity;
import com.obvetor.shouft.merchants.widget.MyGridView;

import java.util.ArrayList;
import java.util.List;

public class FrozenRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * The list is stored by reference and read on every bind, so the owner must notify this
     * adapter after changing it.
     */
    private List<FrozenRecordDTO.DataDTO> records;
    private  OnRecordClickListener recordClickListener;

    /**
     * Fired from the audit row's layout, which is visible only at position 0, so the callback
     * carries just the tapped view.
     */
    public interface OnRecordClickListener{
        public void onRecordClick(View view);
    }

    public FrozenRecordAdapter(Context context, List<FrozenRecordDTO.DataDTO> records) {
        this.context = context;
        this.records = records;
    }

    public void  setRecordClickListener(OnRecordClickListener listener){
        this.recordClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Status 0 gives type 1, status 1 gives type 2, status 2 gives type 3, and any other
        // status gives type 4. Only types 1 to 4 therefore reach onCreateViewHolder; for example,
        // status 5 becomes a time-only row of type 4.
        if (records.get(position).getAuditStatus()==0){
            return 1;
        }else if (records.get(position).getAuditStatus()==1){
            return 2;
        }else if (records.get(position).getAuditStatus()==2){
            return 3;
        }else{
            return 4;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Rows are told apart by holder class, not by view type. Each holder class is created by
        // exactly one viewType case.
        if (holder instanceof ReasonHolder){
            ReasonHolder reasonHolder = (ReasonHolder) holder;
            reasonHolder.frozenReason.setText(records.get(position).getFrozenReason());
            reasonHolder.submitTime.setText(records.get(position).getSubmitTime().replaceAll("-","."));
            reasonHolder.submitBy.setText(records.get(position).getSubmitBy());
            // GridView spacing values are raw pixels, not dp.
            reasonHolder.grid.setHorizontalSpacing(8);
            reasonHolder.grid.setVerticalSpacing(10);
            // A new ImageGridAdapter is built on every bind, so a reused holder never shows the
            // previous record's pictures.
            reasonHolder.grid.setAdapter(new ImageGridAdapter(context,records.get(position).getImgVOS()));
            // The divider is hidden only under the last record. Both branches set it, because a
            // reused holder may carry the other state. With 3 records, position 2 hides the
            // divider and positions 0 and 1 show it.
            if (records.size() == position+1){
                reasonHolder.divider.setVisibility(View.GONE);
            }else{
                reasonHolder.divider.setVisibility(View.VISIBLE);
            }
        }else if (holder instanceof SubmitHolder){
            SubmitHolder submitHolder = (SubmitHolder) holder;
            submitHolder.submitTime.setText(records.get(position).getSubmitTime().replaceAll("-","."));
            submitHolder.submitBy.setText(records.get(position).getSubmitBy());
            submitHolder.grid.setHorizontalSpacing(8);
            submitHolder.grid.setVerticalSpacing(10);
            submitHolder.grid.setAdapter(new ImageGridAdapter(context,records.get(position).getImgVOS()));
            if (records.size() == position+1){
                submitHolder.divider.setVisibility(View.GONE);
            }else{
                submitHolder.divider.setVisibility(View.VISIBLE);
            }
        }else if (holder instanceof AuditHolder){
            AuditHolder auditHolder = (AuditHolder) holder;
            auditHolder.auditTime.setText(records.get(position).getAuditTime().replaceAll("-","."));
            auditHolder.remark.setText(records.get(position).getRemark());
            auditHolder.issueRemark.setText(records.get(position).getIssueRemark());
            if (records.size() == position+1){
                auditHolder.divider.setVisibility(View.GONE);
            }else{
                auditHolder.divider.setVisibility(View.VISIBLE);
            }
            // Only the record at position 0 shows the tappable layout. Both branches set
            // visibility, because holders are reused.
            if (position==0){
                auditHolder.layout.setVisibility(View.VISIBLE);
            }else{
                auditHolder.layout.setVisibility(View.GONE);
            }
            // The listener is attached again on each bind, and a tap does nothing while
            // recordClickListener is null.
            auditHolder.layout.setOnClickListener(new BaseActivity.SingleClickListener() {
                @Override
                public void onSingleClick(View view) {
                    if (recordClickListener!=null){
                        recordClickListener.onRecordClick(view);
                    }
                }
            });
        }else if (holder instanceof TimeHolder){
            TimeHolder timeHolder = (TimeHolder) holder;
            timeHolder.timeText.setText(records.get(position).getAuditTime().replaceAll("-","."));
            if (records.size() == position+1){
                timeHolder.divider.setVisibility(View.GONE);
            }else{
                timeHolder.divider.setVisibility(View.VISIBLE);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The holder would stay null only for a type outside 1 to 4, and getItemViewType never
        // returns such a type.
        RecyclerView.ViewHolder holder = null;
        switch (viewType){
            // Type 1 (status 0) pairs the frozen_recod_submit_item layout with ReasonHolder. That
            // layout must therefore contain the frozen_reason, submit_time, submit_by, grid and
            // divider ids that the holder looks up.
            case 1: //理由
                View submit_view = LayoutInflater.from(context).inflate(R.layout.frozen_recod_submit_item, parent, false);
                holder = new ReasonHolder(submit_view);
                break;
            // Type 2 (status 1) pairs frozen_recod_reason_item with SubmitHolder, which needs the
            // submit_time, submit_by, grid and divider ids.
            case 2://提交
                View reason_view = LayoutInflater.from(context).inflate(R.layout.frozen_recod_reason_item, parent, false);
                holder = new SubmitHolder(reason_view);
                break;
            // Type 3 (status 2) uses the text layout and AuditHolder. Type 4 covers every other
            // status with a time line only.
            case 3: //承认解冻，重新提交
                View text_view = LayoutInflater.from(context).inflate(R.layout.frozen_recod_text_item, parent, false);
                holder = new AuditHolder(text_view);
                break;
            case 4: //时间
                View time_view = LayoutInflater.from(context).inflate(R.layout.frozen_recod_time_item, parent, false);
                holder = new TimeHolder(time_view);
                break;
        }
        return holder;
    }

    /**
     * Views are looked up once in the constructor, so later binds only set their content.
     */
    public class ReasonHolder extends RecyclerView.ViewHolder{
        private TextView frozenReason;
        private TextView submitTime;
        private TextView submitBy;
        private MyGridView grid;
        private View divider;

        public ReasonHolder(@NonNull View itemView) {
            super(itemView);
            frozenReason = (TextView) itemView.findViewById(R.id.frozen_reason);
            submitTime = (TextView) itemView.findViewById(R.id.submit_time);
            submitBy = (TextView) itemView.findViewById(R.id.submit_by);
            grid = (MyGridView) itemView.findViewById(R.id.grid);
            divider = (View) itemView.findViewById(R.id.divider);
        }
    }

    public class SubmitHolder extends RecyclerView.ViewHolder{
        private TextView submitTime;
        private TextView submitBy;
        private MyGridView grid;
        private View divider;

        public SubmitHolder(@NonNull View itemView) {
            super(itemView);
            submitTime = (TextView) itemView.findViewById(R.id.submit_time);
            submitBy = (TextView) itemView.findViewById(R.id.submit_by);
            grid = (MyGridView) itemView.findViewById(R.id.grid);
            divider = (View) itemView.findViewById(R.id.divider);
        }
    }

    public class AuditHolder extends RecyclerView.ViewHolder{
        private TextView auditTime;
        private TextView remark;
        private TextView issueRemark;
        private LinearLayout layout;
        private View divider;

        public AuditHolder(@NonNull View itemView) {
            super(itemView);
            // In the audit layout, the audit time goes into the view with id submit_time.
            // TimeHolder reads its time from the same id.
            auditTime = (TextView) itemView.findViewById(R.id.submit_time);
            remark = (TextView) itemView.findViewById(R.id.remark);
            issueRemark = (TextView) itemView.findViewById(R.id.issue_remark);
            layout = (LinearLayout) itemView.findViewById(R.id.layout);
            divider = (View) itemView.findViewById(R.id.divider);
        }
    }

    public class TimeHolder extends RecyclerView.ViewHolder{
        private TextView timeText;
        private View divider;

        public TimeHolder(@NonNull View itemView) {
            super(itemView);
            timeText = (TextView) itemView.findViewById(R.id.submit_time);
            divider = (View) itemView.findViewById(R.id.divider);
        }
    }

    /**
     * A BaseAdapter for the picture grid inside a record row. getItem returns null, so pictures
     * must be read from the images list rather than through getItem.
     */
    public class ImageGridAdapter extends BaseAdapter{
        private Context context;
        private List<FrozenRecordDTO.DataDTO.ImgVOSDTO> images = new ArrayList<>();

        public ImageGridAdapter(Context context, List<FrozenRecordDTO.DataDTO.ImgVOSDTO> images) {
            this.context = context;
            this.images = images;
        }

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ImageHolder holder = null;
            // Usual convertView recycling: a view is inflated and its ImageHolder stored as the
            // tag only when no view is passed in. Otherwise the tagged holder is reused.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_image, parent, false);
                holder = new ImageHolder();
                holder.image = (RoundedImageView) convertView.findViewById(R.id.image);
                convertView.setTag(holder);
            } else {
                holder = (ImageHolder) convertView.getTag();
            }
            // Glide loads each URL center-cropped, and DiskCacheStrategy.ALL keeps both the source
            // and the transformed image on disk.
            Glide.with(context).load(images.get(position).getUrl()).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.image);
            // The click listener is replaced on every getView call so that it captures this call's
            // position, because a recycled view may have shown a different picture before.
            holder.image.setOnClickListener(new BaseActivity.SingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    previewImage(images.get(position).getUrl());
                }
            });
            return convertView;
        }

        public class ImageHolder{
            private  RoundedImageView image;
        }
    }

    /**
    * 预览大图
    * @Param: url  图片url
    */
    private void previewImage(String url){
        cc.shinichi.library.a_2.l().G(context).M(false).I(url).O();
    }
}
