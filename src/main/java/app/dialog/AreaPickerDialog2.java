/*
 * A two-level province and city picker shown as a full-width dialog at the bottom of the screen,
 * with one RecyclerView per level and two tab labels that switch between them. The constructor
 * inflates the layout, wires the clicks, copies the given provinces into the shared `provinces`
 * list and shows the province level. Tapping a province records its name and code, refills
 * `cities` from that province's children and switches to the city level; tapping a city records
 * its name and code. Confirm hands all four values to the AreaSelectListener only when both
 * indexes are set. Cancel and confirm do nothing until a listener is registered through
 * setOnBtnOnClickListener.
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
import com.obvetor.shouft.merchants.model.pojoVO.AreaBeanVO;

import app.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import app.adapter.BaseRecyclerAdapter;
import app.holder.RecyclerViewHolder;

public class AreaPickerDialog2 implements View.OnClickListener{

    public Dialog dialog;

    public Context context;
    public BaseRecyclerAdapter provinceAdapter;
    public BaseRecyclerAdapter cityAdapter;
    public AreaSelectListener listener;

    public String provinceCode;
    public String cityCode;
    public String provinceName;
    public String cityName;
    /**
     * Indexes into `provinces` and `cities`; -1 means nothing is chosen at that level, and
     * showProvinces, showCities and submitSelection all branch on that value.
     */
    public int selectedProvince = -1;
    public int selectedCity = -1;

    public TextView titleTextView;
    public TextView cancelTextView;
    public TextView confirmTextView;
    public TextView provinceTextView;
    public TextView cityTextView;

    public View provinceIndicator;
    public View cityIndicator;
    public RecyclerView provinceRecyclerView;
    public RecyclerView cityRecyclerView;

    /**
     * The province adapter is built over this same list instance, so changes show up after
     * notifyDataSetChanged rather than by passing a new list.
     */
    public List<AreaBeanVO> provinces = new ArrayList<>();
    /**
     * This list object is handed to cityAdapter once, so it is cleared and refilled in place and
     * never reassigned; replacing it would leave the adapter showing the old list.
     */
    public List<AreaBeanVO.ChildrenDTO> cities = new ArrayList<>();
    /**
     * `items` must be non-null, because ArrayList.addAll throws on null; the element references
     * are kept, so the select flags set later change the caller's AreaBeanVO objects.
     */
    public AreaPickerDialog2(Context context, String title, List<AreaBeanVO> items) {
        this.context = context;
        // 创建自定义 Dialog
        dialog = new Dialog(context, R.style.BottomDialog);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(false);

        // 设置 Dialog 布局在底部
        Window window = dialog.getWindow();
        // The content view must be set before the findViewById calls below, which search this
        // layout.
        window.setContentView(R.layout.custom_dialog_layout);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.BOTTOM;

        window.setAttributes(params);

        titleTextView = window.findViewById(R.id.title);
        cancelTextView = window.findViewById(R.id.cancel);
        confirmTextView = window.findViewById(R.id.confirm);
        provinceTextView = window.findViewById(R.id.tv_province);
        cityTextView = window.findViewById(R.id.tv_city);
        provinceIndicator = window.findViewById(R.id.v_province_border);
        cityIndicator = window.findViewById(R.id.v_city_border);
        provinceRecyclerView = window.findViewById(R.id.recycler_view_province);
        cityRecyclerView = window.findViewById(R.id.recycler_view_city);

        cancelTextView.setOnClickListener(this);
        confirmTextView.setOnClickListener(this);
        provinceTextView.setOnClickListener(this);
        cityTextView.setOnClickListener(this);

        // A null or empty title keeps whatever text the layout gives the title view.
        if (!TextUtils.isEmpty(title)) {
            titleTextView.setText(title);
        }
        provinces.addAll(items);
        initProvinces();
    }

    public void showDialog() {
        dialog.show();
    }

    public void closeDialog() {
        dialog.dismiss();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // The cancel callback and the close happen only when a listener is set; without one
            // the tap is ignored.
            case R.id.cancel:
                if(listener!=null){
                    listener.cancel();//调用取消回调方法
                    closeDialog();
                }
                break;
            case R.id.confirm:
                if (listener != null) {
                    submitSelection();
                }
                break;
            // Going back to the province tab clears the city mark and index and empties `cities`,
            // but keeps selectedProvince, so the tab keeps the province name instead of the
            // prompt.
            case R.id.tv_province:
                // 切换回省数据，只展示省
                if(selectedCity!=-1){
                    cities.get(selectedCity).setSelect(false);
                }
                selectedCity = -1;
                resetSelection(1);
                showProvinces();
                break;
            case R.id.tv_city:

                // resetSelection acts only on level 1, so level 2 leaves the current city choice
                // and list as they are; showCities(false) then redisplays them without scrolling.
                resetSelection(2);
                showCities(false);
                break;
        }
    }

    public final void initProvinces() {
        showProvinces();
    }

    /**
     * The adapter is created on the first call only; later calls just refresh it, and the
     * selection flags stored on the items decide which row is highlighted.
     */
    public final void showProvinces() {
        if (selectedProvince == -1) {
            provinceTextView.setText("请选择");
        }
        if (selectedCity == -1) {
            cityTextView.setText("");
        }
        provinceTextView.setTextColor(context.getResources().getColor(R.color.colorPrimary));
        cityTextView.setTextColor(context.getResources().getColor(R.color.title_color));
        provinceRecyclerView.setVisibility(View.VISIBLE);
        cityRecyclerView.setVisibility(View.GONE);
        provinceIndicator.setVisibility(View.VISIBLE);
        cityIndicator.setVisibility(View.GONE);

        if (provinceAdapter != null) {
            provinceAdapter.notifyDataSetChanged();
        } else {
            provinceRecyclerView.setLayoutManager(new LinearLayoutManager(context));
            provinceAdapter = new BaseRecyclerAdapter<AreaBeanVO>(context,R.layout.item_region,provinces) {
                @Override

                public void convert(RecyclerViewHolder holder, AreaBeanVO items, int position) {
                    TextView textView = (TextView) holder.getView(R.id.region_name);
                    ImageView imageView = (ImageView) holder.getView(R.id.region_select_ic);
                    textView.setText(items.getRegionName());
                    imageView.setVisibility(items.isSelect()?View.VISIBLE:View.GONE);
                    textView.setTextColor(context.getResources().getColor(items.isSelect()?R.color.colorPrimary:R.color.title_color));
                    // The lambda captures the position at bind time; notifyDataSetChanged after
                    // each pick rebinds every row, so the captured positions stay current.
                    holder.itemView.setOnClickListener(v -> onItemClick(position,v));
                }

                // Single choice: for a tap on row 2, every flag is cleared, provinces[2] is
                // marked, its name and code are stored, its children are unmarked and become the
                // city list, and the city level opens scrolled to the top.
                private void onItemClick(int position, View view) {
                    selectedProvince = position;
                    for(int i =0 ;i< provinces.size();i++){
                        provinces.get(i).setSelect(false);
                    }
                    provinces.get(position).setSelect(true);
                    provinceAdapter.notifyDataSetChanged();
                    provinceName = provinces.get(position).getRegionName();
                    provinceCode = provinces.get(position).getCupRegionCode();
                    cities.clear();

                    // Children are unmarked here so that a city picked under an earlier visit to
                    // this province is not still shown as selected.
                    for(int i =0 ;i< provinces.get(selectedProvince).getChildren().size();i++){
                        provinces.get(selectedProvince).getChildren().get(i).setSelect(false);
                    }
                    selectedCity = -1;
                    cities.addAll(provinces.get(selectedProvince).getChildren());
                    showCities(true);
                }
            };

            provinceRecyclerView.setAdapter(provinceAdapter);
        }



    }

    /**
     * Called before showProvinces when leaving the city level; the adapter check covers the case
     * where the city level was never opened, so no adapter is attached yet.
     */
    public final void resetSelection(int level) {
        if (level == 1) {
            cityName = "";
            cityCode = "";
            cities.clear();
            if(cityRecyclerView.getAdapter()!=null){
                cityRecyclerView.getAdapter().notifyDataSetChanged();
            }

        }
    }

    /**
     * `fist` is true after a new province is picked, so the list jumps to its first row; from the
     * tab it is false and the scroll position is kept. A newly created adapter already starts at
     * the top.
     */
    public final void showCities(boolean fist) {
        if(selectedProvince!=-1){
            provinceTextView.setText(provinces.get(selectedProvince).getRegionName());
        }
        if (selectedCity == -1) {
            cityTextView.setText("请选择");
        }
        provinceTextView.setTextColor(context.getResources().getColor(R.color.title_color));
        cityTextView.setTextColor(context.getResources().getColor(R.color.colorPrimary));
        provinceRecyclerView.setVisibility(View.GONE);
        cityRecyclerView.setVisibility(View.VISIBLE);
        provinceIndicator.setVisibility(View.GONE);
        cityIndicator.setVisibility(View.VISIBLE);
        if (cityAdapter != null) {
            cityAdapter.notifyDataSetChanged();
            if(fist){
                cityRecyclerView.scrollToPosition(0);
            }
        } else {
            cityRecyclerView.setLayoutManager(new LinearLayoutManager(context));
            cityAdapter = new BaseRecyclerAdapter<AreaBeanVO.ChildrenDTO>(context,R.layout.item_region,cities) {
                @Override

                public void convert(RecyclerViewHolder holder, AreaBeanVO.ChildrenDTO items, int position) {
                    TextView textView = (TextView) holder.getView(R.id.region_name);
                    ImageView imageView = (ImageView) holder.getView(R.id.region_select_ic);
                    textView.setText(items.getRegionName());
                    imageView.setVisibility(items.isSelect()?View.VISIBLE:View.GONE);
                    textView.setTextColor(context.getResources().getColor(items.isSelect()?R.color.colorPrimary:R.color.title_color));
                    holder.itemView.setOnClickListener(v -> onItemClick(position,v));
                }

                // Picking a city only updates the fields and the tab label; the dialog stays open
                // until confirm.
                private void onItemClick(int position, View view) {
                    selectedCity = position;
                    for(int i =0 ;i< cities.size();i++){
                        cities.get(i).setSelect(false);
                    }
                    cities.get(position).setSelect(true);
                    cityAdapter.notifyDataSetChanged();
                    cityName = cities.get(position).getRegionName();
                    cityCode = cities.get(position).getCupRegionCode();
                    cityTextView.setText(cityName);

                }
            };
            cityRecyclerView.setAdapter(cityAdapter);
        }


    }


    public void setOnBtnOnClickListener(AreaSelectListener listene) {

        listener = listene;
    }

    /**
     * Reached only from the confirm click with a listener set. For example, with a province chosen
     * and selectedCity still -1, a toast appears and the dialog stays open.
     */
    public final void submitSelection() {
        if (selectedProvince == -1 || selectedCity == -1) {
            ToastUtil.show2(context,"请选择完整的地址！");
            return;
        }
        // Call onSelected with the selected region names and codes
        listener.onSelected(provinceName, cityName, provinceCode, cityCode);
        closeDialog();
    }

    /**
     * onSelected receives the province name, city name, province code and city code, in that
     * order.
     */
    public interface AreaSelectListener {
        void onSelected(String provinceName, String cityName,
                        String provinceCode, String cityCode);

        void cancel();
    }
}
