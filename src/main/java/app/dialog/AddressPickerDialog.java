/*
 * Shows a bottom-anchored sheet where the user picks a three-level address from a tree of
 * GUnionScopAll items, with one RecyclerView and one tab per level. Tapping an item records its
 * name and code. It then clears the selection flags and index of the level below, refills that
 * level's list in place and switches to the next list. The index fields (-1 for nothing picked)
 * and the isSelect flags on the model items are the shared state that tab labels, row rendering
 * and submit all read. Confirm passes the six collected strings to AddressPickerListener only once
 * all three levels are picked.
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

import com.obvetor.shouft.merchants.model.GUnionScopAll;

import app.adapter.BaseRecyclerAdapter;
import app.holder.RecyclerViewHolder;
import app.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 地址选择弹窗
 */
public class AddressPickerDialog implements View.OnClickListener {

    public Context context;
    public Dialog dialog;
    public TextView cancelView;
    public TextView confirmView;
    public TextView titleView;
    /**
     * Confirm and Cancel act only when this is set, so call setOnBtnOnClickListener before the
     * user can tap them.
     */
    public AddressPickerListener listener;

    /**
     * Tabs work as breadcrumbs: a picked level shows its name, the level being chosen shows "请选择",
     * and levels not yet reachable are blank; tapping a tab switches to that level's list.
     */
    public TextView provinceTab;
    public TextView cityTab;
    public TextView districtTab;
    /**
     * Exactly one underline is VISIBLE at a time; the others are INVISIBLE rather than GONE, so
     * the tab row keeps its layout.
     */
    public View provinceLine;
    public View cityLine;
    public View districtLine;

    // RecyclerView 控件
    public RecyclerView provinceList;
    public RecyclerView cityList;
    public RecyclerView districtList;

    // 选中的索引
    public int provinceIndex = -1;
    /**
     * cityIndex goes back to -1 whenever a new top-level item is picked, and districtIndex
     * whenever a new city is picked.
     */
    public int cityIndex = -1;
    public int districtIndex = -1;

    /**
     * Each adapter is built on the first show of its list; later shows only call
     * notifyDataSetChanged on it.
     */
    public BaseRecyclerAdapter provinceAdapter;
    public BaseRecyclerAdapter cityAdapter;
    public BaseRecyclerAdapter districtAdapter;

    public List<GUnionScopAll> provinces=new ArrayList<>();
    /**
     * The adapters are constructed with these list objects, so cities and districts are refilled
     * with clear and addAll and never reassigned.
     */
    public List<GUnionScopAll.ChildrenDTO> cities = new ArrayList<>();
    public List<GUnionScopAll.ChildrenDTO.ChildrenDTO2> districts = new ArrayList<>();

    // 选中的值
    public String provinceName;
    /**
     * Each pair is filled from getMccName and getMcc of the tapped item and handed unchanged to
     * onAddressSelected.
     */
    public String cityName;
    public String districtName;
    public String provinceCode;
    public String cityCode;
    public String districtCode;

    /**
     * A null or empty title keeps the layout's own title text; provinces is copied into this
     * dialog's list, so a null list throws at addAll.
     */
    public AddressPickerDialog(Context context, String title, List<GUnionScopAll> provinces) {
        this.context = context;
        dialog = new Dialog(context, 2131820825);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        window.setContentView(2131427569);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Full width at the bottom of the screen, so the dialog opens as a sheet along the lower
        // edge.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);

        titleView = window.findViewById(R.id.title);
        cancelView = window.findViewById(R.id.cancel);
        confirmView = window.findViewById(R.id.confirm);

        // 初始化标签
        provinceTab = window.findViewById(R.id.tab_province);
        cityTab = window.findViewById(R.id.tab_city);
        districtTab = window.findViewById(R.id.tab_district);
        provinceLine = window.findViewById(R.id.line_province);
        cityLine = window.findViewById(R.id.line_city);
        districtLine = window.findViewById(R.id.line_district);

        // 初始化列表
        provinceList = window.findViewById(R.id.list_province);
        cityList = window.findViewById(R.id.list_city);
        districtList = window.findViewById(R.id.list_district);

        // 设置点击事件
        cancelView.setOnClickListener(this);
        confirmView.setOnClickListener(this);
        provinceTab.setOnClickListener(this);
        cityTab.setOnClickListener(this);
        districtTab.setOnClickListener(this);

        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }

        // 设置数据
        this.provinces.addAll(provinces);
        // Builds the top-level adapter immediately, so the first list is populated when show is
        // called.
        showInitialList();


    }

    public void show() {
        dialog.show();
    }

    /**
     * Tab taps pass needClear false, so returning to a level keeps that list's scroll position.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                if (listener != null) {
                    listener.cancel();
                    dismiss();
                }
                break;
            // Confirm goes through submit, which keeps the dialog open until the address is
            // complete.
            case R.id.confirm:
                if (listener != null) {
                    submit();
                }
                break;
            case R.id.tab_province:
                showProvinceList();
                break;
            case R.id.tab_city:
                showCityList(false);
                break;
            case R.id.tab_district:
                showDistrictList(false);
                break;
        }
    }

    public void setOnBtnOnClickListener(AddressPickerListener listener) {
        this.listener = listener;
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public interface AddressPickerListener {
        /**
         * 地址选择完成
         *
         * @param provinceName 省份名称
         * @param cityName     城市名称
         * @param districtName 区县名称
         * @param provinceCode 省份编码
         * @param cityCode     城市编码
         * @param districtCode 区县编码
         */
        void onAddressSelected(String provinceName, String cityName, String districtName,
                               String provinceCode, String cityCode, String districtCode);

        /**
         * 取消
         */
        void cancel();
    }

    /**
     * For example, with province and city picked but districtIndex still -1, a toast appears, the
     * listener is not called and the dialog stays open.
     */
    public final void submit() {
        if (provinceIndex == -1 || cityIndex == -1 || districtIndex == -1) {
            ToastUtil.show2(context, "请选择完整的地址！");
            return;
        }
        listener.onAddressSelected(provinceName, cityName, districtName, provinceCode, cityCode, districtCode);
        dismiss();
    }

    /**
     * The province tab shows the placeholder only while nothing is picked; the lower tabs are
     * blanked only when neither lower level has a pick, so coming back here keeps existing
     * breadcrumbs.
     */
    public final void showProvinceList() {
        if (provinceIndex == -1) {
            provinceTab.setText("请选择");
        }
        if (cityIndex==-1&&districtIndex==-1){
            cityTab.setText("");
            districtTab.setText("");
        }

        provinceList.setVisibility(View.VISIBLE);
        cityList.setVisibility(View.GONE);
        districtList.setVisibility(View.GONE);

        provinceLine.setVisibility(View.VISIBLE);
        cityLine.setVisibility(View.INVISIBLE);
        districtLine.setVisibility(View.INVISIBLE);

        if (provinceAdapter != null) {
            provinceAdapter.notifyDataSetChanged();
        } else {
            provinceList.setLayoutManager(new LinearLayoutManager(context));
            // Each row shows the item name; the check mark and the text colour follow the item's
            // isSelect flag, switching between two colour resources.
            provinceAdapter = new BaseRecyclerAdapter<GUnionScopAll>(context, R.layout.item_address_picker, provinces) {
                @Override
                public void convert(RecyclerViewHolder holder, GUnionScopAll item, int position) {
                    TextView nameView = (TextView) holder.getView(R.id.item_name);
                    ImageView selectedImg = (ImageView) holder.getView(R.id.selected_img);
                    nameView.setText(item.getMccName());
                    selectedImg.setVisibility(item.isSelect() ? View.VISIBLE : View.GONE);
                    nameView.setTextColor(context.getResources().getColor(
                            item.isSelect() ? 2131034211 : 2131034223));
                    // The click listener is rebound on every bind, capturing that row's position
                    // for selectProvince.
                    holder.itemView.setOnClickListener(v -> selectProvince(position, v));
                }

                // Single selection works by clearing every flag and then setting the tapped one.
                // For example, tapping row 2 after row 0 leaves flags false, false, true, sets
                // cityIndex to -1, and loads row 2's children into cities.
                private void selectProvince(int position, View view) {
                    provinceIndex = position;
                    for (int i = 0; i < provinces.size(); i++) {
                        provinces.get(i).setSelect(false);
                    }
                    provinces.get(position).setSelect(true);
                    provinceAdapter.notifyDataSetChanged();

                    // 更新省份名称和编码
                    provinceName = provinces.get(position).getMccName();
                    provinceCode = provinces.get(position).getMcc();

                    // 清空城市数据
                    cities.clear();
                    // The child objects are reused whenever this item is picked again, so their
                    // flags are cleared; otherwise a city chosen on an earlier visit would still
                    // render as checked.
                    for (int i=0;i<provinces.get(provinceIndex).getChildren().size();i++){
                        provinces.get(provinceIndex).getChildren().get(i).setSelect(false);
                    }
                    // 重置城市索引
                    cityIndex = -1;

                    // 加载城市数据
                    cities.addAll(provinces.get(provinceIndex).getChildren());
                    // needClear true scrolls the city list to the top, because its contents have
                    // just been replaced.
                    showCityList(true);

                }
            };
            provinceList.setAdapter(provinceAdapter);
        }
    }

    /**
     * needClear is true only when called after a new selection; a freshly created adapter needs no
     * scroll.
     */
    public final void showCityList(boolean needClear) {
        if (provinceIndex != -1) {
            provinceTab.setText(provinces.get(provinceIndex).getMccName());
        }
        // With no city picked, the city tab shows the placeholder and the district tab is blanked.
        if (cityIndex == -1) {
            cityTab.setText("请选择");
            districtTab.setText("");
        }

        provinceList.setVisibility(View.GONE);
        cityList.setVisibility(View.VISIBLE);
        districtList.setVisibility(View.GONE);

        provinceLine.setVisibility(View.INVISIBLE);
        cityLine.setVisibility(View.VISIBLE);
        districtLine.setVisibility(View.INVISIBLE);

        // 确保适配器存在
        if (cityAdapter != null) {
            cityAdapter.notifyDataSetChanged();
            if (needClear) {
                cityList.scrollToPosition(0); // 滚动到顶部
            }
        } else {
            cityList.setLayoutManager(new LinearLayoutManager(context));
            cityAdapter = new BaseRecyclerAdapter<GUnionScopAll.ChildrenDTO>(context, R.layout.item_address_picker, cities) {
                @Override
                public void convert(RecyclerViewHolder holder, GUnionScopAll.ChildrenDTO item,int position) {
                    TextView nameView = (TextView) holder.getView(R.id.item_name);
                    ImageView selectedImg = (ImageView) holder.getView(R.id.selected_img);

                    nameView.setText(item.getMccName());
                    selectedImg.setVisibility(item.isSelect() ? View.VISIBLE : View.GONE);
                    nameView.setTextColor(context.getResources().getColor(
                            item.isSelect() ? 2131034211 : 2131034223));
                    holder.itemView.setOnClickListener(v -> selectCity(position,v));
                }
                // Mirrors selectProvince one level down: it records the city, resets districtIndex
                // and the child flags, loads the city's children into districts and moves on to
                // the district list.
                private void selectCity(int position,View view) {
                    cityIndex = position;
                    for (int i = 0; i < cities.size(); i++) {
                        cities.get(i).setSelect(false);
                    }
                    cities.get(position).setSelect(true);
                    cityAdapter.notifyDataSetChanged();

                    // 更新城市名称和编码
                    cityName = cities.get(position).getMccName();
                    cityCode = cities.get(position).getMcc();

                    // 清空区县列表并加载新数据
                    districts.clear();
                    districtIndex = -1;
                    for (int i=0;i<cities.get(cityIndex).getChildren().size();i++){
                        cities.get(cityIndex).getChildren().get(i).setSelect(false);
                    }
                    districts.addAll(cities.get(cityIndex).getChildren());

                    showDistrictList(true);
                }
            };
            cityList.setAdapter(cityAdapter);
        }
    }

    /**
     * The district tab is reset to the placeholder first and replaced only by a pick that still
     * fits the current list.
     */
    public final void showDistrictList(boolean needClear) {
        // 更新Tab文本
        if (cityIndex != -1 && cities.size() > cityIndex) {
            cityTab.setText(cities.get(cityIndex).getMccName());
        }
        districtTab.setText("请选择");

        // The size check guards against an index beyond the current list; with districtIndex 3 and
        // two districts, the tab stays "请选择".
        if (districtIndex != -1 && districts.size() > districtIndex) {
            districtTab.setText(districts.get(districtIndex).getMccName());
        }

        provinceList.setVisibility(View.GONE);
        cityList.setVisibility(View.GONE);
        districtList.setVisibility(View.VISIBLE);

        provinceLine.setVisibility(View.INVISIBLE);
        cityLine.setVisibility(View.INVISIBLE);
        districtLine.setVisibility(View.VISIBLE);

        // 确保适配器存在
        if (districtAdapter != null) {
            districtAdapter.notifyDataSetChanged();
            if (needClear) {
                districtList.scrollToPosition(0); // 滚动到顶部
            }
        } else {
            districtList.setLayoutManager(new LinearLayoutManager(context));
            districtAdapter = new BaseRecyclerAdapter<GUnionScopAll.ChildrenDTO.ChildrenDTO2>(context, R.layout.item_address_picker, districts) {
                @Override
                public void convert(RecyclerViewHolder holder, GUnionScopAll.ChildrenDTO.ChildrenDTO2 item,int position) {
                    TextView nameView = (TextView) holder.getView(R.id.item_name);
                    ImageView selectedImg = (ImageView) holder.getView(R.id.selected_img);

                    nameView.setText(item.getMccName());
                    selectedImg.setVisibility(item.isSelect() ? View.VISIBLE : View.GONE);
                    nameView.setTextColor(context.getResources().getColor(
                            item.isSelect() ? 2131034211 : 2131034223));
                    holder.itemView.setOnClickListener(v -> selectDistrict(position,v));
                }
                // Last level: no further list opens, so the district tab is updated here directly.
                private void selectDistrict(int position,View view) {
                    districtIndex = position;
                    for (int i = 0; i < districts.size(); i++) {
                        districts.get(i).setSelect(false);
                    }
                    districts.get(position).setSelect(true);
                    districtAdapter.notifyDataSetChanged();

                    // 更新区县名称和编码
                    districtName = districts.get(position).getMccName();
                    districtCode = districts.get(position).getMcc();

                    // 更新Tab显示
                    districtTab.setText(districtName);
                }
            };
            districtList.setAdapter(districtAdapter);
        }
    }

    /**
     * Entry point used by the constructor; it currently just opens the top-level list.
     */
    public final void showInitialList() {
        showProvinceList();
    }
}
