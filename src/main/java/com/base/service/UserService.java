/*
 * Declares the Spring service bean that BaseController injects, with no fields or methods.
 */
package com.base.service;

import org.springframework.stereotype.Service;

@Service
public class UserService {
}
