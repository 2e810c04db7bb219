/*
 * Models one nginx server block and renders it as configuration text.
 */
package com.base.nginx;

public class NginxServer {
    public static class ServerConfig {
        public String server_name;
        public int listen;
        public String proxy_pass;

        @Override
        public String toString() {
            return "server {\n    listen " + listen + ";\n    server_name " + server_name + ";\n    location / {\n        proxy_pass "
                    + proxy_pass + ";\n    }\n}\n";
        }
    }
}
