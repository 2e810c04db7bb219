/*
 * Serves admin-only endpoints under /ngx/server/ that update one nginx server config, update a
 * list of them, or delete one by server_name, all through NgxHostService. Each handler first runs
 * AuthFilterHelper.filterAdmin and returns null, building no BaseResp, when it reports false. The
 * update handlers parse the decoded EncodeData body as JSON into NginxServer.ServerConfig objects.
 * Any RuntimeException becomes code 500 carrying the exception message; otherwise the reply is 200
 * "success".
 */
package com.base.controller.api;

import com.base.controller.BaseController;
import com.base.entity.EncodeData;
import com.base.filter.AuthFilterHelper;
import com.base.model.BaseResp;
import com.base.nginx.NginxServer;
import com.base.service.LocalServerService;
import com.base.service.NgxHostService;
import com.base.service.ServerService;
import com.base.utils.GsonHelper;
import com.base.utils.TextUtils;
import com.google.gson.Gson;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "/ngx/server/")
public class ApiNgxHostController extends BaseController {
    @Autowired
    protected ServerService mServerService;

    @Autowired
    protected LocalServerService mServerConfigService;

    @Autowired
    protected NgxHostService mNgxServerService;

    @ResponseBody
    @RequestMapping(value = "/update.do")
    public BaseResp update(@RequestBody EncodeData data, HttpServletRequest request, HttpServletResponse response) {
        if (false == AuthFilterHelper.filterAdmin(mUserServiceImpl, mServerConfigService, request, response)) {
            return null;
        }
        // The reply starts as success and is changed only in the catch block, so a call that
        // throws nothing always answers 200.
        BaseResp baseResp = new BaseResp(200, "success");
        try {
            // Gson reports malformed JSON with a JsonSyntaxException, a RuntimeException, so bad
            // input lands in the catch and yields 500.
            NginxServer.ServerConfig server = new Gson().fromJson(data.getDecodeData(), NginxServer.ServerConfig.class);
            mNgxServerService.updateNgxServer(server);
        } catch (RuntimeException e) {
            baseResp.setCode(500);
            baseResp.setMsg(e.getMessage());
        }
        return baseResp;
    }

    @ResponseBody
    @RequestMapping(value = "/addBatch.do")
    public BaseResp addBatch(@RequestBody EncodeData data, HttpServletRequest request, HttpServletResponse response) {
        if (false == AuthFilterHelper.filterAdmin(mUserServiceImpl, mServerConfigService, request, response)) {
            return null;
        }
        BaseResp baseResp = new BaseResp(200, "success");
        try {
            // The list is applied in order with no rollback: if the third of five configs throws,
            // the first two stay updated, the last two are never tried, and the reply is 500.
            List<NginxServer.ServerConfig> servers = GsonHelper.getInstance().fromListJson(data.getDecodeData(), NginxServer.ServerConfig.class);
            for (int i = 0; i < servers.size(); i++) {
                NginxServer.ServerConfig server = servers.get(i);
                mNgxServerService.updateNgxServer(server);
            }
        } catch (RuntimeException e) {
            baseResp.setCode(500);
            baseResp.setMsg(e.getMessage());
        }
        return baseResp;
    }

    @ResponseBody
    @RequestMapping(value = "/delete.do")
    public BaseResp delete(HttpServletRequest request, HttpServletResponse response) {
        if (false == AuthFilterHelper.filterAdmin(mUserServiceImpl, mServerConfigService, request, response)) {
            return null;
        }
        BaseResp baseResp = new BaseResp(200, "success");
        String server_name = "";
        // A missing parameter leaves server_name as "", so missing and blank values both reach the
        // empty check below.
        if (TextUtils.hasParameter(request, "server_name")) {
            server_name = TextUtils.getParameter(request, "server_name", "");
        }
        // Validation failure reuses code 500, so callers can tell it from a service error only by
        // the message.
        if (StringUtils.isEmpty(server_name)) {
            baseResp.setCode(500);
            baseResp.setMsg("server_name不能为空！");
            return baseResp;
        }
        try {
            // Only RuntimeException is mapped to a 500 reply here.
            mNgxServerService.deleteNgxServer(server_name);
        } catch (RuntimeException e) {
            baseResp.setCode(500);
            baseResp.setMsg(e.getMessage());
        }
        return baseResp;
    }
}
