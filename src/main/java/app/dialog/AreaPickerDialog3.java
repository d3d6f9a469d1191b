/*
 * Shows a full-width, bottom-anchored single-choice list of areas and reports the chosen area's
 * name and code through AreaSelectListener. The constructor builds the window, binds the buttons
 * and fills the list via setupList. Tapping a row marks that item selected in the caller's list,
 * redraws the rows and stores its position, name and code in the fields. Confirm hands those
 * stored values to the listener and closes the dialog, while cancel calls the listener's cancel
 * and closes it. Both buttons do nothing until setOnBtnOnClickListener has supplied a listener.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvetor.shouft.merchants.R;

import com.obvetor.shouft.merchants.model.GMerArea;

import app.util.ToastUtil;
import app.adapter.BaseRecyclerAdapter;
import app.holder.RecyclerViewHolder;

import java.util.List;

public class AreaPickerDialog3 implements View.OnClickListener {

    /**
     * The wrapped dialog; show and dismiss only forward to it, because this class is not itself a
     * Dialog.
     */
    public Dialog dialog;

    public Context context;

    public AreaSelectListener listener;

    public TextView titleText;
    public TextView cancelView;
    public TextView confirmView;
    public TextView tipText;
    public View listContainer;
    public RecyclerView recyclerView;

    public BaseRecyclerAdapter adapter;

    // 当前选中的下标
    public int selectedPosition = -1;

    // 选中的区域名称和编码
    public String selectedRegionName;
    /**
     * The name and code are written together on every row tap. They are read only once
     * selectedPosition has left its initial -1.
     */
    public String selectedRegionCode;

    public AreaPickerDialog3(Context context, String title, List<GMerArea> list) {
        this.context = context;
        dialog = new Dialog(context, 2131820825);
        // The back key cannot close the dialog, but a tap outside it can, and that path calls no
        // listener method.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(false);

        // 窗口
        Window window = dialog.getWindow();
        // Content is set on the window before the views are looked up, because every findViewById
        // below searches this window's content.
        window.setContentView(R.layout.dialog_area_picker_single);

        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Full width plus bottom gravity pins the dialog to the bottom edge of the screen.
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(layoutParams);

        // 初始化VIEW
        titleText = window.findViewById(R.id.title);
        cancelView = window.findViewById(R.id.select_cancel);
        confirmView = window.findViewById(R.id.select_confirm);
        tipText = window.findViewById(R.id.selected_tip);
        listContainer = window.findViewById(R.id.list_layout);
        recyclerView = window.findViewById(R.id.wheel_view_center);

        // 设置点击事件
        cancelView.setOnClickListener(this);
        confirmView.setOnClickListener(this);
        tipText.setOnClickListener(this);

        // An empty or null title keeps whatever title the layout already shows.
        if (!TextUtils.isEmpty(title)) {
            titleText.setText(title);
        }

        // 初始化列表
        setupList(list);

    }

    public void dismiss() {
        dialog.dismiss();
    }

    // 初始化列表
    public final void setupList(List<GMerArea> list) {
        // Each call resets the tip to its prompt and makes the list visible. When an adapter
        // already exists, the call only redraws it and returns, so the list argument is not handed
        // to that adapter.
        tipText.setText("请选择");
        tipText.setTextColor(context.getResources().getColor(2131034211));

        recyclerView.setVisibility(View.VISIBLE);
        listContainer.setVisibility(View.VISIBLE);
        // 刷新
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            return;
        }
        // 创建
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new BaseRecyclerAdapter<GMerArea>(context, R.layout.item_area_picker_single, list) {
            @Override
            public void convert(RecyclerViewHolder holder, GMerArea item, int position) {
                TextView nameText = (TextView) holder.getView(R.id.tv_name);
                ImageView selectedImg = (ImageView) holder.getView(R.id.selected_img);

                nameText.setText(item.getRegionName());
                selectedImg.setVisibility(item.isSelect() ? View.VISIBLE : View.GONE);
                nameText.setTextColor(context.getResources().getColor(item.isSelect() ? 2131034211 : 2131034223));

                // Clearing every flag before setting the tapped one leaves at most one item
                // selected, and the full redraw moves the check image. The flags are set on the
                // caller's own GMerArea objects, so they stay set after the dialog closes.
                holder.itemView.setOnClickListener(v -> {
                    selectedPosition = position;
                    for (int j = 0; j < list.size(); j++) {
                        list.get(j).setSelect(false);
                    }
                    list.get(position).setSelect(true);
                    adapter.notifyDataSetChanged();

                    selectedRegionName = list.get(position).getRegionName();
                    selectedRegionCode = list.get(position).getCupRegionCode();
                });
            }
        };

        recyclerView.setAdapter(adapter);

    }

    public void show() {
        dialog.show();
    }

    // 点击确定
    public final void confirmSelection() {
        // Without a tapped row, a toast asks for a choice and the dialog stays open. The listener
        // is called without a null check here, so this relies on onClick having checked it first.
        if (selectedPosition == -1) {
            ToastUtil.show2(context, "请选择地址！");
        } else {
            listener.onAreaSelected(selectedRegionName, selectedRegionCode);
            dismiss();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.select_cancel: // 取消按钮点击事件
                if (listener != null) {
                    listener.cancel();
                    dismiss();
                }
                break;
            case R.id.select_confirm: // 确认按钮点击事件
                if (listener != null) {
                    confirmSelection();
                }
                break;
        }
    }

    public void setOnBtnOnClickListener(AreaSelectListener listener) {
        this.listener = listener;
    }

    /**
     * cancel is sent by the cancel button. onAreaSelected receives the stored name and code of the
     * last tapped row.
     */
    public interface AreaSelectListener {
        void cancel();

        void onAreaSelected(String areaName, String areaCode);
    }
}
