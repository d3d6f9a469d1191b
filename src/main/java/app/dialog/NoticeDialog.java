/*
 * Paged notice popup: a ViewPager shows one message per NoticeDTO, the title above it follows the
 * current page, and the buttons report through NoticeClickListener. onCreate sizes the window to
 * the screen width minus 105 dp, then builds the views, the pager adapter and the page listener.
 * The page listener keeps currentPage and the title in step with swipes. The detail button passes
 * currentPage to onItemClick and leaves the dialog open, while close notifies the listener and
 * then dismisses. The context must be an Activity and the list must hold at least one notice,
 * since the context is cast and the first title is read.
 */
package app.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.obvetor.shouft.merchants.R;

import com.obvetor.shouft.merchants.model.NoticeDTO;
import com.obvetor.shouft.merchants.widget.viewpage.BannerIndicator;

import app.adapter.NoticePagerAdapter;
import app.util.DensityUtils;

import java.util.List;

// 公告弹窗
public class NoticeDialog extends Dialog {
    /**
     * The same list is passed to the pager adapter and indexed by page position whenever the title
     * is refreshed.
     */
    public List<NoticeDTO> notices;

    public NoticeClickListener listener;

    public Context context;

    public NoticePagerAdapter<NoticeDTO> adapter;
    public TextView detailButton;
    public ImageView closeButton;
    public ViewPager viewPager;
    public BannerIndicator indicator;
    public TextView titleText;

    // 当前页面
    public int currentPage = 0;
    /**
     * Set only by updateTitle. Page changes write the title view directly and leave this field as
     * it is.
     */
    public String currentTitle;

    public NoticeDialog(Context context, List<NoticeDTO> notices, int themeResId) {
        super(context, themeResId);
        this.context = context;
        this.notices = notices;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131427553);
        setCanceledOnTouchOutside(true);

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(getWindow().getAttributes());
        // The width is the screen width minus 105 dp in pixels; on a 1080-pixel screen at density
        // 3 that is 1080 - 315 = 765.
        layoutParams.width = DensityUtils.getScreenWidth((Activity) context) - DensityUtils.dp2px(context, 105);
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(layoutParams);

        initViews();
        updateTitle();
        initEvents();
    }

    public final void updateTitle() {
        // 判断是否有数据
        if (notices.size() != 0) {
            // This re-applies the first notice's title. With an empty list, currentTitle stays
            // null and the view is left unchanged.
            currentTitle = ((NoticeDTO) notices.get(0)).getTitle();
        }

        if (currentTitle != null) {
            titleText.setText(currentTitle);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void initViews() {
        detailButton = findViewById(R.id.notice_btn);
        closeButton = findViewById(R.id.notice_close);
        titleText = findViewById(R.id.title_text);
        titleText.setText(((NoticeDTO) this.notices.get(0)).getTitle());
        viewPager = findViewById(R.id.vp_content);
        indicator = findViewById(R.id.indicator);

        // 公告适配器
        adapter = new NoticePagerAdapter<NoticeDTO>(context, 2131427637,
                notices) {
            @Override
            public void bindView(View view, NoticeDTO dto) {
                TextView msgText = view.findViewById(R.id.item_notice_msg_view);
                msgText.setText(dto.getMsg());
            }
        };

        // Up to two pages on each side of the current one are kept alive, with an 8 dp gap between
        // pages.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setPageMargin(DensityUtils.dp2px(context, 8));
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(pageListener);

        // The indicator is attached only after the adapter is set on the pager.
        indicator.setUpWidthViewPager(viewPager);

        // 点击事件监听
        closeButton.setOnClickListener(this::onCloseClick);
        detailButton.setOnClickListener(this::onDetailClick);

    }

    public final void initEvents() {

    }

    // 页面滑动监听
    public ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            //刷新标题
            currentPage = position;
            // currentPage is updated here and is the value later sent to onItemClick.
            titleText.setText(((NoticeDTO) notices.get(position)).getTitle());
        }
    };

    // 公告按钮点击
    private void onDetailClick(View view) {
        notifyDetailClick(view);
    }

    public final void notifyDetailClick(View view) {
        if (listener != null) {
            listener.onItemClick(view, currentPage);
        }
    }

    // 点击关闭
    private void onCloseClick(View view) {
        // The listener is notified before the dialog is dismissed; with no listener, the dialog
        // still closes.
        if (listener != null) {
            listener.close();
        }
        dismiss();
    }


    /**
     * A null listener turns off reporting for both buttons, but the close button still dismisses.
     */
    public void setNoOnclickListener(NoticeClickListener Listener) {
        this.listener = Listener;
    }

    public interface NoticeClickListener {
        void onItemClick(View view, int position);

        void close();
    }
}
