/*
 * Bottom-anchored picker that walks the user through a three-level area hierarchy using three
 * tabs, each showing one list. The constructor copies the top-level items and shows the first tab.
 * Tapping an item there fills the shared cities list from that item's children and moves to the
 * second tab, and the second tab leads to the third the same way. Each level keeps its chosen
 * position as an index, where -1 means none, plus the chosen name and code. The check marks drawn
 * in the rows come from select flags stored on the model objects themselves. Confirm hands all six
 * values to OnConfirmListener only once every level has a selection.
 */
package app.dialog;

import android.annotation.SuppressLint;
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

import com.obvetor.shouft.merchants.model.GScanCodeUpScop;

import app.util.ToastUtil;

import app.adapter.BaseRecyclerAdapter;

import app.holder.RecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

public class AreaPickerDialog implements View.OnClickListener {

    private Context context;

    private Dialog dialog;
    private TextView titleView, cancelView, confirmView;
    private TextView provinceTab, cityTab, districtTab;
    private View provinceLine, cityLine, districtLine;
    private RecyclerView provinceList, cityList, districtList;

    private BaseRecyclerAdapter provinceAdapter, cityAdapter, districtAdapter;

    /**
     * -1 means nothing is chosen at that level, and submit() refuses to finish while any index is
     * still -1.
     */
    private int provinceIndex = -1;
    private int cityIndex = -1;
    private int districtIndex = -1;

    /**
     * Filled in by the selectItem handlers and read by submit() when it reports the result.
     */
    private String provinceName;
    private String cityName;
    private String districtName;

    private String provinceCode;
    private String cityCode;
    private String districtCode;

    /**
     * The adapters hold these lists by reference, so they are cleared and refilled in place rather
     * than replaced. The adapters pick up the new rows on notifyDataSetChanged.
     */
    List<GScanCodeUpScop> provinces = new ArrayList<>();
    List<GScanCodeUpScop.ChildrenDTO> cities = new ArrayList<>();
    List<GScanCodeUpScop.ChildrenDTO.ChildrenDTO2> districts = new ArrayList<>();
    /**
     * The province list must not be null, because addAll throws on null. Its elements are stored
     * by reference, so the select flags set later also change the caller's objects.
     */
    public AreaPickerDialog(Context context,String title, List<GScanCodeUpScop> province){
        this.context = context;
        dialog = new Dialog(context, 2131820825);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        window.setContentView(2131427568);
        WindowManager.LayoutParams params = window.getAttributes();
        // Full width and anchored to the bottom edge of the screen.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);


        titleView = window.findViewById(R.id.title);
        cancelView = window.findViewById(R.id.cancel);
        confirmView = window.findViewById(R.id.confirm);
        provinceTab = window.findViewById(R.id.content1);
        cityTab = window.findViewById(R.id.content2);
        districtTab = window.findViewById(R.id.content3);
        provinceLine = window.findViewById(R.id.viewLine1);
        cityLine = window.findViewById(R.id.viewLine2);
        districtLine = window.findViewById(R.id.viewLine3);
        provinceList = window.findViewById(R.id.recycler1);
        cityList = window.findViewById(R.id.recycler2);
        districtList = window.findViewById(R.id.recycler3);

        cancelView.setOnClickListener(this);
        confirmView.setOnClickListener(this);
        provinceTab.setOnClickListener(this);
        cityTab.setOnClickListener(this);
        districtTab.setOnClickListener(this);

        // A null or empty title leaves the layout's own title text in place.
        if (!TextUtils.isEmpty(title)){
            titleView.setText(title);
        }

        provinces.addAll(province);

        // Shows the first tab, which also creates the province adapter on this first call.
        resetTabs();

    }

    public void show(){
        dialog.show();
    }

    /**
     * The tab taps pass false so that returning to a tab keeps its scroll position.
     */
    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel://取消
                if(listener!=null){
                    listener.cancel();
                    dismiss();
                }

               break;
            case R.id.confirm:
                if(listener!=null){
                     submit();
                }
                break;
            case R.id.content1:
                showProvinceTab();
                break;
            case R.id.content2:
                showCityTab(false);
                break;
            case R.id.content3:
                showDistrictTab(false);
                break;
        }
    }

    /**
     * Checks all three indices before reporting. If any level is missing, it shows a toast and
     * leaves the dialog open so the user can finish choosing.
     */
    private void submit() {
        if(provinceIndex==-1 || cityIndex==-1 || districtIndex==-1){
            ToastUtil.show2(context,"请选择完整的地址！");
            return;
        }
        listener.onConfirm(provinceName,cityName,districtName,provinceCode,cityCode,districtCode);
        dismiss();
    }

    public OnConfirmListener listener;
    public void setOnBtnOnClickListener(OnConfirmListener listener){
          this.listener = listener;
    }
    public interface OnConfirmListener {

        void cancel();

        void onConfirm(String province, String city, String district, String provinceCode, String cityCode, String districtCode);

    }

    public void dismiss() {
        dialog.dismiss();
    }


    /**
     * Highlights the first tab and its underline, shows only the province list and builds the
     * province adapter on the first call; later calls only rebind the rows. The label shows the
     * prompt while no province is chosen. The other two labels are blanked only when neither lower
     * level has a choice.
     */
    @SuppressLint("NotifyDataSetChanged")
    private void showProvinceTab(){
        if (provinceIndex==-1){
            provinceTab.setText("请选择");
        }
        if (cityIndex == -1 && districtIndex == -1) {
            cityTab.setText("");
            districtTab.setText("");
        }
        provinceTab.setTextColor(context.getResources().getColor(2131034211));
        districtTab.setTextColor(context.getResources().getColor(2131034223));
        cityTab.setTextColor(context.getResources().getColor(2131034223));
        provinceList.setVisibility(View.VISIBLE);
        districtList.setVisibility(View.GONE);
        cityList.setVisibility(View.GONE);
        provinceLine.setVisibility(View.VISIBLE);
        districtLine.setVisibility(View.GONE);
        cityLine.setVisibility(View.GONE);
        if(provinceAdapter!=null){
            provinceAdapter.notifyDataSetChanged();
            return;
        }
          //初始化
        provinceList.setLayoutManager(new LinearLayoutManager(context));
        // All three levels use the same row layout: a name, plus a check mark and highlight colour
        // only on the model whose select flag is set.
        provinceAdapter = new BaseRecyclerAdapter<GScanCodeUpScop>(context,2131427661,provinces){

            @Override
            public void convert(RecyclerViewHolder holder, GScanCodeUpScop model, int position) {
                TextView itemTitle =
                        (TextView) holder.findView(R.id.tv);

                ImageView itemCheckBox = (ImageView) holder.findView(R.id.select);

                itemTitle.setText(model.getBusinessName());
                itemCheckBox.setVisibility(model.isSelect() ? View.VISIBLE : View.GONE);
                itemTitle.setTextColor(AreaPickerDialog.this.context.getResources().getColor(model.isSelect() ? 2131034211 : 2131034223));

                // The position is captured when the row is bound. notifyDataSetChanged rebinds
                // every row, which keeps these listeners in step with the list.
                holder.itemView.setOnClickListener(v -> selectItem(position,v));

            }

            @SuppressLint("NotifyDataSetChanged")
            private void selectItem(int index,View v) {
                provinceIndex = index;
                for (int i = 0; i < provinces.size(); i++) {
                    GScanCodeUpScop model = provinces.get(i);
                    model.setSelect(false);
                }
                GScanCodeUpScop model = provinces.get(index);
                model.setSelect(true);
                provinceAdapter.notifyDataSetChanged();

                provinceName = provinces.get(index).getBusinessName();
                provinceCode = provinces.get(index).getBusinessCode();

                cities.clear();
                GScanCodeUpScop province = provinces.get(provinceIndex);
                for (int i = 0; i < province.getChildren().size(); i++) {
                    province.getChildren().get(i).setSelect(false);
                }
                cityIndex = -1;
                cities.addAll(province.getChildren());

                showCityTab(true);
            }

        };



        provinceList.setAdapter(provinceAdapter);

    }

    /**
     * Relabels the first tab with the chosen province's name. isSwitchScroll is true only after a
     * new province is picked, so fresh rows start at the top, while tab taps keep the old
     * position. The scroll reset runs only when the adapter already exists, since a newly attached
     * adapter starts at the top anyway.
     */
    @SuppressLint("NotifyDataSetChanged")
    private void showCityTab(boolean isSwitchScroll) {
        if(provinceIndex!=-1){
            provinceTab.setText(provinces.get(provinceIndex).getBusinessName());
        }
        if (cityIndex == -1) {
            cityTab.setText("请选择");
            districtTab.setText("");
        }
        provinceTab.setTextColor(context.getResources().getColor(2131034223));
        districtTab.setTextColor(context.getResources().getColor(2131034223));
        cityTab.setTextColor(context.getResources().getColor(2131034211));
        provinceList.setVisibility(View.GONE);
        districtList.setVisibility(View.GONE);
        cityList.setVisibility(View.VISIBLE);
        provinceLine.setVisibility(View.GONE);
        districtLine.setVisibility(View.GONE);
        cityLine.setVisibility(View.VISIBLE);
        if(cityAdapter!=null){
            cityAdapter.notifyDataSetChanged();
            if (Boolean.TRUE.equals(isSwitchScroll)) {//是否需要滚到顶部
                cityList.scrollToPosition(0);
            }
            return;
        }
        //初始化
        cityList.setLayoutManager(new LinearLayoutManager(context));
        cityAdapter = new BaseRecyclerAdapter<GScanCodeUpScop.ChildrenDTO>(context,2131427661,cities){
            @Override
            public void convert(RecyclerViewHolder holder, GScanCodeUpScop.ChildrenDTO model, int position) {

                TextView itemTitle =
                        (TextView) holder.findView(R.id.tv);

                ImageView itemCheckBox = (ImageView) holder.findView(R.id.select);

                itemTitle.setText(model.getBusinessName());
                itemCheckBox.setVisibility(model.isSelect() ? View.VISIBLE : View.GONE);
                itemTitle.setTextColor(AreaPickerDialog.this.context.getResources().getColor(model.isSelect() ? 2131034211 : 2131034223));

                holder.itemView.setOnClickListener(v -> selectItem(position,v));
            }

            @SuppressLint("NotifyDataSetChanged")
            private void selectItem(int index,View v) {
                cityIndex = index;
                for (int i = 0; i < cities.size(); i++) {
                    GScanCodeUpScop.ChildrenDTO model = cities.get(i);
                    model.setSelect(false);
                }
                GScanCodeUpScop.ChildrenDTO model = cities.get(index);
                model.setSelect(true);
                cityAdapter.notifyDataSetChanged();

                cityName = cities.get(index).getBusinessName();
                // The city code is read from getChannelCode, while the other two levels read
                // getBusinessCode.
                cityCode = cities.get(index).getChannelCode();





                districts.clear();
                districtIndex = -1;

                for (int i = 0; i < cities.get(cityIndex).getChildren().size(); i++) {
                    cities.get(cityIndex).getChildren().get(i).setSelect(false);
                }

                districts.addAll(cities.get(cityIndex).getChildren());


                showDistrictTab(true);
            }
        };
        cityList.setAdapter(cityAdapter);


    }

    /**
     * The size checks skip relabelling when a stored index does not fit the current list. The
     * third label shows the chosen district's name, or the prompt when there is none.
     */
    private void showDistrictTab(boolean isSwitchScroll) {
        if (cityIndex != -1 && cities.size() > cityIndex) {
            cityTab.setText(cities.get(cityIndex).getBusinessName());
        }
        districtTab.setText("请选择");
        if (districtIndex != -1 && districts.size() > districtIndex) {
            districtTab.setText(districts.get(districtIndex).getBusinessName());
        }
        provinceTab.setTextColor(context.getResources().getColor(2131034223));
        cityTab.setTextColor(context.getResources().getColor(2131034223));
        districtTab.setTextColor(context.getResources().getColor(2131034211));
        provinceList.setVisibility(View.GONE);
        cityList.setVisibility(View.GONE);
        districtList.setVisibility(View.VISIBLE);
        provinceLine.setVisibility(View.GONE);
        cityLine.setVisibility(View.GONE);
        districtLine.setVisibility(View.VISIBLE);
        if(districtAdapter!=null){
            districtAdapter.notifyDataSetChanged();
            if (Boolean.TRUE.equals(isSwitchScroll)) {//是否需要滚到顶部
                districtList.scrollToPosition(0);
            }
            return;
        }
        //初始化
        districtList.setLayoutManager(new LinearLayoutManager(context));
        districtAdapter = new BaseRecyclerAdapter<GScanCodeUpScop.ChildrenDTO.ChildrenDTO2>(context,2131427661,districts) {
            @Override
            public void convert(RecyclerViewHolder holder, GScanCodeUpScop.ChildrenDTO.ChildrenDTO2 model, int position) {
                TextView itemTitle =
                        (TextView) holder.findView(R.id.tv);

                ImageView itemCheckBox = (ImageView) holder.findView(R.id.select);

                itemTitle.setText(model.getBusinessName());
                itemCheckBox.setVisibility(model.isSelect() ? View.VISIBLE : View.GONE);
                itemTitle.setTextColor(AreaPickerDialog.this.context.getResources().getColor(model.isSelect() ? 2131034211 : 2131034223));

                holder.itemView.setOnClickListener(v -> selectItem(position,v));
            }

            @SuppressLint("NotifyDataSetChanged")
            private void selectItem(int index,View v) {
                districtIndex = index;
                for (int i = 0; i < districts.size(); i++) {
                    GScanCodeUpScop.ChildrenDTO.ChildrenDTO2 model = districts.get(i);
                    model.setSelect(false);
                }
                GScanCodeUpScop.ChildrenDTO.ChildrenDTO2 model = districts.get(index);
                model.setSelect(true);
                districtAdapter.notifyDataSetChanged();

                districtName = districts.get(index).getBusinessName();
                districtCode = districts.get(index).getBusinessCode();
                districtTab.setText(districtName);


            }
        };
        districtList.setAdapter(districtAdapter);

    }

    /**
     * Only shows the first tab; it leaves every stored index, name and code as it was.
     */
    private void resetTabs(){
        showProvinceTab();
    }

}
