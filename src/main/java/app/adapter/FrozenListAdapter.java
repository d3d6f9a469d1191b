/*
 * Renders freeze-audit rows, each showing the audit id, a status badge, a title picked from the
 * freeze mode, the reason and the add date. Tapping a row opens FrozenDetailsActivity for that
 * audit id. The action button appears only for statuses that allow a submission, and it passes the
 * audit id and issue remark to an ApplyListener set by the owner. The constructor's context is
 * cast to Activity when a row is tapped, so it must be an Activity.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvetor.shouft.merchants.R;
import com.obvetor.shouft.merchants.model.FreezeListModel;
import com.obvetor.shouft.merchants.ui.activity.other.FrozenDetailsActivity;
import com.obvetor.shouft.merchants.ui.base.BaseActivity;

import app.util.ActivityIntentBuilder;

import java.util.List;

import app.base.BaseListAdapter;
import app.base.BaseViewHolder2;

public class FrozenListAdapter extends BaseListAdapter<FreezeListModel.RowsDTO> {
    private Context context;
    private  ApplyListener applyListener;

    /**
     * Callback for the action button. It receives the tapped view, the row's audit id and its
     * issue remark.
     */
    public interface ApplyListener{
        public void onApplyClick(View view,String auditId,String issueRemark);
    }

    public FrozenListAdapter(Context context, int layoutResId, List<FreezeListModel.RowsDTO> data) {
        super(context, layoutResId, data);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder2 holder, FreezeListModel.RowsDTO rowsDTO) {
        LinearLayout item = (LinearLayout) holder.getView(R.id.item);
        TextView id = (TextView) holder.getView(R.id.id);
        LinearLayout status = (LinearLayout) holder.getView(R.id.status);
        TextView status_child = (TextView) holder.getView(R.id.status_child);
        TextView title = (TextView) holder.getView(R.id.title);
        TextView cause_child = (TextView) holder.getView(R.id.cause_child);
        TextView time = (TextView) holder.getView(R.id.time);
        LinearLayout btn = (LinearLayout) holder.getView(R.id.btn);
        TextView btn_child = (TextView) holder.getView(R.id.btn_child);
        id.setText("冻结ID："+rowsDTO.getAuditId());
        // Holders are reused, so the button is reset to INVISIBLE on every bind and only statuses
        // 0 and 2 make it visible again. INVISIBLE, unlike GONE, still keeps the button's space in
        // the layout.
        btn.setVisibility(View.INVISIBLE);
        // Audit status 0 reads 待提交, 1 reads 审核中, 2 reads 审核驳回 and 3 reads 审核通过. Each status also
        // sets its own badge background and text color.
        if (rowsDTO.getAuditStatus()==0){
            status.setBackgroundResource(R.drawable.topleftradiu5_paddingleft7_paddingtop1_paddingright10_paddingbottom2_bg_f797);
            status_child.setText("待提交");
            status_child.setTextColor(context.getResources().getColor(R.color.color_f79717));
            btn.setVisibility(View.VISIBLE);
            // With status 0 the button offers 申请解冻, and with status 2 (rejected) it offers 重新提交.
            btn_child.setText("申请解冻");
        }else if (rowsDTO.getAuditStatus()==1){
            status.setBackgroundResource(R.drawable.topleftradiu5_paddingleft7_paddingtop1_paddingright10_paddingbottom2_bg_0076ff);
            status_child.setText("审核中");
            status_child.setTextColor(context.getResources().getColor(R.color.color_0076ff));
        }else if (rowsDTO.getAuditStatus()==2){
            status.setBackgroundResource(R.drawable.topleftradiu5_paddingleft7_paddingtop1_paddingright10_paddingbottom2_f44356);
            status_child.setText("审核驳回");
            status_child.setTextColor(context.getResources().getColor(R.color.color_f44356));
            btn.setVisibility(View.VISIBLE);
            btn_child.setText("重新提交");
        }else if (rowsDTO.getAuditStatus()==3){
            status.setBackgroundResource(R.drawable.topleftradiu5_paddingleft7_paddingtop1_paddingright10_paddingbottom2_f79717);
            status_child.setText("审核通过");
            status_child.setTextColor(context.getResources().getColor(R.color.color_f79713));
        }
        // Freeze modes 0 to 3 each choose a fixed title. For any other mode value, no title text
        // is set on this bind.
        if (rowsDTO.getFrozenMode()==0){
            title.setText("商户预冻结");
        }else if (rowsDTO.getFrozenMode()==1){
            title.setText("银联风险预冻结");
        }else if (rowsDTO.getFrozenMode()==2){
            title.setText("结算状态冻结");
        }else if (rowsDTO.getFrozenMode()==3){
            title.setText("交易状态冻结");
        }
        cause_child.setText(rowsDTO.getFrozenReason());
        // Dashes become dots, so yyyy-MM-dd reads yyyy.MM.dd.
        time.setText(rowsDTO.getAddDate().replaceAll("-","."));
        item.setOnClickListener(new BaseActivity.SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The context must be an Activity here. The row's audit id is passed under the key
                // auditId through putString2.
                ActivityIntentBuilder.create((Activity) context)
                        .setTargetClass(FrozenDetailsActivity.class)
                        .putString2("auditId",rowsDTO.getAuditId())
                        .startActivity();
            }
        });
        btn.setOnClickListener(new BaseActivity.SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // If no ApplyListener has been set, a button tap does nothing.
                if (applyListener!=null){
                    applyListener.onApplyClick(v,rowsDTO.getAuditId(),rowsDTO.getIssueRemark());
                }
            }
        });
    }

    public void setApplyListener(ApplyListener applyListener){
        this.applyListener = applyListener;
    }
}
