/*
 * Helper that holds an Activity and a Handler bound to the main looper, and runs tasks on the main
 * thread only when both are present. post and postDelayed are the single path onto the handler.
 * runIfNotShown first checks the Activity, then asks the DialogManager singleton whether a page of
 * the given class is registered; only if none is does it queue a task that dismisses the loading
 * dialog and then runs the caller's Runnable. formatMoney is static and chooses one of the shared
 * DecimalFormat instances by the precision that ShareFormatter reports.
 */
package com.zenrador.game;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.text.DecimalFormat;

import unnamed.ShareFormatter;
import unnamed.DebugLog;

/**
 * Activity辅助工具类
 * <p>
 * 持有Activity实例引用和主线程Handler，提供在主线程中执行任务的方法，支持格式化金额显示和弹框状态检查等功能
 */
public class ActivityHelper {
    /** 精度为 0 时使用的格式化器 */
    protected static DecimalFormat formatZero = new DecimalFormat(StringDecoder.decrypt(""));
    /** 精度为 1 时使用的格式化器 */
    protected static DecimalFormat formatOne = new DecimalFormat(StringDecoder.decrypt(""));
    /** 精度为 2 时使用的格式化器 */
    protected static DecimalFormat formatTwo = new DecimalFormat(StringDecoder.decrypt(""));
    /** 默认格式化器 */
    protected static DecimalFormat formatDefault = new DecimalFormat(StringDecoder.decrypt(""));
    /** 精度为 4 时使用的格式化器 */
    protected static DecimalFormat formatFour = new DecimalFormat(StringDecoder.decrypt(""));

    /** Activity实例 */
    protected Activity activity;
    /** 主线程Handler */
    protected Handler handler;

    /** 构造函数 */
    public ActivityHelper(Activity activity) {
        this.activity = activity;
        // The handler uses the main looper whatever thread builds this helper, so every queued
        // task runs on the UI thread.
        handler = new Handler(Looper.getMainLooper());
    }

    /**
     * 私有方法：在主线程中执行任务
     * 
     * @param runnable 要执行的Runnable任务
     */
    private void postOnMain(final Runnable runnable) {
        // The wrapper, not the task, is what reaches the handler, so the loading dialog is
        // dismissed on the main thread just before the task runs. If post refuses because there is
        // no Activity or Handler, neither step happens, and post's result is dropped here.
        post(() -> dismissAndRun(runnable));
    }

    /**
     * 关闭加载框并执行任务
     *
     * @param r 要执行的任务
     */
    private static void dismissAndRun(Runnable r) {
        // 关闭加载框
        DialogManager.getInstance().dismissLoading();
        // 执行任务
        if (r != null) {
            // A null task still dismisses the loading dialog; only the run is skipped.
            r.run();
        }
    }

    /**
     * 格式化钱金额
     *
     * 根据配置的价格精度设置选择相应的格式化器
     *
     * @param money 原始资金金额
     * @return 格式化后的货币字符串
     */
    public static String formatMoney(double money) {
        // Only precisions 0, 1, 2 and 4 have their own formatter; any other value goes to
        // formatDefault. For example, precision 2 selects formatTwo, while 3 or -1 selects
        // formatDefault.
        int precision = ShareFormatter.getInstance().getPrecision();

        // 获取最终的格式化器
        DecimalFormat finalFormatter;
        switch (precision) {
            case 0:
                finalFormatter = formatZero;
                break;
            case 1:
                finalFormatter = formatOne;
                break;
            case 2:
                finalFormatter = formatTwo;
                break;
            case 4:
                finalFormatter = formatFour;
                break;
            default:
                finalFormatter = formatDefault;
                break;
        }

        // 转化形式
        return finalFormatter.format(money);
    }

    /**
     * 检查是否有弹框正在显示
     *
     * 通过检查DialogManager中的弹框映射表是否为空来判断
     *
     * @return 如果有弹框显示返回true，否则返回false
     */
    public boolean isDialogShowing() {
        DialogManager dialogManager = DialogManager.getInstance();
        // This consults only DialogManager's class-name map, so it is true once any page has been
        // added and not yet removed.
        return dialogManager.hasPages();
    }

    /**
     * 检查Activity是否存在
     *
     * 检查Activity实例是否为null，如果为null则记录错误日志
     *
     * @return 如果Activity存在返回true，否则返回false
     */
    public boolean checkActivity() {
        // Activity为空，无法执行任何任务，返回
        if (activity == null) {
            // A missing Activity is logged and reported as false rather than thrown.
            DebugLog.e(StringDecoder.decrypt(""), StringDecoder.decrypt(""));
            return false;
        }

        return true;
    }

    /**
     * 如果相应的页面未显示则执行任务
     *
     * 检查Activity是否有效，然后调用DialogManager的runIfAbsent方法
     * 如果目标页面未显示，则在主线程中执行任务
     *
     * @param pageClass 页面类名
     * @param r 要执行的任务
     * @return 如果任务已执行返回true，否则返回false
     */
    public boolean runIfNotShown(Class pageClass, Runnable r) {
        // Activity为空，无法执行任何任务，返回
        if (!checkActivity()) {
            return false;
        }
        // The lookup happens now, but the task runs later on the main thread, so a page added in
        // between does not stop it. A true result means no page of that class was registered. It
        // does not confirm the post succeeded, because postOnMain ignores post's result.
        return DialogManager.getInstance().runIfAbsent(pageClass, () -> postOnMain(r));
    }

    /**
     * 在主线程Handler中post一个Runnable对象
     * <p>
     * 检查Activity和Handler是否存在，然后在主线程中执行任务
     *
     * @param runnable 要执行的任务
     * @return 如果任务已提交返回true，否则返回false
     */
    public boolean post(Runnable runnable) {
        // A delay of 0 takes the immediate handler.post branch in postDelayed.
        return postDelayed(runnable, 0);
    }

    /**
     * 在主线程Handler中postDelayed一个Runnable对象
     * <p>
     * 检查Activity和Handler是否存在，然后在主线程中延迟执行任务
     * 如果延迟时间为0或负数，则直接post
     *
     * @param runnable 要执行的任务
     * @param delay 延迟执行的时间（毫秒）
     * @return 如果任务已提交返回true，否则返回false
     */
    public boolean postDelayed(Runnable runnable, long delay) {
        // The Activity is used only as a guard here; both it and the handler must be non-null
        // before anything is queued.
        if (activity == null || handler == null) {
            return false;
        }

        if (runnable == null) {
            return false;
        }

        // 如果没有延迟时间，直接post到主线程
        if (delay > 0) {
            // Only strictly positive delays are posted with a delay.
            handler.postDelayed(runnable, delay);
        } else {
            // A zero or negative delay such as -50 is posted with no delay rather than rejected.
            handler.post(runnable);
        }
        return true;
    }


}
