/*
 * Binds wallet balance-change rows into list items, each with its change type, a signed amount in
 * yuan, the balance after the change, a dotted time and an icon chosen by change type. The remark
 * view appears only when the row has a remark, and tapping it passes that remark to
 * showRemarkDialog, which uses the context stored at construction to open a dialog with a title
 * and dismiss-only buttons.
 */
package app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvetor.shouft.merchants.R;
import com.obvetor.shouft.merchants.model.wallet.GWalletDetailsListModel;

import app.dialog.ConfirmDialog;
import app.util.NumberUtils;

import java.util.List;

import app.base.BaseListAdapter;
import app.base.BaseViewHolder2;

public class ChangeDetailAdapter extends BaseListAdapter<GWalletDetailsListModel.RowsDTO> {

    /**
     * Kept for showRemarkDialog, which needs it both to build the dialog and to resolve the right
     * button's color.
     */
    public Context context ;

    public ChangeDetailAdapter(Context context, int layoutRes, List<GWalletDetailsListModel.RowsDTO> list) {
        super(context, layoutRes, list);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder2 holder, GWalletDetailsListModel.RowsDTO rowsDTO) {
        ImageView icon = holder.getView(R.id.icon);
        TextView description = holder.getView(R.id.tv_reasons);
        TextView status = holder.getView(R.id.status);
        TextView money = holder.getView(R.id.money);
        TextView time = holder.getView(R.id.time);
        TextView money_residue = holder.getView(R.id.money_residue);

        status.setText(rowsDTO.getChangeTypeName());
        // A change status of 1 prints with "+" and any other status with "-"; status 1 and amount
        // 12 give "+", the formatted 12, then "元".
        money.setText((rowsDTO.getChangeStatus() == 1 ? "+" : "-")+NumberUtils.formatNumber(rowsDTO.getChangeAmount())+"元");
        money_residue.setText("余额："+NumberUtils.formatNumber(rowsDTO.getChangeAfterAmount())+"元");
        // getChangeTime must be non-null, and every "-" in it becomes ".".
        time.setText(rowsDTO.getChangeTime().replaceAll("-","."));
        icon.setImageResource(NumberUtils.getResIdByType(rowsDTO.getChangeType()));

        // Set on every bind because holders are reused, so a row without a remark hides a view
        // that an earlier row showed.
        description.setVisibility(TextUtils.isEmpty(rowsDTO.getRemark()) ? View.GONE : View.VISIBLE);
        description.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRemarkDialog(rowsDTO.getRemark());
            }
        });
    }

    public final void showRemarkDialog(String remark){
        ConfirmDialog dialog = new ConfirmDialog(this.context,remark,
                true,true,"","我知道了");
        // Both buttons only dismiss the dialog.
        dialog.setOnBtnOnClickListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void onRightClick(View view) {
                dialog.dismiss();
            }

            @Override
            public void onLeftClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.setRightButtonTextColor(context.getResources().getColor(R.color.color_0698E3));

        dialog.setTitle("说明");
        dialog.show();
    }

}
