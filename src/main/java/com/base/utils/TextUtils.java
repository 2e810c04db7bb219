/*
 * Reads servlet request parameters, with a fallback value for parameters that are absent.
 */
package com.base.utils;

import javax.servlet.http.HttpServletRequest;

public class TextUtils {
    public static boolean hasParameter(HttpServletRequest request, String name) {
        return request.getParameter(name) != null;
    }

    public static String getParameter(HttpServletRequest request, String name, String defaultValue) {
        // A parameter sent with an empty value counts as present and returns "", not the default.
        return hasParameter(request, name) ? request.getParameter(name) : defaultValue;
    }
}
