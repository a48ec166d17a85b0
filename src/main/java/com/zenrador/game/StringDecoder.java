package com.zenrador.game;

import unnamed.StringCipher;

/**
 * 字符串解码器 - 用于解密加密的字符串
 */
public final class StringDecoder {
    /** 全局解码器实例 */
    private static final StringCipher decoder = new StringCipher();

    /**
     * 解密方法
     * 
     * @param encryptedText 加密的文本
     * @return 解密后的明文
     */
    public static String decrypt(String encryptedText) {
        return decoder.decode(encryptedText, "FisGame");
    }
}
