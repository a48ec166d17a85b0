package com.im.fission;

import unnamed.SimpleDecoder;

/**
 * 字符串解码器
 * 
 */
public final class StringDecoder {
    // 解码器
    private static final SimpleDecoder decoder = new SimpleDecoder();
 
    /**
     * 解码字符串
     * @param content 要解码的字符串
     * @return 返回解码结果
     */
    public static String decode(String content) {
        return decoder.decode(content, "Fis");
    }
}
