/*
 * Shows the merchant's bank cards in up to five sections, each with its own list, RecyclerView,
 * count label and expand row. initView reads channelFlag, registers with EventBus, wires the title
 * bar and calls presenter.load(). onSuccess handles result code 101: it parses the JSON as
 * GCardMangerModel and refills the lists in a fixed order. For each section it sets the
 * visibility, the count and the expand row, adds a first bottom-spacing decoration and binds an
 * adapter. addBottomSpacing and setupRecycler share the type numbers 1 credit, 2 settle, 3
 * magnetic, 4 trans and 5 industry. onClick re-runs both helpers for one section, and a matching
 * EventBus string reloads every section.
 */
package com.obvetor.shouft.merchants.ui.activity.other;

import app.presenter.DataPresenter;
import app.ui.callback.MerchantView;
import app.adapter.BaseRecyclerAdapter;
import app.holder.RecyclerViewHolder;
import app.util.ActivityIntentBuilder;
import app.util.DensityUtils;
import app.util.MerchantDisplayMapper;
import app.util.StatusBarUtils2;
import app.util.ToastUtil;

import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.obvetor.shouft.merchants.R;
import com.obvetor.shouft.merchants.model.GCardMangerModel;
import com.obvetor.shouft.merchants.ui.activity.cardpackage.AddAuthCardActivity;
import com.obvetor.shouft.merchants.ui.base.BaseActivity;
import com.obvetor.shouft.merchants.widget.TitlebarView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own MerchantView, so the DataPresenter from createPresenter reports loading, errors
 * and results back through the methods below.
 */
public class CardManagementActivity extends BaseActivity<MerchantView , DataPresenter> implements MerchantView {

    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.ly_openOrclose)
    public LinearLayout ly_openOrclose;
    @BindView(R.id.tv_openOrclose)
    public TextView tv_openOrclose;//展开
    @BindView(R.id.img_openOrclose)
    public ImageView img_openOrclose;
    @BindView(R.id.recycler)
    public RecyclerView recycler;

    @BindView(R.id.ly_citiaoka)
    public LinearLayout ly_citiaoka;
    @BindView(R.id.ly_openOrclose3)
    public LinearLayout ly_openOrclose3;
    @BindView(R.id.tv_openOrclose3)
    public TextView tv_openOrclose3;//展开
    @BindView(R.id.img_openOrclose3)
    public ImageView img_openOrclose3;
    @BindView(R.id.recycler_ci)
    public RecyclerView recycler_ci;

    @BindView(R.id.ly_tran)
    public LinearLayout ly_tran;
    @BindView(R.id.ly_tranOpenOrclose)
    public LinearLayout ly_tranOpenOrclose;
    @BindView(R.id.tv_tranOpenOrclose)
    public TextView tv_tranOpenOrclose;//展开
    @BindView(R.id.img_tranOpenOrclose)
    public ImageView img_tranOpenOrclose;
    @BindView(R.id.recyclerTran)
    public RecyclerView recyclerTran;

    @BindView(R.id.ly_tradeCard)
    public LinearLayout ly_tradeCard;
    @BindView(R.id.ly_tradeCardOpenClose)
    public LinearLayout ly_tradeCardOpenClose;
    @BindView(R.id.tv_tradeCard)
    public TextView tv_tradeCard;//展开
    @BindView(R.id.img_tradeCard)
    public ImageView img_tradeCard;
    @BindView(R.id.recycler_tradeCard)
    public RecyclerView recycler_tradeCard;

    @BindView(R.id.jiaoyika_preference)
    public TextView jiaoyika_preference;
    @BindView(R.id.ly_preference)
    public LinearLayout ly_preference;

    @BindView(R.id.recycler_debitCard)
    public RecyclerView recycler_debitCard;
    @BindView(R.id.debitCard_total)
    public TextView debitCard_total;
    @BindView(R.id.citiaoka_total)
    public TextView citiaoka_total;
    @BindView(R.id.tran_total)
    public TextView tran_total;
    @BindView(R.id.tradeCard_total)
    public TextView tradeCard_total;
    @BindView(R.id.debitCardLin)
    public LinearLayout debitCardLin;
    @BindView(R.id.debitCardOpenLin)
    public LinearLayout debitCardOpenLin;
    @BindView(R.id.debitCardTv)
    public TextView debitCardTv;//展开
    @BindView(R.id.debitCardClose)
    public ImageView debitCardClose;
    /**
     * The five flags start collapsed and flip only in onClick. A reload through onSuccess does
     * not reset them.
     */
    public boolean ownExpanded = false;// 展开状态标志
    public boolean magneticCardExpanded = false;// 展开状态标志
    public boolean tradeCardExpanded = false;// 展开状态标志
    public boolean transExpanded = false;// 展开状态标志
    public boolean debitCardExpanded = false;// 展开状态标志
    /**
     * The adapters and spacing decorations read these five fields. Credit and settle keep one
     * instance across reloads, while the magnetic, trans and industry fields are replaced with the
     * parsed lists on each successful load.
     */
    public List<GCardMangerModel.DataDTO.CreditCardQueryVOSDTO> creditCardList = new ArrayList<>();
    public List<GCardMangerModel.DataDTO.SettleCardQueryVOSDTO> settleCardList = new ArrayList<>();
    public List<GCardMangerModel.DataDTO.MagneticCardQueryVOSDTO> magneticCardList = new ArrayList<>();
    public List<GCardMangerModel.DataDTO.TransCardQueryVOSDTO> transCardList = new ArrayList<>();
    public List<GCardMangerModel.DataDTO.IndustryCardQueryVOSDTO> industryCardList = new ArrayList<>();
    /**
     * Read once from the launching intent in initView. Only "ZF" and "QB" change behaviour here,
     * and it is passed on unchanged when adding a card.
     */
    public String channelFlag;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(String statusNum) {
        // Only this exact string triggers a reload, and any other String posted on the bus is
        // ignored. Delivery is on the main thread, so the reload starts from the UI thread just
        // like the first load in initView.
        if (statusNum.equals("reflashkCardPackageManagement")){
            presenter.load();
        }

    }

    @Override
    public DataPresenter createPresenter() {
        return new DataPresenter();
    }

    /**
     * Pairs with showLoading: any message opens the loading dialog, and this call closes it.
     */
    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void showLoading(String msg) {
        showLoadingDialog(msg);
    }

    @Override
    public void onError(String msg) {
        // Errors appear only as a toast, and every section keeps whatever it showed before.
        ToastUtil.show2(activity, msg);
    }

    @Override
    public int getLayoutId() {
        return 2131427383;
    }

    @Override
    public void onSuccess (int code, String json) {

        // Only code 101 is handled here. Results with any other code leave the screen unchanged.
        switch (code) {
            case 101:
                GCardMangerModel cardMangerModel = JSON.parseObject(json, GCardMangerModel.class);
                GCardMangerModel.DataDTO data = cardMangerModel.getData();
                // A value of 1 marks a usable response. Any other value shows the server's message
                // as a toast and touches no section.
                if (cardMangerModel.getCode() == 1) {
                    // Empty or null data ends the handling before any list is cleared, so the
                    // previous cards stay on screen.
                    if ("{}".equals(JSON.toJSONString(data)) || data == null) {
                        return;
                    }
                    creditCardList.clear();
                    // clear() followed by addAll keeps the same list instance that the current
                    // adapter and decoration already hold. addAll needs getCreditCardQueryVOS to
                    // return a non-null list.
                    creditCardList.addAll(data.getCreditCardQueryVOS());
                    //贷记卡
                    if ("ZF".equals(channelFlag)) {
                        // The credit section's visibility changes only under "ZF". Under other
                        // flags it keeps its earlier state, which initView sets to hidden for
                        // "QB".
                        ly_preference.setVisibility(creditCardList.size() == 0 ? View.GONE : View.VISIBLE);

                    }
                    // The count goes inside full-width parentheses, so four cards show as "（4）".
                    jiaoyika_preference.setText("（" + creditCardList.size() + "）");
                    // Spacing rule, applied the same way in every section: three or fewer cards
                    // get +10dp, more than three get -10dp. Decorations stack, so the toggle in
                    // onClick adds ±20dp on top. Example with four cards: -10dp at load, +20dp on
                    // expand gives 10dp, and -20dp on collapse gives -10dp again. A reload adds no
                    // load-time gap once the recycler has a decoration, so the gaps do not grow.
                    if (creditCardList.size() <= 3) {
                        ly_openOrclose.setVisibility(View.GONE);
                        if (recycler.getItemDecorationCount() == 0) addBottomSpacing(DensityUtils.dp2px(this, 10f), 1);
                    } else {
                        ly_openOrclose.setVisibility(View.VISIBLE);
                        if (recycler.getItemDecorationCount() == 0) addBottomSpacing(-DensityUtils.dp2px(this, 10f), 1);
                    }
                    // Binding comes after the list is filled and the decoration is added, so the
                    // new adapter sees both.
                    setupRecycler(1);

                    //借记卡
                    settleCardList.clear();
                    settleCardList.addAll(data.getSettleCardQueryVOS());
                    // Unlike the credit and industry sections, this section hides when empty under
                    // every channel flag.
                    debitCardLin.setVisibility(settleCardList.size() == 0 ? View.GONE : View.VISIBLE);
                    debitCard_total.setText("（" + settleCardList.size() + "）");
                    if (settleCardList.size() <= 3) {
                        debitCardOpenLin.setVisibility(View.GONE);
                        if (recycler_debitCard.getItemDecorationCount() == 0) addBottomSpacing(DensityUtils.dp2px(this, 10f), 2);
                    } else {
                        debitCardOpenLin.setVisibility(View.VISIBLE);
                        if (recycler_debitCard.getItemDecorationCount() == 0) addBottomSpacing(-DensityUtils.dp2px(this, 10f), 2);
                    }
                    setupRecycler(2);

                    //磁条卡
                    magneticCardList.clear();
                    // The clear() above empties the old instance, and then the field points at the
                    // parsed list. setupRecycler(3) binds the new instance, and the decoration
                    // reads the field, so it sees the new list too. size() below needs this list
                    // to be non-null.
                    magneticCardList = data.getMagneticCardQueryVOS();
                    ly_citiaoka.setVisibility(magneticCardList.size() == 0 ? View.GONE : View.VISIBLE);
                    citiaoka_total.setText("（" + magneticCardList.size() + "）");
                    if (magneticCardList.size() <= 3) {
                        ly_openOrclose3.setVisibility(View.GONE);
                        if (recycler_ci.getItemDecorationCount() == 0) addBottomSpacing(DensityUtils.dp2px(this, 10f), 3);
                    } else {
                        ly_openOrclose3.setVisibility(View.VISIBLE);
                        if (recycler_ci.getItemDecorationCount() == 0) addBottomSpacing(-DensityUtils.dp2px(this, 10f), 3);
                    }
                    setupRecycler(3);

                    transCardList.clear();
                    transCardList = data.getTransCardQueryVOS();
                    // A null trans list is swapped for an empty one and the handling stops here.
                    // Neither the trans section nor the industry section is updated for this
                    // response, and both keep their earlier views.
                    if (transCardList == null) { transCardList = new ArrayList<>(); return; }

                    ly_tran.setVisibility(transCardList.size() == 0 ? View.GONE : View.VISIBLE);
                    tran_total.setText("（" + transCardList.size() + "）");
                    if (transCardList.size() <= 3) {
                        ly_tranOpenOrclose.setVisibility(View.GONE);
                        if (recyclerTran.getItemDecorationCount() == 0) addBottomSpacing(DensityUtils.dp2px(this, 10f), 4);
                    } else {
                        ly_tranOpenOrclose.setVisibility(View.VISIBLE);
                        if (recyclerTran.getItemDecorationCount() == 0) addBottomSpacing(-DensityUtils.dp2px(this, 10f), 4);
                    }
                    setupRecycler(4);

                    industryCardList.clear();
                    industryCardList = data.getIndustryCardQueryVOS();
                    // The same applies to a null industry list: it becomes empty and the handling
                    // ends before the section's views are touched.
                    if (industryCardList == null) { industryCardList = new ArrayList<>(); return; }
                    if ("ZF".equals(channelFlag)) {
                        // As with the credit section, the industry section shows or hides only
                        // under "ZF".
                        ly_tradeCard.setVisibility(industryCardList.size() == 0 ? View.GONE : View.VISIBLE);
                    }
                    tradeCard_total.setText("（" + industryCardList.size() + "）");
                    if (industryCardList.size() <= 3) {
                        ly_tradeCardOpenClose.setVisibility(View.GONE);
                        if (recycler_tradeCard.getItemDecorationCount() == 0) addBottomSpacing(DensityUtils.dp2px(this, 10f), 5);
                    } else {
                        ly_tradeCardOpenClose.setVisibility(View.VISIBLE);
                        if (recycler_tradeCard.getItemDecorationCount() == 0) addBottomSpacing(-DensityUtils.dp2px(this, 10f), 5);
                    }
                    setupRecycler(5);
                } else {
                    // A failed result still leaves every list and view as the last successful load
                    // set them.
                    ToastUtil.show2(this, cardMangerModel.getMessage());
                }
                break;
        }
    }

    @Override
    public void initView() {
        StatusBarUtils2.setTranslucent(this);
        StatusBarUtils2.setTextMode(this, true, true);
        // Registration happens before the first load, so a reload event can arrive at any point
        // after this. onDestroy undoes it.
        EventBus.getDefault().register(this);
        // Read before the title bar, the "QB" check and the first load, because all three use it.
        // A missing extra gives null, which matches neither "QB" nor "ZF", since every check puts
        // the literal first.
        channelFlag = getIntent().getStringExtra("channelFlag");
        titlebarView.setRightTextColor(getResources().getColor(R.color.theme_red));
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
                // Opens AddAuthCardActivity with the same channelFlag this screen was started
                // with.
                ActivityIntentBuilder.from(activity).putString("channelFlag", channelFlag).setTargetClass(AddAuthCardActivity.class).startActivity();
            }
        });
        // Applied before the first load. Under "QB" nothing later shows these sections, because
        // onSuccess only changes their visibility under "ZF".
        if ("QB".equals(channelFlag)) {
            ly_preference.setVisibility(View.GONE);
            ly_tradeCard.setVisibility(View.GONE);
        }
        // First request. Its result arrives in onSuccess, which fills all five sections.
        presenter.load();
    }

    /**
     * 动态内边距
     *
     * @param space
     */
    public final void addBottomSpacing(int space, int type) {
        // Each call attaches one more decoration and none is ever removed, so repeated calls on a
        // recycler add up. The type picks the recycler just as in setupRecycler, and any other
        // value does nothing.
        if (type == 1) {
            recycler.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    // The list field is read at layout time, not when the decoration is created,
                    // so a replaced list is picked up. Every row except the last gets the offset:
                    // with three cards, positions 0 and 1 get space and position 2 gets none. With
                    // an empty list the target is -1 and no row matches.
                    if (parent.getChildPosition(view) != creditCardList.size() - 1) {
                        outRect.bottom = space;
                    }
                }
            });
        } else if (type == 2) {
            recycler_debitCard.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    if (parent.getChildPosition(view) != settleCardList.size() - 1) {
                        outRect.bottom = space;
                    }
                }
            });
        } else if (type == 3) {
            recycler_ci.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    if (parent.getChildPosition(view) != magneticCardList.size() - 1) {
                        outRect.bottom = space;
                    }
                }
            });
        } else if (type == 4) {
            recyclerTran.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    if (parent.getChildPosition(view) != transCardList.size() - 1) {
                        outRect.bottom = space;
                    }
                }
            });
        } else if (type == 5) {
            recycler_tradeCard.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    if (parent.getChildPosition(view) != industryCardList.size() - 1) {
                        outRect.bottom = space;
                    }
                }
            });
        }

    }

    /**
     * 绑定卡片列表
     */
    public final void setupRecycler(int type) {
        // Each call installs a new LinearLayoutManager and a new adapter over the current list
        // field. Both the load path and onClick call it after changing a list or adding a
        // decoration. Any type other than 1 to 5 does nothing.
        if (type == 1) {
            recycler.setLayoutManager(new LinearLayoutManager(this));
            recycler.setAdapter(new BaseRecyclerAdapter<GCardMangerModel.DataDTO.CreditCardQueryVOSDTO>(this, 2131427634, creditCardList) {
                @Override
                public void convert(RecyclerViewHolder holder, GCardMangerModel.DataDTO.CreditCardQueryVOSDTO dtoXX, int position) {
                    // The icon and the background colour both come from MerchantDisplayMapper,
                    // keyed by the same bank name.
                    holder.setImageResource(R.id.rootView, MerchantDisplayMapper.getBankSmallIconRes(dtoXX.getBankName()));
                    holder.setBackgroundColor(R.id.img, MerchantDisplayMapper.getBankBgRes(dtoXX.getBankName()));
                    holder.setText(R.id.name, dtoXX.getBankName());
                    // getCardBelongType() == 1 selects "本人卡", and every other value, including 0,
                    // selects "非本人卡".
                    holder.setText(R.id.cardType, dtoXX.getCardBelongType() == 1 ? "本人卡" : "非本人卡");
                    // Keeps the first and last four characters, so "1234567890123456" shows as
                    // "1234 **** **** 3456". The number needs at least four characters, or
                    // substring throws.
                    holder.setText(R.id.number, dtoXX.getCardNumber().substring(0, 4) + " **** **** " + dtoXX.getCardNumber().substring(dtoXX.getCardNumber().length() - 4));
                }
            });
        } else if (type == 2) {
            recycler_debitCard.setLayoutManager(new LinearLayoutManager(this));
            recycler_debitCard.setAdapter(new BaseRecyclerAdapter<GCardMangerModel.DataDTO.SettleCardQueryVOSDTO>(this, 2131427634, settleCardList) {
                @Override
                public void convert(RecyclerViewHolder holder, GCardMangerModel.DataDTO.SettleCardQueryVOSDTO dtoXX, int position) {
                    holder.setImageResource(R.id.rootView, MerchantDisplayMapper.getBankSmallIconRes(dtoXX.getBankName()));
                    holder.setBackgroundColor(R.id.img, MerchantDisplayMapper.getBankBgRes(dtoXX.getBankName()));
                    holder.setText(R.id.name, dtoXX.getBankName());
                    holder.setText(R.id.cardType, dtoXX.getCardBelongType() == 1 ? "本人卡" : "非本人卡");
                    holder.setText(R.id.number, dtoXX.getCardNumber().substring(0, 4) + " **** **** " + dtoXX.getCardNumber().substring(dtoXX.getCardNumber().length() - 4));
                    // Only settle-card rows set codeLifting, and it is visible only when
                    // getChannelType() is 2.
                    holder.setVisible(R.id.codeLifting, dtoXX.getChannelType() == 2);

                }
            });
        } else if (type == 3) {
            recycler_ci.setLayoutManager(new LinearLayoutManager(this));
            // Sections 3 to 5 bind icon, background, name, ownership label and masked number the
            // same way as section 1, but without codeLifting.
            recycler_ci.setAdapter(new BaseRecyclerAdapter<GCardMangerModel.DataDTO.MagneticCardQueryVOSDTO>(this, 2131427634, magneticCardList) {
                @Override
                public void convert(RecyclerViewHolder holder, GCardMangerModel.DataDTO.MagneticCardQueryVOSDTO dtoXX, int position) {
                    holder.setImageResource(R.id.rootView, MerchantDisplayMapper.getBankSmallIconRes(dtoXX.getBankName()));
                    holder.setBackgroundColor(R.id.img, MerchantDisplayMapper.getBankBgRes(dtoXX.getBankName()));
                    holder.setText(R.id.name, dtoXX.getBankName());
                    holder.setText(R.id.cardType, dtoXX.getCardBelongType() == 1 ? "本人卡" : "非本人卡");
                    holder.setText(R.id.number, dtoXX.getCardNumber().substring(0, 4) + " **** **** " + dtoXX.getCardNumber().substring(dtoXX.getCardNumber().length() - 4));
                }
            });
        } else if (type == 4) {
            recyclerTran.setLayoutManager(new LinearLayoutManager(this));
            recyclerTran.setAdapter(new BaseRecyclerAdapter<GCardMangerModel.DataDTO.TransCardQueryVOSDTO>(this, 2131427634, transCardList) {
                @Override
                public void convert(RecyclerViewHolder holder, GCardMangerModel.DataDTO.TransCardQueryVOSDTO dtoXX, int position) {
                    holder.setImageResource(R.id.rootView, MerchantDisplayMapper.getBankSmallIconRes(dtoXX.getBankName()));
                    holder.setBackgroundColor(R.id.img, MerchantDisplayMapper.getBankBgRes(dtoXX.getBankName()));
                    holder.setText(R.id.name, dtoXX.getBankName());
                    holder.setText(R.id.cardType, dtoXX.getCardBelongType() == 1 ? "本人卡" : "非本人卡");
                    holder.setText(R.id.number, dtoXX.getCardNumber().substring(0, 4) + " **** **** " + dtoXX.getCardNumber().substring(dtoXX.getCardNumber().length() - 4));
                }
            });
        } else if (type == 5) {
            recycler_tradeCard.setLayoutManager(new LinearLayoutManager(this));
            recycler_tradeCard.setAdapter(new BaseRecyclerAdapter<GCardMangerModel.DataDTO.IndustryCardQueryVOSDTO>(this, 2131427634, industryCardList) {
                @Override
                public void convert(RecyclerViewHolder holder, GCardMangerModel.DataDTO.IndustryCardQueryVOSDTO dtoXX, int position) {
                    holder.setImageResource(R.id.rootView, MerchantDisplayMapper.getBankSmallIconRes(dtoXX.getBankName()));
                    holder.setBackgroundColor(R.id.img, MerchantDisplayMapper.getBankBgRes(dtoXX.getBankName()));
                    holder.setText(R.id.name, dtoXX.getBankName());
                    holder.setText(R.id.cardType, dtoXX.getCardBelongType() == 1 ? "本人卡" : "非本人卡");
                    holder.setText(R.id.number, dtoXX.getCardNumber().substring(0, 4) + " **** **** " + dtoXX.getCardNumber().substring(dtoXX.getCardNumber().length() - 4));
                }
            });
        }

    }

    @OnClick({R.id.ly_openOrclose, R.id.debitCardOpenLin, R.id.ly_openOrclose3, R.id.ly_tranOpenOrclose, R.id.ly_tradeCardOpenClose})
    public void onClick(View view) {
        // Every branch follows the same steps for its own section. It flips the flag, swaps the
        // label between "展开" and "收起" and the arrow between frozen_down and frozen_up, adds a
        // ±20dp decoration, then rebinds through setupRecycler with the same type number.
        switch (view.getId()) {
            case R.id.ly_openOrclose:
                // onSuccess makes this row visible only when the credit list has more than three
                // cards.
                ownExpanded = !ownExpanded;
                tv_openOrclose.setText(ownExpanded ? "收起" : "展开");
                img_openOrclose.setBackgroundResource(ownExpanded ? R.mipmap.frozen_up : R.mipmap.frozen_down);
                addBottomSpacing(ownExpanded ? DensityUtils.dp2px(this, 20f) : -DensityUtils.dp2px(this, 20f), 1);
                // The rebind gives the same list to a new adapter. The added decoration applies to
                // every row except the last.
                setupRecycler(1);
                break;
            case R.id.ly_openOrclose3:
                // Toggling the magnetic section, with the same steps as the credit branch.
                magneticCardExpanded = !magneticCardExpanded;
                tv_openOrclose3.setText(magneticCardExpanded ? "收起" : "展开");
                img_openOrclose3.setBackgroundResource(magneticCardExpanded ? R.mipmap.frozen_up : R.mipmap.frozen_down);
                addBottomSpacing(magneticCardExpanded ? DensityUtils.dp2px(this, 20f) : -DensityUtils.dp2px(this, 20f), 3);
                setupRecycler(3);
                break;
            case R.id.debitCardOpenLin:
                // Toggling the settle section, which uses type 2 in both helpers.
                debitCardExpanded = !debitCardExpanded;
                debitCardTv.setText(debitCardExpanded ? "收起" : "展开");
                debitCardClose.setBackgroundResource(debitCardExpanded ? R.mipmap.frozen_up : R.mipmap.frozen_down);
                addBottomSpacing(debitCardExpanded ? DensityUtils.dp2px(this, 20f) : -DensityUtils.dp2px(this, 20f), 2);
                setupRecycler(2);
                break;
            case R.id.ly_tranOpenOrclose:
                // Toggling the trans section, which uses type 4 in both helpers.
                transExpanded = !transExpanded;
                tv_tranOpenOrclose.setText(transExpanded ? "收起" : "展开");
                img_tranOpenOrclose.setBackgroundResource(transExpanded ? R.mipmap.frozen_up : R.mipmap.frozen_down);
                addBottomSpacing(transExpanded ? DensityUtils.dp2px(this, 20f) : -DensityUtils.dp2px(this, 20f), 4);
                setupRecycler(4);
                break;
            case R.id.ly_tradeCardOpenClose:
                // Toggling the industry section, which uses type 5 in both helpers.
                tradeCardExpanded = !tradeCardExpanded;
                tv_tradeCard.setText(tradeCardExpanded ? "收起" : "展开");
                img_tradeCard.setBackgroundResource(tradeCardExpanded ? R.mipmap.frozen_up : R.mipmap.frozen_down);
                addBottomSpacing(tradeCardExpanded ? DensityUtils.dp2px(this, 20f) : -DensityUtils.dp2px(this, 20f), 5);
                setupRecycler(5);
                break;
        }

    }

    /**
     * Unregisters after super.onDestroy. Events posted before this point can still call
     * presenter.load() on this screen.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
