package com.zenrador.game;

/**
 * 结果回调接口
 *
 * 用于接收操作完成后的结果信息
 */
public interface ResultCallback {
    /**
     * 结果回调
     *
     * @param success 是否成功 `true` - 成功, `false` - 失败
     * @param errCode 错误代码
     * @param message 详细信息提示
     */
    void onResult(boolean success, int errCode, String message);
}
