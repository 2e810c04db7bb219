/*
 * Holds the code and message pair that the JSON responses carry, such as code 200 with msg
 * "success".
 */
package com.base.model;

public class BaseResp {
    private int code;
    private String msg;

    public BaseResp(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
