/*
 * Gives each subclass controller a UserService bean, injected by Spring into a field it can reach.
 */
package com.base.controller;

import com.base.service.UserService;

import org.springframework.beans.factory.annotation.Autowired;

public class BaseController {
    @Autowired
    protected UserService mUserServiceImpl;
}
