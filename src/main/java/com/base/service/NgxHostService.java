/*
 * Writes and deletes nginx server configuration files, one per server_name, inside the directory
 * set by ngx.conf.dir.
 */
package com.base.service;

import com.base.nginx.NginxServer;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service
public class NgxHostService {
    @Value("${ngx.conf.dir}")
    protected File mConfDir;

    public void updateNgxServer(NginxServer.ServerConfig server) {
        // The directory is created on demand, so the first write works on a fresh checkout; when
        // it already exists, mkdirs returns false harmlessly.
        mConfDir.mkdirs();
        try {
            // For server_name "a" this writes a.conf and replaces any earlier content.
            Files.writeString(new File(mConfDir, server.server_name + ".conf").toPath(), server.toString());
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public void deleteNgxServer(String server_name) {
        // File.delete returns false when the file is absent or cannot be removed, and both cases
        // raise the same "not found" error.
        if (false == new File(mConfDir, server_name + ".conf").delete()) {
            throw new RuntimeException(server_name + " not found");
        }
    }
}
