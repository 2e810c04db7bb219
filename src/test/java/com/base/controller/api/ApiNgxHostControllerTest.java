/*
 * Runs the whole Spring context against the /ngx/server endpoints through MockMvc, with config
 * files redirected to target/ngx. Each request body wraps its JSON payload in Base64 inside a
 * "data" field, matching EncodeData. The tests assume "admin" is the configured admin token, then
 * check both the response JSON and the files left on disk.
 */
package com.base.controller.api;

import java.nio.file.*;
import java.util.Base64;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;

import static org.junit.jupiter.api.Assertions.*;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.*;

@SpringBootTest(properties = "ngx.conf.dir=target/ngx")
@AutoConfigureMockMvc
class ApiNgxHostControllerTest {
    @Autowired
    protected MockMvc mMvc;

    ResultActions call(String job, String token, String json) throws Exception {
        // For example, the payload {} is sent as {"data":"e30="}.
        return mMvc.perform(post("/ngx/server/" + job).header("token", token).contentType("application/json")
                .content("{\"data\":\"" + Base64.getEncoder().encodeToString(json.getBytes()) + "\"}"));
    }

    @Test
    void update() throws Exception {
        // The stale file is removed first, so the later read can only pass on a fresh write.
        Files.deleteIfExists(Path.of("target/ngx/a.conf"));
        call("update.do", "admin", "{\"server_name\":\"a\",\"listen\":80,\"proxy_pass\":\"http://127.0.0.1:8081\"}")
                .andExpect(content().json("{\"code\":200,\"msg\":\"success\"}"));
        // This expected text is exactly what ServerConfig.toString produces for listen 80.
        assertEquals("server {\n    listen 80;\n    server_name a;\n    location / {\n        proxy_pass http://127.0.0.1:8081;\n    }\n}\n",
                Files.readString(Path.of("target/ngx/a.conf")));
    }

    @Test
    void addBatchThenDelete() throws Exception {
        // The response is not checked here, and the entries leave listen at 0 and proxy_pass
        // unset. The deletes below succeed only if this call created b.conf and c.conf.
        call("addBatch.do", "admin", "[{\"server_name\":\"b\"},{\"server_name\":\"c\"}]");
        call("delete.do?server_name=b", "admin", "").andExpect(jsonPath("$.code").value(200));
        call("delete.do?server_name=c", "admin", "").andExpect(jsonPath("$.code").value(200));
        assertFalse(Files.exists(Path.of("target/ngx/b.conf")));
    }

    @Test
    void rejectsBadCalls() throws Exception {
        // A wrong token must stop the request with a bare 401 and an empty body, before anything
        // is written.
        call("update.do", "wrong", "{\"server_name\":\"d\"}").andExpect(status().is(401)).andExpect(content().string(""));
        assertFalse(Files.exists(Path.of("target/ngx/d.conf")));
        // With no server_name parameter at all, the reply must carry code 500 and exactly this
        // message.
        call("delete.do", "admin", "").andExpect(jsonPath("$.code").value(500)).andExpect(jsonPath("$.msg").value("server_name不能为空！"));
        // No e.conf is ever written, so deleteNgxServer throws and the reply must carry code 500.
        call("delete.do?server_name=e", "admin", "").andExpect(jsonPath("$.code").value(500));
    }
}
