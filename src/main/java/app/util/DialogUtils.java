/*
 * Shows the app's date pickers, options picker and confirmation dialogs, and routes their results
 * to small callback interfaces. The certificate-date and ID-info dialogs parse recognized JSON
 * into an UploadImageBean and fill their fields from it. On save they validate those fields before
 * calling the callback and dismissing. Clicking a date opens showDatePicker, which writes the
 * chosen date back into the clicked TextView. The confirm dialogs and the options picker live in
 * static fields, so opening a new one dismisses the previous one.
 */
package app.util;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.obvetor.shouft.merchants.R;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.obvetor.shouft.merchants.model.pojo.UploadImageBean;

import app.dialog.ConfirmDialog;
import app.dialog.IdCardDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DialogUtils {

    /**
     * Shared by showOptionsPicker and the title-layout buttons, so onPickerConfirm and
     * onPickerCancel act on whichever picker this field holds when the click happens.
     */
    public static OptionsPickerView optionsPicker;
    /**
     * Shared by showExitDialog and showConfirmDialog, so opening either one dismisses the other;
     * every button handler dismisses the dialog and resets this field to null after handling the
     * click.
     */
    public static ConfirmDialog confirmDialog = null;

    static {
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
    }

    /**
     * 证件日期选择器，选择结果通过回调返回
     */
    public static void showBusinessLicenseTimer(UploadImageBean data, boolean islong, Context context, DateSelectCallback callback) {

        // Stays at the current time when the stored date cannot be parsed, because the catch below
        // only prints the stack trace.
        Calendar selectedDate = Calendar.getInstance();
        try {
            if (islong) {
                if(data.getIssueDate().equals("2999-12-12")){
                    selectedDate.set(2099, 1, 1);
                }else{
                    // Dates are read here as compact yyyyMMdd text, and the month is reduced by
                    // one because Calendar months start at zero. For example, "20200315" gives
                    // set(2020, 2, 15), which is 15 March 2020.
                    selectedDate.set(Integer.parseInt(data.getLoseDate().substring(0,4)), Integer.parseInt(data.getLoseDate().substring(4,6)) - 1, Integer.parseInt(data.getLoseDate().substring(6,8)));
                }

            } else {
                selectedDate.set(Integer.parseInt(data.getIssueDate().substring(0,4)), Integer.parseInt(data.getIssueDate().substring(4,6)) - 1, Integer.parseInt(data.getIssueDate().substring(6,8)));

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The first listener formats the picked date through onDateSelected. The second listener
        // reports the literal 长期 to the callback and does nothing when the callback is null.
        TimePickerView timePicker = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                onDateSelected(callback, islong, date, v);
            }
        }, () -> {
            if (callback == null) {
                return;
            }
            callback.onDateSelected("长期");
        })
                .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setLongVisible(islong)
                .setTitleSize(18)//标题文字大小
                .setTitleText("日期选择")//标题文字
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                .setLineSpacingMultiplier(2.5f)
                .setItemVisibleCount(3)
                .setDate(selectedDate)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .isDialog(true)//是否进入弹框样式
                .build();


        timePicker.show();

    }

    /**
     * 退出弹窗
     */
    public static void showExitDialog(Context context, ConfirmDialogCallback callback) {
        // Any dialog still open from either confirm method is closed before the shared field is
        // replaced.
        if (confirmDialog != null) {
            confirmDialog.dismiss();

        }
        confirmDialog = new ConfirmDialog(context, "退出将不会保留已填写的资料，是否退出？", "再想想", "仍然退出");
        confirmDialog.setOnBtnOnClickListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void onRightClick(View v) {
                // The callback runs before the dialog is dismissed and is not null-checked, so
                // this method requires a callback.
                callback.onPositive(v);
                confirmDialog.dismiss();
                confirmDialog = null;
            }

            @Override
            public void onLeftClick(View v) {
                callback.onNegative(v);
                confirmDialog.dismiss();
                confirmDialog = null;
            }
        });
        confirmDialog.setMessageGravity(Gravity.CENTER);
        confirmDialog.show();
    }

    /**
     * 显示证件有效期弹窗
     */
    public static void showCertDateDialog(String recognizeData, CertDateCallback callback, Context context) {
        // recognizeData must be JSON that maps onto UploadImageBean; the same bean is handed to
        // both date pickers, which read its issue and lose dates.
        UploadImageBean uploadImageBean = JSON.parseObject(recognizeData, UploadImageBean.class);
        Dialog dialog = new Dialog(context, R.style.DialogTheme);
        View view = View.inflate(context, R.layout.dialog_idcard_validity, null);
        dialog.setContentView(view);
        // Not cancelable, so only the cancel and save buttons close it.
        dialog.setCancelable(false);

        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.dialogWindowAnim);
        WindowManager.LayoutParams lp = window.getAttributes();
        // The dialog width is 80 percent of the screen width; for example, 1080 px gives 864 px.
        lp.width = (int) (SystemUtils.getScreenWidth(context) * 0.8f);
        window.setAttributes(lp);

        dialog.show();

        TextView tvStart = view.findViewById(R.id.sTime);
        TextView tvEnd = view.findViewById(R.id.eTime);
        String start = uploadImageBean.getIssueDate();
        String end = uploadImageBean.getLoseDate();
        tvStart.setText(DateUtils.normalizeDate(start));
        // An end date that normalizes to 2999-12-12 is shown as 长期; any other end date is shown as
        // the raw string, while the start date is always shown normalized.
        tvEnd.setText(DateUtils.normalizeDate(end).equals("2999-12-12") ? "长期" : end);
        TextView btnCancel = view.findViewById(R.id.tv_cancel);
        TextView btnSave = view.findViewById(R.id.tv_ok);

        tvStart.setOnClickListener(v -> {
            onIssueDateClick(uploadImageBean, context, v);
        });
        tvEnd.setOnClickListener(v -> {
            onLoseDateClick(uploadImageBean, context, v);
        });
        btnSave.setOnClickListener(v -> {
            // Submits the TextView contents rather than the bean's dates, so the callback receives
            // whatever the pickers last wrote.
            onCertSubmit(tvStart, context, tvEnd, callback, uploadImageBean, dialog, v);
        });
        btnCancel.setOnClickListener(v -> dismissDialog(dialog, v));
    }


    /**
     * 显示身份证信息确认弹窗
     */
    public static void showIdInfoDialog(String recognizeData, IdInfoCallback callback, Context context) {
        // Parsed the same way as in showCertDateDialog; the bean provides the name, the encoded
        // number, the image URL and the resource id.
        UploadImageBean uploadImageBean = JSON.parseObject(recognizeData, UploadImageBean.class);
        IdCardDialog dialog = new IdCardDialog(context, R.style.DialogTheme);
        View view = View.inflate(context, R.layout.dialog_idcard_info, null);
        dialog.setContentView(view);
        dialog.setCancelable(false);

        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.dialogWindowAnim);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = (int) (SystemUtils.getScreenWidth(context) * 0.8f);
        window.setAttributes(lp);

        dialog.show();

        EditText etName = view.findViewById(R.id.ed_name);
        EditText etId = view.findViewById(R.id.ed_card);
        etName.setText(uploadImageBean.getName());
        // The num field is Base64-decoded before display, and null is replaced by empty input
        // first; the bytes become text using the platform default charset.
        byte[] decode = Base64.decode(uploadImageBean.getNum() == null ? "" : uploadImageBean.getNum(), Base64.DEFAULT);
        String s = new String(decode);
        etId.setText(s);

        TextView btnCancel = view.findViewById(R.id.tv_cancel);
        TextView btnSave = view.findViewById(R.id.tv_ok);

        btnSave.setOnClickListener(v -> {
            // Submits the edited field values rather than the bean's values, together with the
            // bean's image URL and resource id.
            onIdInfoSubmit(etName, context, etId, callback, uploadImageBean, dialog, v);
        });
        btnCancel.setOnClickListener(v -> dismissIdDialog(dialog, v));
    }


    public static void showConfirmDialog(Context mContext, String message, ViewClickCallback callback) {
        if (confirmDialog != null) {
            confirmDialog.dismiss();

        }
        // Unlike the exit dialog, this callback is optional and only the right button calls it;
        // the message is left-aligned rather than centered.
        confirmDialog = new ConfirmDialog(mContext, message, "取消", "确定");
        confirmDialog.setOnBtnOnClickListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void onRightClick(View v) {
                // 如果有回调，则调用
                if (callback != null) {
                    callback.onConfirm(v);
                }
                confirmDialog.dismiss();
                confirmDialog = null;
            }

            @Override
            public void onLeftClick(View v) {
                confirmDialog.dismiss();
                confirmDialog = null;
            }
        });
        confirmDialog.setMessageGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        confirmDialog.show();
    }



    /**
     * 证件日期选择器，选择结果写入传入的TextView
     */
    @SuppressLint("NewApi")
    public static void showDatePicker(UploadImageBean data, TextView textView, boolean islong, Context context) {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        try {
            // The upper bound comes from the year of today plus 240 months, passed to
            // DateCalculator.buildDate. If anything in this block throws, the catch leaves this
            // calendar and every later one at the current time.
            String s = DateCalculator.addMonths(DateUtils.getToday(), 240);
            String endTime = DateCalculator.buildDate(Integer.parseInt(s.split("-")[0]),12 - 1, "yyyy-MM-dd");
            // The earliest selectable date is in the year 1900, on today's month and day.
            startDate.set(1900, Integer.parseInt(DateUtils.getCurrentMonth()) - 1, Integer.parseInt(DateUtils.getCurrentDay()));
            endDate.set(Integer.parseInt(endTime.split("-")[0]), Integer.parseInt(endTime.split("-")[1]), Integer.parseInt(endTime.split("-")[2]));
            if (islong) {
                // Dates here are dash-separated yyyy-MM-dd text; for example, "2020-03-15" gives
                // set(2020, 2, 15). A value such as 长期 throws on parsing, and selectedDate then
                // stays at the current time.
                selectedDate.set(Integer.parseInt(data.getLoseDate().split("-")[0]), Integer.parseInt(data.getLoseDate().split("-")[1]) - 1, Integer.parseInt(data.getLoseDate().split("-")[2]));

            } else {
                selectedDate.set(Integer.parseInt(data.getIssueDate().split("-")[0]), Integer.parseInt(data.getIssueDate().split("-")[1]) - 1, Integer.parseInt(data.getIssueDate().split("-")[2]));

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        TimePickerView timePicker = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Writes the picked date straight into the clicked TextView, and the second
                // listener writes 长期 there instead.
                updateDateText(textView, date, v);
            }
        }, () -> {
            setLongTermText(textView);
        })
                .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setTitleSize(18)//标题文字大小
                .setTitleText("日期选择")//标题文字
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                .setLongVisible(islong)
                .setLineSpacingMultiplier(1.8f)
                .setItemVisibleCount(3)
                .setDate(selectedDate)
                .setRangDate(startDate,endDate)//起始终止年月日设定
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .isDialog(true)//是否进入弹框样式
                .build();


        timePicker.show();
    }

    /**
     * 显示选项选择器
     */
    public static void showOptionsPicker(
            List<String> options,
            String title,
            OptionsSelectCallback callback,
            Context context) {
        // Only one options picker is kept at a time: the old one is dismissed and released before
        // the new one takes the shared field.
        if (optionsPicker != null) {
            optionsPicker.dismiss();
            optionsPicker = null;
        }

        optionsPicker = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                onOptionsSelected(callback, options1, options2, options3, v);
            }
        })
                .setItemVisibleCount(4)
                .setDividerColor(Color.TRANSPARENT)
                .setOutSideCancelable(false)
                .setTextColorCenter(context.getResources().getColor(R.color.text_dark))
                .setTextColorOut(context.getResources().getColor(R.color.text_light))
                .setBgColor(context.getResources().getColor(R.color.white))
                .setDividerColor(context.getResources().getColor(R.color.picker_divider))
                .setLineSpacingMultiplier(2.5f)
                .setLayoutRes(R.layout.layout_picker_title, v -> {
                    // The custom title layout shows the given title, and its confirm and cancel
                    // buttons are wired in setupPickerLayout.
                    setupPickerLayout(title, context, v);
                })
                .build();

        // 调整选择器位置为底部全屏显示
        Dialog dialog = optionsPicker.getDialog();
        // When the picker has a dialog, its container is pinned to the bottom at full width with
        // zero side margins, and the window slides in with a light dim.
        if (dialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            optionsPicker.getDialogContainerLayout().setLayoutParams(params);

            Window window = dialog.getWindow();
            if (window != null) {
                window.setWindowAnimations(R.style.picker_view_slide_anim);
                window.setGravity(Gravity.BOTTOM);
                window.setDimAmount(0.1f);
            }
        }

        // The list must be set before show is called; a selection comes back through the callback
        // as indexes into this list.
        optionsPicker.setPicker(options);
        optionsPicker.show();
    }

    /**
     * 选项选择完成后的回调处理
     */
    public static void onOptionsSelected(OptionsSelectCallback callback, int options1, int options2, int options3, View v) {
        if (callback != null) {
            // When no callback is given, the selection is silently dropped.
            callback.onOptionsSelect(options1, options2, options3, v);
        }
    }

    /**
     * 为picker选择器设置自定义布局
     *
     * @param title   标题文本
     * @param context 上下文
     * @param v       布局视图
     */
    public static void setupPickerLayout(String title, Context context, View v) {
        TextView tvTitle = v.findViewById(R.id.title);
        tvTitle.setText(title);

        TextView tvConfirm = v.findViewById(R.id.tv_finish);
        TextView tvCancel = v.findViewById(R.id.iv_cancel);
        tvCancel.setTextColor(context.getResources().getColor(R.color.text_dark));

        // Both buttons go through the static optionsPicker field rather than a captured picker.
        tvConfirm.setOnClickListener(view -> onPickerConfirm(view));
        tvCancel.setOnClickListener(view -> onPickerCancel(view));
    }

    /**
     * picker确认按钮点击事件处理
     *
     * @param view 被点击的视图
     */
    public static void onPickerConfirm(View view) {
        // returnData makes the picker report its current selection to the listener set in
        // showOptionsPicker, which reaches onOptionsSelected; dismiss comes afterwards so the
        // callback sees the selection first.
        optionsPicker.returnData();
        optionsPicker.dismiss();
    }

    /**
     * picker取消按钮点击事件处理
     *
     * @param view 被点击的视图
     */
    public static void onPickerCancel(View view) {
        optionsPicker.dismiss();
    }

    /**
     * 时间选择完成后的回调处理
     *
     * @param callback    时间选择回调接口
     * @param islong      是否需要显示长期时间
     * @param pickedDate  选中的日期
     * @param view        时间选择器视图
     */
    public static void onDateSelected(DateSelectCallback callback,
                                       boolean islong,
                                       Date pickedDate,
                                       View view) {
        // 空指针检查：如果回调接口为null，则直接返回
        if (callback == null) {
            // With no callback the picked date is dropped; otherwise both branches below produce
            // the same format, so 15 March 2020 becomes 2020-03-15.
            return;
        }

        // 根据是否需要显示长期时间，调用相应的回调方法
        if (islong) {
            // 格式化日期并传递给回调方法
            callback.onDateSelected(DateUtils.formatDateTime(pickedDate, "yyyy-MM-dd"));
        } else {
            // 格式化日期并传递给回调方法
            callback.onDateSelected(DateUtils.formatDateTime(pickedDate, "yyyy-MM-dd"));
        }
    }

    /**
     * 开始日期点击事件，弹出开始日期选择器
     *
     * @param data    上传图片数据对象，包含证件日期信息
     * @param context 上下文对象
     * @param view    被点击的日期文本视图
     */
    public static void onIssueDateClick(UploadImageBean data, Context context, View view) {
        // Opens the picker in issue-date mode and writes into the clicked view; the view must be a
        // TextView, or the cast throws.
        showDatePicker(data, (TextView) view, false, context);
    }
    /**
     * 结束日期点击事件，弹出结束日期选择器
     *
     * @param data    上传图片数据对象，包含证件日期信息
     * @param context 上下文对象
     * @param view    被点击的日期文本视图
     */
    public static void onLoseDateClick(UploadImageBean data, Context context, View view) {
        // Same as above for the end date, with islong true, so the picker starts from the bean's
        // lose date and offers the 长期 choice.
        showDatePicker(data, (TextView) view, true, context);
    }

    /**
     * 证件日期信息提交处理方法
     *
     * @param tvStart     显示开始日期的文本视图
     * @param context     上下文对象，用于显示Toast提示
     * @param tvEnd       显示结束日期的文本视图
     * @param callback    证件日期信息回调接口，用于处理提交成功的数据
     * @param data        上传图片数据对象，包含证件相关信息
     * @param dialog      弹窗对象，在提交成功后关闭
     * @param view        点击事件源视图
     */
    public static void onCertSubmit(TextView tvStart,
                                     Context context,
                                     TextView tvEnd,
                                     CertDateCallback callback,
                                     UploadImageBean data,
                                     Dialog dialog,
                                     View view) {
        // 空值检查：验证开始日期是否已选择
        if (tvStart.getText().toString().trim().equals("")) {
            // Blank or whitespace-only text counts as empty, and the dialog stays open so the user
            // can pick a date.
            ToastUtil.show2(context, "请选择开始日期");
            return;
        }
        // 空值检查：验证结束日期是否已选择
        if (tvEnd.getText().toString().trim().equals("")) {
            // An end date shown as 长期 passes this check and is submitted as that literal text.
            ToastUtil.show2(context, "请选择结束日期！");
            return;
        }
        // 回调处理：提交证件日期信息
        callback.onSubmit(data.getImgUrl(),
                data.getResourceId(),
                tvStart.getText().toString(),
                tvEnd.getText().toString());
        // 关闭弹窗
        dialog.dismiss();
    }

    /**
     * 关闭对话框的事件处理方法
     *
     * @param dialog 需要关闭的对话框实例
     * @param view   触发关闭事件的视图组件（通常为关闭按钮）
     */
    public static void dismissDialog(Dialog dialog, View view) {
        // 关闭传入的对话框
        dialog.dismiss();
    }

    /**
     * 身份信息提交处理方法
     *
     * @param etName    姓名输入框EditText，用于获取用户输入的姓名信息
     * @param context   上下文对象，用于显示Toast提示信息
     * @param etId      身份证号码输入框EditText，用于获取用户输入的身份证号码
     * @param callback  身份信息回调接口，用于处理提交成功后的业务逻辑
     * @param data      上传图片数据对象，包含图片URL和资源ID等信息
     * @param dialog    身份信息填写对话框，在提交成功后关闭
     * @param view      点击事件触发的视图组件
     */
    public static void onIdInfoSubmit(EditText etName,
                                       Context context,
                                       EditText etId,
                                       IdInfoCallback callback,
                                       UploadImageBean data,
                                       IdCardDialog dialog,
                                       View view) {
        // 验证姓名字段不能为空
        if (etName.getText().toString().trim().equals("")) {
            ToastUtil.show2(context, "请输入姓名");
            return;
        }
        // 验证身份证号码字段不能为空
        if (etId.getText().toString().trim().equals("")) {
            ToastUtil.show2(context, "请输入身份证号");
            return;
        }
        // 验证身份证号码长度不少于15位
        if (etId.getText().toString().trim().length() < 15) {
            // Only a minimum of 15 trimmed characters is checked, so a 14-character entry is
            // rejected here; the untrimmed text is what gets submitted.
            ToastUtil.show2(context, "身份证号位数必须15-18位");
            return;
        }
        // 调用回调方法处理提交逻辑
        callback.onSubmit(data.getImgUrl(),
                data.getResourceId(),
                etName.getText().toString(),
                etId.getText().toString());
        // 关闭对话框
        dialog.dismiss();
    }

    /**
     * 身份证信息对话框关闭方法
     *
     * @param dialog 需要关闭的身份证对话框实例
     * @param view   触发关闭操作的视图对象
     */
    public static void dismissIdDialog(IdCardDialog dialog, View view) {
        // 关闭传入的身份证对话框
        dialog.dismiss();
    }

    /**
     * 设置时间显示文本
     *
     * @param textView   要设置文本的TextView控件
     * @param pickedDate 需要格式化的日期对象
     * @param view       触发事件的视图对象(在此方法内部未使用)
     */
    public static void updateDateText(TextView textView, Date pickedDate, View view) {
        // 使用自定义工具类格式化日期为yyyy-MM-dd格式
        String formattedDate = DateUtils.formatDate(pickedDate, "yyyy-MM-dd");

        // 空值检查：确保TextView不为null再进行设置
        if (null != textView) {
            // 设置格式化后的日期文本到TextView中
            textView.setText(formattedDate);
        }
    }

    /**
     * 设置长期文本
     *
     * @param textView 需要设置长期文本的TextView对象
     */
    public static void setLongTermText(TextView textView) {
        // 检查textView是否为null，避免空指针异常
        if (null != textView) {
            // 将textView的文本设置为"长期"，表示长期时间
            textView.setText("长期");
        }
    }

    /**
     * pos1 is the selected index in the list given to showOptionsPicker.
     */
    public interface OptionsSelectCallback {
        void onOptionsSelect(int pos1, int pos2, int pos3, View v);
    }
    /**
     * Receives either yyyy-MM-dd text or the literal 长期.
     */
    public interface DateSelectCallback {
        void onDateSelected(String dateString);
    }

    /**
     * onPositive is called from the right button (仍然退出) and onNegative from the left button (再想想).
     */
    public interface ConfirmDialogCallback {
         void onPositive(View v);
        void onNegative(View v);
    }
    public interface ViewClickCallback {
        void onConfirm(View v);
    }

    /**
     * The dates arrive exactly as shown in the dialog, so endDate may be 长期.
     */
    public interface CertDateCallback {
        void onSubmit(String photoUrl,String resourceId, String startDate, String endDate);

    }

    /**
     * The id is the number as edited in the dialog, after the recognized value has been
     * Base64-decoded.
     */
    public interface IdInfoCallback {
        void onSubmit(String photoUrl,String resourceId, String name, String id);

    }
}
