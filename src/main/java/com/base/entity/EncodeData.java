/*
 * Holds a Base64 text field that getDecodeData turns back into a UTF-8 string.
 */
package com.base.entity;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

public class EncodeData {
    private String data;

    public String getDecodeData() {
        // Base64 text that does not decode makes the JDK decoder throw IllegalArgumentException;
        // for example, "e30=" decodes to "{}".
        return new String(Base64.getDecoder().decode(data), StandardCharsets.UTF_8);
    }
}
