/*
 * Process-wide singleton that tracks one loading dialog and the open DialogActivity pages. Pages
 * are kept in two places: a map keyed by class name, used for presence checks, and a list in
 * insertion order, whose last element is treated as the top page. addPage and removePage update
 * both collections. getTopActivity reads the list so that showLoading can attach the dialog to the
 * topmost page. delayReset raises a flag and clears it later through a main-looper handler.
 */
package com.zenrador.game;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.android.common.page.LoadingDialog;
import com.zenrador.ga.dialog.DialogActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 弹框管理器类，单例模式，用于管理应用中的弹框
 * 提供显示/关闭加载框、管理弹框栈等功能
 */
public class DialogManager {

    /**
     * 回调接口类
     */
    public interface Callback {
        /**
         * runIfAbsent invokes this synchronously on the caller's thread.
         */
        void run();
    }


    /** 单例实例，使用volatile保证多线程可见性 */
    private static volatile DialogManager instance;
    /** 当前显示的加载框 */
    private LoadingDialog loadingPage;
    /** 弹框映射表，用于快速查找相应的弹框 */
    private HashMap<String, DialogActivity> pageMap = new HashMap<>();
    /** 弹框栈，管理多个弹框的显示顺序 */
    private List<DialogActivity> pageStack = new ArrayList<>();
    /** 主线程Handler，用于延迟执行任务 */
    private Handler handler = new Handler(Looper.getMainLooper());
    /** 标记是否在延迟中 */
    private boolean delayed;

    /** 私有构造函数，防止外部实例化 */
    private DialogManager() {
    }

    /**
     * 获取单例实例 - 双重检查锁定实现
     */
    public static DialogManager getInstance() {
        // The volatile instance field lets the unsynchronized first check see a fully built
        // object; the second check inside the lock stops two threads from each creating one.
        if (instance == null) {
            synchronized (DialogManager.class) {
                if (instance == null) {
                    instance = new DialogManager();
                }
            }
        }
        return instance;
    }

    /** 重置延迟标志 */
    private void resetDelayed() {
        // Called only from the task that delayReset posts.
        delayed = false;
    }

    /**
     * 检查是否在延迟中
     *
     * @return true表示正在延迟中；false表示不在延迟中
     */
    public boolean isDelayed() {
        return delayed;
    }

    /**
     * 关闭加载框
     * 如果加载框存在则关闭它
     */
    public void dismissLoading() {
        try {
            if (loadingPage != null) {
                // The reference is kept after dismissal, so repeated calls dismiss the same dialog
                // again. Any exception is printed and swallowed.
                loadingPage.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 移除相应的页面
     * 将页面从映射表和栈中移除
     *
     * @param page 要移除的页面对象
     */
    public void removePage(DialogActivity page) {
        // Both collections are recreated if null, so the map and list calls below cannot hit a
        // null field.
        if (pageMap == null) {
            pageMap = new HashMap<>();
        }

        if (pageStack == null) {
            pageStack = new ArrayList<>();
        }

        // A null page returns only after the collections are ensured. Otherwise the map entry for
        // the page's class name is removed, even if it holds a different instance of that class.
        // The list drops the first element equal to the page.
        if (page == null) {
            return;
        }

        // 从映射表中移除
        pageMap.remove(page.getClass().getName());
        // 从栈中移除
        pageStack.remove(page);
    }

    /**
     * 获取弹框栈的顶层 Activity
     *
     * @param defaultActivity 如果栈为空返回的默认值
     * @return 栈顶的Activity或默认值
     */
    public Activity getTopActivity(Activity defaultActivity) {
        Activity a = null;
        // This is the only synchronized access to the collections; the rest of the class reads and
        // writes them without the lock.
        synchronized (this) {
            try {
                if (pageStack != null && pageStack.size() > 0) {
                    // addPage appends, so the last element is the most recently added page still
                    // present.
                    a = pageStack.get(pageStack.size() - 1);
                }
            } catch (Exception e) {
                // An exception here is printed, and the method falls through to the default.
                e.printStackTrace();
            }
        }

        if (a != null) {
            return a;
        }

        return defaultActivity;
    }

    /**
     * 延迟重置状态
     *
     * @param duration 延迟时间（毫秒）
     */
    public void delayReset(long duration) {
        // With no handler, nothing happens and the flag is left unchanged. Math.abs turns a
        // duration of -500 into a 500 ms wait. Overlapping calls share one flag: delayReset(1000)
        // followed at once by delayReset(5000) clears it after 1000 ms, even though the longer
        // wait is still pending.
        if (handler != null) {
            // 设置延迟标志
            delayed = true;
            // 延迟指定时间后重置
            handler.postDelayed(() -> resetDelayed(), Math.abs(duration));
        }
    }

    /**
     * 显示加载框
     *
     * @param activity 当前Activity
     * @param duration 加载框显示持续时间（毫秒）
     */
    public void showLoading(Activity activity, long duration) {
        // The dialog's parent is the top tracked page if there is one; otherwise it is the given
        // Activity, so the dialog appears above any open page.
        LoadingDialog page = new LoadingDialog(getTopActivity(activity));
        page.setDuration(duration);
        // The dialog is stored before show so dismissLoading can reach it. A previously stored
        // dialog is replaced without being dismissed.
        setLoadingPage(page);
        page.show();
    }

    /**
     * 设置加载框
     *
     * @param page 要设置的加载框页面
     */
    public void setLoadingPage(LoadingDialog page) {
        loadingPage = page;
    }

    /**
     * 添加页面到管理器
     * 将页面添加到映射表和栈中
     *
     * @param page 要添加的页面对象
     */
    public void addPage(DialogActivity page) {
        // As in removePage, missing collections are recreated before the null check.
        if (pageMap == null) {
            pageMap = new HashMap<>();
        }

        if (pageStack == null) {
            pageStack = new ArrayList<>();
        }

        if (page == null) {
            return;
        }

        // 添加到映射表中
        pageMap.put(page.getClass().getName(), page);
        // 添加到栈中
        pageStack.add(page);
    }

    /**
     * 检查是否有弹框显示
     *
     * @return true表示有弹框显示；false表示无
     */
    public boolean hasPages() {
        // Only the map is consulted, not the list.
        return pageMap != null && pageMap.size() > 0;
    }

    /**
     * 如果相应的页面未显示则执行回调
     * 检查是否存在指定类型的页面，如果不存在则执行回调
     *
     * @param pageClass 要检查的页面类
     * @param callback 要执行的回调方法
     * @return 如果执行了回调返回true，否则返回false
     */
    public boolean runIfAbsent(Class pageClass, Callback callback) {
        if (pageMap == null) {
            pageMap = new HashMap<>();
        }

        // pageClass must be non-null, since getName is called on it directly.
        String pageKey = pageClass.getName();
        DialogActivity page = pageMap.get(pageKey);
        // False covers both cases: a page of that class is registered, or there is no callback to
        // run.
        if (page != null || callback == null) {
            return false;
        }

        // 执行回调
        callback.run();
        return true;
    }
}
