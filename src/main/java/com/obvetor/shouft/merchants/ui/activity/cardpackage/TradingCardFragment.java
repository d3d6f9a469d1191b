/*
 * Lists the user's trading cards in a RecyclerView and lets them be deleted or added. The list
 * loads when the view is created, again when the "reflashTradingCard" event arrives over EventBus,
 * and after a delete succeeds. Each load replaces cardList and rebinds a fresh adapter to it. A
 * toggle switches between spaced and overlapped cards by adding an item decoration with a positive
 * or negative bottom offset. The fragment registers with EventBus in initView and unregisters in
 * onDestroy.
 */
package com.obvetor.shouft.merchants.ui.activity.cardpackage;

import app.presenter.TradingCardPresenter;

import android.app.Dialog;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.obvetor.shouft.merchants.R;
import com.obvetor.shouft.merchants.model.BaseModel;
import com.obvetor.shouft.merchants.model.GTradingCard;

import app.ui.callback.MerchantView;

import app.util.DensityUtils;
import app.util.MerchantDisplayMapper;
import app.util.SystemUtils;
import app.util.ActivityIntentBuilder;
import app.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.adapter.BaseRecyclerAdapter;
import app.holder.RecyclerViewHolder;
import base.BaseFragment;

public class TradingCardFragment extends BaseFragment<MerchantView, TradingCardPresenter> implements MerchantView {
	@BindView(R.id.ly_add) public LinearLayout ly_add;
	@BindView(R.id.ly_add_new) public RelativeLayout ly_add_new;
	@BindView(R.id.recycler) public RecyclerView recycler;
	@BindView(R.id.expansion) public TextView expansion;

	/**
	 * Starts false, the spaced layout; each tap on the toggle flips it, and true selects the
	 * overlapped layout.
	 */
	public boolean fbline;
	/**
	 * Replaced rather than updated in place on each load, which is why the adapter is rebuilt
	 * afterwards.
	 */
	public List<GTradingCard> cardList = new ArrayList<>();

	@Override
	public void initView(View view) {
		super.initView(view);
		EventBus.getDefault().register(this);
		presenter.loadTradingCards();
	}

	@Override public int getLayoutId() { return 2131427594; }
	@Override public TradingCardPresenter createPresenter() { return new TradingCardPresenter(); }

	@OnClick({R.id.back, R.id.instructions, R.id.expansion, R.id.ly_addCard})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.instructions:
				ActivityIntentBuilder.from(getActivity()).setTargetClass(TradingCardInstructionsActivity.class).startActivity();
				break;
			case R.id.expansion:
				fbline = !fbline;
				// The label names the action the next tap performs, so the overlapped state shows
				// the expand label.
				expansion.setText(fbline ? "展开" : "收起");
				// 收起时以负间距叠放卡片
				setItemSpacing(fbline ? -DensityUtils.dpToPx(getActivity(), 62.0F) : DensityUtils.dpToPx(getActivity(), 62.0F));
				// Setting a new adapter makes the recycler lay out again with the new offset.
				bindRecyclerAdapter();
				break;
			default:
				// The remaining bound ids open AddTradingCardActivity.
				ActivityIntentBuilder.from(getActivity()).setTargetClass(AddTradingCardActivity.class).startActivity();
				break;
		}
	}

	/**
	 * A new layout manager and adapter are set on every call, so the adapter holds the current
	 * cardList object, which onSuccess may have replaced.
	 */
	public final void bindRecyclerAdapter() {
		recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
		recycler.setAdapter(new BaseRecyclerAdapter<GTradingCard>(getActivity(), 2131427634, cardList) {
			@Override
			public void convert(RecyclerViewHolder holder, final GTradingCard notity, int position) {
				holder.setBackgroundResource(R.id.rootView, MerchantDisplayMapper.getBankBgRes(notity.getBankName()));
				holder.setImageResource(R.id.img_card, MerchantDisplayMapper.getBankLogoRes(notity.getBankName()));
				holder.setText(R.id.bank_name_next0, notity.getBankName());
				// Shows only the first and last four characters: 6222021234567890 becomes 6222
				// **** **** 7890. A number shorter than four characters would throw in substring.
				holder.setText(R.id.card_num, notity.getCardNumber().substring(0, 4) + " **** **** " + notity.getCardNumber().substring(notity.getCardNumber().length() - 4));
				// The delete button passes this card's id to the confirmation dialog.
				holder.setOnClickListener(R.id.delete_btn, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						showCardDetailFor(TradingCardFragment.this, notity.getId());
					}
				});
			}
		});
	}

	/**
	 * Every item except the last gets spacePx below it, and a negative value pulls the next card
	 * up over it. With three cards, positions 0 and 1 get the offset. The list size is read
	 * through getCardList each time, so a reloaded list is measured correctly.
	 */
	public final void setItemSpacing(int spacePx) {
		recycler.addItemDecoration(new RecyclerView.ItemDecoration() {
			@Override
			public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
				super.getItemOffsets(outRect, view, parent, state);
				if (parent.getChildPosition(view) != getCardList(TradingCardFragment.this).size() - 1) {
					outRect.bottom = spacePx;
				}
			}
		});
	}

	/**
	 * Builds a centered, non-cancelable dialog 80% of the screen wide, for example 864 px on a
	 * 1080 px screen. Cancel only dismisses it.
	 */
	public final void showCardDetailDialog(String id) {
		final Dialog dialog = new Dialog(getActivity(), R.style.DialogTheme);
		View inflate = View.inflate(getActivity(), 2131427542, null);
		dialog.setContentView(inflate);
		dialog.setCancelable(false);
		Window win = dialog.getWindow();
		win.setGravity(Gravity.CENTER);
		win.setWindowAnimations(R.style.dialogWindowAnim);
		WindowManager.LayoutParams lp = win.getAttributes();
		lp.width = (int) (SystemUtils.getScreenWidth(getActivity()) * 0.8F);
		win.setAttributes(lp);
		dialog.show();

		TextView tv_cancel = inflate.findViewById(R.id.tv_cancel);
		tv_confirmListener(inflate, dialog, id);
		tv_cancel.setOnClickListener(view -> dismissDetailDialog(dialog, view));
	}

	private void tv_confirmListener(View inflate, Dialog dialog, String id) {
		((TextView) inflate.findViewById(R.id.tv_confirm)).setOnClickListener(view -> confirmDeleteCard(dialog, id, view));
	}

	/**
	 * The dialog closes before the request starts, so the confirm button cannot fire twice.
	 */
	private void confirmDeleteCard(Dialog dialog, String id, View view) {
		dialog.dismiss();
		presenter.fetchRecord(id);
	}

	public static void dismissDetailDialog(Dialog dialog, View view) {
		dialog.dismiss();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void EventMessage(String message) {
		switch (message) {
			case "reflashTradingCard": presenter.loadTradingCards(); break;
		}
	}

	@Override
	public void onError(String errorMsg) {
		ToastUtil.show2(getActivity(), errorMsg);
	}

	@Override
	public void onSuccess(int tag, String jsonString) {
		// 101：卡列表，109：删除结果
		if (tag == 101) {
			cardList.clear();
			cardList = JSON.parseArray(jsonString, GTradingCard.class);
			// An empty list shows ly_add and hides the toggle and ly_add_new; any card reverses
			// that.
			expansion.setVisibility(cardList.size() == 0 ? View.GONE : View.VISIBLE);
			ly_add.setVisibility(cardList.size() == 0 ? View.VISIBLE : View.GONE);
			ly_add_new.setVisibility(cardList.size() == 0 ? View.GONE : View.VISIBLE);
			bindRecyclerAdapter();
			// Adds a 10 dp gap on the first load only, before any other decorations are on the recycler.
			if (recycler.getItemDecorationCount() == 0) {
				setItemSpacing(DensityUtils.dpToPx(getActivity(), 10.0F));
			}
		} else if (tag == 109) {
			BaseModel bean = JSON.parseObject(jsonString, BaseModel.class);
			// On success the list is reloaded so the deleted card disappears.
			if (bean.getCode() == 1) {
				ToastUtil.show2(getActivity(), "删除成功！");
				presenter.loadTradingCards();
			} else {
				ToastUtil.show2(getActivity(), bean.getMessage());
			}
		}
	}

	/**
	 * Shows the message through showTipDialog rather than a toast.
	 */
	public void showToastMessage(String message) {
		showTipDialog(message);
	}

	@Override
	public void hideLoading() {
		dismissLoadingDialog();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	/**
	 * Static accessors that the anonymous adapter and decoration use to read cardList and open the
	 * dialog.
	 */
	public static List getCardList(TradingCardFragment fragment) {
		return fragment.cardList;
	}

	public static void showCardDetailFor(TradingCardFragment fragment, String id) {
		fragment.showCardDetailDialog(id);
	}
}
