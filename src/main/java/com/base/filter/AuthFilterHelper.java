/*
 * Checks admin access for a request by comparing its "token" header with the configured admin
 * token.
 */
package com.base.filter;

import com.base.service.LocalServerService;
import com.base.service.UserService;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class AuthFilterHelper {
    public static boolean filterAdmin(UserService userService, LocalServerService serverConfigService, HttpServletRequest request, HttpServletResponse response) {
        // A missing header arrives as null, which never equals the configured token, so it is
        // rejected. On a failed check only the status is set, and the caller must stop when false
        // comes back.
        if (false == serverConfigService.isAdminToken(request.getHeader("token"))) {
            response.setStatus(401);
            return false;
        }
        return true;
    }
}
