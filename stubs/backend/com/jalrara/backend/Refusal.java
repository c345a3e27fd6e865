/*
 * Stand-in for the app's REST backend (test class path only; not part of the app).
 */
package com.jalrara.backend;

/**
 * 处理中拒绝请求：路由把它变成 {"code":code,"msg":msg} 应答。
 */
public class Refusal extends RuntimeException {

    final String code;

    public Refusal(String msg) {
        this(Reply.REFUSED, msg);
    }

    public Refusal(String code, String msg) {
        super(msg);
        this.code = code;
    }

    public String code() {
        return code;
    }
}
