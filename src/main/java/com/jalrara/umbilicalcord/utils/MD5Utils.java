/*
 * Hashes a string with MD5 and renders the 16-byte digest as 32 lowercase hex characters.
 */
package com.jalrara.umbilicalcord.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 客户密码加密：登录、注册、找回/修改密码和换绑手机时，客户的密码以它的MD5发送。
 */
public class MD5Utils {

    /**
     * UTF-8字节的MD5，32位小写十六进制，例如"123456"得到"e10adc3949ba59abbe56e057f20f883e"。null按""处理。
     */
    public static String md5(String text) {
        try {
            // The text is encoded as UTF-8 before hashing, so non-ASCII characters hash by their
            // multibyte encoding.
            byte[] digest = MessageDigest.getInstance("MD5")
                    .digest((text == null ? "" : text).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // b & 0xff turns the signed byte into 0 to 255 so that %02x always prints two
                // digits. For example, byte -16 becomes "f0".
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // 每个Java平台都必须提供MD5
            throw new IllegalStateException(e);
        }
    }
}
