/*
 * Decides whether a request token matches the admin.token property injected from configuration.
 */
package com.base.service;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service
public class LocalServerService {
    @Value("${admin.token}")
    protected String mAdminToken;

    public boolean isAdminToken(String token) {
        // The call runs on the configured value, so a null token simply returns false.
        return mAdminToken.equals(token);
    }
}
